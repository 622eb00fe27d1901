/*
 * Fills the shared set-guide error layout with fixed wifi-off texts once the base class has run
 * onActivityCreated.
 */
package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;

/**
 * Tells that the phone is not on the router's Wi-Fi; the button opens the system Wi-Fi settings.
 */
@SuppressLint("ValidFragment")
public class ConnectErrTipsFragment extends BaseFragment {

    /**
     * NO_WIFI is the only value, and it is also the field's default.
     */
    public static enum ErrorType {
        NO_WIFI
    }

    private ErrorType errorType = ErrorType.NO_WIFI;

    public ConnectErrTipsFragment() {
    }

    /**
     * Android recreates fragments through the empty constructor, so a type passed here is lost on
     * recreation and falls back to NO_WIFI.
     */
    public ConnectErrTipsFragment(ErrorType errorType) {
        this.errorType = errorType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_guide_err_set_error;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((ImageView) getRootView().findViewById(R.id.set_guide_error_image)).setImageResource(R.mipmap.ic_error_wifi_off);
        ((TextView) getRootView().findViewById(R.id.set_guide_error_tv_title)).setText(R.string.guideerr_headertitle_wifibreak);
        ((TextView) getRootView().findViewById(R.id.set_guide_error_tv_content)).setText(R.string.no_connect_tips2);
        Button button = (Button) getRootView().findViewById(R.id.set_guide_error_btn);
        button.setText(R.string.guideerr_btn_wifibreak);
        // The button only starts the system Wi-Fi settings page; nothing is done on return.
        button.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }
}
