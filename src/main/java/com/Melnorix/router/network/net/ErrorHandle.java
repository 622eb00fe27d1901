/*
 * Turns some cloud response codes into UI reactions. Each handled code first resets the
 * devices-server socket and then shows the offline handler or opens a screen class registered with
 * NetWorkUtils. Every other code returns false and is left to the caller.
 */
package com.Melnorix.router.network.net;

import android.app.Activity;
import android.content.Intent;

import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;

public class ErrorHandle {

	/** Handles the cloud codes (9000 + ResponseCode ordinal) that need the library's screens; true when handled. */
	public static boolean handleRespCode(Activity activity, int code) {
		Constants.ResponseCode[] codes = Constants.ResponseCode.values();
		// For example, 9001 maps to index 1, ERR_AUTH_FAILED. 8999, or any code at or past 9000
		// plus the enum size, returns false.
		if (activity == null || code < 9000 || code - 9000 >= codes.length) {
			return false;
		}
		switch (codes[code - 9000]) {
		case ERR_ROUTER_IS_OFFLINE:
		case ERR_OTHER_APP_ONLINE:
			SocketManagerDevicesServer.getInstance().resetSocket();
			showRouterOfflineDialog(activity);
			return true;
		case ERR_AUTH_FAILED:
			SocketManagerDevicesServer.getInstance().resetSocket();
			// Opens whatever class was registered with addloginActivity.
			activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getLoginActivity()));
			return true;
		case ERR_OTHER_APP_MANAGE:
			SocketManagerDevicesServer.getInstance().resetSocket();
			activity.startActivity(new Intent(activity, NetWorkUtils.getInstence().getMeshRoutersActivity()));
			return true;
		default:
			return false;
		}
	}

	/** Runs the "router offline" handler the front activity registered with NetWorkUtils.setOfflineTips. */
	public static void showRouterOfflineDialog(Activity activity) {
		if (NetWorkUtils.getInstence().getOfflineTips() != null) {
			// Passes a null View, so the registered handler must not rely on its argument.
			NetWorkUtils.getInstence().getOfflineTips().onClick(null);
		}
	}
}
