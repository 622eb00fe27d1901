/*
 * Reads Wi-Fi state from Android system services: the gateway address, the current SSID without
 * quotes, and whether the active network is Wi-Fi. On an emulator, as reported by
 * Utils.isEmulator, the gateway and connection checks return fixed answers.
 */
package com.Melnorix.router.network.net.data.netutil;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.Melnorix.router.network.net.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiClient {

	@TargetApi(3)
	public static String getGayway(Context pContext) {
		String ret = null;
		if (Utils.isEmulator(pContext)) {
			ret = "192.168.0.1";
		} else {
			WifiManager wifiManager = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);

			DhcpInfo dhcp = wifiManager.getDhcpInfo();
			if (dhcp == null) {
				ret = null;
			} else {
				// formatIpAddress turns the packed int into dotted-quad text.
				ret = Formatter.formatIpAddress(dhcp.gateway);
			}
		}
		return ret;
	}

	// 返回SSID
	public static String getSSID(Context pContext) {
		WifiManager manager = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = manager.getConnectionInfo();
		if (info == null) {
			return null;
		} else {
			String ssid = info.getSSID();
			// 去掉SSID两端的双引号
			if (ssid != null) {
				// Only a name wrapped in quotes at both ends is changed: "Home" in quotes becomes
				// Home, and an unquoted name is returned as is.
				Pattern pattern = Pattern.compile("^\"(.*)\"$");
				Matcher matcher = pattern.matcher(ssid);
				if (matcher.find()) {
					ssid = matcher.group(1);
				}
			}
			return ssid;
		}
	}

	public static boolean isWifiConnected(Context pContext) {
		boolean ret = true;
		if (Utils.isEmulator(pContext)) {
			ret = true;
		} else {
			ConnectivityManager connectivity = (ConnectivityManager) pContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null) {
					// An active network that is not Wi-Fi, or no active network at all, falls
					// through to false.
					if (info.getType() == ConnectivityManager.TYPE_WIFI) {
						return true;
					}
				}
			}
			ret = false;
		}
		return ret;

	}
}
