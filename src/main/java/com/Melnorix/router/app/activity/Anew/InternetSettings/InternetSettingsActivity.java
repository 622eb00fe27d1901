/*
 * Screen for viewing and changing the WAN connection mode of one or two WAN ports. onCreate binds
 * the views, shows a loading dialog and asks the presenter for the current settings. The presenter
 * answers through showWanInfo, which stores the parser, fills the fields, checks the radio button
 * for each port's mode and enables Save. onCheckedChanged swaps the PPPoE and static-address
 * panels as the user picks a mode. Save builds one proto_wan_basic_detail per port and hands them
 * to the presenter only when every port's input passes validation, and errors come back through
 * showError.
 */
package com.Melnorix.router.app.activity.Anew.InternetSettings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser.WanBasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan.NETWORKTYPE;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan.proto_adsl_info;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan.proto_net_addr_info;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan.proto_wan_basic_detail;

public class InternetSettingsActivity extends BaseActivity<InternetSettingsContract.InternetSettingsPresenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, InternetSettingsContract.InternetSettingsView {
    /**
     * Views filled in by InternetSettingsActivity$$ViewBinder when onCreate calls
     * ButterKnife.bind; they are null before that.
     */
    @Bind(R.id.btn_back) ImageButton backBtn;
    @Bind(R.id.tv_save) TextView saveBtn;
    @Bind(R.id.header_title) TextView headerTitle;

    /**
     * WAN1 PPPoE panel, shown by onCheckedChanged when the ADSL button is picked.
     */
    @Bind(R.id.internet_settings_wan1_et_adsl_user) CleanableEditText wan1EtAdslUser;
    @Bind(R.id.internet_settings_wan1_et_adsl_pwd) DisplayPasswordEditText wan1EtAdslPwd;
    @Bind(R.id.internet_settings_wan1_layout_adsl) LinearLayout wan1LayoutAdsl;

    /**
     * WAN1 static-address inputs and their panel. saveWanSettings reads all five inputs but
     * requires only IP, mask, gateway and DNS1.
     */
    @Bind(R.id.internet_settings_wan1_et_static_ip) CleanableEditText wan1EtStaticIp;
    @Bind(R.id.internet_settings_wan1_edit_static_mask) CleanableEditText wan1EditStaticMask;
    @Bind(R.id.internet_settings_wan1_edit_static_gateway) CleanableEditText wan1EditStaticGateway;
    @Bind(R.id.internet_settings_wan1_edit_static_dns1) CleanableEditText wan1EditStaticDns1;
    @Bind(R.id.internet_settings_wan1_edit_static_dns2) CleanableEditText wan1EditStaticDns2;
    @Bind(R.id.internet_settings_wan1_layout_static_ip) LinearLayout wan1LayoutStaticIp;
    @Bind(R.id.internet_settings_wan1_set_layout) RelativeLayout wan1SetLayout;
    /**
     * Its text is statusNames indexed by the reported wan_sta.
     */
    @Bind(R.id.internet_settings_wan1_tv_network_status) TextView wan1TvNetworkStatus;

    /**
     * The status container and the divider line are visible only while the checked button matches
     * wan1CheckedId.
     */
    @Bind(R.id.internet_settings_wan1_layout_network_status) LinearLayout wan1LayoutNetworkStatus;
    @Bind(R.id.internet_settings_wan1_layout) LinearLayout wan1Layout;
    /**
     * WAN1 title row, shown only when two WANs are reported.
     */
    @Bind(R.id.internet_settings_wan1_title_layout) LinearLayout wan1tileLayout;

    /**
     * Mode selector; its checked id decides which detail saveWanSettings builds for WAN1.
     */
    @Bind(R.id.internet_settings_wan1_radio_group) RadioGroup wan1RadioGroup;

    /**
     * WAN2 counterparts of the WAN1 views, used only when mWanBasicInfos has two entries.
     */
    @Bind(R.id.internet_settings_wan2_et_adsl_user) CleanableEditText wan2EtAdslUser;
    @Bind(R.id.internet_settings_wan2_et_adsl_pwd) DisplayPasswordEditText wan2EtAdslPwd;
    @Bind(R.id.internet_settings_wan2_layout_adsl) LinearLayout wan2LayoutAdsl;

    @Bind(R.id.internet_settings_wan2_et_static_ip) CleanableEditText wan2EtStaticIp;
    @Bind(R.id.internet_settings_wan2_edit_static_mask) CleanableEditText wan2EditStaticMask;
    @Bind(R.id.internet_settings_wan2_edit_static_gateway) CleanableEditText wan2EditStaticGateway;
    @Bind(R.id.internet_settings_wan2_edit_static_dns1) CleanableEditText wan2EditStaticDns1;
    @Bind(R.id.internet_settings_wan2_edit_static_dns2) CleanableEditText wan2EditStaticDns2;
    @Bind(R.id.internet_settings_wan2_layout_static_ip) LinearLayout wan2LayoutStaticIp;
    @Bind(R.id.internet_settings_wan2_set_layout) RelativeLayout wan2SetLayout;
    @Bind(R.id.internet_settings_wan2_tv_network_status) TextView wan2TvNetworkStatus;

    @Bind(R.id.internet_settings_wan2_layout_network_status) LinearLayout wan2LayoutNetworkStatus;
    @Bind(R.id.internet_settings_wan2_layout) LinearLayout wan2Layout;
    @Bind(R.id.internet_settings_wan2_radio_group) RadioGroup wan2RadioGroup;

    /**
     * Shows a message for WAN1 modes this screen cannot edit (L2TP, PPTP, double PPPoE). It is
     * hidden again whenever a supported WAN1 mode is chosen.
     */
    @Bind(R.id.internet_setting_tip_russia) TextView russiaTip;
    @Bind(R.id.line_wan1_network) View lineWan1Network;


    /**
     * Radio id matching the mode last reported for WAN1. It starts at -1, the id RadioGroup uses
     * for no selection, until showWanInfo sets it. onCheckedChanged compares against it so the
     * status shows only for the active mode.
     */
    private int wan1CheckedId = -1;
    /**
     * Same role for WAN2.
     */
    private int wan2CheckedId = -1;
    /**
     * Closed by showError for codes 4097 and 4098 and by onDestroy, each time only if it is
     * non-null and showing.
     */
    private Dialog activityLoadingDialog;
    /**
     * Status labels from R.array.internet_setting_status, indexed by wan_sta. A wan_sta outside
     * the array's range throws when showWanInfo reads it.
     */
    private String[] statusNames;

    /**
     * Last parser passed to showWanInfo, and null until then. saveWanSettings reads each port's
     * wan_Interface from it, which is why Save stays disabled until showWanInfo enables it.
     */
    private Protocal0601Parser protocalParser;

    /**
     * Wires the listeners and disables Save until data arrives. One listener instance serves both
     * radio groups.
     */
    private void initViews(){
        backBtn.setOnClickListener(this);
        headerTitle.setText(R.string.internetsetting_headertitle_netsetting);
        saveBtn.setOnClickListener(this);
        saveBtn.setEnabled(false);

        wan1RadioGroup.setOnCheckedChangeListener(this);
        wan2RadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Builds the request from the checked buttons. Each port yields a detail or null; it is null
     * when its inputs fail validation or its selection has no matching case. The request is sent
     * only when every reported port has a detail, so one bad port blocks saving both.
     */
    private void saveWanSettings(){
        proto_wan_basic_detail detail1 = null;

        // With no button checked, as after showWanInfo reports L2TP, PPTP or DOUBLE_ADSL, the id
        // is -1 and the default case shows the unsupported tip.
        switch (wan1RadioGroup.getCheckedRadioButtonId()){
            case R.id.internet_settings_wan1_btn_adsl:
            { // ADSL
                String pppoeAccount = wan1EtAdslUser.getText().toString();
                String pppoePwd = wan1EtAdslPwd.getText().toString();

                // fieldNames and values pair by index, so their order must match.
                int[] fieldNames = new int[]{
                        R.string.pppoename,
                        R.string.pppoepwd
                };

                String[] values = new String[]{
                        pppoeAccount,
                        pppoePwd
                };

                // The && short-circuits, so the PPPoE account check runs only once both fields are
                // non-empty. Either failure leaves detail1 null.
                if(InputValidator.validateFieldsNotEmpty(getApplicationContext(), fieldNames, values)
                        && AppUtils.checkPppoeAccount(getApplicationContext(), pppoeAccount, pppoePwd)
                        ) {

                    proto_adsl_info adsl_info = proto_adsl_info.newBuilder()
                            .setName(pppoeAccount)
                            .setPwd(pppoePwd)
                            .build();

                    // The interface is copied from the reported WAN1 entry, so the request
                    // addresses the same port.
                    detail1 = proto_wan_basic_detail.newBuilder()
                            .setInterface(protocalParser.mWanBasicInfos[0].wan_Interface)
                            .setAdslInfo(adsl_info)
                            .setType(NETWORKTYPE.ADSL)
                            .build();

                }

            }
            break;
            case R.id.internet_settings_wan1_btn_dhcp:
            {// DHCP
                // DHCP needs no input, so this case always yields a detail.
                detail1 = proto_wan_basic_detail.newBuilder()
                        .setInterface(protocalParser.mWanBasicInfos[0].wan_Interface)
                        .setType(NETWORKTYPE.DYNAMIC)
                        .build();

            }
            break;
            case R.id.internet_settings_wan1_btn_static:
            {// Static IP
                String ip = wan1EtStaticIp.getText().toString();
                String mask = wan1EditStaticMask.getText().toString();
                String gateway = wan1EditStaticGateway.getText().toString();
                String dns1 = wan1EditStaticDns1.getText().toString();
                String dns2 = wan1EditStaticDns2.getText().toString();

                // DNS2 is left out of the required list, so it may be empty. It is still passed to
                // checkLanIpSettings and setBackupDns.
                int[] fieldNames = new int[]{
                        R.string.ip_addr,
                        R.string.mask,
                        R.string.gateway,
                        R.string.dns1
                };

                String[] values = new String[]{
                        ip,
                        mask,
                        gateway,
                        dns1
                };

                if(InputValidator.validateFieldsNotEmpty(getApplicationContext(), fieldNames, values)
                        && AppUtils.checkLanIpSettings(getApplicationContext(), ip, mask, gateway, dns1, dns2)
                        ) {
                    proto_net_addr_info addr_info = proto_net_addr_info.newBuilder()
                            .setIpAddr(ip)
                            .setNetmask(mask)
                            .setGateway(gateway)
                            .setPrimaryDns(dns1)
                            .setBackupDns(dns2)
                            .build();
                    detail1 = proto_wan_basic_detail.newBuilder()
                            .setInterface(protocalParser.mWanBasicInfos[0].wan_Interface)
                            .setType(NETWORKTYPE.STATIC)
                            .setNetaddrInfo(addr_info)
                            .build();
                }
            }
            break;
            default:
                ToastUtil.showById(R.string.internetsetting_unsupport_tip);
                break;
        }

        // the details may hold the PPPoE password, so only their type is logged
        if(protocalParser.mWanBasicInfos.length == 1){
            if(detail1 != null) {
                proto_wan_basic_detail[] details = new proto_wan_basic_detail[]{detail1};
                Logger2.debug("detail1", String.valueOf(detail1.getType()));
                presenter.saveWanInfo(details);
            }
        }else {
            proto_wan_basic_detail detail2 = null;
            // These are the same three cases as WAN1, using the wan2 views and mWanBasicInfos[1].
            switch (wan2RadioGroup.getCheckedRadioButtonId()){
                case R.id.internet_settings_wan2_btn_adsl:
                { // ADSL
                    String pppoeAccount = wan2EtAdslUser.getText().toString();
                    String pppoePwd = wan2EtAdslPwd.getText().toString();

                    int[] fieldNames = new int[]{
                            R.string.pppoename,
                            R.string.pppoepwd
                    };

                    String[] values = new String[]{
                            pppoeAccount,
                            pppoePwd
                    };

                    if(InputValidator.validateFieldsNotEmpty(getApplicationContext(), fieldNames, values)
                            && AppUtils.checkPppoeAccount(getApplicationContext(), pppoeAccount, pppoePwd)
                            ) {

                        proto_adsl_info adsl_info = proto_adsl_info.newBuilder()
                                .setName(pppoeAccount)
                                .setPwd(pppoePwd)
                                .build();

                        detail2 = proto_wan_basic_detail.newBuilder()
                                .setInterface(protocalParser.mWanBasicInfos[1].wan_Interface)
                                .setAdslInfo(adsl_info)
                                .setType(NETWORKTYPE.ADSL)
                                .build();

                    }

                }
                break;
                case R.id.internet_settings_wan2_btn_dhcp:
                {// DHCP
                    detail2 = proto_wan_basic_detail.newBuilder()
                            .setInterface(protocalParser.mWanBasicInfos[1].wan_Interface)
                            .setType(NETWORKTYPE.DYNAMIC)
                            .build();

                }
                break;
                case R.id.internet_settings_wan2_btn_static:
                {// Static IP
                    String ip = wan2EtStaticIp.getText().toString();
                    String mask = wan2EditStaticMask.getText().toString();
                    String gateway = wan2EditStaticGateway.getText().toString();
                    String dns1 = wan2EditStaticDns1.getText().toString();
                    String dns2 = wan2EditStaticDns2.getText().toString();

                    int[] fieldNames = new int[]{
                            R.string.ip_addr,
                            R.string.mask,
                            R.string.gateway,
                            R.string.dns1
                    };

                    String[] values = new String[]{
                            ip,
                            mask,
                            gateway,
                            dns1
                    };

                    if(InputValidator.validateFieldsNotEmpty(getApplicationContext(), fieldNames, values)
                            && AppUtils.checkLanIpSettings(getApplicationContext(), ip, mask, gateway, dns1, dns2)
                            ) {

                        proto_net_addr_info addr_info = proto_net_addr_info.newBuilder()
                                .setIpAddr(ip)
                                .setNetmask(mask)
                                .setGateway(gateway)
                                .setPrimaryDns(dns1)
                                .setBackupDns(dns2)
                                .build();
                        detail2 = proto_wan_basic_detail.newBuilder()
                                .setInterface(protocalParser.mWanBasicInfos[1].wan_Interface)
                                .setType(NETWORKTYPE.STATIC)
                                .setNetaddrInfo(addr_info)
                                .build();
                    }
                }
                break;
                // Unlike WAN1, an unmatched WAN2 selection shows no toast. detail2 stays null and
                // nothing is sent.
                default:

                    break;
            }



            // Example: WAN1 on DHCP yields detail1, but WAN2 on static with an empty IP fails
            // validation. detail2 is then null and neither port is saved.
            if(detail1 != null && detail2 != null) {
                proto_wan_basic_detail[] details = new proto_wan_basic_detail[]{detail1, detail2};
                // String.valueOf(type) plus the int length concatenates, so a DHCP first port logs
                // DYNAMIC followed by 2.
                Logger2.debug("detail1", String.valueOf(detail1.getType()) + details.length);
                Logger2.debug("detail2", String.valueOf(detail2.getType()));
                presenter.saveWanInfo(details);
            }
        }
    }


    /**
     * Creates the presenter with this view. onCreate's loadWanInfo call and saveWanSettings both
     * need it set.
     */
    @Override
    protected void initView() {
        presenter = new InternetSettingsPresenterImpl(this);
    }

    @Override
    public void showError(int errorCode){
        if(!ErrorDialogs.handleResponseCode(this, errorCode)) {
            // ErrorDialogs gets the first chance at the code. Only when it returns false do 9004
            // and 9018 open the login dialog; other codes show nothing here. The loading-dialog
            // check below runs whatever ErrorDialogs returned.
            switch (errorCode) {
                case 9004:
                case 9018:
                    DialogPlusFactory.getLoginDialog(this.context);
                    break;
                default:
                    break;
            }
        };

       // Only these two codes close activityLoadingDialog. The isFinishing check avoids touching a dialog
       // while the activity is going away.
       if ((4098 == errorCode || 4097 == errorCode) && activityLoadingDialog != null && activityLoadingDialog.isShowing() && !isFinishing()){
           activityLoadingDialog.dismiss();
       }
    }

    /**
     * Left empty because the presenter is assigned in initView.
     */
    @Override
    public void setPresenter(InternetSettingsContract.InternetSettingsPresenter internetSettingsPresenter) {
    }

    /**
     * Answer to loadWanInfo. Fills WAN1 from mWanBasicInfos[0] and, when there are exactly two
     * entries, WAN2 from [1].
     */
    @Override
    public void showWanInfo(Protocal0601Parser parser) {
        dismissLoadingDialog();
        // A null saveBtn means the views are no longer bound. Returning here also skips storing
        // the parser, so Save stays unusable.
        if(saveBtn != null){
            saveBtn.setEnabled(true);
        }else{
            return;
        }
        // Kept for saveWanSettings, which takes each port's wan_Interface from it.
        protocalParser = parser;

        WanBasicInfo info1 = parser.mWanBasicInfos[0];
        if(wan1TvNetworkStatus != null ) {
            wan1TvNetworkStatus.setText(statusNames[info1.wan_sta]);
            wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
            // Status and divider are shown first; the unsupported-mode cases below hide them
            // again.
            lineWan1Network.setVisibility(View.VISIBLE);
        }else{
            return;
        }
        switch (info1.type){
            case ADSL:
                russiaTip.setVisibility(View.GONE);
                wan1CheckedId = R.id.internet_settings_wan1_btn_adsl;
                wan1EtAdslUser.setText(info1.adsl_info_name);
                wan1EtAdslPwd.setText(info1.adsl_info_pwd);
                // The static fields are cleared so stale values are not shown if the user switches
                // to the static panel.
                wan1EtStaticIp.setText("");
                wan1EditStaticMask.setText("");
                wan1EditStaticGateway.setText("");
                wan1EditStaticDns1.setText("");
                wan1EditStaticDns2.setText("");
                // RadioGroup.check does nothing when the id is already checked, so
                // onCheckedChanged would not run. In that case the status views are shown
                // directly.
                if (wan1CheckedId == wan1RadioGroup.getCheckedRadioButtonId()){
                    wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
                    lineWan1Network.setVisibility(View.VISIBLE);
                }
                wan1RadioGroup.check(wan1CheckedId);
                break;
            case DYNAMIC:
                russiaTip.setVisibility(View.GONE);
                wan1CheckedId = R.id.internet_settings_wan1_btn_dhcp;
                if (wan1CheckedId == wan1RadioGroup.getCheckedRadioButtonId()){
                    wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
                    lineWan1Network.setVisibility(View.VISIBLE);
                }
                wan1RadioGroup.check(wan1CheckedId);
                break;
            case STATIC:
                russiaTip.setVisibility(View.GONE);
                wan1CheckedId = R.id.internet_settings_wan1_btn_static;
                wan1EtStaticIp.setText(info1.mNetAddrInfo.net_addr_info_ip);
                wan1EditStaticMask.setText(info1.mNetAddrInfo.net_addr_info_mask);
                wan1EditStaticGateway.setText(info1.mNetAddrInfo.net_addr_info_getway);
                wan1EditStaticDns1.setText(info1.mNetAddrInfo.net_addr_info_primary_dns);
                wan1EditStaticDns2.setText(info1.mNetAddrInfo.net_addr_info_backup_dns);
                wan1EtAdslUser.setText("");
                wan1EtAdslPwd.setText("");
                if (wan1CheckedId == wan1RadioGroup.getCheckedRadioButtonId()){
                    wan1LayoutNetworkStatus.setVisibility(View.VISIBLE);
                    lineWan1Network.setVisibility(View.VISIBLE);
                }
                wan1RadioGroup.check(wan1CheckedId);
                break;
            // For unsupported modes no button is checked and wan1CheckedId keeps its previous
            // value. The status is hidden and russiaTip explains why.
            case L2TP:
                wan1LayoutNetworkStatus.setVisibility(View.GONE);
                lineWan1Network.setVisibility(View.GONE);

                russiaTip.setText(R.string.internetsetting_unsupport_l2tp);
                russiaTip.setVisibility(View.VISIBLE);
                break;
            case PPTP:
                wan1LayoutNetworkStatus.setVisibility(View.GONE);
                lineWan1Network.setVisibility(View.GONE);

                russiaTip.setText(R.string.internetsetting_unsupport_pptp);
                russiaTip.setVisibility(View.VISIBLE);
                break;
            case DOUBLE_ADSL:
                wan1LayoutNetworkStatus.setVisibility(View.GONE);
                lineWan1Network.setVisibility(View.GONE);

                russiaTip.setText(R.string.internetsetting_unsupport_pppoe_double);
                russiaTip.setVisibility(View.VISIBLE);
                break;
        }

        // The second port and the WAN1 title are hidden first, so they show only when exactly two
        // entries are reported.
        wan2Layout.setVisibility(View.GONE);
        wan1tileLayout.setVisibility(View.GONE);

        if(parser.mWanBasicInfos.length == 2){
            wan1tileLayout.setVisibility(View.VISIBLE);
            wan2Layout.setVisibility(View.VISIBLE);
            WanBasicInfo info2 = parser.mWanBasicInfos[1];
            // No null guard is needed here because the check on wan1TvNetworkStatus above has
            // already returned if the views were gone.
            wan2TvNetworkStatus.setText(statusNames[info2.wan_sta]);
            Logger2.debug("wan2Info", info2.type+"");
            // Only ADSL, DYNAMIC and STATIC are handled. Any other type leaves wan2CheckedId
            // unchanged, so on a first load check(-1) below clears the WAN2 selection.
            switch (info2.type){
                case ADSL:
                    wan2CheckedId = R.id.internet_settings_wan2_btn_adsl;
                    wan2EtAdslUser.setText(info2.adsl_info_name);
                    wan2EtAdslPwd.setText(info2.adsl_info_pwd);
                    wan2EtStaticIp.setText("");
                    wan2EditStaticMask.setText("");
                    wan2EditStaticGateway.setText("");
                    wan2EditStaticDns1.setText("");
                    wan2EditStaticDns2.setText("");
                    break;
                case DYNAMIC:
                    wan2CheckedId = R.id.internet_settings_wan2_btn_dhcp;
                    break;
                case STATIC:
                    wan2CheckedId = R.id.internet_settings_wan2_btn_static;
                    wan2EtStaticIp.setText(info2.mNetAddrInfo.net_addr_info_ip);
                    wan2EditStaticMask.setText(info2.mNetAddrInfo.net_addr_info_mask);
                    wan2EditStaticGateway.setText(info2.mNetAddrInfo.net_addr_info_getway);
                    wan2EditStaticDns1.setText(info2.mNetAddrInfo.net_addr_info_primary_dns);
                    wan2EditStaticDns2.setText(info2.mNetAddrInfo.net_addr_info_backup_dns);
                    wan2EtAdslUser.setText("");
                    wan2EtAdslPwd.setText("");
                    break;
            }
            // This is the same already-checked case as WAN1: check would not notify, so the status
            // is shown here.
            if(wan2CheckedId == wan2RadioGroup.getCheckedRadioButtonId()){
                wan2LayoutNetworkStatus.setVisibility(View.VISIBLE);
            }
            wan2RadioGroup.check(wan2CheckedId);
        }
    }

    /**
     * Closes the screen whatever target class is passed.
     */
    @Override
    public void navigateTo(Class targetActivity) {
        finish();
    }

    @Override
    public void showLoading() {
        // Uses BaseActivity's saving dialog, not the loading dialog opened in onCreate.
        this.showSavingDialog();
    }

    @Override
    public void hideLoading() {
        this.dismissSavingDialog();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard first. getCurrentFocus returns null when no view has focus, and
        // then there is nothing to hide.
        View focused = this.getCurrentFocus();
        if(focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }

        super.onBackPressed();
    }

    /**
     * One handler serves both groups. The button ids differ, so checkedId alone says which panel
     * to change.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // update the subviews' visibility
        switch (checkedId){
            case R.id.internet_settings_wan1_btn_adsl:
                // Any supported WAN1 choice hides russiaTip.
                russiaTip.setVisibility(View.GONE);
                wan1LayoutAdsl.setVisibility(View.VISIBLE);
                wan1LayoutStaticIp.setVisibility(View.GONE);
                break;
            case R.id.internet_settings_wan1_btn_dhcp:
                russiaTip.setVisibility(View.GONE);
                wan1LayoutAdsl.setVisibility(View.GONE);
                wan1LayoutStaticIp.setVisibility(View.GONE);
                break;
            case R.id.internet_settings_wan1_btn_static:
                russiaTip.setVisibility(View.GONE);
                wan1LayoutStaticIp.setVisibility(View.VISIBLE);
                wan1LayoutAdsl.setVisibility(View.GONE);
                break;
            case R.id.internet_settings_wan2_btn_adsl:
                wan2LayoutAdsl.setVisibility(View.VISIBLE);
                wan2LayoutStaticIp.setVisibility(View.GONE);
                break;
            case R.id.internet_settings_wan2_btn_dhcp:
                wan2LayoutAdsl.setVisibility(View.GONE);
                wan2LayoutStaticIp.setVisibility(View.GONE);
                break;
            case R.id.internet_settings_wan2_btn_static:
                wan2LayoutStaticIp.setVisibility(View.VISIBLE);
                wan2LayoutAdsl.setVisibility(View.GONE);
                break;
        }

        // Comparing checkedId with each group's current selection tells which group fired.
        // Example: the device reports DHCP, so wan1CheckedId is the DHCP button; picking Static
        // hides the status and line, and picking DHCP again shows them.
        if(checkedId == wan1RadioGroup.getCheckedRadioButtonId()){
            wan1LayoutNetworkStatus.setVisibility(checkedId == wan1CheckedId ? View.VISIBLE : View.GONE);
            lineWan1Network.setVisibility(checkedId == wan1CheckedId ? View.VISIBLE : View.GONE);
        }
        if(checkedId == wan2RadioGroup.getCheckedRadioButtonId()){
            wan2LayoutNetworkStatus.setVisibility(checkedId == wan2CheckedId ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // tv_save is the last case, so it needs no break to end the switch.
        switch (v.getId()){
            case R.id.btn_back:
                this.onBackPressed();
                break;

            case R.id.tv_save:{
                saveWanSettings();
            }

        }
    }



    /**
     * Order matters: the layout must be set before bind, bind must run before initViews touches
     * the views, and the loading dialog opens before the request it waits for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_internet_settings);
        ButterKnife.bind(this);
        initViews();
        showLoadingDialog2();
        presenter.loadWanInfo();

        // showWanInfo indexes this array, so it has to be loaded before that callback arrives.
        statusNames = getResources().getStringArray(R.array.internet_setting_status);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed leaks its window, so it is closed
        // before super.onDestroy.
        if(activityLoadingDialog != null && activityLoadingDialog.isShowing()){
            activityLoadingDialog.dismiss();
        }

        super.onDestroy();
    }
}
