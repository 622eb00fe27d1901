/*
 * Reacts to connectivity broadcasts: when the network reported in the intent becomes connected, it
 * asks the foreground activity to verify the router connection. It skips this while the foreground
 * activity is one of a fixed set of account, help, setup-guide and settings pages. It reads the
 * top of the stack kept by ActivityStackManager, so it acts on whichever activity was last pushed
 * there when the broadcast arrives. A disconnect is only logged, and any other action or state
 * does nothing beyond the first log line.
 */
package com.Melnorix.router.app.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.Melnorix.router.app.activity.Anew.About.AboutActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetEmailActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.Melnorix.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp.DhcpNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideCheckingWanActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.GuideMalaysiaChooseNetActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideNoWan.GuideNoWanActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideRussia.GuideRussiaInternetSettingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideStatic.GuideStaticActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.InternetSettingNewActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshNoops.NoopsycheHeplerActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi.WiFiSettingActivity;
import com.Melnorix.router.app.activity.Anew.MobilePhotoAlbumBackupActivity;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.SignalAmplifierActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.ActivityStackManager;

/**
 * 网络连接状态广播接收器
 */
public class NetworkSwitchReceiver extends BroadcastReceiver {


	/**
	 * Every action is logged, but only CONNECTIVITY_ACTION goes on to the state checks below.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log.e("time1234WiFiReceiver", action);
		Bundle extras = intent.getExtras();

		// 网络连接变化的广播
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// The network the change concerns comes from the EXTRA_NETWORK_INFO extra, which may
			// be absent; a null info takes neither branch below.
			NetworkInfo info = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);
			Log.v("networkInfo",String.valueOf(info));
			// Only CONNECTED and DISCONNECTED are handled, so intermediate states such as
			// CONNECTING or SUSPENDED fall through silently.
			if (info != null && info.getState().equals(NetworkInfo.State.CONNECTED)) {
				Logger2.debug("WiFiReceiver",info.toString());

				// The null check keeps an empty stack from reaching the cast. The cast requires
				// the top activity to extend BaseActivity; any other type would throw
				// ClassCastException here. isNotOnExcludedPage reads the same stack top again
				// rather than taking it as a parameter.
				if (ActivityStackManager.getTheLastActvity() != null && isNotOnExcludedPage()) {
					((BaseActivity) ActivityStackManager.getTheLastActvity()).verifyRouterConnection(true);
				}
			} else if (info != null && info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
				Logger2.info("tester", "NetworkInfo.State.DISCONNECTED");
			}
		}

	}

	/**
	 * 是否不属于不用进行状态检测的页面
	 */
	private boolean isNotOnExcludedPage() {
		// A null top activity fails every instanceof test and so yields true, but onReceive checks
		// for null before calling this.
		Activity activity = ActivityStackManager.getTheLastActvity();
		// True only when the activity matches none of the 27 listed types; instanceof also matches
		// subclasses, so a subclass of any listed page is excluded too. To exclude another page,
		// append one more negated clause and import its class.
		return !(activity instanceof AboutActivity)&&
				!(activity instanceof CloudAccountForgetPasswordActivity)&&
				!(activity instanceof CloudAccountLoginActivity)&&
				!(activity instanceof CloudAccountRegisterActivity)&&
				!(activity instanceof CloudAccountResetEmailActivity)&&
				!(activity instanceof CloudAccountResetPhonePasswordActivity)&&
				!(activity instanceof HelpFeedBackActivity)&&
				!(activity instanceof PersonalCenterActivity)&&
				!(activity instanceof MobilePhotoAlbumBackupActivity)&&
				!(activity instanceof SignalAmplifierActivity)&&
				!(activity instanceof SplashActivity)&&
				!(activity instanceof GuideNoWanActivity)&&
				!(activity instanceof UpdateControlActivity)&&
				!(activity instanceof GuideWiFiActivity)&&
				!(activity instanceof WiFiSettingActivity)&&
				!(activity instanceof DhcpNewActivity)&&
				!(activity instanceof InternetSettingNewActivity)&&
				!(activity instanceof NoopsycheHeplerActivity)&&
				!(activity instanceof GuideDHCPActivity)&&
				!(activity instanceof GuidePPPoEActivity)&&
				!(activity instanceof GuideRussiaInternetSettingActivity)&&
				!(activity instanceof GuideStaticActivity)&&
				!(activity instanceof GuideWelcomeActivity)&&
				!(activity instanceof GuideCheckingWanActivity)&&
				!(activity instanceof GuideMalaysiaChooseNetActivity)&&
				!(activity instanceof GuideInternetTypeActivity)&&
				!(activity instanceof TroubleShootingActivity);
	}


}
