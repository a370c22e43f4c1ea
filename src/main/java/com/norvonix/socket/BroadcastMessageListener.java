/*
 * Callback handed each received UDP datagram, decoded as text.
 */
package com.norvonix.socket;

public interface BroadcastMessageListener {
	
	void onMessageReceived(String message);
}
