/*
 * Shows the Wi-Fi timer screen: a toggle that switches the timer on or off, and a row that shows
 * the timer's time range and days and opens WifiCloseTimeActivity. On each resume it shows a
 * loading dialog and asks the presenter to load the timer. The presenter answers through
 * showTimerStatus or showError. The toggle stays disabled until the first status arrives, because
 * saving reuses the times and days the presenter loaded.
 */
package com.Melnorix.router.app.activity.Anew.WifiTimeSwitch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.WifiCloseTime.WifiCloseTimeActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;

/**
 * Wifi定时开关页
 */
public class WifiTimeSwitchActivity extends BaseActivity<WifiTimeSwitchPresenter>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, WifiTimeSwitchContract.View2 {


    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton backBtn;


    @Bind(R.id.wifi_time_switch_tb)
    ToggleButton switchTbtn;

    @Bind(R.id.wifi_time_switch_layout_close_time)
    RelativeLayout closeTimeLayout;
    @Bind(R.id.wifi_time_switch_tv_time_limit)
    TextView timeLimitTv;


    @Override
    protected void initView() {
        presenter = new WifiTimeSwitchPresenter(this);
    }


    private void initViews() {
        headerTitle.setText(R.string.wifitime_headertitle_wifiswitch);
        backBtn.setOnClickListener(this);
        // The toggle is disabled until showTimerStatus enables it, so a tap cannot save before the
        // presenter holds the loaded timer it needs.
        switchTbtn.setEnabled(false);
        switchTbtn.setOnClickListener(this);
        // The toggle has two listeners: a click saves the new state, while a checked change only
        // shows or hides the time row. setChecked from showTimerStatus fires the checked change
        // but not the click, so refreshing the screen never triggers a save.
        switchTbtn.setOnCheckedChangeListener(this);

        closeTimeLayout.setOnClickListener(this);

    }


    @Override
    public void showError(int errorCode) {
        dismissLoadingDialog();
        dismissSavingDialog();
        if (!ErrorDialogs.handleResponseCode(this, errorCode)) {
            // Only reached for codes that ErrorDialogs did not handle, and these two codes open
            // the login dialog.
            if (errorCode == 9004 || errorCode == 9018) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }

    @Override
    public void setPresenter(WifiTimeSwitchContract.Presenter presenter) {

    }

    @Override
    public void navigateTo(Class targetActivityCls) {
        Intent intent = new Intent(context, targetActivityCls);
        Bundle bundle = new Bundle();
        // The config is nested inside a Bundle under the extra "0702". The value is whatever the
        // presenter last loaded, or null before the first successful load.
        bundle.putSerializable("protocal0702Parser", presenter.getTimerConfig());
        intent.putExtra("0702", bundle);
        startActivity(intent);
    }

    @Override
    public void showTimerStatus(String timeRange, boolean isOpened) {
        dismissLoadingDialog();
        // The widgets are updated only when binding has set them.
        if (switchTbtn != null) {
            switchTbtn.setEnabled(true);
            timeLimitTv.setText(timeRange);
            switchTbtn.setChecked(isOpened);
        }
    }

    @Override
    public void hideLoading() {
        dismissSavingDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        closeTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.wifi_time_switch_layout_close_time:
                navigateTo(WifiCloseTimeActivity.class);
                break;
            case R.id.wifi_time_switch_tb:
                showSavingDialog();
                presenter.saveTimerStatus(switchTbtn.isChecked());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_time_switch);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog2();
        presenter.loadTimer();
    }


}
