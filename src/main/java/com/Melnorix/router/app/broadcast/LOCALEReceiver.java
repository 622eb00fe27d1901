/*
 * Listens for the system locale-change broadcast, resets the assign-server socket, and, when a
 * cloud account is logged in, authenticates again in cloud-account mode. Only after that succeeds
 * does it re-register for push with the current locale. Both the authentication and the
 * registration results are ignored.
 */
package com.Melnorix.router.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.EmptyHelper;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

public class LOCALEReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
			LogUtil.v("aaa", "语言切换");
			SocketManagerAssignServer.getInstance().resetSocket();
			// The socket reset above runs on every locale change, while re-authentication runs
			// only when the application instance exists and a cloud login is present.
			if (TenApplication.getInstance()!=null&& AppUtils.hasCloudLogin()) {
				final TenApplication app = TenApplication.getInstance();
				AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {

					@Override
					public void onAuthSuccess() {
						// Runs inside the auth-success callback, so registration uses the new
						// session and reads AppUtils.getLocale() after the change, with the user
						// name lowercased.
						app.getRequestService().pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, app.getUserName().toLowerCase(), EmptyHelper.getBlank(app), "Android", AppUtils.getLocale(), "1", new ICompletionListener() {

							@Override
							public void onSuccess(BaseResult result) {
							}

							@Override
							public void onFailure(int type) {
							}
						});
					}

					@Override
					public void onAuthFailed(int result) {
					}
				});

			}
		}

	}
}
