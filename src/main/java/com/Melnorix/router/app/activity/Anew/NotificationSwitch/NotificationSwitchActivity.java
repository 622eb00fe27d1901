/*
 * Drives a settings screen with two toggle switches: one turns notifications on and one turns on a
 * notification time option, whose row is shown only while the first switch is on. On creation it
 * binds views, wires listeners, shows a loading dialog and asks the presenter for the current
 * values. The presenter answers through showNotificationState, hideLoading or showError. Each tap
 * on either switch shows a saving dialog and sends both states as 1 or 0.
 */
package com.Melnorix.router.app.activity.Anew.NotificationSwitch;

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
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.ToastUtil;

public class NotificationSwitchActivity extends
        BaseActivity<NotificationSwitchContract.NotificationSwitchPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        NotificationSwitchContract.NotificationSwitchView {

    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.tv_save)
    TextView saveTv;

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.notification_btn_switch)
    ToggleButton notificationBtnSwitch;

    @Bind(R.id.notification_time_btn_switch)
    ToggleButton notificationTimeBtnSwitch;


    @Bind(R.id.notification_time_layout)
    RelativeLayout notificationTimeLayout;

    /**
     * Assigns the presenter that onCreate and onClick call; it must be set before loadSettings
     * runs.
     */
    @Override
    protected void initView() {
        presenter = new NotificationSwitchPresenterImpl(this);
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound fields. Each switch gets both
     * listeners: the change listener handles the row's visibility and the click listener triggers
     * a save.
     */
    private void initViews() {
        backBtn.setOnClickListener(this);
        saveTv.setVisibility(View.GONE);
        headerTitle.setText(R.string.notification_headertitle_notifacation);
        notificationBtnSwitch.setOnCheckedChangeListener(this);
        notificationTimeBtnSwitch.setOnCheckedChangeListener(this);
        notificationBtnSwitch.setOnClickListener(this);
        notificationTimeBtnSwitch.setOnClickListener(this);
    }

    @Override
    public void setPresenter(NotificationSwitchContract.NotificationSwitchPresenter presenter) {
    }

    @Override
    public void navigateTo(Class aClass) {
    }

    /**
     * Closes both the loading and saving dialogs, then shows a toast only when ErrorDialogs did
     * not handle the code. Codes 4097 and 4098 get the loading-failure message, and any other code
     * gets the save-failed message.
     */
    @Override
    public void showError(int errorCode) {
        dismissLoadingDialog();
        hideLoading();
        if (!ErrorDialogs.handleResponseCode(this, errorCode)) {
            if (4098 == errorCode || 4097 == errorCode)
                ToastUtil.showById(R.string.cloud_account_login_tip_loading_failure);
            else {
                ToastUtil.showById(R.string.save_failed);
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissSavingDialog();
    }

    /**
     * A value of 1 checks a switch and any other value unchecks it; for example, (1, 0) turns
     * notifications on and the time option off. setChecked fires onCheckedChanged but not onClick,
     * so loading updates the row's visibility without triggering a save.
     */
    @Override
    public void showNotificationState(int notificationEnable, int notificationTimeEnable) {
        dismissLoadingDialog();
        if (notificationTimeBtnSwitch != null) {
            notificationTimeBtnSwitch.setChecked(notificationTimeEnable == 1 ? true : false);
            notificationBtnSwitch.setChecked(notificationEnable == 1 ? true : false);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.notification_btn_switch:
                notificationTimeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * A tap has already flipped the switch when onClick runs, so isChecked reads the new state and
     * both current values are saved together.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.notification_btn_switch:
                showSavingDialog();
                presenter.saveSettings(notificationBtnSwitch.isChecked() ? 1 : 0, notificationTimeBtnSwitch.isChecked() ? 1 : 0);
                break;
            case R.id.notification_time_btn_switch:
                showSavingDialog();
                presenter.saveSettings(notificationBtnSwitch.isChecked() ? 1 : 0, notificationTimeBtnSwitch.isChecked() ? 1 : 0);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_switch);
        ButterKnife.bind(this);
        initViews();
        showLoadingDialog2();
        presenter.loadSettings();
    }
}
