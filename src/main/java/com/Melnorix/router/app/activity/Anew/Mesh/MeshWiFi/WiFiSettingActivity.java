/*
 * Loads the mesh router's WiFi names and passwords, lets the user edit them, sends them back
 * through the presenter, and can rejoin the phone to the new network afterwards. onCreate binds
 * the views and calls initViews, which starts a WifiConnector and asks the presenter for the
 * config. showWlanCfg or showLoadError then choose between a combined form for one shared SSID
 * (oldWifiLayout) and a per-band form with 2.4G and 5G toggles (newWifiLayout). Text and toggle
 * callbacks recompute whether saving is allowed. A save goes through saveWlanCfg or
 * saveDefaultWlanCfg, first through a confirmation sheet when the phone is on one of the router's
 * networks. The presenter answers with showSaveSuccess or showSaveError, and the success path can
 * lead, after timers, to reconnectWifi, whose callback drives the LoadingPopup and the fallback
 * dialogs.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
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
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as the click listener for its bound buttons and as the view half of MeshWiFiContract. The
 * presenter is assigned in initView, and the contract's setPresenter does nothing.
 */
public class WiFiSettingActivity extends BaseActivity<MeshWiFiContract.Presenter>
        implements View.OnClickListener, MeshWiFiContract.View {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_setting_wifi_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.mesh_setting_wifi_pwd)
    DisplayPasswordEditText mWifiPwd;
    @Bind(R.id.mesh_setting_wifi_share)
    Button btnWiFiSave;

    @Bind(R.id.dual_frequency_layout)
    RelativeLayout dualFrequencyLayout;
    @Bind(R.id.tlb_dual_btn)
    ToggleButton tlbDualBtn;
    @Bind(R.id.old_wifi_layout)
    LinearLayout oldWifiLayout;

    @Bind(R.id.tlb_24g_btn)
    ToggleButton tlb24gBtn;
    @Bind(R.id.wifi24g_switch_layout)
    LinearLayout wifi24gSwitchLayout;
    @Bind(R.id.mesh_wifi_24g_ssid)
    CleanableEditText meshWifi24gSsid;
    @Bind(R.id.mesh_wifi_24g_pwd)
    DisplayPasswordEditText meshWifi24gPwd;
    @Bind(R.id.wifi_24g_content_layout)
    LinearLayout wifi24gContentLayout;

    @Bind(R.id.tlb_5g_btn)
    ToggleButton tlb5gBtn;
    @Bind(R.id.wifi5g_switch_layout)
    LinearLayout wifi5gSwitchLayout;
    @Bind(R.id.mesh_wifi_5g_ssid)
    CleanableEditText meshWifi5gSsid;
    @Bind(R.id.mesh_wifi_5g_pwd)
    DisplayPasswordEditText meshWifi5gPwd;
    @Bind(R.id.wifi_5g_content_layout)
    LinearLayout wifi5gContentLayout;
    @Bind(R.id.new_wifi_layout)
    LinearLayout newWifiLayout;

    private int state = 0;
    /**
     * These credential fields are shared state. applyWlanCfg fills them from the loaded config,
     * saveWlanCfg and onClick fill them from the form, and reconnectWifi and the two dialogs read
     * them after the save.
     */
    private String ssid24g = "";
    private String passwd24g = "";
    private String ssid5g = "";
    private String passwd5g = "";
    private String ssid = "";
    private String passwd = "";
    /**
     * Set by reconnectWifi to the SSID it actually tries to join, and shown by
     * showBreakConnectWifiDialog.
     */
    private String reconnectSsid = "";

    /**
     * True means one SSID and password cover both bands and the combined form is used. It stays
     * true unless a loaded config that reports the blend field says otherwise.
     */
    private boolean doubleBandBlend = true;
    private boolean enable24g = false;
    private boolean enable5g = false;
    /**
     * Set in applyWlanCfg when the phone is connected to the loaded 2.4G or 5G SSID. It decides
     * whether a save asks for confirmation first and whether showSaveSuccess goes on to reconnect.
     */
    private boolean needReconnect;

    private DialogPlus breakConnectDialog;
    private WifiConnector wifiManager;
    private DialogPlus bottomSelectDialog;

    /**
     * Set only from the loaded config's hasDoubleBandBlend. It gates the per-band rules in
     * updateSaveButtonState and picks the save path after the confirmation sheet.
     */
    private boolean supportsDoubleBand = false;
    /**
     * These fields hold entries 0 and 1 of the loaded list. wlanCfg5g stays null when the list has
     * a single entry, and saveWlanCfg then falls back to the MESH_WIFI_5G band.
     */
    private Wlan.WlanCfg wlanCfg24g;
    private Wlan.WlanCfg wlanCfg5g;
    private Wlan.WlanCfgAll wlanCfgAll;
    private Protocal1901Parser protocolParser;

    /**
     * currentBand is compared with these constants in reconnectWifi. It stays at bandTypeNone
     * until applyWlanCfg reads it from the connector, and then the reconnect uses the combined
     * credentials.
     */
    private final int bandType24g = 0;
    private final int bandType5g = 1;
    private final int bandTypeNone = -1;
    private int currentBand = bandTypeNone;

    /**
     * Written only by saveDefaultWlanCfg, which rebuilds all three on every call.
     */
    private Wlan.WlanCfg band2gCfg;
    private Wlan.WlanCfg band5gCfg;
    private List<Wlan.WlanCfg> wlanCfgList;

    /**
     * Shared by the three password inputs. If an insertion contains any character that
     * containsInvalidChars flags, returning an empty string drops the whole insertion, so a pasted
     * value with one such character adds nothing. Otherwise AppUtils limits the result by its
     * 63-byte rule.
     */
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (AppUtils.containsInvalidChars(source.toString())) {
                return "";
            }
            return AppUtils.filterByByteLength(63, source, start, end, dest);
        }
    };

    /**
     * Copies one or two band entries into the fields and then into the widgets. The flags are
     * assigned before setChecked because setChecked can fire onCheckedChanged, which reads the
     * same flags. When there is no 5G entry, 5G is turned off and mirrors the 2.4G SSID and
     * password, so the 5G form starts filled in.
     */
    private void applyWlanCfg(Wlan.WlanCfg wlanCfg24g, Wlan.WlanCfg wlanCfg5g) {
        enable24g = wlanCfg24g.getEnable();
        ssid24g = wlanCfg24g.getSsid();
        passwd24g = wlanCfg24g.getPasswd();
        // The combined credentials default to the 2.4G band, and the combined form below shows the
        // same values.
        ssid = ssid24g;
        passwd = passwd24g;

        if (wlanCfg5g != null) {
            enable5g = wlanCfg5g.getEnable();
            ssid5g = wlanCfg5g.getSsid();
            passwd5g = wlanCfg5g.getPasswd();
        } else {
            enable5g = false;
            ssid5g = ssid24g;
            passwd5g = passwd24g;
        }

        tlb24gBtn.setChecked(enable24g);
        // The isEmpty checks map a null getter result to an empty string before it reaches
        // setText.
        meshWifi24gSsid.setText(TextUtils.isEmpty(ssid24g) ? "" : ssid24g);
        meshWifi24gPwd.setText(TextUtils.isEmpty(passwd24g) ? "" : passwd24g);
        wifi24gContentLayout.setVisibility(enable24g ? View.VISIBLE : View.GONE);

        tlb5gBtn.setChecked(enable5g);
        meshWifi5gSsid.setText(TextUtils.isEmpty(ssid5g) ? "" : ssid5g);
        meshWifi5gPwd.setText(TextUtils.isEmpty(passwd5g) ? "" : passwd5g);
        wifi5gContentLayout.setVisibility(enable5g ? View.VISIBLE : View.GONE);

        mWifiSsid.setText(TextUtils.isEmpty(ssid24g) ? "" : ssid24g);
        mWifiPwd.setText(TextUtils.isEmpty(passwd24g) ? "" : passwd24g);

        // This runs after ssid5g is set, so in the single-entry case the mirrored 2.4G name is
        // checked twice.
        needReconnect = WifiConnector.isConnectedToSsid(context, ssid24g)
                || WifiConnector.isConnectedToSsid(context, ssid5g);
        // The band is captured now, before any save changes the network, so reconnectWifi later
        // knows which band the phone was on.
        currentBand = wifiManager.getCurrentBand();

    }

    /**
     * With a null config or an empty list, the combined form is shown first. Lists of two or more
     * entries treat index 0 as 2.4G and index 1 as 5G, and extra entries are ignored. Whether
     * double-band is supported then decides the layout. For example, an empty list from a router
     * that does support it ends in updateDualBandLayout, which replaces the earlier combined-form
     * choice.
     */
    private void applyWlanCfgAll(Wlan.WlanCfgAll wlanCfgAll) {
        if (wlanCfgAll == null) {
            showOldWifiLayout();
            return;
        }

        supportsDoubleBand = wlanCfgAll.hasDoubleBandBlend();
        List<Wlan.WlanCfg> wlanList = wlanCfgAll.getWlanList();
        if (wlanList != null && !wlanList.isEmpty()) {
            if (wlanList.size() >= 2) {
                wlanCfg24g = wlanList.get(0);
                wlanCfg5g = wlanList.get(1);
            } else {
                wlanCfg24g = wlanList.get(0);
            }
            applyWlanCfg(wlanCfg24g, wlanCfg5g);
        } else {
            showOldWifiLayout();
        }

        dualFrequencyLayout.setVisibility(supportsDoubleBand ? View.VISIBLE : View.GONE);
        if (supportsDoubleBand) {
            doubleBandBlend = wlanCfgAll.getDoubleBandBlend();
            updateDualBandLayout();
            // The toggle is set after the flag and the layout, so if this fires onCheckedChanged,
            // the handler repeats the same layout choice.
            tlbDualBtn.setChecked(doubleBandBlend);
            return;
        }
        showOldWifiLayout();
    }

    /**
     * The SSID inputs are limited by a 32-byte watcher and the password inputs by the 63-byte
     * filter. The connector must exist before loadWlanCfg, because applying the loaded config
     * calls getCurrentBand on it.
     */
    private void initViews() {
        headerTitle.setText(R.string.mesh_setting_wifi_title);
        btnBack.setVisibility(View.VISIBLE);

        mWifiSsid.addTextChangedListener(new AppUtils.ByteLengthWatcher(32));
        mWifiPwd.setTypeface(Typeface.DEFAULT);
        mWifiPwd.setFilters(new InputFilter[]{inputFilter});

        meshWifi24gSsid.addTextChangedListener(new AppUtils.ByteLengthWatcher(32));
        meshWifi24gPwd.setTypeface(Typeface.DEFAULT);
        meshWifi24gPwd.setFilters(new InputFilter[]{inputFilter});
        meshWifi5gSsid.addTextChangedListener(new AppUtils.ByteLengthWatcher(32));

        meshWifi5gPwd.setTypeface(Typeface.DEFAULT);
        meshWifi5gPwd.setFilters(new InputFilter[]{inputFilter});

        wifiManager = new WifiConnector(this);
        wifiManager.init();

        // This loading dialog is dismissed by either showWlanCfg or showLoadError.
        showLoadingDialog2();
        presenter.loadWlanCfg();
    }

    /**
     * The combined form without the header save text. The share button's visibility is left
     * untouched, so it stays the save control here.
     */
    private void showOldWifiLayout() {
        tvSave.setVisibility(View.GONE);
        oldWifiLayout.setVisibility(View.VISIBLE);
        newWifiLayout.setVisibility(View.GONE);
    }

    /**
     * Blend on shows the combined form, hides the share button and leaves the header save as the
     * only save control. Blend off shows the per-band form but leaves the share button's
     * visibility as it was.
     */
    private void updateDualBandLayout() {
        tvSave.setVisibility(View.VISIBLE);
        if (doubleBandBlend) {
            oldWifiLayout.setVisibility(View.VISIBLE);
            newWifiLayout.setVisibility(View.GONE);
            btnWiFiSave.setVisibility(View.GONE);
            return;
        }
        oldWifiLayout.setVisibility(View.GONE);
        newWifiLayout.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(value = {R.id.mesh_setting_wifi_ssid, R.id.mesh_setting_wifi_pwd, R.id.mesh_wifi_24g_ssid, R.id.mesh_wifi_24g_pwd, R.id.mesh_wifi_5g_ssid, R.id.mesh_wifi_5g_pwd},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        updateSaveButtonState();
    }

    // An empty password (open network) is accepted, otherwise it needs at least 8 characters
    private void updateSaveButtonState() {
        Boolean isWifiSaveEnable = false;

        // The per-band rules apply only when the router supports double-band and blending is off.
        // Example: 2.4G on, 5G off, SSID set and a 7-character password gives false, while an
        // empty password gives true. Length counts characters, not bytes.
        if (supportsDoubleBand && !doubleBandBlend) {
            if (enable24g && !enable5g) {
                isWifiSaveEnable = !TextUtils.isEmpty(meshWifi24gSsid.getText())
                        && ((TextUtils.isEmpty(meshWifi24gPwd.getText()) || (meshWifi24gPwd.getText().toString().length() >= 8)));
            } else if (!enable24g && enable5g) {
                isWifiSaveEnable = !TextUtils.isEmpty(meshWifi5gSsid.getText())
                        && ((TextUtils.isEmpty(meshWifi5gPwd.getText()) || (meshWifi5gPwd.getText().toString().length() >= 8)));
            } else if (enable24g && enable5g) {
                isWifiSaveEnable = !TextUtils.isEmpty(meshWifi5gSsid.getText())
                        && !TextUtils.isEmpty(meshWifi24gSsid.getText())
                        && ((TextUtils.isEmpty(meshWifi24gPwd.getText()) || (meshWifi24gPwd.getText().toString().length() >= 8)))
                        && ((TextUtils.isEmpty(meshWifi5gPwd.getText()) || (meshWifi5gPwd.getText().toString().length() >= 8)));
            } else {
                // With both bands off the controls stay enabled, and saveWlanCfg then refuses with
                // a toast.
                isWifiSaveEnable = true;
            }
        } else {
            isWifiSaveEnable = !TextUtils.isEmpty(mWifiSsid.getText().toString())
                    && ((TextUtils.isEmpty(mWifiPwd.getText().toString()) || (mWifiPwd.getText().toString().length() >= 8)));

        }

        // The share button and the header save text always share one enabled state, and the header
        // text also takes the matching color.
        btnWiFiSave.setEnabled(isWifiSaveEnable);
        tvSave.setEnabled(isWifiSaveEnable);
        tvSave.setTextColor(isWifiSaveEnable ? getResources().getColor(R.color.mesh_btn_save_color) : getResources().getColor(R.color.mesh_btn_save_disabled_color));
    }

    /**
     * Builds two entries that both carry the shared ssid and passwd. Band types come from the
     * loaded config when the parser reports that entry, otherwise they default to 2G and 5G. This path sets
     * neither enable flags nor the blend flag.
     */
    private void saveDefaultWlanCfg() {
        // If no parser has been stored, the default bands are used. Otherwise entry 0 supplies the
        // first band, and the second band comes from entry 1 only when the list has more than one
        // entry. For example, a one-entry list gives entry 0's band plus MESH_WIFI_5G.
        final Wlan.MESH_WIFI_TYPE band24g = protocolParser != null
                ? protocolParser.getWlanCfgAll().getWlan(0).getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G;
        final Wlan.MESH_WIFI_TYPE band5g = protocolParser != null && protocolParser.getWlanCfgAll().getWlanList().size() > 1
                ? protocolParser.getWlanCfgAll().getWlan(1).getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G;
        band2gCfg = Wlan.WlanCfg.newBuilder()
                .setSsid(ssid)
                .setPasswd(passwd)
                .setBand(band24g).build();
        band5gCfg = Wlan.WlanCfg.newBuilder()
                .setSsid(ssid)
                .setPasswd(passwd)
                .setBand(band5g).build();

        wlanCfgList = new ArrayList<>();
        wlanCfgList.add(band2gCfg);
        wlanCfgList.add(band5gCfg);

        // This overwrites the wlanCfgAll field. The request is marked as coming from the app and
        // stamped with the current time in milliseconds.
        wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                .addAllWlan(wlanCfgList)
                .setFromApp(true)
                .setTimestamp(System.currentTimeMillis())
                .build();

        // The saving popup follows the request. The outcome arrives through showSaveSuccess
        // or showSaveError.
        presenter.saveWlanCfg(wlanCfgAll);
        if (!isFinishing()) {
            // The popup is skipped once the activity is finishing, so no window is attached to a
            // closing activity.
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
        }
    }

    /**
     * Refuses with a toast when the per-band form has both bands switched off. In blend mode the
     * combined inputs are copied into all six credential fields. Otherwise only the enabled bands
     * are read from the form. A disabled band keeps its loaded values and is still sent, with its
     * enable flag false.
     */
    private void saveWlanCfg() {
        if (supportsDoubleBand && !doubleBandBlend && !enable5g && !enable24g) {
            ToastUtil.showToast((CharSequence) "不能同时关闭所有频段WiFi");
            return;
        }

        if (doubleBandBlend) {
            ssid = mWifiSsid.getText().toString();
            passwd = mWifiPwd.getText().toString();
            ssid24g = ssid;
            ssid5g = ssid;
            passwd24g = passwd;
            passwd5g = passwd;
        } else {
            if (enable24g) {
                ssid24g = meshWifi24gSsid.getText().toString();
                passwd24g = meshWifi24gPwd.getText().toString();
            }
            if (enable5g) {
                ssid5g = meshWifi5gSsid.getText().toString();
                passwd5g = meshWifi5gPwd.getText().toString();
            }
            // The combined credentials follow 2.4G when it is enabled and 5G otherwise. They feed
            // the dialog text and reconnectWifi's fallback branch.
            ssid = enable24g ? ssid24g : ssid5g;
            passwd = enable24g ? passwd24g : passwd5g;
        }

        // Each band value comes from its loaded entry when one exists, otherwise from the 2G or 5G
        // default.
        final Wlan.MESH_WIFI_TYPE band24g = wlanCfg24g != null ? wlanCfg24g.getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_2G;
        final Wlan.MESH_WIFI_TYPE band5g = wlanCfg5g != null ? wlanCfg5g.getBand() : Wlan.MESH_WIFI_TYPE.MESH_WIFI_5G;

        final List<Wlan.WlanCfg> wlanList = new ArrayList<>();
        Wlan.WlanCfg wlanCfg2g = Wlan.WlanCfg.newBuilder()
                .setSsid(ssid24g)
                .setEnable(enable24g)
                .setPasswd(passwd24g)
                .setBand(band24g)
                .build();
        // This local wlanCfg5g shadows the field of the same name, so the field keeps the entry
        // that was loaded.
        Wlan.WlanCfg wlanCfg5g = Wlan.WlanCfg.newBuilder()
                .setSsid(ssid5g)
                .setEnable(enable5g)
                .setPasswd(passwd5g)
                .setBand(band5g)
                .build();

        wlanList.add(wlanCfg2g);
        wlanList.add(wlanCfg5g);

        // This local also shadows the wlanCfgAll field. Unlike the default path, it carries the
        // blend flag and the per-band enable flags.
        Wlan.WlanCfgAll wlanCfgAll = Wlan.WlanCfgAll.newBuilder()
                .addAllWlan(wlanList)
                .setFromApp(true)
                .setDoubleBandBlend(doubleBandBlend)
                .setTimestamp(System.currentTimeMillis())
                .build();

        presenter.saveWlanCfg(wlanCfgAll);
        if (!isFinishing()) {
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
        }
    }

    /**
     * Does nothing when no view has focus.
     */
    private void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The sheet is inflated once and reused on later calls. Confirm dismisses it and waits 500 ms
     * on the main thread before saving. It then takes saveWlanCfg when double-band is supported
     * and saveDefaultWlanCfg otherwise.
     */
    private void showBottomConfirmDialog() {
        if (bottomSelectDialog == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
            ((TextView) v.findViewById(R.id.dialog_title)).setText(R.string.mesh_setting_wifi_dialog_content);
            ((TextView) v.findViewById(R.id.tv_confirm)).setText(R.string.mesh_internet_setting_dialog_confirm);
            bottomSelectDialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(v))
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.tv_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.tv_confirm:
                                    dialog.dismiss();
                                    Observable.timer(500, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<Long>() {
                                                @Override
                                                public void call(Long aLong) {
                                                    if (supportsDoubleBand) {
                                                        saveWlanCfg();
                                                    } else {
                                                        saveDefaultWlanCfg();
                                                    }
                                                }
                                            });
                                    break;
                            }
                        }
                    })
                    .create();
        }
        bottomSelectDialog.show();

    }

    /**
     * Handles the result of reconnectWithPassword. Success marks the popup after 1500 ms. A status
     * of -1 marks the save as successful and shows the dialog that lists the new SSID and
     * password. Any other status closes the popup and shows the dialog naming the network. The
     * failure branches first check that the activity is not finishing.
     */
    private WifiConnector.ConnectionCallback wifiConnectListener = new WifiConnector.ConnectionCallback() {
        @Override
        public void onConnected() {
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            LoadingPopup.markSaved(true, R.string.mesh_trouble_network_success);
                        }
                    });
        }

        @Override
        public void onFailed(int statusCode) {
            if (-1 == statusCode) {
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (!isFinishing()) {
                                    LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
                                    showBreakConnectWifiDialog();
                                }
                            }
                        });
            } else {
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                if (!isFinishing()) {
                                    LoadingPopup.dismiss();
                                    showBreakConnectDialog();
                                }
                            }
                        });
            }
        }
    };

    /**
     * Waits 5500 ms, drops the current connection unless getCurrentInfo reports "NULL", and starts
     * a scan. It then picks the credentials to join. Example: per-band mode with the phone on 5G
     * at load time joins ssid5g, and copies passwd5g into passwd so the fallback dialog shows it.
     * Blend mode, or a band read as -1, uses ssid and passwd as they are.
     */
    private void reconnectWifi() {
        Observable.timer(5500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        String currentSsid = wifiManager.getCurrentInfo();
                        if (!currentSsid.equals("NULL")) {
                            wifiManager.disconnectNetwork(wifiManager.getCurrentNetworkId());
                            Logger2.error("--------", "踢掉当前连接");
                        }
                        wifiManager.startScanOnly();
                        if (!doubleBandBlend && (currentBand == bandType5g)) {
                            wifiManager.addNetwork(wifiManager.createConfiguration(ssid5g, passwd5g, 3));
                            reconnectSsid = ssid5g;
                            passwd = passwd5g;
                            Logger2.debug("meshwifi", "------5g reconncet wifi = " + ssid5g);
                        } else if (!doubleBandBlend && (currentBand == bandType24g)) {
                            wifiManager.addNetwork(wifiManager.createConfiguration(ssid24g, passwd24g, 3));
                            reconnectSsid = ssid24g;
                            passwd = passwd24g;
                            Logger2.debug("meshwifi", "------24g reconncet wifi = " + ssid24g);
                        } else {
                            wifiManager.addNetwork(wifiManager.createConfiguration(ssid, passwd, 3));
                            reconnectSsid = ssid;
                            Logger2.debug("meshwifi", "------reconncet wifi = " + ssid);
                        }

                        // The account is set to the SSID being joined before the attempt, whatever
                        // its outcome.
                        app.setUserAccount(reconnectSsid);
                        wifiManager.reconnectWithPassword(reconnectSsid, passwd, wifiConnectListener);
                    }
                });
    }

    /**
     * A new dialog is built only when none exists or the current one is not showing. This field is
     * shared with showBreakConnectDialog, so whichever dialog was built last is shown again if it
     * is still up. Its button opens the system WiFi settings.
     */
    private void showBreakConnectWifiDialog() {
        if (breakConnectDialog == null || !breakConnectDialog.isShowing()) {
            View v = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect_wifi, null);
            TextView tvSsid = (TextView) v.findViewById(R.id.tv_wifi_ssid);
            TextView tvPwd = (TextView) v.findViewById(R.id.tv_wifi_pwd);
            tvSsid.setText(getString(R.string.mesh_setting_wifi_dialog_ssid_foramt, reconnectSsid));
            tvPwd.setText(getString(R.string.mesh_setting_wifi_dialog_pwd_format, passwd));
            breakConnectDialog = DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(AppUtils.dpToPx(context, 38.0f), 0, AppUtils.dpToPx(context, 38.0f), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_connect:
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        breakConnectDialog.show();
    }

    /**
     * The name shown follows the per-band flags. One enabled band shows that band's SSID, and any
     * other mix shows both joined. Blend mode or a router without double-band shows the combined
     * SSID.
     */
    private void showBreakConnectDialog() {
        if (breakConnectDialog == null || !breakConnectDialog.isShowing()) {
            View v = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
            TextView tvWifiName = (TextView) v.findViewById(R.id.tv_dialog_name);
            if (tvWifiName != null) {
                if (supportsDoubleBand && !doubleBandBlend) {
                    if (enable24g && !enable5g) {
                        tvWifiName.setText(ssid24g);
                    } else if (!enable24g && enable5g) {
                        tvWifiName.setText(ssid5g);
                    } else {
                        tvWifiName.setText(ssid24g + "或" + ssid5g);
                    }
                } else {
                    tvWifiName.setText(ssid);
                }
            }
            breakConnectDialog = DialogPlus.newDialog(context)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(AppUtils.dpToPx(context, 38.0f), 0, AppUtils.dpToPx(context, 38.0f), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_connect:
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        breakConnectDialog.show();
    }

    @OnClick(value = {R.id.btn_back, R.id.tv_save, R.id.mesh_setting_wifi_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.mesh_setting_wifi_share:
                hideSoftInput();
                ssid = mWifiSsid.getText().toString();
                passwd = mWifiPwd.getText().toString();
                if (needReconnect) {
                    showBottomConfirmDialog();
                } else {
                    saveDefaultWlanCfg();
                }
                break;
            case R.id.tv_save:
                hideSoftInput();
                if (needReconnect) {
                    showBottomConfirmDialog();
                    break;
                }

                saveWlanCfg();
                break;
        }
    }

    @Override
    public void showSaveSuccess() {
        if (!isFinishing()) {
            if (!needReconnect) {
                LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
                return;
            }

            Observable.timer((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? 10000 : 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (!isFinishing()) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    LoadingPopup.updateStatus(false, R.string.normal_pop_save_success);
                                    Observable.timer(1000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((Action1<Long>) aLong1 -> {
                                                LoadingPopup.showSaving(context, R.string.mesh_setting_wifi_reconnect);
                                                reconnectWifi();
                                            });
                                } else {
                                    reconnectWifi();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void showSaveError(int errorCode) {
        Logger2.error("------------", "" + errorCode);
        if (!isFinishing()) {
            LoadingPopup.markSaved(false, R.string.mesh_trouble_network_success);
        }
    }

    @Override
    public void showLoadError(int errorCode) {
        if (!isFinishing()) {
            dismissLoadingDialog();
            showOldWifiLayout();
        }
    }

    @Override
    public void showWlanCfg(Protocal1901Parser protocolParser) {
        this.protocolParser = protocolParser;
        if (!isFinishing()) {
            dismissLoadingDialog();
            applyWlanCfgAll(this.protocolParser.getWlanCfgAll());
        }
    }

    @Override
    protected void initView() {
        presenter = new MeshWiFiPresenter(this);
    }

    @Override
    public void setPresenter(MeshWiFiContract.Presenter presenter) {
    }

    @Override
    public void showError(int errorcode) {
    }

    @Override
    public void navigateTo(Class cls) {
    }

    @Override
    public void onBackPressed() {
        hideSoftInput();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_setting_wifi);
        ButterKnife.bind(this);

        initViews();
    }

    @OnCheckedChanged(value = {R.id.tlb_dual_btn, R.id.tlb_24g_btn, R.id.tlb_5g_btn})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.tlb_dual_btn:
                Logger2.debug("meshwifi", "------------ischeck" + isChecked);
                doubleBandBlend = isChecked;
                oldWifiLayout.setVisibility(doubleBandBlend ? View.VISIBLE : View.GONE);
                newWifiLayout.setVisibility(doubleBandBlend ? View.GONE : View.VISIBLE);
                btnWiFiSave.setVisibility(doubleBandBlend ? View.GONE : View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                break;
            case R.id.tlb_24g_btn:
                enable24g = isChecked;
                wifi24gContentLayout.setVisibility(enable24g ? View.VISIBLE : View.GONE);
                break;
            case R.id.tlb_5g_btn:
                enable5g = isChecked;
                wifi5gContentLayout.setVisibility(enable5g ? View.VISIBLE : View.GONE);
                break;
        }

        updateSaveButtonState();
    }
}
