/*
 * Builds the reconnect tip from the SSID saved under the "wifi" prefs key. With Constants.HAS_5G
 * both bands are named; otherwise only one. The static configureEffectDone flag is shared with
 * other screens: it starts true, and this class only sets it back to true, when the button is
 * tapped.
 */
package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.Constants;

/**
 * Shown after the setup guide changed the Wi-Fi: asks to join the new network. Until the button
 * is used, configureEffectDone stays false and MainPresenter does not recheck the router on
 * resume.
 */
public class SetGuideConfigureEffectFragment extends BaseFragment {

    /**
     * The flag is static, so it outlives this fragment and is read elsewhere.
     */
    public static boolean configureEffectDone = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_guide_err_set_error;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For example, SSID Home gives the texts Home and Home_5G when HAS_5G is true, and only
        // Home otherwise.
        String ssid = PrefsUtils.getPref("wifi", "ssid");
        ((ImageView) getRootView().findViewById(R.id.set_guide_error_image)).setImageResource(R.mipmap.ic_error_wifi_off);
        ((TextView) getRootView().findViewById(R.id.set_guide_error_tv_title)).setText(R.string.mesh_setting_wifi_reconnect);
        ((TextView) getRootView().findViewById(R.id.set_guide_error_tv_content)).setText(Constants.HAS_5G
                ? getString(R.string.guideerr_content_wifibreak, ssid, ssid + "_5G")
                : getString(R.string.guideerr_content_wifibreak_24, ssid));
        Button button = (Button) getRootView().findViewById(R.id.set_guide_error_btn);
        button.setText(R.string.guideerr_btn_wifibreak);
        button.setOnClickListener(v -> {
            // The flag is set before leaving for the settings page, so the recheck is allowed once
            // the app resumes.
            configureEffectDone = true;
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        });
    }
}
