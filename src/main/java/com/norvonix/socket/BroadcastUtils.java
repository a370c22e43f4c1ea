/*
 * Singleton UDP helper that sends text datagrams and listens for them on port 3333. initialize
 * opens a broadcast-enabled sender socket on an ephemeral port and a receiver socket bound to
 * 3333, both with address reuse. It must run before the other methods, since they use those
 * sockets. receive starts one background thread that hands each datagram, decoded as text, to the
 * single registered listener. broadcastMessage sends each message from its own short-lived thread,
 * and releaseSockets stops the loop and closes both sockets.
 */
package com.norvonix.socket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class BroadcastUtils {

	private static BroadcastUtils instance = new BroadcastUtils();

	private final int BROADCAST_RECEIVING_PORT = 3333;

	private final int MASTER_BROADCAST_RECIEVING_PORT = 3333;

	/**
	 * Set by initialize and not cleared by releaseSockets, so it only shows that initialize has
	 * run at least once.
	 */
	public static boolean isInitialized = false;

	private DatagramSocket senderSocket;

	private BroadcastMessageListener broadcastMessageListener;

	/**
	 * Static and nulled by releaseSockets, so a later receive builds a fresh thread, since a
	 * Thread cannot be started twice.
	 */
	private static ReceiverThread receiver;

	private DatagramSocket receiverSocket;

	private boolean isRunning = true;

	private BroadcastUtils() {
	}

	public static BroadcastUtils getInstance() {
		if (instance == null) {
			instance = new BroadcastUtils();
		}
		return instance;
	}

	public void initialize() {
		try {
			isInitialized = true;
			isRunning = true;
			// Created unbound so address reuse is set before binding; binding to null takes an
			// ephemeral local port.
			senderSocket = new DatagramSocket(null);
			senderSocket.setReuseAddress(true);
			senderSocket.bind(null);
			senderSocket.setBroadcast(true);

			receiverSocket = new DatagramSocket(null);
			receiverSocket.setReuseAddress(true);
			receiverSocket.bind(new InetSocketAddress(
					BROADCAST_RECEIVING_PORT));
			receiverSocket.setBroadcast(true);
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	public void receive() {
		if (receiver == null)
			receiver = new ReceiverThread();
		if (!receiver.isAlive()) {
			receiver.start();
		}
	}

	public void broadcastMessage(final String message,final String ipAddress) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				byte[] sendData = message.getBytes();
				try {
					DatagramPacket sendPacket = new DatagramPacket(sendData,
							sendData.length, InetAddress.getByName(ipAddress),
							MASTER_BROADCAST_RECIEVING_PORT);
					senderSocket.send(sendPacket);

				} catch (SocketException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void addBroadcastMessageListener(BroadcastMessageListener mListener) {
		broadcastMessageListener = mListener;
	}
	public void releaseSockets(){
		// Clearing the flag alone does not end a blocked receive; closing receiverSocket makes
		// receive throw, the loop catches that and then exits on the false flag.
		isRunning =false;
		try{
			Thread t = receiver;
			receiver= null;
			if (t != null) t.interrupt();
			senderSocket.close();
			receiverSocket.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public class ReceiverThread extends Thread {

		@Override
		public void run() {
			try {
				// One buffer is reused for all packets; a datagram over 1024 bytes is cut to 1024,
				// and getLength limits decoding to the current packet.
				byte[] receivedData = new byte[1024];
				while (isRunning) {
					DatagramPacket receivePacket =new DatagramPacket(receivedData, receivedData.length);
					try {
						receiverSocket.receive(receivePacket);
						String message = new String(receivedData, 0,receivePacket.getLength());
						broadcastMessageListener.onMessageReceived(message);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
