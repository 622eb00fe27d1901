/*
 * Runs the guide step where the user sets the router's Wi-Fi name, Wi-Fi password and admin
 * password. On create it fetches the router's current Wi-Fi settings and fills the form, showing
 * the SSID without its fixed prefix. Pressing complete validates the input and builds a new Wi-Fi
 * message for the 2.4G band, and for 5G when two bands exist. It then chains requests: set the
 * time zone, change the admin password, log in again with the new password, and save the Wi-Fi
 * settings. Fields such as basicInfoParser, ssidPrefix, routerPassword, newPassword and
 * pendingWifiBasic carry state between these steps.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

/**
 * 配置指引 设置WIFI名称和密码
 * Used to handle the setting of wifi name and managing password while setting guide
 */
public class SettingGuideSetPasswordActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set by ButterKnife.bind in onCreate from the matching layout ids; each one is null before
     * binding.
     */
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.tv_save)
    TextView tvSave;

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.id_setting_guide_wifi_ssid)
    CleanableEditText mWifiSsid;
    @Bind(R.id.id_setting_guide_wifi_paw)
    DisplayPasswordEditText mWifiPaw;
    @Bind(R.id.id_setting_guide_manage_paw)
    DisplayPasswordEditText mManagePaw;
    @Bind(R.id.id_seeting_guide_complete)
    Button mCompleteButton;
    @Bind(R.id.id_setting_guide_magnager_password_item)
    LinearLayout mMagnagerPasswordItem;
    @Bind(R.id.id_password_same_check)
    CheckBox mSameCheckButton;
    @Bind(R.id.tv_prefix)
    TextView tvPrefix;

    /**
     * Built on each valid complete press and sent by saveWifiSettings. On success, its first
     * entry's SSID and password are stored in prefs.
     */
    UcMWifi.proto_wifi_basic pendingWifiBasic = null;
    /**
     * The router's current Wi-Fi settings from loadWifiSettings. It stays null until that request
     * succeeds, or is reset to null if reading the response hit a null, and the complete button
     * does nothing while it is null.
     */
    Protocal0501Parser basicInfoParser;
    /**
     * Fixed leading part of the SSID, shown in tvPrefix. The user edits only the rest, and the
     * prefix is put back in front when saving.
     */
    private String ssidPrefix="";
    /**
     * Old admin password for the change request. Loading first sets it to the 2.4G Wi-Fi password;
     * complete then replaces it with the value stored under the router's serial number.
     */
    String routerPassword;
    String newPassword;
    String fullSsid;

    @Override
    public void onClick(View v) {

        // Hides the soft keyboard for whichever view has focus before handling any click.
        View view = getCurrentFocus();
        if(view !=null){//HideKeyboard
            ((InputMethodManager)(SettingGuideSetPasswordActivity.this.getSystemService(INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(view.getWindowToken(),0);
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.id_seeting_guide_complete:
                if (basicInfoParser != null) {
                    // When the same-password box is checked, the Wi-Fi password doubles as the
                    // admin password. For example, Wi-Fi password abc12345 gives admin password
                    // abc12345, and the admin field is ignored.
                    String managePassword = mSameCheckButton.isChecked() ? mWifiPaw.getText().toString() : mManagePaw.getText().toString();
                    // Without base info there is no serial number to look up the stored login, so
                    // the click is dropped.
                    if (app.getBaseInfo() == null) {
                        return;
                    }
                    routerPassword = PrefsUtils.getPref("login", app.getBaseInfo().sn);
                    int titleName[] = {R.string.settingguide_tip_manage_name, R.string.modify_router_pwd_cfm_password};
                    String titlePassword[] = {managePassword, managePassword};
                    newPassword = mSameCheckButton.isChecked() ? mWifiPaw.getText().toString() : mManagePaw.getText().toString();
                    // Index 0 is the 2.4G detail; index 1 is read only when the router reports two
                    // details, and wifi5gBase stays null otherwise.
                    UcMWifi.proto_wifi_detail wifi2gBase = basicInfoParser.protoWifiBasic.getWifiDetail(0); // 2G
                    UcMWifi.proto_wifi_detail wifi5gBase = null;
                    if(basicInfoParser.protoWifiBasic.getWifiDetailCount() == 2){
                        wifi5gBase = basicInfoParser.protoWifiBasic.getWifiDetail(1); // 5G
                    }

                    //ssid
                    final String ssid = ssidPrefix + mWifiSsid.getText().toString();
                    fullSsid = ssid;
                    String password = mWifiPaw.getText().toString();
                    int titleNameWifi[] = {R.string.wifi_name, R.string.wifi_paw};
                    String titlePasswordWifi[] = {ssid, password};
                    //检查
                    if (AppUtils.checkWifiSettings(ssid, 29, password, managePassword, mSameCheckButton.isChecked())) {

                        UcMWifi.proto_wifi_detail.Builder builder2g;
                        // Both branches copy the router's 2.4G detail and override the type, SSID
                        // and password, with the SSID visible. Only the branch where enable is not
                        // -100 also switches the band on with enable 1.
                        if(basicInfoParser.wifiDetail[0].enable == -100){
                            builder2g = wifi2gBase.toBuilder();
                            builder2g.setType(UcMWifi.WIFI_TYPE.WIFI_2G);
                            builder2g.setSsid(ssid);
                            builder2g.setPasswd(password);
                            builder2g.setSsidHide(0);
                        }else{
                            builder2g = wifi2gBase.toBuilder();
                            builder2g.setType(UcMWifi.WIFI_TYPE.WIFI_2G);
                            builder2g.setSsid(ssid);
                            builder2g.setEnable(1);
                            builder2g.setPasswd(password);
                            builder2g.setSsidHide(0);
                        }
                        // When the router lists security options, security follows the password:
                        // an empty password gives NONE and any other gives WPA/WPA2-PSK.
                        if(basicInfoParser.secOptions.size()>0){
                            builder2g.setSec(password.equals("") ? "NONE" : "WPA/WPA2-PSK");
                            builder2g.setSsidHide(0);
                        }
                        builder2g.setSsidHide(0);
                        UcMWifi.proto_wifi_detail confBuilder2g = builder2g.build();

                        // The 5G detail is added only when the parser holds two details. It
                        // follows the same rules as 2.4G but uses the SSID plus _5G.
                        if(basicInfoParser.wifiDetail.length == 2){
                            UcMWifi.proto_wifi_detail.Builder builder5g;
                            if(basicInfoParser.wifiDetail[1].enable == -100){
                                builder5g = wifi5gBase.toBuilder();
                                builder5g.setType(UcMWifi.WIFI_TYPE.WIFI_5G);
                                builder5g.setSsid(ssid + "_5G");
                                builder5g.setPasswd(password);
                                builder5g.setSsidHide(0);
                            }else{
                                builder5g = wifi5gBase.toBuilder();
                                builder5g.setType(UcMWifi.WIFI_TYPE.WIFI_5G);
                                builder5g.setSsid(ssid + "_5G");
                                builder5g.setEnable(1);
                                builder5g.setPasswd(password);
                                builder5g.setSsidHide(0);
                            }

                            if(basicInfoParser.secOptions.size()>0){
                                builder5g.setSec(password.equals("") ? "NONE" : "WPA/WPA2-PSK");
                                builder5g.setSsidHide(0);
                            }
                            builder5g.setSsidHide(0);
                            UcMWifi.proto_wifi_detail confBuilder5g = builder5g.build();

                            // Entries are added 2.4G first, so index 0 of pendingWifiBasic is
                            // always the 2.4G band that saveWifiSettings stores in prefs.
                            UcMWifi.proto_wifi_basic.Builder wifiBasicBuilder = UcMWifi.proto_wifi_basic.newBuilder();
                            wifiBasicBuilder.addWifiDetail(confBuilder2g);
                            wifiBasicBuilder.addWifiDetail(confBuilder5g);
                            pendingWifiBasic = wifiBasicBuilder.build();
                        }else{
                            UcMWifi.proto_wifi_basic.Builder wifiBasicBuilder = UcMWifi.proto_wifi_basic.newBuilder();
                            wifiBasicBuilder.addWifiDetail(confBuilder2g);
                            pendingWifiBasic = wifiBasicBuilder.build();
                        }
                        // The time-zone result is ignored: success and failure both go on to
                        // changeAdminPassword, which starts the rest of the chain.
                        requestService.setSysTimeZome(AppUtils.getTimeZoneOffset(), new LocalICompletionListener() {
                            @Override
                            public void onFailure(int errCode) {
                                changeAdminPassword();
                            }

                            @Override
                            public void onSuccess(BaseResult response) {
                                changeAdminPassword();
                            }
                        });
                        }
                    }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_set_password);
        // Binding must come before any field use below. loadWifiSettings starts the asynchronous
        // fetch that fills the form and sets basicInfoParser.
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_wifisetting);
        btnBack.setOnClickListener(this);
        mCompleteButton.setOnClickListener(this);
        tvSave.setVisibility(View.GONE);
        loadWifiSettings();

        //按钮事件
        mSameCheckButton.setOnClickListener(v -> mMagnagerPasswordItem.setVisibility(mMagnagerPasswordItem.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Records the id of the network the phone is on now, so saveWifiSettings can remove it
        // after the router's Wi-Fi changes.
        this.wifiHelper = new WifiConnector(this);
        wifiHelper.initialize();
        this.wifiNetworkId = wifiHelper.getNetworkId();
        this.wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        Logger2.debug("wifiinfo",wifiHelper.wifiManager.getConnectionInfo().getSSID()+ "---" + wifiManager.getConnectionInfo().getNetworkId());

    }

    /**
     * Logs in to the router with the given password, then saves the Wi-Fi settings either way.
     */
    private void loginRouter(String password) {
        // Called only after a successful password change, with the new password as the login
        // password.
        requestService.requestLoginRouter("admin", password, new LocalICompletionListener() {

            @Override
            public void onFailure(int errCode) {
                saveWifiSettings();
            }
            @Override
            public void onSuccess(BaseResult response) {
                saveWifiSettings();
            }
        });
    }

    private void changeAdminPassword() {
        // Changes the admin password from routerPassword to newPassword. If the change fails, it
        // saves the Wi-Fi settings directly; if it succeeds, it logs in again with newPassword
        // first.
        requestService.requestUpdatePwd("admin", routerPassword, newPassword, new LocalICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                saveWifiSettings();
            }

            @Override
            public void onSuccess(BaseResult response) {
                loginRouter(newPassword);
            }
        });
    }

    private void saveWifiSettings() {
        // Sends pendingWifiBasic, so this runs only at the end of the chain that the complete
        // press starts after building it.
        requestService.setWifiBasic(pendingWifiBasic, new LocalICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                // Error code 520 skips the error dialog; the retry toast is shown for every
                // failure.
                if(errCode != 520)
                    ErrorDialogs.handleResponseCode((Activity) context, errCode);
                ToastUtil.showById(R.string.error_try_again);
            }

            @Override
            public void onSuccess(BaseResult response) {
                // Clears the stored WAN choices (connection type -1, empty PPPoE and static IP
                // values) and marks the guide done on the in-memory base info.
                app.setConnectionType(-1);
                app.setPppoeCredentials("","");
                app.setStaticIp("","","","","");
                app.getBaseInfo().guide_done=1;
                PrefsUtils.putPref("wifi", "ssid", pendingWifiBasic.getWifiDetail(0).getSsid());
                PrefsUtils.putPref("wifi", "password", pendingWifiBasic.getWifiDetail(0).getPasswd());

                // Removes the network recorded in onCreate, since its name or password has just
                // changed.
                wifiManager.removeNetwork(wifiNetworkId);
                Intent mainIntent = new Intent(context, MainActivity.class);
                // Stores the serial number and a restart flag under SettingGuide, and resets the
                // configure-effect flag before opening the main screen.
                PrefsUtils.putPref("SettingGuide", "sn", app.getBaseInfo().sn);
                PrefsUtils.putPref("SettingGuide", "restart", "true");
                SetGuideConfigureEffectFragment.configureEffectDone = false;
                // CLEAR_TOP closes activities above an existing MainActivity in the task instead
                // of stacking a new one.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(mainIntent);
            }
        });
    }

    private void loadWifiSettings() {
        requestService.getWifiBasic(new LocalICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                // On failure basicInfoParser stays null, so the complete button stays inactive.
                ErrorDialogs.handleResponseCode((Activity) context, errCode);
            }

            @Override
            public void onSuccess(BaseResult response) {
                try{
                    basicInfoParser = (Protocal0501Parser) response;
                    // The shared HAS_5G flag is true exactly when two Wi-Fi details came back.
                    Constants.HAS_5G = basicInfoParser.wifiDetail.length  == 2;
                    String ssid =  basicInfoParser.wifiDetail[0].ssid;
                    ssidPrefix = basicInfoParser.wifiDetail[0].prefix;
                    routerPassword = basicInfoParser.wifiDetail[0].passwd;
                    tvPrefix.setText(ssidPrefix);
                    // Shows the SSID without its prefix; an SSID not starting with the prefix is
                    // shown whole.
                    mWifiSsid.setText(ssid.startsWith(ssidPrefix) ? ssid.substring(ssidPrefix.length()) : ssid);
                    mWifiPaw.setText(routerPassword);
                }catch (NullPointerException exception){
                    basicInfoParser = null;
                    exception.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * wifiHelper, wifiNetworkId and wifiManager are set in onCreate and used by saveWifiSettings
     * to remove the old network.
     */
    private WifiConnector wifiHelper;
    private int wifiNetworkId;
    private WifiManager wifiManager;
}
