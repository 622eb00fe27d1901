/*
 * Lets the user pick the router's scheduled reboot time on two wheels, hours 00 to 23 and minutes
 * in steps of five, and saves it. onCreate reads the TIME and STATUS extras. initPickers then
 * builds the option lists, sets the adapters, moves both wheels to the time that was passed and
 * attaches listeners that keep selectedMinutes in step with the wheels. Saving sends the passed-in
 * enable flag with selectedMinutes straight through requestService and closes the screen once the
 * request succeeds.
 */
package com.Melnorix.router.app.activity.Anew.SystemMaintance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.LoopWheel.adapter.WheelAdapter;
import com.Melnorix.router.app.view.LoopWheel.lib.WheelView;
import com.Melnorix.router.app.view.LoopWheel.listener.WheelItemSelectedListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;

import java.util.ArrayList;
import java.util.List;

public class SystemRebootTimeActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.picker_hour)
    WheelView pickerHour;
    @Bind(R.id.picker_minu)
    WheelView pickerMinu;
    @Bind(R.id.header_title)
    TextView headerTitle;
    // 传入的重启开关
    private int enabled;
    // 传入的重启时间
    private int initialTime;
    // 选择的重启时间“时”
    private int selectedHour;
    // 选择的重启时间“分”
    private int selectedMinute;
    // 选择的重启时间（总分钟数）
    private int selectedMinutes;
    // 可选择的时间List
    private List<String> hourOptions;
    /**
     * Twelve entries, "00" to "55"; an item's index times five gives its minutes.
     */
    private List<String> minuteOptions;

    /**
     * The option lists must exist before the adapters are made, and the wheels are positioned
     * before any listener is attached.
     */
    private void initPickers() {
        buildOptions();
        headerTitle.setText(R.string.net_time_main_reboot_time);
        pickerHour.setDividerColor(getResources().getColor(R.color.white));
        pickerMinu.setDividerColor(getResources().getColor(R.color.white));
        pickerHour.setAdapter(new WheelAdapter<String>(hourOptions));
        pickerMinu.setAdapter(new WheelAdapter<String>(minuteOptions));
        restoreSelection();
        setPickerListeners();
    }

    private void setPickerListeners() {
        pickerHour.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The hour wheel's index is the hour itself; index 3 with 30 minutes selected
                // gives 210.
                selectedHour = index;
                selectedMinutes = 60 * selectedHour + selectedMinute;
            }
        });
        pickerMinu.setOnItemSelectedListener(new WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 6 maps to 30 minutes, and the total is rebuilt from the last selected
                // hour.
                selectedMinute = index * 5;
                selectedMinutes = 60 * selectedHour + selectedMinute;
            }
        });
    }

    // 初始化
    private void restoreSelection() {
        // A time that is not a multiple of five is shown rounded down: 457 gives hour 7 and minute
        // index 7, that is 07:35, while selectedMinutes keeps 457 until a wheel reports a
        // selection.
        selectedMinutes = initialTime;
        int hour = initialTime / 60;
        int minutes = initialTime % 60;
        selectedHour = hour;
        selectedMinute = minutes / 5 * 5;
        pickerHour.setCurrentItem(hour);
        pickerMinu.setCurrentItem(minutes / 5);
    }

    private void buildOptions() {
        hourOptions = new ArrayList<>();
        minuteOptions = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourOptions.add("0" + i);
            } else {
                hourOptions.add("" + i);
            }
        }
        for (int j = 0; j < 60; j += 5) {
            if (j < 10) {
                minuteOptions.add("0" + j);
            } else {
                minuteOptions.add("" + j);
            }
        }
    }

    private void saveReboot() {
        // On failure only the dialog closes and the screen stays for another try; on success it
        // also finishes, and the maintenance screen reloads in its onResume.
        showSavingDialog();
        UcMSystem.proto_schedule_reboot_info info = UcMSystem.proto_schedule_reboot_info.newBuilder()
                .setEnable(enabled).setTime(selectedMinutes).build();
        requestService.setScheduleReboot(info, new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                dismissSavingDialog();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                dismissSavingDialog();
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveReboot();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_reboot_time);
        ButterKnife.bind(this);
        // Absent extras fall back to time 0, that is 00:00, and to enabled 1.
        initialTime = getIntent().getIntExtra("TIME", 0);
        enabled = getIntent().getIntExtra("STATUS", 1);
        initPickers();
    }
}
