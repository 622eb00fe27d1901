/*
 * Shows and edits a mesh router's guest Wi-Fi settings, and hands reads and writes to a
 * GuestNetworkPresenter. On creation the presenter is asked to load the config. showGuestConfig
 * then fills the toggle, SSID, password and validity fields from the first WLAN entry, and starts
 * a once-per-second close countdown when seconds remain. Edits to SSID or password rerun the
 * share-button check, and the validity row opens GuestValidTimeActivity, whose result updates
 * timeout. The share button shows a saving popup and applyConfig sends a full config with a 2.4G
 * and a 5G entry; switching the toggle off instead saves a disabled copy of the loaded config at
 * once.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork.contract.GuestNetworkPresenter;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork.contract.GuestNetworkView;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1903Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

//访客网络的类,里面有与路由器相接口咯
public class GuestNetworkActivity extends BaseActivity<GuestNetworkPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, GuestNetworkView {

    /**
     * enabled mirrors the toggle. closeTimeEnabled keeps the enabled value seen at the last load
     * and gates the countdown row.
     */
    private boolean enabled = false;
    private String ssid = "";
    private String password = "";
    /**
     * timeout is the validity in seconds, and values below 1 display as always valid. leftSeconds
     * is the remaining guest time that the countdown decrements.
     */
    private int timeout = -1;
    private int leftSeconds = 0;
    private boolean closeTimeEnabled = false;
    /**
     * True when the next toggle event comes from setChecked in showGuestConfig rather than from
     * the user, so that event is ignored instead of triggering a save.
     */
    private boolean skipFirstSwitchEvent = true;

    /**
     * Holds the current one-second timer subscriber so startCountdown can cancel it before
     * chaining the next one.
     */
    Subscriber subscription;

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.mesh_guest_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.mesh_guest_password)
    DisplayPasswordEditText mWifiPwd;
    @Bind(R.id.mesh_setting_wifi_share)
    Button mWiFiShare;
    @Bind(R.id.wifi_settings_btn_24g_switch)
    ToggleButton mWiFiSwtich;
    @Bind(R.id.mesh_guest_wifi_content_wrap)
    LinearLayout mGuestContentWrap;
    @Bind(R.id.mesh_guest_closetime_wrap)
    RelativeLayout mCloseTimeWrap;
    @Bind(R.id.mesh_guest_closetime_desc)
    TextView mCloseTimeTip;
    @Bind(R.id.mesh_guest_validtime_wrap)
    RelativeLayout mValidtimeItem;
    @Bind(R.id.mesh_guest_valid_time)
    TextView mGuestValidTime;

    /**
     * The last loaded config. It stays null until showGuestConfig runs, and while null applyConfig
     * falls back to default bands and time options.
     */
    private Protocal1903Parser parser;
    private List<Wlan.WlanCfg> wlanCfgList;
    private List<Integer> timeOptions;
    private Wlan.WlanCfg cfg24g, cfg5g;
    private Wlan.WlanCfgAll wlanCfgAll;
    /**
     * An int copy of timeOptions, used for the Bundle passed to GuestValidTimeActivity.
     */
    private int[] timeOptionArray;

    //过滤密码里面的特殊字符的类
    InputFilter passwordFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects the whole inserted chunk when it contains an invalid character. Otherwise it
            // passes the insertion and the current text to AppUtils.filterByByteLength with a
            // limit of 63.
            if (AppUtils.containsInvalidChars(source.toString())) {
                return "";
            }
            return AppUtils.filterByByteLength(63, source, start, end, dest);
        }
    };

    /**
     * Formats the remaining seconds with a two-digit last unit. 45 passes "45" to the seconds
     * string, and 7 passes "07". 300 gives minute 5, so "05" goes to the minutes string. 3725
     * gives minute 62, hour 1 and remainder 2, passed as 1 and "02", and the leftover 5 seconds
     * are dropped.
     */
    private String formatCloseTime(int closeTime) {
        String s;
        int minute = closeTime / 60;
        if (closeTime < 60) {
            s = closeTime < 10 ? getString(R.string.mesh_guest_close_second_time, "0" + closeTime) : getString(R.string.mesh_guest_close_second_time, "" + closeTime);
        } else {
            if (minute < 60) {
                s = minute < 10 ? getString(R.string.mesh_guest_close_time, "0" + minute) : getString(R.string.mesh_guest_close_time, "" + minute);
            } else {
                int hour = minute / 60;
                int minuteReminder = minute % 60;
                s = minuteReminder < 10 ? getString(R.string.mesh_guest_close_hour_time, hour, "0" + minuteReminder) : getString(R.string.mesh_guest_close_hour_time, hour, "" + minuteReminder);
            }
        }
        return s;
    }

    //格式化有效时间
    private String formatValidTime(int timeValue) {
        // Shows whole hours only, rounded down: 14400 gives minute 240 and hour 4, while 1800
        // gives minute 30, which is under 60, so hour 0.
        if (timeValue < 1) {
            //小于1表示永久有效
            return getString(R.string.mesh_guest_always_validity);
        } else {
            int minute = timeValue / 60;
            int hour = minute < 60 ? 0 : minute / 60;
            return getString(R.string.mesh_guest_hour, hour);
        }
    }

    //初始化相应的界面
    private void initViews() {
        // Relies on presenter already being set by initView; the load is requested before the
        // listeners below are attached.
        presenter.loadConfig();
        headerTitle.setText(R.string.mesh_guest_wifi_swtich);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        mValidtimeItem.setOnClickListener(this);
        mWiFiShare.setOnClickListener(this);
        mWiFiSwtich.setOnCheckedChangeListener(this);
        mWifiPwd.setTypeface(Typeface.DEFAULT);
        mWifiPwd.setFilters(new InputFilter[]{passwordFilter}); //过滤密码中的特殊字符并限制长度
        mWifiSsid.addTextChangedListener(new AppUtils.ByteLengthWatcher(32)); //限制SSID的字节长度
    }

    //初始化model层,与访客网络相关的操作,
    @Override
    protected void initView() {
        // Creates the presenter that initViews uses to load and save.
        presenter = new GuestNetworkPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_setting_guest);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void navigateTo(Class clazz) {

    }

    /**
     * Does nothing; the presenter comes from initView instead of this setter.
     */
    @Override
    public void setPresenter(GuestNetworkPresenter guestPresenter) {

    }

    /**
     * Runs for both SSID and password edits, including the setText calls made in showGuestConfig.
     */
    @OnTextChanged(//监听SSID和密码的输入
            value = {R.id.mesh_guest_password, R.id.mesh_guest_ssid},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        updateShareButtonState();
    }

    @Override
    public void showSaveSuccess() {
        // Marks the saving popup shown by onClick or onCheckedChanged as saved, with the success
        // message.
        LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
    }

    /**
     * Does nothing; the countdown is driven locally by startCountdown.
     */
    @Override
    public void onTimeoutTick(int seconds) {

    }

    /**
     * Does nothing with the code.
     */
    @Override
    public void showError(int code) {

    }

    @Override
    public void showSaveError() {
        // A failed save: close the popup, then show the error.
        LoadingPopup.dismiss();
        ToastUtil.showById(R.string.save_failed);
    }

    //用来具体展示访客网络配置的界面
    @Override
    public void showGuestConfig(Protocal1903Parser parser) {
        // Ignores a load result that arrives while the activity is finishing.
        if (!isFinishing()) {
            this.parser = parser;
            Wlan.WlanCfgAll pwlanCfgAll = this.parser.getWlanCfgAll();
            if (pwlanCfgAll != null) {
                List<Wlan.WlanCfg> wlanList = pwlanCfgAll.getWlanList();
                // Only the first WLAN entry supplies the SSID, password, timeout and remaining
                // seconds. An empty or null list leaves the screen unchanged.
                if (wlanList != null && wlanList.size() > 0) {
                    Wlan.WlanCfg wlanCfg = wlanList.get(0);
                    enabled = pwlanCfgAll.getEnable();
                    // The close-time row can show only if the guest network was on at load time.
                    closeTimeEnabled = enabled;
                    setTimeOptions(pwlanCfgAll.getTimeout().getOptionList());
                    // setChecked notifies the listener only when the state changes. The flag is
                    // therefore set exactly when the next line will fire an event, so
                    // onCheckedChanged can swallow that event instead of saving.
                    skipFirstSwitchEvent = mWiFiSwtich.isChecked() != enabled;
                    mWiFiSwtich.setChecked(enabled);
                    ssid = wlanCfg.getSsid();
                    password = wlanCfg.getPasswd();
                    mWifiSsid.setText(ssid);
                    mWifiPwd.setText(password);
                    timeout = wlanCfg.getTimeout();
                    leftSeconds = wlanCfg.getLeft();
                    mGuestValidTime.setText(formatValidTime(timeout));
                    updateGuestVisibility();
                    // With no time left the row is hidden. Otherwise the tip is shown and the
                    // one-second countdown starts.
                    if (leftSeconds <= 0) {
                        mCloseTimeWrap.setVisibility(View.GONE);
                    } else {
                        showCloseCountdown(leftSeconds);
                    }
                }
            }
        }
    }

    /**
     * Copies the options into timeOptionArray. A null or empty list keeps the previous array.
     */
    public void setTimeOptions(List<Integer> timeOptions) {
        this.timeOptions = timeOptions;
        if (this.timeOptions != null && this.timeOptions.size() > 0) {
            int len = this.timeOptions.size();
            timeOptionArray = new int[len];
            for (int i = 0; i < len; i++) {
                timeOptionArray[i] = this.timeOptions.get(i);
            }
        }
    }

    private void applyConfig() {
        // Reads the current field text, so the edits on screen are what gets sent.
        ssid = mWifiSsid.getText().toString();
        password = mWifiPwd.getText().toString();
        //分别创建2.4G和5G的配置
        cfg24g = Wlan.WlanCfg.newBuilder()
                .setSsid(ssid)
                .setPasswd(password)
                .setBand(parser == null ?
                        Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G : parser.getWlanCfgAll().getWlan(0).getBand())
                .setTimeout(timeout)
                .build();
        // Both bands get the same SSID, password and timeout. Their band values come from loaded
        // entries 0 and 1, or are 2G and 5G when nothing has been loaded.
        cfg5g = Wlan.WlanCfg.newBuilder()
                .setSsid(ssid)
                .setPasswd(password)
                .setBand(parser == null ?
                        Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G :
                        parser.getWlanCfgAll().getWlan(1).getBand())
                .setTimeout(timeout)
                .build();
        wlanCfgList = new ArrayList<>();
        wlanCfgList.add(cfg24g);
        wlanCfgList.add(cfg5g);
        Wlan.WlanTimeChoice timeChoice = null;
        if (parser != null) {
            Wlan.WlanCfgAll wlanCfgAll = this.parser.getWlanCfgAll();
            if (wlanCfgAll != null) {
                timeChoice = wlanCfgAll.getTimeout();
            }
        }
        // Without a loaded choice list, sends default options of 14400 and 28800 seconds (4 and 8
        // hours) plus -1, which formats as always valid.
        if (timeChoice == null) {
            timeChoice = Wlan.WlanTimeChoice.newBuilder()
                    .addOption(4 * 60 * 60)
                    .addOption((8 * 60 * 60))
                    .addOption(-1)
                    .build();
        }
        // Marks the request as coming from the app and stamps it with the current time in
        // milliseconds. enabled is the toggle's state at this moment.
        wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                .addAllWlan(wlanCfgList)
                .setEnable(enabled)
                .setFromApp(true)
                .setTimeout(timeChoice).setTimestamp(System
                        .currentTimeMillis())
                .build();
        presenter.saveConfig(wlanCfgAll);
    }

    private void updateShareButtonState() {
        // Valid when the SSID is non-empty and the password is either empty or at least 8 bytes in
        // the platform default charset. "abc" disables sharing, while an empty password or
        // "abcdefgh" enables it.
        Boolean valid = !TextUtils.isEmpty(mWifiSsid.getText().toString()) &&
                ((TextUtils.isEmpty(mWifiPwd.getText().toString())
                        || mWifiPwd.getText().toString().getBytes().length >= 8));
        if (valid) {
            mWiFiShare.setEnabled(true);
        } else {
            mWiFiShare.setEnabled(false);
        }
    }

    //用来更新访客互联网的显示状态
    private void updateGuestVisibility() {
        // The content block follows the toggle. The close-time row also needs an enabled state at
        // load time and a positive timeout.
        mGuestContentWrap.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (closeTimeEnabled) {
            mCloseTimeWrap.setVisibility(enabled && timeout > 0 ? View.VISIBLE : View.GONE);
        } else {
            mCloseTimeWrap.setVisibility(View.GONE);
        }
    }

    //每秒倒计时一次,倒计时结束后重新获取配置
    private void startCountdown() {
        // Cancels any pending tick so only one chain of one-second timers runs.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // timer emits once after one second. Each tick that leaves time calls showCloseCountdown,
        // which calls back here, so the countdown continues as a chain of single timers.
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object aLong) {
                onTick((Long) aLong);
            }

            public void onTick(Long aLong) {
                // Starting from leftSeconds 2, the first tick shows 1 and schedules another; the
                // next tick reaches 0 and reloads the config instead.
                leftSeconds--;
                if (leftSeconds > 0) {
                    showCloseCountdown(leftSeconds);
                } else {
                    presenter.loadConfig();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Stores this subscriber so the next startCountdown call can unsubscribe it.
                subscription = this;
            }
        });
    }

    //显示关闭的倒记时
    public void showCloseCountdown(int leftSeconds) {
        // A null tip view, or a close time that wasn't enabled at load, ends the countdown chain
        // here.
        if (mCloseTimeTip != null && closeTimeEnabled) {
            mCloseTimeTip.setText(formatCloseTime(leftSeconds));
            startCountdown();
        }
    }


    //开始获取将要显示的有效时间,
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only results carrying GuestValidTimeActivity's own codes. Leaving that screen
        // with its back button sets no RESULT_CODE, so the old timeout is kept.
        if (requestCode == GuestValidTimeActivity.REQUEST_CODE && resultCode == GuestValidTimeActivity.RESULT_CODE) {
            int cTime = data.getIntExtra("time", -2); //获取不到的时候就是特定的值
            // A missing extra yields -2, which formats as always valid and is stored as timeout.
            mGuestValidTime.setText(formatValidTime(cTime));
            timeout = cTime;
        }
    }

    //当按钮退出的时候
    @Override
    public void onBackPressed() {
        // Hides the soft keyboard from the focused view before the default back handling closes
        // the screen.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    //当选择被发送变化的时候
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.wifi_settings_btn_24g_switch:
                // Visibility follows every change, including the programmatic one; only the save
                // is skipped for that event.
                enabled = isChecked;
                updateGuestVisibility();
                if (skipFirstSwitchEvent) {
                    skipFirstSwitchEvent = false;
                    return;
                }
                // Turning the toggle off saves at once, as a copy of the loaded config with enable
                // false. Turning it on only shows the fields, which are then saved through the
                // share button.
                if (!enabled && parser != null) {
                    Wlan.WlanCfgAll wlanCfgAll = parser.getWlanCfgAll().toBuilder()
                            .setEnable(false).build();
                    presenter.saveConfig(wlanCfgAll);
                    LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                }
                break;
        }
    }

    //当页面的布局被点击的时候
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.mesh_guest_validtime_wrap:
                // Needs time options from a loaded config; without them a toast is shown instead.
                if (timeOptions != null && timeOptions.size() > 0) {
                    //创建意图及捆绑
                    Intent intent = new Intent(
                            GuestNetworkActivity.this, GuestValidTimeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("timeArray", timeOptionArray);
                    // Values of 1 or less go out as -1, so a timeout of 0 marks the -1 row as
                    // selected when that option exists.
                    bundle.putInt("time", timeout > 1 ? timeout : -1); //将意图的存起来
                    intent.putExtras(bundle);

                    startActivityForResult(intent, GuestValidTimeActivity.REQUEST_CODE);
                } else {
                    ToastUtil.showById(R.string.mesh_toast_info_error);
                }
                break;
            case R.id.mesh_setting_wifi_share:
                // The saving popup is shown before the save starts; showSaveSuccess or
                // showSaveError ends it.
                LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                applyConfig();
                break;
        }
    }
}
