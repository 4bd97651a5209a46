package com.torsatia.utilities;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Net {

	/**
	 * Returns the IPv4 addresses of the interfaces that are up and chosen by the setting: "all",
	 * or a name prefix such as wlan, eth or lo.
	 */
	public static List<String> getIpAddress(Context context, String interfaces) {
		List<String> addresses = new ArrayList<String>();
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// The setting is a prefix: "wlan" matches wlan0 and wlan1. An interface that is
				// down is skipped.
				if (ni.isUp() && (interfaces.equals("all") || ni.getName().startsWith(interfaces))) {
					for (InetAddress address : Collections.list(ni.getInetAddresses())) {
						// IPv6 addresses are left out. The list is empty when nothing matches or
						// listing fails.
						if (address instanceof Inet4Address) {
							addresses.add(address.getHostAddress());
						}
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return addresses;
	}
}
