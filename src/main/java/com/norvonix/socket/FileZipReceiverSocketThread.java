/*
 * Thread that listens on TCP port 8181 for a single connection and passes it to a new
 * FileZipReceiverServer. It closes the listening socket once that server has finished, so
 * receiving another archive needs a new thread. Errors are only logged.
 */
package com.norvonix.socket;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class FileZipReceiverSocketThread extends Thread{
	static final String TAG = "ReceiverSocketThread";
    private final int fileReceiverPort = 8181;
    private Activity mActivity;


    public FileZipReceiverSocketThread(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void run() {
        try {
            ServerSocket mServerSocket = null;
            try {
                mServerSocket = new ServerSocket();
                mServerSocket.setReuseAddress(true);
                // A ServerSocket from the no-argument constructor starts unbound, so this bind
                // runs every time; reuse is set first so a just-closed port can be bound again.
                if (!mServerSocket.isBound()) {
                    mServerSocket.bind((new InetSocketAddress(fileReceiverPort)));
                }
                Log.i("Thread Checker", "Got Connection");
                Socket socket = mServerSocket.accept();
                Log.i(TAG, "Connection established");
                FileZipReceiverServer server = new FileZipReceiverServer(mActivity);
                // Runs on this thread, so the listening socket stays open until unzipping ends.
                server.processAndUnzip(socket);
    		} catch (IOException e) {
    			e.printStackTrace();
                Log.i(TAG,e.toString());
            } finally {
                // The port is free for the next receiver
                if (mServerSocket != null) mServerSocket.close();
            }
            Log.d("ReceiverSocketThread","in out side while");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Thread Checker","in E");
        }
    }
}
