package com.norvonix.socket;

import android.util.Log;

import com.norvonix.spicetabbyod.SplashGetContentActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Listens on port 6669 and reads one carriage-return-terminated command per connection. Each
 * command runs on its own thread as a MultipleSocketServer.
 */
public class ServerSocketThread extends Thread{

	private final String TAG = "ServerSocketThread";
	private ServerSocket serverSocket;
	private final int receiverPort = 6669;
	public static SplashGetContentActivity homeScreen;

	public static boolean isStarted = false;


	public ServerSocketThread(SplashGetContentActivity homeScreen) {
		ServerSocketThread.homeScreen = homeScreen;

	}

	@Override
	public void run() {
		// Loops while isStarted is true. The finally block resets the flag, so a later thread can
		// start after this one ends.
		ServerSocketThread.isStarted = true;
		try {
			//Create a server socket and wait for client connections
			serverSocket = new ServerSocket();
			// Reuse must be set before bind to take effect, which is why the socket is created
			// unbound.
			serverSocket.setReuseAddress(true);

			if(!serverSocket.isBound()){
				serverSocket.bind(new InetSocketAddress(receiverPort));
			}

			Log.i(TAG, "In ServerSocketThread run: before while, isServerRunning "+SplashGetContentActivity.isServerRunning);
			// Start a while loop so that the control comes back here for accepting the next socket request
			while(isStarted){

				// Errors on one connection are caught inside the loop, so accepting continues.
				try {

					Log.i(TAG, "In serversocket connection: waiting for socket request");

					//Accept all the client connections which is coming to this server socket
					Socket connection = serverSocket.accept();
					Log.i(TAG, "In serversocket connection: accepted the connection");
					Log.i(TAG, "In serversocket connection: connection is "+connection);

					// holds the command received
					String command = getMessageFromTheConnection(connection);
					// The connection is read and closed on this thread before the next accept, so
					// a slow peer delays later clients by up to the read timeout.
					if(connection.isConnected()){
						connection.close();
					}	

					// An empty string is still dispatched; only null is dropped.
					if(command != null){
						Runnable r = new MultipleSocketServer(homeScreen,command);
						new Thread(r).start();
					}

				}catch(SocketException exf){
					exf.printStackTrace();
					Log.d(TAG, "ServerSocketThread ErrorSocketException");

				} catch (IOException e) {
					e.printStackTrace();
					Log.d(TAG, "ServerSocketThread Error");

				}catch(Exception ex){
					ex.printStackTrace();
					Log.d(TAG, "ServerSocketThread Error Exception");
				}
			}
			Log.i(TAG, "In serversocket connection: Outside while loop ");
		}catch(SocketException ex1){
			ex1.printStackTrace();
			Log.d(TAG, "SocketException out");

		} catch (IOException e) {
			Log.d(TAG, "IOException out");
			e.printStackTrace();

		}catch(Exception ex){
			Log.d(TAG, "Exception out");
			ex.printStackTrace();

		}
		finally{

			try {
				if(!serverSocket.isClosed())
					serverSocket.close();

				Log.i(TAG, "In serversocket connection: Outside while loop in finally clause ");

			} catch (IOException e) {
				e.printStackTrace();

			}
			ServerSocketThread.isStarted = false;
		}

	}


	/**
	 * Returns the text before the first '\r', or all text up to end of stream if no '\r' arrives.
	 * Returns null on a read error or timeout.
	 */
	private String getMessageFromTheConnection(Socket connection) {

		// read the command sent over the connection up to a carriage return
		String receivedCommand = null;
		try {
			//Get the input stream for the given socket connection
			BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());
			// A peer that sends no carriage return does not hold up the next connections
			connection.setSoTimeout(10 * 1000);

			//Input stream reader is used to read the data from the input stream.
			InputStreamReader isr = new InputStreamReader(bis);
			StringBuilder process = new StringBuilder();

			// read the contents from the command buffer
			synchronized (this) {
				try {
					while(true) {
						int c = isr.read();
						if (c == -1) { 
							break; 
						}
						// put the character onto process 
						if(c != '\r'){

							char ch = (char) c;

							process.append(ch);
						}
						else      
							break;
					}
				} 
				catch (Exception e) 
				{ 
					e.printStackTrace(); 
					// A command cut off partway is not dispatched
					return null;
				}
			}
			receivedCommand = process.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return receivedCommand;	

	}

	public ServerSocket getServerSocket() {
		return serverSocket;
	}

	public void setServerSocket(ServerSocket serverSocket) {
		this.serverSocket = serverSocket;
	}

}
