/*
 * Sets up the first WAN port for a Malaysia profile during the guide and hands it to the
 * presenter. onCreate fills the ISP label from the app's stored profile, selects DHCP and asks the
 * presenter to load the port. showWanPortCfg then fills the static and PPPoE fields and picks the
 * radio from the port mode. The radio listener keeps the mode field and the visible panels in
 * step, and the chooser's result updates ispType. Next builds a WanCfg in saveWanCfg and sends it,
 * and the presenter's callbacks close the popup, open the troubleshooting screen or move on to the
 * Wi-Fi step.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.ISPTypeChoose;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.PPPoE.PPPoeContract;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.PPPoE.PPPoeWanPresenter;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Guide step for a WAN port with a Malaysia profile: the user picks DHCP, static IP or PPPoE and
 * the provider (ISPTypeChoose; custom takes both VLAN ids). The stored Wan.MalaysiaCfg and the
 * loaded port fill the form. Next sends the port with its Malaysia profile; PPPoeWanPresenter
 * waits for the link and the mesh id, then the Wi-Fi step opens.
 */
public class GuideMalaysiaChooseNetActivity extends BaseActivity<PPPoeContract.Presenter>
        implements PPPoeContract.View2, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code for the ISP chooser; onActivityResult only takes a new ISP type when the result
     * carries this code.
     */
    private final int ispTypeRequestCode = 1201;
    /**
     * Provider code used in showMalaysiaCfg (1 Unifi, 2 Maxis, 3 universal, 4 custom) and sent as
     * the MalaysiaCfg mode; 3 is used when neither the stored profile nor the loaded port supplies
     * one.
     */
    private int ispType = 3;
    /**
     * WAN mode from the radio group: 0 DHCP, 1 static, 2 PPPoE; sent as the port mode and passed
     * to the troubleshooting screen as "MODE".
     */
    private int mode = 0;
    /**
     * Source of the custom VLAN ids shown in the form; taken from the app first and replaced by
     * the loaded port's profile when that one has a mode.
     */
    private Wan.MalaysiaCfg malaysiaCfg;
    private RadioGroup modeGroup;
    private TextView tvIspType;
    private View vlanLayout, staticLayout, pppoeLayout;
    private EditText etWanId, etLanId, etIp, etMask, etGateway, etDns1, etDns2, etAccount, etPassword;

    @Override
    protected void initView() {
        // onCreate calls presenter.loadWanCfg, so the presenter must already exist by then.
        presenter = new PPPoeWanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_malaysia_choose_net);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.mesh_guide_nav_title);
        // The guide has no save or back button in its header; leaving is handled by onBackPressed.
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        modeGroup = (RadioGroup) findViewById(R.id.guide_malaysia_mode_group);
        tvIspType = (TextView) findViewById(R.id.guide_malaysia_isp_type_tv);
        vlanLayout = findViewById(R.id.guide_malaysia_vlan_layout);
        staticLayout = findViewById(R.id.guide_malaysia_static_layout);
        pppoeLayout = findViewById(R.id.guide_malaysia_pppoe_layout);
        etWanId = (EditText) findViewById(R.id.guide_malaysia_wan_id_et);
        etLanId = (EditText) findViewById(R.id.guide_malaysia_lan_id_et);
        etIp = (EditText) findViewById(R.id.et_static_ip);
        etMask = (EditText) findViewById(R.id.et_static_mask);
        etGateway = (EditText) findViewById(R.id.et_static_gateway);
        etDns1 = (EditText) findViewById(R.id.et_static_dns1);
        etDns2 = (EditText) findViewById(R.id.et_static_dns2);
        etAccount = (EditText) findViewById(R.id.guide_pppoe_account);
        etPassword = (EditText) findViewById(R.id.guide_pppoe_password);
        findViewById(R.id.guide_malaysia_isp_layout).setOnClickListener(this);
        findViewById(R.id.guide_next_btn).setOnClickListener(this);
        modeGroup.setOnCheckedChangeListener(this);

        // The stored profile only sets the label and the VLAN fields; the port loaded below can
        // still override it.
        malaysiaCfg = app.getMalaysiaConfig();
        if (malaysiaCfg != null) {
            ispType = malaysiaCfg.getMode();
            showMalaysiaCfg();
        }
        // The listener is registered above, so this check runs onCheckedChanged, which sets mode
        // to 0 and hides the static and PPPoE panels.
        modeGroup.check(R.id.guide_malaysia_dhcp);
        // The port read back arrives in showWanPortCfg and may replace the ISP type and the
        // selected mode set here.
        presenter.loadWanCfg();
    }

    private void showMalaysiaCfg() {
        // An ispType outside 1 to 4 leaves the label text unchanged, and the VLAN panel is still
        // hidden.
        switch (ispType) {
            case 1:
                tvIspType.setText(R.string.isp_type_unifi);
                break;
            case 2:
                tvIspType.setText(R.string.isp_type_maxis);
                break;
            case 3:
                tvIspType.setText(R.string.isp_type_universal);
                break;
            case 4:
                tvIspType.setText(R.string.isp_type_custom);
                break;
        }
        vlanLayout.setVisibility(ispType == 4 ? View.VISIBLE : View.GONE);
        // The VLAN fields are only pre-filled from a known profile; after picking custom in the
        // chooser with no profile, they keep whatever the user typed.
        if (ispType == 4 && malaysiaCfg != null) {
            if (malaysiaCfg.hasWanvlan()) {
                // Converts the int id to text for the field.
                etWanId.setText("" + malaysiaCfg.getWanvlan());
            }
            if (malaysiaCfg.hasLanvlan()) {
                etLanId.setText("" + malaysiaCfg.getLanvlan());
            }
        }
    }

    @Override
    public void showWanPortCfg(Wan.WanPortCfg wanPortCfg) {
        // Ignores a missing port and a reply that arrives after the screen has started to close.
        if (wanPortCfg == null || isFinishing()) {
            return;
        }
        // Only a profile that sets a mode replaces the current one, so a port without it keeps the
        // app's stored profile on screen.
        if (wanPortCfg.getCfg().hasMode()) {
            malaysiaCfg = wanPortCfg.getCfg();
            ispType = malaysiaCfg.getMode();
            showMalaysiaCfg();
        }
        // Both the static and the PPPoE fields are filled whatever the port mode, so switching the
        // radio shows the last saved values; unset protobuf sub-messages read as defaults with
        // empty strings.
        Wan.StaticCfg staticCfg = wanPortCfg.getStaticInfo();
        etIp.setText(staticCfg.getIpaddr());
        etMask.setText(staticCfg.getMask());
        etGateway.setText(staticCfg.getGateway());
        etDns1.setText(staticCfg.getDns().getDns1());
        etDns2.setText(staticCfg.getDns().getDns2());
        etAccount.setText(wanPortCfg.getAdsl().getUname());
        etPassword.setText(wanPortCfg.getAdsl().getPasswd());
        // Port mode 1 selects static, 2 selects PPPoE and any other value selects DHCP; the check
        // fires onCheckedChanged, which updates mode and the panels.
        modeGroup.check(wanPortCfg.getMode() == 1 ? R.id.guide_malaysia_static
                : wanPortCfg.getMode() == 2 ? R.id.guide_malaysia_pppoe : R.id.guide_malaysia_dhcp);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For example, picking the PPPoE button gives mode 2, so only the PPPoE panel is visible.
        mode = checkedId == R.id.guide_malaysia_static ? 1 : checkedId == R.id.guide_malaysia_pppoe ? 2 : 0;
        staticLayout.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        pppoeLayout.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_malaysia_isp_layout:
                Intent intent = new Intent(context, ISPTypeChoose.class);
                // The current type goes to the chooser under "ISP_TYPE", the same key read back in
                // onActivityResult.
                intent.putExtra("ISP_TYPE", ispType);
                startActivityForResult(intent, ispTypeRequestCode);
                break;
            case R.id.guide_next_btn:
                saveWanCfg();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or another request code leaves ispType unchanged.
        if (requestCode == ispTypeRequestCode && resultCode == RESULT_OK) {
            // Falls back to the current type when the result carries no "ISP_TYPE".
            ispType = data.getIntExtra("ISP_TYPE", ispType);
            showMalaysiaCfg();
        }
    }

    /**
     * Checks the fields of the chosen mode and the custom VLAN ids; any failure shows a toast and
     * sends nothing.
     */
    private void saveWanCfg() {
        Wan.MalaysiaCfg.Builder cfg = Wan.MalaysiaCfg.newBuilder().setMode(ispType);
        // Only the custom profile carries VLAN ids; the other providers send just the mode.
        if (ispType == 4) {
            if (!InputValidator.isValidVlanId(etWanId.getText().toString())) {
                ToastUtil.showToast(getString(R.string.wan_id_over_range));
                return;
            }
            if (!InputValidator.isValidVlanId(etLanId.getText().toString())) {
                ToastUtil.showToast(getString(R.string.lan_id_over_range));
                return;
            }
            // The ids are parsed only after both fields have passed the VLAN check.
            cfg.setWanvlan(Integer.valueOf(etWanId.getText().toString()))
                    .setLanvlan(Integer.valueOf(etLanId.getText().toString()));
        }
        // Index 0 targets the first WAN port; the type-specific settings are added below according
        // to mode.
        Wan.WanPortCfg.Builder portCfg = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(mode).setCfg(cfg);
        // Automatic DNS with empty addresses, shared by the PPPoE and DHCP branches.
        Wan.WanDnsCfg autoDns = Wan.WanDnsCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
        if (mode == 1) {
            String ip = etIp.getText().toString();
            String mask = etMask.getText().toString();
            String gateway = etGateway.getText().toString();
            String dns1 = etDns1.getText().toString();
            String dns2 = etDns2.getText().toString();
            // The second DNS may be empty but is still passed to checkStaticIpSettings with the
            // others.
            if (!InputValidator.validateFieldsNotEmpty(context,
                    new int[]{R.string.ip_addr, R.string.mask, R.string.gateway, R.string.dns1},
                    new String[]{ip, mask, gateway, dns1})
                    || !AppUtils.checkStaticIpSettings(context, ip, mask, gateway, dns1, dns2)) {
                return;
            }
            portCfg.setStaticInfo(Wan.StaticCfg.newBuilder().setIpaddr(ip).setMask(mask).setGateway(gateway)
                    .setDns(Wan.WanDnsCfg.newBuilder().setAutomic(false).setDns1(dns1).setDns2(dns2)));
        } else if (mode == 2) {
            String account = etAccount.getText().toString();
            String password = etPassword.getText().toString();
            if (!InputValidator.validateFieldsNotEmpty(context, new int[]{R.string.pppoename, R.string.pppoepwd},
                    new String[]{account, password})
                    || !AppUtils.checkPppoeAccount(context, account, password)) {
                return;
            }
            portCfg.setAdsl(Wan.AdslCfg.newBuilder().setUname(account).setPasswd(password).setDns(autoDns));
        } else {
            portCfg.setDhcp(Wan.DynamicCfg.newBuilder().setDns(autoDns));
        }
        // The popup is dismissed by showSuccess, showAuthError or showMeshId.
        LoadingPopup.show(context, getWindow().getDecorView(), R.string.internetinfo_text_connecting);
        // The config carries the current time in milliseconds as its timestamp.
        presenter.setWanCfg(Wan.WanCfg.newBuilder().addWan(portCfg).setTimestamp(System.currentTimeMillis()).build());
    }

    @Override
    public void showSuccess() {
        LoadingPopup.dismiss();
    }

    @Override
    public void showError(int errType, int errCode) {
        // errType goes out as "ERROR_CODE" and errCode as "CONN_CODE", together with the mode that
        // was sent.
        Intent intent = new Intent(this, TroubleShootingActivity.class);
        intent.putExtra("MODE", mode);
        intent.putExtra("ERROR_CODE", errType);
        intent.putExtra("CONN_CODE", errCode);
        startActivity(intent);
    }

    @Override
    public void showAuthError() {
        LoadingPopup.dismiss();
        // Reports an authentication failure as the ordinal of AUTH_ERROR with -1 as the connection
        // code.
        showError(Wan.MESH_CONN_ERR.AUTH_ERROR.ordinal(), -1);
    }

    @Override
    public void showMeshId(String meshId) {
        LoadingPopup.dismiss();
        Intent intent = new Intent(this, GuideWiFiActivity.class);
        intent.putExtra("MESH_ID", meshId);
        // Forwards the "hand" flag, which also decides whether back is allowed on this screen.
        intent.putExtra("hand", getIntent().getBooleanExtra("hand", false));
        startActivity(intent);
    }

    @Override
    public void setPresenter(PPPoeContract.Presenter presenter) {
    }

    @Override
    public void showError(int errorCode) {
    }

    @Override
    public void navigateTo(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void onBackPressed() {
        // Back works only when the screen was opened with "hand" set; otherwise a toast is shown
        // and the screen stays open.
        if (getIntent().getBooleanExtra("hand", false)) {
            super.onBackPressed();
        } else {
            ToastUtil.showById(R.string.collection_back_dialog_content);
        }
    }
}
