package com.norvonix.utilities;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

/**
 * Addresses of the Wi-Fi connection, so that the device's own settings decide where the app
 * listens and broadcasts.
 */
public class NetworkUtils {

	/*
	 * The device's address on the Wi-Fi, such as 192.168.1.20
	 */
	public static String getIPAddress(Context context) {
		return toDottedAddress(getWifiManager(context).getConnectionInfo().getIpAddress());
	}

	/*
	 * The broadcast address of the Wi-Fi network: the device's address with every host bit set
	 */
	public static String getBroadcastAddr(Context context) {
		WifiManager wifiManager = getWifiManager(context);
		int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
		DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
		return toDottedAddress((ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask);
	}

	private static WifiManager getWifiManager(Context context) {
		// The application context keeps the Wi-Fi service from being tied to one activity's
		// lifetime.
		return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	// Android keeps IPv4 addresses in an int with the first octet in the lowest byte
	private static String toDottedAddress(int address) {
		// Example: 0x1401A8C0 gives 192.168.1.20. The & 0xff keeps each octet in 0..255 even
		// though >> carries the sign bit.
		return (address & 0xff) + "." + ((address >> 8) & 0xff) + "." + ((address >> 16) & 0xff) + "."
				+ ((address >> 24) & 0xff);
	}
}
