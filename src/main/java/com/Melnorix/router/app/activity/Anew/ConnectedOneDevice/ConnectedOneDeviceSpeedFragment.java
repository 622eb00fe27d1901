/*
 * Shows one connected device's header, logo, live upload and download rates and Wi-Fi band, and
 * passes further device details to sibling fragments in the same activity. onActivityCreated fills
 * the title, logo and background from the app's JSON config, the launching intent or the device
 * MAC. The presenter received through setPresenter is resumed and paused with the fragment. Its
 * calls into setSpeeds, setDeviceInfo and setActionState format rates with setRateText, update the
 * band label, and push connection details to the fragment tagged "downInfo" and to the action list
 * in the bottom container.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoFragment;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ZeroLineView;

import org.json.JSONException;

/**
 * SpeedControl
 */
public class ConnectedOneDeviceSpeedFragment extends BaseFragment implements ConnectedOneDeviceSpeedContract.SpeedFragmentView {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.id_connect_one_device_image)
    ImageView deviceLogo;
    @Bind(R.id.id_connect_one_device_other_name)
    TextView otherName;
    @Bind(R.id.id_connect_one_device_up_rate)
    TextView deviceUpRate;
    @Bind(R.id.id_connect_one_device_down_rate)
    TextView deviceDownRate;
    @Bind(R.id.id_device_one_up_view)
    LinearLayout upView;
    @Bind(R.id.id_device_one_wifi_type)
    TextView wifiType;
    /**
     * The binder does not assign these; onActivityCreated looks them up, and setSpeeds
     * dereferences them without a null check.
     */
    ZeroLineView upZeroLine, downZeroLine;

    @Bind(R.id.id_connect_one_upunit)
    TextView mUpunit;
    @Bind(R.id.id_connect_one_downunit)
    TextView mDownunit;

    /**
     * Set through setPresenter and null until then, which onPause checks for and onResume
     * tolerates.
     */
    ConnectedOneDeviceSpeedContract.SpeedFragmentPresenter presenter;
    /**
     * Starts empty and is replaced in onActivityCreated or setPageTitle; a failed JSON read keeps
     * the earlier value.
     */
    private String pageTitle = "";
    /**
     * The last connectType passed to setDeviceInfo, returned by getBand; it is 0 until the first
     * call.
     */
    private int band;

    /**
     * Scales value into one of three units, updates the matching unit label, and left-pads short
     * numbers with zeros in a separate colour so they keep a fixed width. value must parse as a
     * float, or Float.valueOf throws. mUpunit is updated only when viewById is deviceUpRate; any
     * other view updates mDownunit.
     */
    private void setRateText(TextView viewById, String value) {
        String mScreenValue = "";
        float mFloatValue = Float.valueOf(value);
        if (mFloatValue < 1024.0f) {
            if (viewById.equals(deviceUpRate))
                mUpunit.setText(R.string.connect_one_device_tv_up);
            else
                mDownunit.setText(R.string.connect_one_device_tv_down);
            float mDVal = AppUtils.roundOneDecimal(mFloatValue);
            mScreenValue = mScreenValue + mDVal;
        } else if (mFloatValue < (1024.0f * 1024.0f)) {
            if (viewById.equals(deviceUpRate))
                mUpunit.setText(R.string.connect_one_device_tv_up_m);
            else
                mDownunit.setText(R.string.connect_one_device_tv_down_m);
            // Example: 2048 falls in this band, is divided once to 2.0 and uses the _m unit
            // strings. From 1024*1024 upward, the else branch divides twice.
            mFloatValue = mFloatValue / 1024.0f;
            float mDVal = AppUtils.roundOneDecimal(mFloatValue);
            mScreenValue = mScreenValue + mDVal;
        } else {
            if (viewById.equals(deviceUpRate))
                mUpunit.setText(R.string.connect_one_device_tv_up_g);
            else
                mDownunit.setText(R.string.connect_one_device_tv_down_g);
            mFloatValue = (mFloatValue / 1024.0f) / 1024.0f;
            float mDVal = AppUtils.roundOneDecimal(mFloatValue);
            mScreenValue = mScreenValue + mDVal;
        }

        // The digit count leaves out the decimal point: "5.0" counts 2 and becomes "005.0", "12.5"
        // counts 3 and becomes "012.5", and "512.0" counts 4 and is shown as it is.
        int jIndex = mScreenValue.lastIndexOf(".");
        StringBuilder mBuilder = new StringBuilder(mScreenValue);
        int mLength = mBuilder.length();
        if (jIndex > 0) mLength = mLength - 1;

        switch (mLength) {
            case 2: {
                SpannableString paddedText = new SpannableString("00" + mBuilder.toString());
                ForegroundColorSpan padSpan = new ForegroundColorSpan(getResources().getColor(R.color.ss_white));
                paddedText.setSpan(padSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan valueSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
                paddedText.setSpan(valueSpan, 3, paddedText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewById.setText(paddedText);
                break;
            }
            case 3: {
                SpannableString paddedText = new SpannableString("0" + mBuilder.toString());
                ForegroundColorSpan padSpan = new ForegroundColorSpan(getResources().getColor(R.color.ss_white));
                paddedText.setSpan(padSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan valueSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
                paddedText.setSpan(valueSpan, 2, paddedText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewById.setText(paddedText);
                break;
            }
            default:
                viewById.setText(mBuilder.toString());
                break;
        }

    }

    /**
     * Casts the host activity, so this fragment must live in ConnectedOneDeviceActivity or a
     * ClassCastException follows.
     */
    private String getDeviceKey() {
        ConnectedOneDeviceActivity cActivity = (ConnectedOneDeviceActivity) activity;
        return cActivity.getDeviceMac();
    }

    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public void showError(int code) {
        // Codes that ErrorDialogs handles end here. Of the rest, only 9004 and 9018 get a
        // response, which is the login dialog.
        if (ErrorDialogs.handleResponseCode(getActivity(), code)) {
            return;
        }
        switch (code) {
            case 9004:
            case 9018:
                DialogPlusFactory.getLoginDialog(activity);
                break;
        }
    }


    @Override
    public void setPresenter(ConnectedOneDeviceSpeedContract.SpeedFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateTo(Class aClass) {

    }

    @Override
    public void setHeaderTitle(String name) {
        if (headerTitle != null) headerTitle.setText(name);
    }

    @Override
    public void setSpeeds(String upTrans, String downTrans, int commonRuleState) {
        // A null deviceDownRate means the views are unbound, so late presenter updates are
        // dropped. The rate text is set even when the zero lines hide it.
        if (deviceDownRate != null) {
            setRateText(deviceUpRate, upTrans);
            setRateText(deviceDownRate, downTrans);
            deviceUpRate.setVisibility(commonRuleState == 0 ? View.GONE : View.VISIBLE);
            deviceDownRate.setVisibility(commonRuleState == 0 ? View.GONE : View.VISIBLE);
            downZeroLine.setVisibility(commonRuleState == 0 ? View.VISIBLE : View.GONE);
            upZeroLine.setVisibility(commonRuleState == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDeviceInfo(String mMac, String mIp, int connectType, int onlineTime) {
        if (getActivity() == null) return;
        if (wifiType == null) return;
        // Type, online time and addresses go to the info fragment only when one tagged "downInfo"
        // exists; the band label below is updated either way.
        BaseFragment downInfo = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentByTag("downInfo");
        if (downInfo != null) {
            ConnectedOneDeviceInfoFragment child = (ConnectedOneDeviceInfoFragment) downInfo;
            child.showConnectType(connectType);
            child.showOnlineTime(onlineTime);
            child.showMacAndIp(mMac, mIp);
        }

        // Only types 10 and 11 show a band label, as "2.4G" and "5G". Every other type hides the
        // label, but band still stores it.
        if (connectType == 10 || connectType == 11) {
            wifiType.setVisibility(View.VISIBLE);
            wifiType.setText(connectType == 10 ? "2.4G" : "5G");
        } else {
            wifiType.setVisibility(View.GONE);
        }
        this.band = connectType;
    }

    @Override
    public void setActionState(boolean state, int common) {
        if (getActivity() == null) return;
        // The online-tip switch is updated only when the bottom container holds the action list;
        // any other fragment there is left alone.
        BaseFragment downControl = (BaseFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.id_connect_one_device_bottom_contain);
        if (downControl instanceof ConnectedOneDeviceActionListFragment) {
            ConnectedOneDeviceActionListFragment downControlFrag = (ConnectedOneDeviceActionListFragment) downControl;
            downControlFrag.setOnlineTipChecked(state);
            downControlFrag.hideOnlineTip(common);
        }
    }

    protected int getBand() {
        return band;
    }

    public void setPageTitle(String title) {
        this.pageTitle = title;
        // Unlike setHeaderTitle, this has no null check, so it must not be called while the views
        // are unbound.
        headerTitle.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_connect_one_device_up;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        upZeroLine = (ZeroLineView) getView().findViewById(R.id.id_connect_one_device_zero_up_rate);
        downZeroLine = (ZeroLineView) getView().findViewById(R.id.id_connect_one_device_zero_down_rate);
        // The config's "name" takes priority over the intent's "intentTitle", and a null title
        // from the intent is shown as an empty header.
        if (app.getJsonConfig() != null) {
            try {
                pageTitle = app.getJsonConfig().getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            pageTitle = getActivity().getIntent().getStringExtra("intentTitle");
        }
        headerTitle.setText(pageTitle == null ? "" : pageTitle);
        String factory = getActivity().getIntent().getStringExtra("imageKey");
        // Without an "imageKey" extra, the logo key is derived from the device MAC.
        if (factory == null) {
            factory = AppUtils.getFactoryByMac(getDeviceKey());
        }
        // getIdentifier returns 0 when no mipmap named device_logo_<factory> exists. In that case
        // the generic logo and background are used, and the shortened factory name is shown as
        // text.
        int imageRes = getResources().getIdentifier("device_logo_" + factory, "mipmap", getActivity().getPackageName());
        deviceLogo.setImageResource(imageRes == 0 ? R.mipmap.device_logo_other : imageRes);
        if (imageRes == 0) {
            otherName.setText(AppUtils.toShortLowerCase(factory));
        }
        otherName.setVisibility(imageRes == 0 ? View.VISIBLE : View.GONE);
        if (imageRes == 0) {
            upView.setBackgroundResource(R.mipmap.device_bg_other);
        } else {
            upView.setBackgroundResource(getActivity().getIntent().getIntExtra("bgId", AppUtils.getBgRes(getDeviceKey())));
        }
        btnBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A presenter that is not yet set raises a NullPointerException, which is logged, so that
        // resume is skipped.
        try {
            presenter.resume();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

}
