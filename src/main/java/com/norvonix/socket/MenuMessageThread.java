/*
 * TCP server on port 8090 that accepts connections in a loop and runs ProcessClient on a new
 * thread for each. A failed accept marks the master disconnected and asks the launcher handler to
 * retry the broadcast, then the loop keeps listening. On any exit it clears isStarted and the
 * master flag, then closes the last connection and the server socket.
 */
package com.norvonix.socket;

import android.content.Context;
import android.util.Log;

import com.norvonix.spicetabbyod.SplashGetContentActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class MenuMessageThread extends Thread {
	/**
	 * Clearing this from outside ends the loop only after the next accept returns.
	 */
	static public boolean isStarted = false;

	private ServerSocket serverSocket;
	private Context mContext;
	/**
	 * Holds only the latest accepted socket, so the finally block can close at most that one.
	 */
	private Socket connection;

	private final int receivePort = 8090;

	public MenuMessageThread(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public void run() {
		isStarted = true;
		try {
			serverSocket = new ServerSocket();
			serverSocket.setReuseAddress(true);
			serverSocket.bind(new InetSocketAddress(receivePort));
			while (isStarted) {
				try {
					Log.d("Thread Checker", "in while loop");
					connection = serverSocket.accept();
					Thread receiverSocketThread = new Thread(new ProcessClient(
							connection, mContext));
					receiverSocketThread.start();
					Log.d("OneRailwayClient",
							"ServerSocketThread: connection establish");
				} catch (IOException e) {
					e.printStackTrace();
					SplashGetContentActivity.isConnectedToMaster = false;
					SplashGetContentActivity.mTaskHandler
							.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.UNABLE_TO_CONNECT_RETRY_BROADCAST);
					Log.d("OneRailwayClient",
							"ServerSocketThread: IOException failed connection");
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("OneRailwayClient",
					"ServerSocketThread: Error during connection");
		} finally {
			SplashGetContentActivity.isConnectedToMaster = false;
			isStarted = false;
			try {
				if (connection != null && !connection.isClosed()) {
					connection.close();
				}
				if (serverSocket != null) serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
