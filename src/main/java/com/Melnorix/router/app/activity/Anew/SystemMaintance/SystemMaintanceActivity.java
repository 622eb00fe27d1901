/*
 * Shows the router's scheduled-reboot setting as a toggle for the on/off flag and, when it is on,
 * a row with the reboot time as hours and minutes. Reboot info is requested through the presenter
 * in initViews and again in each onResume, and it arrives in showRebootInfo, which copies the flag
 * and time into rebootEnabled and rebootTime. Flipping the toggle writes a new info back at once
 * through saveSettings. Tapping the time row opens SystemRebootTimeActivity with those two values
 * as extras, and coming back here reloads them through onResume.
 */
package com.Melnorix.router.app.activity.Anew.SystemMaintance;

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
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;

public class SystemMaintanceActivity extends BaseActivity<SystemMaintanceContract.SystemMaintancePresenter>
        implements CompoundButton.OnCheckedChangeListener, SystemMaintanceContract.SystemMaintanceView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tb_reboot_btn)
    ToggleButton tbRebootBtn;
    @Bind(R.id.tv_time_limit)
    TextView tvTimeLimit;
    @Bind(R.id.layout_close_time)
    RelativeLayout layoutCloseTime;
    // 重启信息
    private UcMSystem.proto_schedule_reboot_info rebootInfo;
    // 该功能开关
    private int rebootEnabled;
    // 重启时间“分”
    private int rebootTime;
    // 格式化好的“时：分”String
    private String timeText = "";

    /**
     * Splits a count of minutes since midnight into hours and minutes, pads each to two digits and
     * fills the resource template; for 125 the part passed in is "02:05". The filled text is also
     * kept in timeText.
     */
    private String formatTime(int minutes) {
        int hour = minutes / 60;
        int min = minutes % 60;

        String timeString = "";
        if (hour < 10) {
            timeString += "0" + hour;
        } else {
            timeString += "" + hour;
        }
        timeString += ":";
        if (min < 10) {
            timeString += "0" + min;
        } else {
            timeString += "" + min;
        }
        timeText = getString(R.string.router_system_maintenance_time, timeString);
        return timeText;
    }

    private void initViews() {
        // initViews calls presenter.loadRebootInfo, so the presenter must already be set when
        // onCreate reaches this point.
        tbRebootBtn.setOnCheckedChangeListener(this);
        presenter.loadRebootInfo();
    }

    /**
     * Sends the flag and time together, so a toggle change also resends the time last loaded;
     * showSaveSuccess or showSaveError closes the saving dialog.
     */
    private void saveSettings() {
        UcMSystem.proto_schedule_reboot_info info = UcMSystem.proto_schedule_reboot_info.newBuilder()
                .setEnable(rebootEnabled).setTime(rebootTime).build();
        presenter.saveRebootInfo(info);
        showSavingDialog();
    }

    @Override
    public void showError(int i) {

    }

    @Override
    protected void initView() {
        presenter = new SystemMaintancePresenterImpl(this);
    }

    @Override
    public void setPresenter(SystemMaintanceContract.SystemMaintancePresenter presenter) {

    }

    @Override
    public void showRebootInfo(UcMSystem.proto_schedule_reboot_info info) {
        this.rebootInfo = info;
        // The info is still stored, but the views are left alone once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        rebootEnabled = rebootInfo.getEnable();
        rebootTime = rebootInfo.getTime();
        // rebootEnabled is updated before setChecked, so the onCheckedChanged that setChecked may
        // fire finds no change and returns without saving again.
        if (rebootEnabled == 1) {
            layoutCloseTime.setVisibility(View.VISIBLE);
            tbRebootBtn.setChecked(true);
        } else {
            layoutCloseTime.setVisibility(View.GONE);
            tbRebootBtn.setChecked(false);
        }
        tvTimeLimit.setText(formatTime(rebootTime));
    }

    @Override
    public void navigateTo(Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // These keys match the ones SystemRebootTimeActivity reads in its onCreate.
        intent.putExtra("STATUS", rebootEnabled);
        intent.putExtra("TIME", rebootTime);
        startActivity(intent);
    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void showSaveSuccess() {
        dismissSavingDialog();
    }

    @Override
    public void showSaveError() {
        dismissSavingDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Compares the new state, as 1 or 0, with the stored flag; when they are equal, as right
        // after showRebootInfo sets the toggle, it returns without saving.
        if (rebootEnabled == (isChecked ? 1 : 0)) {
            return;
        }
        if (isChecked) {
            layoutCloseTime.setVisibility(View.VISIBLE);
            rebootEnabled = 1;
        } else {
            layoutCloseTime.setVisibility(View.GONE);
            rebootEnabled = 0;
        }
        saveSettings();
    }

    @OnClick({R.id.btn_back, R.id.layout_close_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.layout_close_time:
                navigateTo(SystemRebootTimeActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_maintance);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first start, after initViews has already asked for a load, and on
        // return from the time screen so a newly saved time is shown.
        presenter.loadRebootInfo();
    }
}
