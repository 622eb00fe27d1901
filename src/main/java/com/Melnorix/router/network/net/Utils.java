/*
 * Static helpers for the network layer. They check whether the connected router supports a
 * command, using the bitmaps NetWorkUtils keeps in its base info. They also detect an emulator,
 * read the active network type and manage the stored cloud login. Other helpers convert dp to
 * pixels and format hex for logging.
 */
package com.Melnorix.router.network.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;

public class Utils {

	/** cmd = module * 100 + command, looked up in the router's supported-command bitmaps. */
	public static boolean IsModleCmdAlive(int cmd) {
		// Before any base info has been loaded, no command counts as supported.
		Protocal0100Parser info = NetWorkUtils.getInstence().getBaseInfo();
		if (info == null) {
			return false;
		}
		if (info.modes == null) {
			// Base info without a modes table means no per-command data was given, so every
			// command is reported as supported.
			return true;
		}
		// Example: cmd 353 gives module 3 and bit 53. Bit 53 falls in word 53 / 32 = 1, at
		// position 53 % 32 = 21, so the check reads modes[3].cmd[1] & (1 << 21).
		int module = cmd / 100;
		int bit = cmd % 100;
		try {
			// A module number past the end of modes returns false before the array is indexed.
			return module < info.modes.length && (info.modes[module].cmd[bit / 32] & (1 << (bit % 32))) != 0;
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static boolean isEmulator(Context context) {
		// Both conditions must hold: the app must be debuggable and the model name must contain
		// one of the three markers.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
				&& (Build.MODEL.contains("sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("SDK"));
	}

	private static int networkType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Returns -1 when there is no active network, so both isWifiConnect and isUseMobileData
		// report false.
		return info == null ? -1 : info.getType();
	}

	public static boolean isWifiConnect(Context context) {
		return networkType(context) == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isUseMobileData(Context context) {
		return networkType(context) == ConnectivityManager.TYPE_MOBILE;
	}

	public static boolean isLoginCloudAccount() {
		// Logged in only if both account and password are non-empty. A missing key reads as "", so
		// an absent entry counts as logged out.
		return !TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount))
				&& !TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass));
	}

	public static void clearLoginData() {
		// Writes "" rather than removing the keys, which isLoginCloudAccount reads the same as
		// absent.
		SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, "");
		SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "");
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to nearest. For example, 10 dp at density 2.75
		// gives 27.5 + 0.5 = 28.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static String formatHex(short value) {
		// The mask stops a negative short from widening to eight hex digits. So -1 prints as
		// "ffff" and 0x0105 as "0105".
		return String.format("%04x", value & 0xFFFF);
	}

	public static void dumpHeaderInfo(byte[] header) {
		StringBuilder text = new StringBuilder();
		for (byte b : header) {
			// Each byte is masked to 0..255 and printed as two lowercase hex digits followed by a
			// space.
			text.append(String.format("%02x ", b & 0xFF));
		}
		LogUtil.v("header", text.toString());
	}
}
