/*
 * Opens a new socket for each message to the master's IP, writes the message with a trailing
 * newline and then closes the socket. All of this runs on its own thread once start() is called.
 */
package com.norvonix.socket;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends one text message, as one line, to the master's message port.
 */
public class SendMessageThread extends Thread {
	private final int masterPort = 7777;
	private String masterIP;
	private String message;

	public SendMessageThread(String masterIP, String message) {
		this.masterIP = masterIP;
		this.message = message;
	}

	@Override
	public void run() {
		Socket socket = new Socket();
		try {
			// Gives up after 5000 ms if the master does not accept the connection; any failure is
			// only logged, and the caller is not told.
			socket.connect(new InetSocketAddress(masterIP, masterPort), 5000);
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(socket.getOutputStream());
			outputStreamWriter.write(message + "\n");
			outputStreamWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("SendMessageThread", "Could not send " + message);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
