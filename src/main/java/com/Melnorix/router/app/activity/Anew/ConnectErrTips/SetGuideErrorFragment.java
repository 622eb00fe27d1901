/*
 * Shows one of four setup-guide failure screens, chosen by an ErrorType, and sends the user to
 * where the problem can be fixed. The type arrives through the one-argument constructor or
 * setErrorType before the fragment is shown. It is kept across recreation in the saved-instance
 * Bundle and read back in onActivityCreated. That method fills the image, title, content and
 * button from the type. It then attaches a button handler that switches on the same type to build
 * the Intent it starts.
 */
package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.InternetSettings.InternetSettingsActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.Constants;

/**
 * ValidFragment is suppressed because of the one-argument constructor. errorType is saved in
 * the instance state, so a fragment recreated through the no-argument constructor restores it.
 */
@SuppressLint("ValidFragment")
public class SetGuideErrorFragment extends BaseFragment {

    /**
     * Filled by SetGuideErrorFragment$$ViewBinder from the ids in these annotations and nulled
     * again by its unbind.
     */
    @Bind(R.id.set_guide_error_image)ImageView mErrorImage;
    @Bind(R.id.set_guide_error_tv_title)TextView mTitle;
    @Bind(R.id.set_guide_error_tv_content)TextView mContent;
    @Bind(R.id.set_guide_error_btn)Button mBtn;

    public static enum ErrorType {
        NO_REMOTE_RESPONSE,VALIDATION_FAILS,WIFI_BREAK,NO_WAN
    }

    /**
     * Bundle key under which errorType is stored as a Serializable enum value.
     */
    private static final String KEY_ERROR_TYPE = "errorType";

    /**
     * Decides every image, text and button action; stays null until the constructor, setErrorType
     * or the saved state sets it.
     */
    private ErrorType errorType;

    /**
     * Used when the framework recreates the fragment; errorType then comes from the saved Bundle.
     */
    public SetGuideErrorFragment() {
    }

    public SetGuideErrorFragment(ErrorType errorType) {
        this.errorType = errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_guide_err_set_error;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a type that has been set is saved; with none, the Bundle gets no key.
        if (errorType != null) {
            outState.putSerializable(KEY_ERROR_TYPE, errorType);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A type given through the constructor or setter takes precedence, so the Bundle is read
        // only after recreation while the field is still null.
        if (errorType == null && savedInstanceState != null) {
            errorType = (ErrorType) savedInstanceState.getSerializable(KEY_ERROR_TYPE);
        }
        switch (errorType) {
            case WIFI_BREAK:
                mErrorImage.setImageResource(R.mipmap.ic_error_wifi_off);
                mTitle.setText(R.string.guideerr_headertitle_wifibreak);
                // Constants.HAS_5G is set by UnloginRouterFragment when the router reports two
                // Wi-Fi entries. With it, a stored "wifi"/"ssid" value of "Home" names both "Home"
                // and "Home_5G"; without it, only "Home" is named.
                String content = Constants.HAS_5G ? getString(R.string.guideerr_content_wifibreak, PrefsUtils.getPref("wifi", "ssid"),
                        PrefsUtils.getPref("wifi", "ssid") + "_5G")
                        : getString(R.string.guideerr_content_wifibreak_24, PrefsUtils.getPref("wifi", "ssid"));
                mContent.setText(content);
                mBtn.setText(R.string.guideerr_btn_wifibreak);
                break;
            case VALIDATION_FAILS:
                mErrorImage.setImageResource(R.mipmap.ic_error_exclamation_mark);
                mTitle.setText(R.string.guideerr_headertitle_auth_failed);
                mContent.setText(R.string.guideerr_content_auth_failed);
                mBtn.setText(R.string.guideerr_btn_auth_failed);
                break;
            case NO_REMOTE_RESPONSE:
                mErrorImage.setImageResource(R.mipmap.ic_error_exclamation_mark);
                mTitle.setText(R.string.guideerr_headertitle_server_no_response);
                mContent.setText(R.string.guideerr_content_server_no_response);
                mBtn.setText(R.string.guideerr_btn_server_no_response);
                break;
            case NO_WAN:
                mErrorImage.setImageResource(R.mipmap.setting_guide_icon_no_wan);
                mTitle.setText(R.string.guideerr_headertitle_nowan);
                mContent.setText(R.string.guideerr_content_nowan);
                // The button is hidden for this case, and the click handler below has no NO_WAN
                // branch.
                mBtn.setVisibility(View.GONE);
                break;
            default:
                break;


        }


        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Loss of Wi-Fi opens the system Wi-Fi settings, while an authentication failure
                // or no server response opens InternetSettingsActivity inside the app.
                switch (errorType) {
                    case WIFI_BREAK:
                        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                        break;
                    case VALIDATION_FAILS:
                        intent.setClass(getActivity(),InternetSettingsActivity.class);
                        break;
                    case NO_REMOTE_RESPONSE:
                        intent.setClass(getActivity(),InternetSettingsActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });

    }
}
