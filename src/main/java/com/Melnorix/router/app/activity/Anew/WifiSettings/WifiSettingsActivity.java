/*
 * Screen that loads a router's Wi-Fi basic settings through a presenter, shows a 24g band and an
 * optional 5g band, and sends the edited values back as a proto_wifi_basic message. onStart shows
 * the loading dialog and calls presenter.loadWifiBasic. The presenter answers through
 * showWifiInfo, which copies a Protocal0501Parser into the views and keeps it in wifiBasicParser
 * as the baseline for later comparisons. The save button runs saveWifiSettings, which validates
 * the fields, builds the request, may ask for confirmation and passes the request to
 * presenter.saveWifiBasic. onWifiBasicSaved merges the returned message into the baseline and
 * redraws the form, and showReconnectPrompt rejoins the network using dialogSsid and
 * dialogPassword, which are set before each save.
 */
package com.Melnorix.router.app.activity.Anew.WifiSettings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.DialogUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;

/**
 * A single instance handles all of its own clicks and toggle changes, dispatching on the view id
 * in onClick and onCheckedChanged. It also receives the presenter's callbacks through View2.
 */
public class WifiSettingsActivity extends BaseActivity<WifiSettingsContract.Presenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, WifiSettingsContract.View2 {

    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView saveBtn;
    @Bind(R.id.wifi_settings_layout_24g_switch)
    RelativeLayout switch24gLayout;
    @Bind(R.id.wifi_settings_btn_24g_switch)
    ToggleButton switch24gBtn;
    @Bind(R.id.wifi_settings_layout_24g)
    LinearLayout settings24gLayout;
    @Bind(R.id.wifi_settings_et_24g_name)
    CleanableEditText ssid24gEt;
    @Bind(R.id.wifi_settings_layout_24g_encrypt)
    RelativeLayout encrypt24gLayout;
    @Bind(R.id.wifi_settings_tv_24g_encrypt)
    TextView encrypt24gTv;
    @Bind(R.id.wifi_settings_layout_24g_password)
    RelativeLayout pwd24gLayout;
    @Bind(R.id.wifi_settings_et_24g_password)
    DisplayPasswordEditText pwd24gEt;
    @Bind(R.id.wifi_settings_layout_24g_hide)
    RelativeLayout hide24gLayout;
    @Bind(R.id.wifi_settings_btn_hide_24g_switch)
    ToggleButton hide24gBtn;

    @Bind(R.id.wifi_settings_layout_5g_switch)
    RelativeLayout switch5gLayout;
    @Bind(R.id.wifi_settings_btn_5g_switch)
    ToggleButton switch5gBtn;

    @Bind(R.id.wifi_settings_layout_5g)
    LinearLayout settings5gLayout;
    @Bind(R.id.wifi_settings_et_5g_name)
    CleanableEditText ssid5gEt;
    @Bind(R.id.wifi_settings_layout_5g_encrypt)
    RelativeLayout encrypt5gLayout;
    @Bind(R.id.wifi_settings_tv_5g_encrypt)
    TextView encrypt5gTv;
    @Bind(R.id.wifi_settings_layout_5g_password)
    RelativeLayout pwd5gLayout;
    @Bind(R.id.wifi_settings_et_5g_password)
    DisplayPasswordEditText pwd5gEt;
    @Bind(R.id.wifi_settings_layout_5g_hide)
    RelativeLayout hide5gLayout;
    @Bind(R.id.wifi_settings_btn_hide_5g_switch)
    ToggleButton hide5gBtn;
    /**
     * encryptModeLabels runs parallel to secOptions: entry i is the display text for
     * secOptions.get(i). buildEncryptLabels rebuilds it on every showWifiInfo.
     */
    private String[] encryptModeLabels;
    /**
     * Loaded from R.array.encrypt_mode in onCreate. buildEncryptLabels reads indexes 0 to 3, so
     * the array needs at least four entries.
     */
    private String[] encryptModeNames;
    /**
     * Index into secOptions of the chosen 24g encryption. It stays -1 until showWifiInfo sets it.
     * Index 0 is treated as unencrypted everywhere: the password row is hidden and an empty
     * password is sent.
     */
    private int encrypt24gIndex = -1;
    /**
     * saveWifiSettings compares this value with encrypt24gIndex to decide whether the encryption
     * changed.
     */
    private int savedEncrypt24gIndex = -1;//保存之前2.4g的加密
    private int encrypt5gIndex = -1;
    private int savedEncrypt5gIndex = -1;//保存之前5g的加密

    /**
     * Holds the state last loaded from the device or merged after a save. It is null until the
     * first showWifiInfo, so saveWifiSettings returns early while it is null.
     */
    private Protocal0501Parser wifiBasicParser;//保存WifiBasic信息
    @Bind(R.id.tv_24g_prefix)
    TextView tv24gPrefix;
    @Bind(R.id.tv_5g_prefix)
    TextView tv5gPrefix;


    /**
     * The fixed leading part of each band's SSID. The edit field holds only the rest, the prefix
     * label shows the prefix trimmed, and saveWifiSettings prepends it untrimmed.
     */
    private String prefix5g = "";
    private String prefix24g = "";
    /**
     * Lower-case option names. buildEncryptLabels compares them with each secOptions entry after
     * calling toLowerCase on the entry.
     */
    private String noneEncryptName = "none";

    private String wpaPskName = "wpa-psk";
    private String wpa2PskName = "wpa2-psk";
    private String wpaWpa2Name = "wpa&wpa2";
    private String wpaWpa2PskName = "wpa/wpa2-psk";

    /**
     * The encryption options reported by the device, replaced in showWifiInfo. saveWifiSettings
     * sends the entry at the chosen index through setSec.
     */
    private ArrayList<String> secOptions = new ArrayList<>();

    /**
     * False when the device reports no options. The encryption rows are then hidden and no sec
     * value is sent.
     */
    private boolean hasSecOptions = false;

    /**
     * A new reconnect helper is created on each showReconnectPrompt call.
     */
    private WifiConnector saveProgressDialog;

    /*dialogs*/
    private DialogPlus encryptPickerDialog;
    /**
     * Both reconnect dialogs share this reference, and each show replaces it.
     */
    private DialogPlus breakConnectDialog;

    /**
     * The SSIDs as sent in the last request. showBreakConnectDialog uses them to name the network
     * to join.
     */
    private String ssid24gToShow;
    private String ssid5gToShow;
    /**
     * The credentials for the reconnect step. saveWifiSettings sets them just before
     * saveWifiBasic, and showReconnectPrompt and showBreakConnectWifiDialog read them.
     */
    private String dialogSsid;
    private String dialogPassword;

    @Bind(R.id.double_band_blend_layout)
    RelativeLayout doubleBandBlendLayout;
    @Bind(R.id.double_band_blend_btn)
    ToggleButton doubleBandBlendBtn;
    /**
     * doubleBandBlend is the current toggle state, and supportsDoubleBand records whether the
     * device reports the option at all. Blending changes what is saved only when both are true.
     */
    private boolean doubleBandBlend = false;
    private boolean supportsDoubleBand = false;
    @Bind(R.id.dividing_line_view)
    View dividingLine;


    /**
     * Appends "_5G" to ssid after cutting it to the most whole code points whose bytes, in the
     * platform default charset, fit in maxLen. With maxLen 29, a 30-character ASCII name keeps 29
     * characters and becomes 32 with the suffix, while a 10-character name gets the suffix
     * unchanged.
     */
    private String truncateSsidForSuffix(String ssid, int maxLen) {
        int cpCount = ssid.codePointCount(0, ssid.length());
        int keepCp = 0, accBytes = 0;
        for (int i = 0; i < cpCount; i++) {
            // The loop walks code points rather than chars, so a surrogate pair is measured and
            // kept or dropped as a unit.
            String cp = ssid.substring(ssid.offsetByCodePoints(0, i), ssid.offsetByCodePoints(0, i + 1));
            int cpBytes = cp.getBytes().length;
            if (accBytes + cpBytes > maxLen) break;
            accBytes += cpBytes;
            keepCp++;
        }
        // When not even the first code point fits, keepCp is 0 and the whole name is kept before
        // the suffix.
        return (keepCp > 0 && keepCp < cpCount) ? ssid.substring(0, ssid.offsetByCodePoints(0, keepCp)) + "_5G" : ssid + "_5G";
    }

    /**
     * Must run after ButterKnife.bind because it dereferences the bound views. With the toggle
     * listeners in place, the setChecked calls in showWifiInfo and refreshLayout also update the
     * settings containers through onCheckedChanged.
     */
    private void initListeners() {
        headerTitle.setText(R.string.wifisetting_headertitle_wifiname_paw);
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        encrypt24gLayout.setOnClickListener(this);
        encrypt5gLayout.setOnClickListener(this);

        switch24gBtn.setOnCheckedChangeListener(this);
        hide24gBtn.setOnCheckedChangeListener(this);
        switch5gBtn.setOnCheckedChangeListener(this);
        hide5gBtn.setOnCheckedChangeListener(this);

        doubleBandBlendBtn.setOnCheckedChangeListener(this);
    }


    /**
     * Maps each option to a label case-insensitively. "none" maps to encryptModeNames[0],
     * "wpa-psk" to [1], "wpa2-psk" to [2], and any other name, such as "wpa/wpa2-psk" or
     * "WPA&WPA2", to [3]. An empty secOptions gives an empty array.
     */
    private void buildEncryptLabels() {
        encryptModeLabels = new String[secOptions.size()];
        for (int index = 0; index < secOptions.size(); index++) {
            if (secOptions.get(index).toLowerCase().equals(noneEncryptName)) {
                encryptModeLabels[index] = encryptModeNames[0];
            } else if (secOptions.get(index).toLowerCase().equals(wpaPskName)) {
                encryptModeLabels[index] = encryptModeNames[1];
            } else if (secOptions.get(index).toLowerCase().equals(wpa2PskName)) {
                encryptModeLabels[index] = encryptModeNames[2];
            } else {
                encryptModeLabels[index] = encryptModeNames[3];
            }
        }
    }

    /**
     * Applies doubleBandBlend to the band rows. Blended: both switch rows are hidden, the 24g
     * settings are forced visible, and the switches are set to 24g on and 5g off, so
     * onCheckedChanged hides the 5g settings when that flips the state. Not blended: the switch
     * rows return and the switches are reset from wifiBasicParser, so this must not run before a
     * parser is stored.
     */
    private void refreshLayout() {
        Logger2.info(tag, "refreshLayout" + doubleBandBlend);
        if (doubleBandBlend) {
            switch24gLayout.setVisibility(View.GONE);
            switch5gLayout.setVisibility(View.GONE);
            settings24gLayout.setVisibility(View.VISIBLE);

            switch24gBtn.setChecked(true);
            switch5gBtn.setChecked(false);
            dividingLine.setVisibility(View.GONE);
        } else {
            switch24gLayout.setVisibility(View.VISIBLE);
            switch5gLayout.setVisibility(View.VISIBLE);

            // A stored enable of -100 also counts as on. This matches showWifiInfo, which forces
            // the switch on and hides it in that case.
            switch24gBtn.setChecked(wifiBasicParser.wifiDetail[0].enable == 1 || wifiBasicParser.wifiDetail[0].enable == -100);
            if (wifiBasicParser.wifiDetail.length == 2)
                switch5gBtn.setChecked(wifiBasicParser.wifiDetail[1].enable == 1 || wifiBasicParser.wifiDetail[0].enable == -100);

            dividingLine.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks the user to rejoin from the system settings, naming the SSID to look for. On a
     * dual-capable device with blending off, it names 5g only when 5g alone is on and 24g
     * otherwise. In every other case it names 24g when the 24g switch is on and 5g when it is not.
     */
    private void showBreakConnectDialog() {
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect, null);
        TextView tvSsid = (TextView) dialogContentView.findViewById(R.id.tv_dialog_name);
        if (tvSsid != null) {
            if (supportsDoubleBand && !doubleBandBlend) {//双频不合并
                if (switch24gBtn.isChecked() && !switch5gBtn.isChecked()) {
                    tvSsid.setText(ssid24gToShow);
                } else if (!switch24gBtn.isChecked() && switch5gBtn.isChecked()) {
                    tvSsid.setText(ssid5gToShow);
                } else {
                    tvSsid.setText(ssid24gToShow);
                }
            } else {
                tvSsid.setText(switch24gBtn.isChecked() ? ssid24gToShow : ssid5gToShow);
            }
        }

        breakConnectDialog = DialogPlus.newDialog(context).setCancelable(true).setGravity(Gravity.CENTER).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(dialogContentView)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(AppUtils.dpToPx(context, 38.0F), 0, AppUtils.dpToPx(context, 38.0F), 0).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View v) {
                switch (v.getId()) {
                    case R.id.btn_dialog_connect:
                        // Opens the system Wi-Fi settings. When the user comes back, onStart
                        // reloads the device settings.
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }).create();
        breakConnectDialog.show();
    }

    /**
     * Shown by onFailed when lastError is -1. It fills the dialog with the SSID and password held
     * in dialogSsid and dialogPassword.
     */
    private void showBreakConnectWifiDialog() {
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_break_connect_wifi, null);
        TextView tvSsid = (TextView) dialogContentView.findViewById(R.id.tv_wifi_ssid);
        TextView tvPwd = (TextView) dialogContentView.findViewById(R.id.tv_wifi_pwd);
        tvSsid.setText(getString(R.string.mesh_setting_wifi_dialog_ssid_foramt, dialogSsid));
        tvPwd.setText(getString(R.string.mesh_setting_wifi_dialog_pwd_format, dialogPassword));

        breakConnectDialog = DialogPlus.newDialog(context).setCancelable(true).setGravity(Gravity.CENTER).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(dialogContentView)).setContentBackgroundResource(R.drawable.ms_down_load_bg).setMargin(AppUtils.dpToPx(context, 38.0F), 0, AppUtils.dpToPx(context, 38.0F), 0).setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View v) {
                switch (v.getId()) {
                    case R.id.btn_dialog_connect:
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        }).create();
        breakConnectDialog.show();
    }


    /**
     * Creates the presenter that onStart and saveWifiSettings call. setPresenter below is empty,
     * so this class assigns the presenter here.
     */
    @Override
    protected void initView() {
        presenter = new WifiSettingsPresenter(this);
    }

    /**
     * Hides the loading dialog before anything else. ErrorDialogs handles the code first, and only
     * 9004 or 9018 that it did not handle open the login dialog.
     */
    @Override
    public void showError(int errorCode) {
        dismissLoadingDialog();
        if (!ErrorDialogs.handleResponseCode(this, errorCode)) {
            if (errorCode == 9004 || errorCode == 9018) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }

    @Override
    public void setPresenter(WifiSettingsContract.Presenter presenter) {
    }

    /**
     * Fills the form from a load result or a merged save and sets the baselines that
     * saveWifiSettings compares against. wifiDetail[0] is the 24g band and a second entry, when
     * present, is the 5g band. Each SSID field gets the SSID with its prefix cut off by length, so
     * the SSID must start with that prefix: prefix "AB_" and SSID "AB_Home" give "Home".
     */
    @Override
    public void showWifiInfo(final Protocal0501Parser protocal0501) {
        dismissLoadingDialog();

        // Returns early when the views are not bound, for example after unbind has nulled them.
        if (ssid24gEt == null)
            return;
        // Blend support depends only on whether the message carries the blend field, not on its
        // value.
        supportsDoubleBand = protocal0501.protoWifiBasic.hasDoubleBandBlend();
        wifiBasicParser = protocal0501;
        String ssid5g = "";
        String ssid24g = wifiBasicParser.wifiDetail[0].ssid;
        prefix24g = protocal0501.wifiDetail[0].prefix;
        ssid24gEt.setText(ssid24g.substring(prefix24g.length()));
        switch24gBtn.setChecked(wifiBasicParser.wifiDetail[0].enable == 1);
        hide24gBtn.setChecked(wifiBasicParser.wifiDetail[0].sside_hide == 1);

        tv24gPrefix.setText(prefix24g.trim());
        if ("".equals(prefix24g)) {
            ssid24gEt.setHint(R.string.wifi_set_hint_name);
        }

        // hasSecOptions is computed from the incoming list before secOptions is replaced, and
        // buildEncryptLabels then runs against the new list.
        hasSecOptions = protocal0501.secOptions.size() > 0;
        encrypt24gLayout.setVisibility(hasSecOptions ? View.VISIBLE : View.GONE);

        secOptions = protocal0501.secOptions;
        buildEncryptLabels();
        if (hasSecOptions) {
            // The encryption index is the position of the band's sec string in secOptions. Copying
            // it into the saved index makes an untouched picker count as unchanged.
            int secIdx24g = protocal0501.secOptions.indexOf(wifiBasicParser.wifiDetail[0].sec);
            encrypt24gIndex = secIdx24g;
            savedEncrypt24gIndex = encrypt24gIndex;
            encrypt24gTv.setText(encryptModeLabels[secIdx24g]);
            pwd24gLayout.setVisibility(secIdx24g == 0 ? View.GONE : View.VISIBLE);
            // The cached password is cleared for unencrypted bands so the unchanged-check in
            // saveWifiSettings compares "" with the empty field.
            if(secIdx24g==0){
                wifiBasicParser.wifiDetail[0].passwd="";
            }
        }
        // This runs after the clearing above, so an unencrypted band shows an empty password
        // field.
        pwd24gEt.setText(wifiBasicParser.wifiDetail[0].passwd);
        // A second detail entry means there is a 5g band. With a single entry, the whole 5g switch
        // row is hidden.
        if (wifiBasicParser.wifiDetail.length == 2) {
            prefix5g = wifiBasicParser.wifiDetail[1].prefix;
            if ("".equals(prefix5g)) {
                ssid5gEt.setHint(R.string.wifi_set_hint_name);
            }
            ssid5g = wifiBasicParser.wifiDetail[1].ssid;
            tv5gPrefix.setText(prefix5g.trim());
            ssid5gEt.setText(ssid5g.substring(prefix5g.length()));
            switch5gBtn.setChecked(wifiBasicParser.wifiDetail[1].enable == 1);
            hide5gBtn.setChecked(wifiBasicParser.wifiDetail[1].sside_hide == 1);

            switch5gLayout.setVisibility(View.VISIBLE);
            encrypt5gLayout.setVisibility(hasSecOptions ? View.VISIBLE : View.GONE);
            if (hasSecOptions) {
                int secIdx5g = protocal0501.secOptions.indexOf(wifiBasicParser.wifiDetail[1].sec);
                encrypt5gIndex = secIdx5g;
                savedEncrypt5gIndex = encrypt5gIndex;
                encrypt5gTv.setText(encryptModeLabels[secIdx5g]);
                pwd5gLayout.setVisibility(secIdx5g == 0 ? View.GONE : View.VISIBLE);
                if(secIdx5g==0){
                    wifiBasicParser.wifiDetail[1].passwd="";
                }
            }

            pwd5gEt.setText(wifiBasicParser.wifiDetail[1].passwd);
        } else {// hide 5g layout
            switch5gLayout.setVisibility(View.GONE);
        }

        // Band 0's sside_hide decides for both bands: -100 hides both hidden-SSID rows.
        if (wifiBasicParser.wifiDetail[0].sside_hide == -100) {
            hide24gLayout.setVisibility(View.GONE);
            hide5gLayout.setVisibility(View.GONE);
        } else {
            hide24gLayout.setVisibility(View.VISIBLE);
            hide5gLayout.setVisibility(View.VISIBLE);
        }
        // With enable -100 on band 0, both switches are forced on and hidden, and their rows lose
        // their backgrounds. saveWifiSettings then leaves enable out of the request for any band
        // whose stored enable is -100.
        if (wifiBasicParser.wifiDetail[0].enable == -100) {
            if (wifiBasicParser.wifiDetail.length == 2) {
                switch5gBtn.setChecked(true);
                switch5gBtn.setVisibility(View.GONE);
                switch5gLayout.setBackgroundResource(android.R.color.transparent);
            }

            switch24gBtn.setChecked(true);
            switch24gBtn.setVisibility(View.GONE);
            switch24gLayout.setBackgroundResource(android.R.color.transparent);
        }


        // In blend mode the 5g field gets the 5g SSID tail cut to 29 bytes plus "_5G", and
        // refreshLayout then switches the 5g band off in the view. With one band, ssid5g stays ""
        // here.
        if (supportsDoubleBand) {//设备支持双频合一
            doubleBandBlendLayout.setVisibility(View.VISIBLE);
            doubleBandBlend = protocal0501.isDoubleBandBlend;
            Logger2.info(tag, "isDualFrequency=" + doubleBandBlend);
            doubleBandBlendBtn.setChecked(doubleBandBlend);
            if (doubleBandBlend) {//双频合并、5G隐藏。设置中，只US 24G
                String ssidRear = ssid5g.substring(prefix5g.length());
                String truncated = truncateSsidForSuffix(ssidRear, 29);
                ssid5gEt.setText(truncated);
            }
            refreshLayout();
        }

        // Dismisses loadingDialog directly, but only while the activity is alive and the dialog is
        // showing.
        if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    /**
     * Merges the saved message into wifiBasicParser and redraws through showWifiInfo. ssid, passwd
     * and sec are always copied, while enable, sside_hide and the blend flag are copied only when
     * present, so an entry sent without enable keeps its stored value, such as -100. Entry i is
     * written to wifiDetail[i], so the message must not have more entries than the parser.
     */
    @Override
    public void onWifiBasicSaved(final UcMWifi.proto_wifi_basic basic) {
        final int count = basic.getWifiDetailCount();
        for (int index = 0; index < count; index++) {
            //enable
            if (basic.getWifiDetail(index).hasEnable()) {
                wifiBasicParser.wifiDetail[index].enable = basic.getWifiDetail(index).getEnable();
            }
            //ssid
            wifiBasicParser.wifiDetail[index].ssid = basic.getWifiDetail(index).getSsid();
            //password
            wifiBasicParser.wifiDetail[index].passwd = basic.getWifiDetail(index).getPasswd();
            //encrypt
            wifiBasicParser.wifiDetail[index].sec = basic.getWifiDetail(index).getSec();
            //hide
            if (basic.getWifiDetail(index).hasSsidHide()) {
                wifiBasicParser.wifiDetail[index].sside_hide = basic.getWifiDetail(index).getSsidHide();
            }
            if (basic.hasDoubleBandBlend()) {
                wifiBasicParser.isDoubleBandBlend = basic.getDoubleBandBlend();
            }

        }

        showWifiInfo(wifiBasicParser);
    }


    @Override
    public void navigateTo(Class clazz) {
    }

    /**
     * Ignores the ssid and password arguments and uses dialogSsid and dialogPassword instead. The
     * connector scans, adds a configuration whose type argument depends on whether the password is
     * empty, sets the retry policy, then reconnects. Both outcomes show the save-success toast.
     */
    @Override
    public void showReconnectPrompt(String ssid, String password) {

        saveProgressDialog = new WifiConnector(context);
        saveProgressDialog.scan();
        saveProgressDialog.setRetryPolicy(3000L, 10);
        saveProgressDialog.addNetwork(saveProgressDialog.createConfiguration(dialogSsid, dialogPassword, dialogPassword.length() > 0 ? 3 : 1));
        saveProgressDialog.reconnectWithPassword(dialogSsid, dialogPassword, new WifiConnector.ConnectionCallback() {
            @Override
            public void onConnected() {
                dismissProgress();
                ToastUtil.showById(R.string.save_successfully);
            }

            @Override
            public void onFailed(int lastError) {
                dismissProgress();
                ToastUtil.showById(R.string.save_successfully);
                // A dialog follows only if at least one band switch is on. lastError -1 picks the
                // dialog that shows the SSID and password, and any other value picks the generic
                // one.
                if (switch24gBtn.isChecked() || switch5gBtn.isChecked()) {//Not all are disabled
                    if (-1 == lastError) {
                        showBreakConnectWifiDialog();
                    } else {
                        showBreakConnectDialog();
                    }
                }
            }
        });

    }

    /**
     * Shows loadingDialog only while the activity is alive and the dialog is not already showing,
     * so repeated onStart calls do not stack it.
     */
    @Override
    public void showLoadingDialog2() {
        loadingActive = true;
        if (!isFinishing() && loadingDialog != null && !loadingDialog.isShowing() && loadingActive) {
            loadingDialog.show();
        }
    }

    /**
     * viewId picks the band: the 24g encryption row id edits encrypt24gIndex, and any other id
     * edits encrypt5gIndex. The list marks the current index with a check. Picking a row updates
     * the index, the label and the password row, which is hidden for position 0.
     */
    public void showEncryptPicker(final int viewId) {
        EncryptModeAdapter adapter = new EncryptModeAdapter(encryptModeLabels, viewId == R.id.wifi_settings_layout_24g_encrypt ? encrypt24gIndex : encrypt5gIndex);
        final View header = LayoutInflater.from(WifiSettingsActivity.this).inflate(R.layout.layout_headerview_chooseday, null);
        TextView headerTv = (TextView) header.findViewById(R.id.dialog_tv_header);
        headerTv.setText(R.string.wifisetting_title_encode_mode);
        encryptPickerDialog = DialogPlus.newDialog(WifiSettingsActivity.this).setAdapter(adapter).setHeader(header).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                Logger2.debug("position", position + "dada");
                // A position of -1 is ignored, and the dialog stays open.
                if (position != -1) {
                    if (viewId == R.id.wifi_settings_layout_24g_encrypt) {
                        encrypt24gIndex = position;
                        encrypt24gTv.setText(encryptModeLabels[encrypt24gIndex]);
                        pwd24gLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    } else {
                        encrypt5gIndex = position;
                        encrypt5gTv.setText(encryptModeLabels[encrypt5gIndex]);
                        pwd5gLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    }
                    if (encryptPickerDialog != null && encryptPickerDialog.isShowing()) {
                        encryptPickerDialog.dismiss();
                    }
                    // Dropping the reference means the next tap on an encryption row builds a
                    // fresh picker.
                    encryptPickerDialog = null;
                }
            }
        }).create();
        encryptPickerDialog.show();
    }

    /**
     * Validates the form, builds one detail per band with 24g first, then saves directly or after
     * a confirmation dialog. On devices without blend support, the values are first compared with
     * wifiBasicParser and nothing is sent when they are unchanged. On devices with blend support,
     * the request is always sent and carries the blend flag. Every validation failure shows a
     * toast and returns.
     */
    public void saveWifiSettings() {
        UcMWifi.proto_wifi_basic protoWifiBasic;
        UcMWifi.proto_wifi_detail wifiData24g;
        UcMWifi.proto_wifi_detail wifiData5g;
        //收集需要保存的值，用于判断值是否修改
        boolean isShowHide24g;
        boolean isShowHide5g;
        int switch24g;
        int switch5g;
        int hide24g;
        int hide5g;
        String name24g;
        String name5g;
        String pwd5g;
        String pwd24g;

        //用于判断值是否修改
        boolean switch24gLast;
        boolean switch5gLast = false;
        boolean hide24gLast;
        boolean hide5gLast = false;
        String name24gLast;
        String password24gLast;
        String name5gLast = null;
        String password5gLast = null;


        // Without a loaded state there is no baseline and no band count to build from.
        if (wifiBasicParser == null) {
            return;
        }

        if (!supportsDoubleBand) {
            isShowHide5g = hide5gBtn.isChecked();
            name5g = prefix5g + ssid5gEt.getText().toString();
            pwd5g = pwd5gEt.getText().toString();
            switch5g = (switch5gBtn.isChecked() ? 1 : 0);
            hide5g = (isShowHide5g ? 1 : 0);

            isShowHide24g = hide24gBtn.isChecked();
            name24g = prefix24g + ssid24gEt.getText().toString();
            pwd24g = pwd24gEt.getText().toString();
            switch24g = (switch24gBtn.isChecked() ? 1 : 0);
            hide24g = (isShowHide24g ? 1 : 0);
            switch24gLast = wifiBasicParser.wifiDetail[0].enable == 1;
            hide24gLast = wifiBasicParser.wifiDetail[0].sside_hide == 1;
            name24gLast = wifiBasicParser.wifiDetail[0].ssid;
            password24gLast = wifiBasicParser.wifiDetail[0].passwd;

            //24g
            if (TextUtils.isEmpty(prefix24g)) {
                int[] labelIds = {R.string.wifi_set_24g_name};
                String[] values = {name24g};
                if (!InputValidator.validateFieldsNotEmpty(getApplicationContext(), labelIds, values)) {
                    return;
                }
            }

            if (!InputValidator.isNonEmptyWithinLength(name24g, 32)) {
                ToastUtil.showToast((CharSequence) getString(R.string.ssid_invalid_add_num, 32));
                return;
            }
            // An index of -1, meaning no options were loaded, is not 0, so the password is still
            // checked by isValidOptionalPsk. The empty-password rule below applies only to index 1
            // and above.
            if (encrypt24gIndex != 0 && !InputValidator.isValidOptionalPsk(pwd24g)) {
                ToastUtil.showById(R.string.ssid_pwd_invalid);
                return;
            }
            if (encrypt24gIndex > 0 && pwd24g.isEmpty()) {//加密时，密码不能为空
                ToastUtil.showToast((CharSequence) getString(R.string.wifi_settings_tip_password_no_empty_24));
                return;
            }

            // The 5g baselines stay at false and null unless the device reported a second band.
            if (wifiBasicParser.wifiDetail.length == 2) {
                switch5gLast = wifiBasicParser.wifiDetail[1].enable == 1;
                hide5gLast = wifiBasicParser.wifiDetail[1].sside_hide == 1;
                name5gLast = wifiBasicParser.wifiDetail[1].ssid;
                password5gLast = wifiBasicParser.wifiDetail[1].passwd;

                //5g
                if ("".equals(prefix5g)) {
                    int[] labelIds = {R.string.wifi_set_50g_name};
                    String[] values = {name5g};
                    if (!InputValidator.validateFieldsNotEmpty(getApplicationContext(), labelIds, values)) {
                        return;
                    }
                }
                if (!InputValidator.isNonEmptyWithinLength(name5g, 32)) {
                    ToastUtil.showToast((CharSequence) getString(R.string.ssid_invalid_add_num, 32));
                    return;
                }
                if (encrypt5gIndex != 0 && !InputValidator.isValidOptionalPsk(pwd5g)) {
                    ToastUtil.showById(R.string.ssid_pwd_invalid);
                    return;
                }
                if (encrypt5gIndex > 0 && pwd5g.isEmpty()) {//加密时，密码不能为空
                    ToastUtil.showToast((CharSequence) getString(R.string.wifi_setting_tip_password_no_empty_5g));
                    return;
                }
            }

            /**
             *  判断值是否修改
             */

            //判断盒子是否支持wifi开关
            if (wifiBasicParser.wifiDetail[0].enable == -100) {
                // When band 0's enable is -100, the switches are hidden and always on, so they are
                // left out of the comparison. If every value matches the loaded state, the success
                // toast is shown and no request is sent.
                if (name24g.equals(name24gLast)
                        && pwd24g.equals(password24gLast)
                        && name5g.equals(name5gLast)
                        && pwd5g.equals(password5gLast)
                        && (hide24g == 1) == hide24gLast
                        && (hide5g == 1) == hide5gLast
                        && encrypt24gIndex == savedEncrypt24gIndex
                        && encrypt5gIndex == savedEncrypt5gIndex) {
                    ToastUtil.showById(R.string.save_successfully);
                    return;
                }
            } else {
                if (name24g.equals(name24gLast)
                        && pwd24g.equals(password24gLast)
                        && name5g.equals(name5gLast)
                        && pwd5g.equals(password5gLast)
                        && switch24gBtn.isChecked() == switch24gLast
                        && switch5gBtn.isChecked() == switch5gLast
                        && (hide24g == 1) == hide24gLast
                        && (hide5g == 1) == hide5gLast
                        && encrypt24gIndex == savedEncrypt24gIndex
                        && encrypt5gIndex == savedEncrypt5gIndex) {
                    ToastUtil.showById(R.string.save_successfully);
                    return;
                }
            }
            //24g
            String encrypt24g = encrypt24gIndex == 0 ? "" : pwd24g;
            wifiData24g = UcMWifi.proto_wifi_detail.newBuilder()
                    .setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                    .setSsid(name24g)
                    .setPasswd(encrypt24g)
                    .setSsidHide(hide24g)
                    .build();

            // sec is set only when the device reported options. It takes the chosen option's
            // string, or the stored sec while the index is still -1.
            if (hasSecOptions) {
                if (encrypt24gIndex != -1) {
                    wifiData24g = wifiData24g.toBuilder().setSec(secOptions.get(encrypt24gIndex)).build();
                } else {
                    wifiData24g = wifiData24g.toBuilder().setSec(wifiBasicParser.wifiDetail[0].sec).build();
                }
            }
            //判断盒子是否支持wifi开关
            if (wifiBasicParser.wifiDetail[0].enable != -100) {
                wifiData24g = wifiData24g.toBuilder().setEnable(switch24g).build();
            }

            //5g
            if (wifiBasicParser.wifiDetail.length == 2) {
                String encrypt5g = encrypt5gIndex == 0 ? "" : pwd5g;
                wifiData5g = UcMWifi.proto_wifi_detail.newBuilder()
                        .setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                        .setSsid(name5g)
                        .setPasswd(encrypt5g)
                        .setSsidHide(hide5g)
                        .build();
                if (hasSecOptions) {
                    if (encrypt5gIndex != -1) {
                        wifiData5g = wifiData5g.toBuilder().setSec(secOptions.get(encrypt5gIndex)).build();
                    } else {
                        wifiData5g = wifiData5g.toBuilder().setSec(wifiBasicParser.wifiDetail[1].sec).build();
                    }
                }

                //判断盒子是否支持wifi开关
                if (wifiBasicParser.wifiDetail[1].enable != -100) {
                    wifiData5g = wifiData5g.toBuilder().setEnable(switch5g).build();
                }

                // Detail 0 is 24g and detail 1 is 5g. The dialog setup below reads the request in
                // that order.
                protoWifiBasic = UcMWifi.proto_wifi_basic.newBuilder()
                        .addWifiDetail(wifiData24g)
                        .addWifiDetail(wifiData5g)
                        .build();
            } else {
                protoWifiBasic = UcMWifi.proto_wifi_basic.newBuilder()
                        .addWifiDetail(wifiData24g)
                        .build();
            }
        } else {
            isShowHide24g = hide24gBtn.isChecked();
            name24g = prefix24g + ssid24gEt.getText().toString();
            pwd24g = pwd24gEt.getText().toString();
            switch24g = (switch24gBtn.isChecked() ? 1 : 0);
            hide24g = (isShowHide24g ? 1 : 0);
            // When blended, the 5g band copies every 24g value. encrypt5gIndex is overwritten with
            // the 24g index and keeps that value after this save.
            if (doubleBandBlend) {
                encrypt5gIndex = encrypt24gIndex;
                switch5g = switch24g;
                pwd5g = pwd24g;
                name5g = name24g;
                hide5g = (isShowHide24g ? 1 : 0);
            } else {
                isShowHide5g = hide5gBtn.isChecked();
                name5g = prefix5g + ssid5gEt.getText().toString();
                pwd5g = pwd5gEt.getText().toString();
                switch5g = (switch5gBtn.isChecked() ? 1 : 0);
                hide5g = (isShowHide5g ? 1 : 0);
            }

            //24g
            if (TextUtils.isEmpty(prefix24g)) {
                int[] labelIds = {R.string.wifi_set_24g_name};
                String[] values = {name24g};
                if (!InputValidator.validateFieldsNotEmpty(getApplicationContext(), labelIds, values)) {
                    return;
                }
            }

            if (!InputValidator.isNonEmptyWithinLength(name24g, 32)) {
                ToastUtil.showToast((CharSequence) getString(R.string.ssid_invalid_add_num, 32));
                return;
            }
            if (encrypt24gIndex != 0 && !InputValidator.isValidOptionalPsk(pwd24g)) {
                ToastUtil.showById(R.string.ssid_pwd_invalid);
                return;
            }
            if (encrypt24gIndex > 0 && pwd24g.isEmpty()) {//加密时，密码不能为空
                ToastUtil.showToast((CharSequence) getString(R.string.wifi_settings_tip_password_no_empty_24));
                return;
            }

            // In blend mode the 5g checks repeat the 24g checks on the copied values, so they
            // cannot fail where the 24g checks passed, apart from the empty-name prompt when only
            // the 5g prefix is empty.
            if (wifiBasicParser.wifiDetail.length == 2) {
                //5g
                if ("".equals(prefix5g)) {
                    int[] labelIds = {R.string.wifi_set_50g_name};
                    String[] values = {name5g};
                    if (!InputValidator.validateFieldsNotEmpty(getApplicationContext(), labelIds, values)) {
                        return;
                    }
                }
                if (!InputValidator.isNonEmptyWithinLength(name5g, 32)) {
                    ToastUtil.showToast((CharSequence) getString(R.string.ssid_invalid_add_num, 32));
                    return;
                }
                if (encrypt5gIndex != 0 && !InputValidator.isValidOptionalPsk(pwd5g)) {
                    ToastUtil.showById(R.string.ssid_pwd_invalid);
                    return;
                }
                if (encrypt5gIndex > 0 && pwd5g.isEmpty()) {//加密时，密码不能为空
                    ToastUtil.showToast((CharSequence) getString(R.string.wifi_setting_tip_password_no_empty_5g));
                    return;
                }

            }

            //24g
            String encrypt24g = encrypt24gIndex == 0 ? "" : pwd24g;
            wifiData24g = UcMWifi.proto_wifi_detail.newBuilder()
                    .setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                    .setSsid(name24g)
                    .setPasswd(encrypt24g)
                    .setSsidHide(hide24g)
                    .build();
            if (hasSecOptions) {
                if (encrypt24gIndex != -1) {
                    wifiData24g = wifiData24g.toBuilder().setSec(secOptions.get(encrypt24gIndex)).build();
                } else {
                    wifiData24g = wifiData24g.toBuilder().setSec(wifiBasicParser.wifiDetail[0].sec).build();
                }
            }
            //判断盒子是否支持wifi开关
            if (wifiBasicParser.wifiDetail[0].enable != -100) {
                wifiData24g = wifiData24g.toBuilder().setEnable(switch24g).build();
            }
            //5g
            if (wifiBasicParser.wifiDetail.length == 2) {
                String encrypt5g = encrypt5gIndex == 0 ? "" : pwd5g;
                wifiData5g = UcMWifi.proto_wifi_detail.newBuilder()
                        .setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                        .setSsid(name5g)
                        .setPasswd(encrypt5g)
                        .setSsidHide(hide5g)
                        .build();
                if (hasSecOptions) {
                    if (encrypt5gIndex != -1) {
                        wifiData5g = wifiData5g.toBuilder().setSec(secOptions.get(encrypt5gIndex)).build();
                    } else {
                        wifiData5g = wifiData5g.toBuilder().setSec(wifiBasicParser.wifiDetail[1].sec).build();
                    }
                }
                //判断盒子是否支持wifi开关
                if (wifiBasicParser.wifiDetail[1].enable != -100) {
                    wifiData5g = wifiData5g.toBuilder().setEnable(switch5g).build();
                }
                // On this path the blend flag is always sent, and it is false when the toggle is
                // off.
                protoWifiBasic = UcMWifi.proto_wifi_basic.newBuilder()
                        .setDoubleBandBlend(doubleBandBlend)
                        .addWifiDetail(wifiData24g)
                        .addWifiDetail(wifiData5g).build();
            } else {
                protoWifiBasic = UcMWifi.proto_wifi_basic.newBuilder()
                        .setDoubleBandBlend(doubleBandBlend)
                        .addWifiDetail(wifiData24g).build();
            }
        }


        //判断两个无线热点的ssid是否相同（双频合并时不判断）
        if (TextUtils.equals(name24g, name5g) && !(supportsDoubleBand && doubleBandBlend)) {
            DialogUtils.showSsidSameDialog(WifiSettingsActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showSavingDialog();
                    // Reads detail 1, so this path expects two entries in the request.
                    ssid24gToShow = protoWifiBasic.getWifiDetail(0).getSsid();
                    ssid5gToShow = protoWifiBasic.getWifiDetail(1).getSsid();

                    dialogSsid = ssid24gToShow;
                    dialogPassword = protoWifiBasic.getWifiDetail(0).getPasswd();
                    presenter.saveWifiBasic(protoWifiBasic);
                    dialog.dismiss();
                }
            }, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        } else if (!switch24gBtn.isChecked() && !switch5gBtn.isChecked() && wifiBasicParser.wifiDetail[0].enable != -100) {
            // 无线都关闭的情况，先确认
            DialogUtils.showAllWirelessCloseConfirm(WifiSettingsActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    showSavingDialog();
                    ssid24gToShow = protoWifiBasic.getWifiDetail(0).getSsid();
                    // With a single band, the 5g SSID to show falls back to the 24g SSID.
                    ssid5gToShow = protoWifiBasic.getWifiDetailCount() >= 2 ? protoWifiBasic.getWifiDetail(1).getSsid() : ssid24gToShow;

                    dialogSsid = ssid24gToShow;
                    dialogPassword = protoWifiBasic.getWifiDetail(0).getPasswd();
                    presenter.saveWifiBasic(protoWifiBasic);
                }

            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            showSavingDialog();

            ssid24gToShow = protoWifiBasic.getWifiDetail(0).getSsid();
            ssid5gToShow = protoWifiBasic.getWifiDetailCount() >= 2 ? protoWifiBasic.getWifiDetail(1).getSsid() : ssid24gToShow;

            // The reconnect target is the 24g SSID and password when the 24g switch is on,
            // otherwise the 5g ones. In blend mode, refreshLayout keeps the 24g switch on.
            dialogSsid = switch24gBtn.isChecked() ? ssid24gToShow : ssid5gToShow;
            dialogPassword = protoWifiBasic.getWifiDetail(switch24gBtn.isChecked() ? 0 : 1).getPasswd();
            presenter.saveWifiBasic(protoWifiBasic);

        }
    }


    /**
     * Closes the saving dialog. This runs after the reconnect attempt ends and again in onDestroy.
     */
    @Override
    public void dismissProgress() {
        dismissSavingDialog();
    }

    @Override
    public void showSavingDialog() {
        // Shows savingDialog only while the activity is alive, and never shows it twice.
        if (!isFinishing() && savingDialog != null && !savingDialog.isShowing()) {
            savingDialog.show();
        }
    }

    /**
     * Hides the soft keyboard of the focused view before the normal back handling.
     */
    @Override
    public void onBackPressed() {
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }


    /**
     * The band switches show or hide their settings containers. The blend toggle updates
     * doubleBandBlend and re-lays the bands through refreshLayout, whose setChecked calls can
     * enter this method again for the band switches.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.wifi_settings_btn_24g_switch:
                settings24gLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.wifi_settings_btn_5g_switch:
                settings5gLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.double_band_blend_btn:
                doubleBandBlend = isChecked;
                Logger2.info(tag, "onCheckedChanged isDualFrequency" + doubleBandBlend);
                refreshLayout();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveWifiSettings();
                break;
            case R.id.wifi_settings_layout_24g_encrypt:
            case R.id.wifi_settings_layout_5g_encrypt:
                // The keyboard is closed first so that the picker dialog opens without it on
                // screen.
                View view = getCurrentFocus();

                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                showEncryptPicker(v.getId());
                break;
        }
    }

    /**
     * Order matters here. bind must come before initListeners, which dereferences the views, and
     * encryptModeNames must be loaded before showWifiInfo, which is triggered by the load that
     * onStart starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_wifi_settings);
        ButterKnife.bind(this);
        initListeners();
        // 防止键盘自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        encryptModeNames = getResources().getStringArray(R.array.encrypt_mode);

    }

    /**
     * Closes the saving dialog before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }

    /**
     * Reloads the device settings each time the screen becomes visible, including on return from
     * the system Wi-Fi settings.
     */
    @Override
    protected void onStart() {
        super.onStart();

        showLoadingDialog2();
        presenter.loadWifiBasic();
    }

    /**
     * The list adapter for the encryption picker. selectedIndex only decides which row shows the
     * check mark, and -1 marks no row.
     */
    class EncryptModeAdapter extends BaseAdapter {

        private String[] labels;
        private int selectedIndex;

        public EncryptModeAdapter(String[] labels, int selectedIndex) {
            this.labels = labels;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getCount() {
            return labels.length;
        }

        @Override
        public Object getItem(int position) {
            return labels[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when one is passed in. The holder is read back from the view tag for
         * both new and reused rows before binding the label and check.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_encrypt_mode, null);
                holder.label = (TextView) convertView.findViewById(R.id.encrypt_tv);
                holder.check = (ImageView) convertView.findViewById(R.id.encrypt_iv_choose);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            holder.label.setText(labels[position]);
            holder.check.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);

            return convertView;
        }


        /**
         * Caches a row's label and check views so that reused rows skip the findViewById calls.
         */
        public class ViewHolder {
            TextView label;
            ImageView check;
        }
    }
}
