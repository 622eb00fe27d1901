/*
 * Runs the Wi-Fi step of the mesh setup guide: the user types an SSID and password, the router is
 * told setup is done, and both router Wi-Fi entries are rewritten with the new credentials. The
 * phone is then moved onto the new network. Each step is a presenter call whose result comes back
 * through a view callback, which starts the next step, retries on a timer or dismisses the loading
 * popup. After joining, or on return from the system Wi-Fi settings, the router's mesh id is
 * polled until it equals the id from the starting Intent, and the suite flag then picks the next
 * screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd.AddOtherNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd.PlugInNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.GuideDisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Wi-Fi step of the mesh guide. Flow: finish tap, then setGuideDone, then onGuideDone,
 * then build and save the WLAN config, then onWlanSaved, then the phone joins the new network,
 * then mesh id polling until the expected id comes back.
 */
public class GuideWiFiActivity extends BaseActivity<GuideWiFiContract.GuideWiFiPresenter> implements View.OnClickListener, GuideWiFiContract.GuideWiFiView {



    /**
     * These start as the router's current credentials from showWlanCfgs and are replaced by the
     * typed values in buildAndSaveWlanConfig; the reconnect, the connected-SSID check in onResume
     * and the manual-join dialog all read these fields.
     */
    String ssid = "";
    String password = "";
    /**
     * Set once the phone has tried to join the new network, whatever the outcome; onResume
     * restarts mesh id polling only while it is true, and navigateAfterGuide clears it.
     */
    private boolean wifiSetupStarted = false;
    /**
     * Stays false until checkSuite succeeds, so navigating before that picks PlugInNovaActivity.
     */
    private boolean isSuite = false;
    private boolean meshIdRequested = false;
    private boolean isHandMode;
    /**
     * Gates rescheduling of mesh id polls: it is cleared in onPause and by the break-connect
     * dialog's connect button, and set again in onResume only when wifiSetupStarted is true.
     */
    private boolean active = true;
    /**
     * Expected mesh id from the Intent extra MESH_ID; showMeshId compares each polled id against
     * it.
     */
    private String meshId = "";
    private String receivedMeshId = "";
    /**
     * Shared by both dialogs, so while one is showing, a request for the other shows the same
     * dialog again instead of building a new one.
     */
    private DialogPlus dialog;
    /**
     * The one pending mesh id poll; a new poll cancels it in its onStart, and onPause cancels it.
     */
    private Subscriber statusSubscription;
    private List<Wlan.WlanCfg> newWlanCfgs;
    private List<Wlan.WlanCfg> currentWlanCfgs;
    private Wlan.WlanCfg firstWlanCfg;
    private Wlan.WlanCfg secondWlanCfg;
    private Wlan.WlanCfgAll wlanCfgAll;

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.mesh_guide_wifi_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.mesh_guide_wifi_pwd)
    GuideDisplayPasswordEditText mWifiPaw;
    @Bind(R.id.setting_guide_finish_btn)//finish
            Button mCompleteButton;

    private WifiConnector wifiConnector;

    /**
     * Receives the result of the reconnect started in onWlanSaved, and each branch waits 500 ms on
     * the main thread before acting. Reason -1 still marks the popup as saved and then shows the
     * SSID and password for joining by hand. Any other reason dismisses the popup, starts polling
     * if the screen is active and shows the break-connect dialog.
     */
    private WifiConnector.ConnectionCallback wifiConnectListener = new WifiConnector.ConnectionCallback() {
        @Override
        public void onConnected() {
            wifiSetupStarted = true;
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long ignored) {
                            // The timer can fire after the activity has started finishing, so
                            // nothing is shown or started then.
                            if (!isFinishing()) {
                                LoadingPopup.markSaved(true, R.string.mesh_trouble_network_success);
                                navigateAfterGuide();
                            }
                        }
                    });
        }

        @Override
        public void onFailed(int reason) {
            wifiSetupStarted = true;
            if (-1 == reason) {
                LoadingPopup.markSaved(true, R.string.mesh_trouble_network_success);
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (!isFinishing()) {
                                    showWifiConnectDialog();
                                }
                            }
                        });
            } else {
                LoadingPopup.dismiss();
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (active) {
                                    startMeshIdPolling();
                                }
                                showBreakConnectDialog();
                            }
                        });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_wifi);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initView() {
        presenter = new GuideWiFiPresenterImpl(this);
    }

    /**
     * Drops the whole inserted chunk if it holds any character AppUtils rejects; otherwise the
     * insertion goes to AppUtils.filterByByteLength with a 63-byte limit. Together with the 8-byte
     * minimum in updateNextButtonState, this bounds the password from both sides.
     */
    InputFilter passwordFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (AppUtils.containsInvalidChars(source.toString())) {
                return "";
            } else {

                return AppUtils.filterByByteLength(63, source, start, end, dest);
            }
        }
    };

    private void initViews() {
        headerTitle.setText(R.string.mesh_setting_wifi_title);
        btnBack.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        mCompleteButton.setOnClickListener(this);

        // MESH_ID is expected to be present because showMeshId calls equals on meshId; hand
        // defaults to false, which blocks back navigation.
        meshId = getIntent().getStringExtra("MESH_ID");
        isHandMode = getIntent().getBooleanExtra("hand", false);

        wifiConnector = new WifiConnector(this);
        mWifiSsid.addTextChangedListener(new AppUtils.ByteLengthWatcher(32));//ssid最大长度是32位
        mWifiPaw.setTypeface(Typeface.DEFAULT);
        mWifiPaw.setFilters(new InputFilter[]{passwordFilter});
        // Both requests run at start so the suite flag and the current Wi-Fi list are ready before
        // the finish tap; each is retried every second on failure.
        presenter.checkSuite();
        presenter.loadWlanConfig();
    }

    @OnTextChanged(value = {R.id.mesh_guide_wifi_ssid, R.id.mesh_guide_wifi_pwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        updateNextButtonState();
    }

    /**
     * Enables finish only when the SSID is non-empty and the password is at least 8 bytes in the
     * platform's default charset, which is UTF-8 on Android. Example: seven ASCII letters give 7
     * bytes and keep it disabled, while three Chinese characters give 9 bytes and enable it.
     */
    private void updateNextButtonState() {
        Boolean ssidValid = !TextUtils.isEmpty(mWifiSsid.getText().toString());
        Boolean pawValid = mWifiPaw.getText().toString().getBytes().length >= 8;
        if (ssidValid && pawValid) {
            mCompleteButton.setEnabled(true);
        } else {
            mCompleteButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        switch (v.getId()) {
            case R.id.setting_guide_finish_btn: {
                saveClick();

                break;
            }
            default:
                break;
        }
    }

    /**
     * Guide-done is sent first. The WLAN config is only built after it succeeds, in
     * onGuideDone.
     */
    private void saveClick() {
        LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_create_wifi);
        presenter.setGuideDone();
    }

    /**
     * Reached only from onGuideDone, and needs showWlanCfgs to have delivered the router's list;
     * without it the popup is dismissed and nothing is sent. Both new entries get the typed SSID
     * and password, with bands copied from list entries 0 and 1, so that list must hold at least
     * two entries.
     */
    private void buildAndSaveWlanConfig() {

        if (currentWlanCfgs != null) {

            ssid = mWifiSsid.getText().toString();
            password = mWifiPaw.getText().toString();

            firstWlanCfg = Wlan.WlanCfg.newBuilder()
                    .setSsid(ssid)
                    .setPasswd(password)
                    .setBand(currentWlanCfgs.get(0).getBand())
                    .build();

            secondWlanCfg = Wlan.WlanCfg.newBuilder()
                    .setSsid(ssid)
                    .setPasswd(password)
                    .setBand(currentWlanCfgs.get(1).getBand())
                    .build();

            newWlanCfgs = new ArrayList<>();
            newWlanCfgs.add(firstWlanCfg);
            newWlanCfgs.add(secondWlanCfg);

            wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                    .addAllWlan(newWlanCfgs)
                    .setFromApp(true)
                    .setTimestamp(System.currentTimeMillis())
                    .build();
            presenter.saveWlanConfig(wlanCfgAll);

        } else {
            LoadingPopup.dismiss();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Outside hand mode the user cannot leave this step with back; a toast is shown instead.
        if (isHandMode) {
            super.onBackPressed();
        } else {
            ToastUtil.showById(R.string.collection_back_dialog_content);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling the pending poll and clearing active stop the poll chain while the screen is
        // hidden, since showMeshId and onMeshIdFailed reschedule only when active.
        if (statusSubscription != null && !statusSubscription.isUnsubscribed()) {
            statusSubscription.unsubscribe();
        }
        active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start wifiSetupStarted is false, so this acts only after a reconnect attempt.
        // The poll is scheduled before active is set, and its result cannot arrive before the 2 s
        // timer ends.
        if (wifiSetupStarted) {
            startMeshIdPolling();
            active = true;
            if (WifiConnector.isConnectedToSsid(context, ssid)) {
                Logger2.log("---------wifi连接成功", "请求meshid");
                meshIdRequested = true;
            }
        }
    }

    @Override
    public void setPresenter(GuideWiFiContract.GuideWiFiPresenter presenter) {

    }

    /**
     * A polled id equal to the expected one closes any open dialog and advances the guide.
     * Anything else, including the empty string the presenter sends when the router has none,
     * schedules another poll while active.
     */
    @Override
    public void showMeshId(String meshIdString) {
        receivedMeshId = meshIdString;
        if (meshId.equals(receivedMeshId)) {
            Logger2.log("------获取成功", "即将跳转");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            navigateAfterGuide();
            return;
        }
        if (active) {
            startMeshIdPolling();
        }
    }

    /**
     * Keeps a copy of the router's list for buildAndSaveWlanConfig; the list must not be empty,
     * because entry 0 seeds ssid and password.
     */
    @Override
    public void showWlanCfgs(List<Wlan.WlanCfg> wlanCfgs) {//获取到路由器之前的wifi名字和密码
        currentWlanCfgs = new ArrayList<>();
        currentWlanCfgs.addAll(wlanCfgs);
        Wlan.WlanCfg currentWlanCfg = currentWlanCfgs.get(0);
        ssid = currentWlanCfg.getSsid();
        password = currentWlanCfg.getPasswd();

    }

    @Override
    public void showSuiteStatus(boolean suiteStatus) {
        Logger2.log("-------isSuite-------", "" + suiteStatus);
        isSuite = suiteStatus;
    }

    @Override
    public void showError(int code) {

    }

    public void onStateChanged(boolean state) {

    }

    /**
     * Runs one poll only: a 2 s timer followed by presenter.loadMeshId. The repetition comes from
     * the callbacks, since showMeshId on a mismatch and onMeshIdFailed each call this again while
     * active, giving one request about every 2 s plus response time.
     */
    private void startMeshIdPolling() {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Cancels a still-pending earlier poll so that at most one timer waits at
                        // a time; onPause relies on this field to stop it.
                        if (statusSubscription != null && !statusSubscription.isUnsubscribed()) {
                            statusSubscription.unsubscribe();
                        }

                        statusSubscription = this;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    public void onTick(Long id) {
                        Logger2.log("------------获取meshid", "start");

                        presenter.loadMeshId();
                    }
                });
    }

    @Override
    public void onGuideDone() {
        Logger2.log("------", "success");
        buildAndSaveWlanConfig();
    }

    /**
     * Retries loading every 1 s with no limit until it succeeds or the activity is finishing.
     */
    @Override
    public void onWlanLoadFailed(int errorcode) {
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (!isFinishing()) {
                            presenter.loadWlanConfig();
                        }
                    }
                });
    }

    /**
     * Waits 5.5 s on the main thread before joining the new network, then adds a configuration for
     * the typed SSID and password and reconnects, reporting to wifiConnectListener.
     */
    @Override
    public void onWlanSaved() {
        LoadingPopup.updateStatus(true, R.string.mesh_setting_wifi_reconnect);

        Observable.timer(5500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long aLong) {
                        Logger2.log("--------", "开始下发新的wifi");
                        wifiConnector.addNetwork(wifiConnector.createConfiguration(ssid, password, 3));
                        wifiConnector.setRetryPolicy(3000L, 5);
                        wifiConnector.reconnectWithPassword(ssid, password, wifiConnectListener);
                    }
                });

    }

    /**
     * Clearing wifiSetupStarted stops onResume from restarting polling when the user comes back to
     * this screen. This activity is not finished, so it stays on the back stack under the next
     * screen.
     */
    private void navigateAfterGuide() {
        if (!isFinishing()) {
            wifiSetupStarted = false;
            if (app.getBaseInfo() != null) {
                app.getBaseInfo().guide_done = 1;
            }
            if (isSuite) {
                navigateTo(AddOtherNovaActivity.class);
            } else {
                navigateTo(PlugInNovaActivity.class);
            }
        }

    }

    @Override
    public void navigateTo(Class activityClass) {
        this.startActivity(new Intent(this, activityClass));
    }

    /**
     * Only the popup is dismissed; the fields keep their text, so the finish button can be tapped
     * again.
     */
    @Override
    public void onWlanSaveFailed(int errorcode) {
        LoadingPopup.dismiss();
        Logger2.log("------------快速设置创建wifi", "Error_code:" + errorcode);
    }

    /**
     * Retries every 1 s with no limit and no finishing check.
     */
    @Override
    public void onSuiteCheckFailed(int errorcode) {
        Logger2.log("----------获取套装失败：", "" + errorcode);

        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long aLong) {
                        presenter.checkSuite();
                    }
                });

    }

    @Override
    public void onMeshIdFailed(int errorcode) {
        if (active) {
            startMeshIdPolling();
        }
    }

    /**
     * Reached only after the presenter has used up its guide-done retries; the WLAN config is then
     * not sent.
     */
    @Override
    public void onGuideDoneFailed(int errorcode) {
        LoadingPopup.dismiss();
    }

    /**
     * Shows the typed SSID and password so the user can join by hand; its connect button opens the
     * system Wi-Fi settings and closes the dialog.
     */
    private void showWifiConnectDialog() {
        if (null == dialog || !dialog.isShowing()) {
            View v = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect_wifi, null);
            TextView title = (TextView) v.findViewById(R.id.tv_wifi_ssid);
            TextView tips = (TextView) v.findViewById(R.id.tv_wifi_pwd);
            title.setText(getString(R.string.mesh_setting_wifi_dialog_ssid_foramt, ssid));
            tips.setText(getString(R.string.mesh_setting_wifi_dialog_pwd_format, password));
            dialog = DialogPlus.newDialog(context)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(AppUtils.dpToPx(context, 38.0F), 0, AppUtils.dpToPx(context, 38.0F), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_connect: {
                                    Intent wifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(wifi);
                                    dialog.dismiss();
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        dialog.show();
    }

    /**
     * Its connect button opens the system Wi-Fi settings and clears active, so results that arrive
     * meanwhile do not reschedule polling. The dialog stays open until showMeshId sees the
     * expected id. The local ssid is read from the text field and hides the field of the same
     * name.
     */
    private void showBreakConnectDialog() {
        if (null == dialog || !dialog.isShowing()) {
            View v = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView title = (TextView) v.findViewById(R.id.tv_dialog_name);
            String ssid = mWifiSsid.getText().toString();
            if (title != null) {
                title.setText(ssid);
            }
            dialog = DialogPlus.newDialog(context)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(AppUtils.dpToPx(context, 38.0F), 0, AppUtils.dpToPx(context, 38.0F), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_connect: {
                                    active = false;
                                    Intent wifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(wifi);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        dialog.show();
    }
}
