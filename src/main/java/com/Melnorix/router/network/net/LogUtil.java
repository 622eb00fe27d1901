/*
 * Wraps android.util.Log so nothing is logged unless sDebug, set through
 * NetWorkUtils.setDerbugMode, is true.
 */
package com.Melnorix.router.network.net;

import android.util.Log;

public class LogUtil {
	/**
	 * Chunk size v_long uses to split one message into several entries.
	 */
	private static final int MAX_LENGTH = 3000;
	static boolean sDebug;

	public static void v(String tag, String msg) {
		if (sDebug) Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (sDebug) Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (sDebug) Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (sDebug) Log.e(tag, msg);
	}

	public static void v_long(String tag, String msg) {
		// For example, 7000 characters log as chunks 0–3000, 3000–6000 and 6000–7000. An empty
		// message logs nothing.
		for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
			v(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
		}
	}
}
