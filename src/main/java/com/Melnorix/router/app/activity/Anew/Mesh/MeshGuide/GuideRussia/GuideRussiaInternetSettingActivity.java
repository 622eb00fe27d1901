/*
 * Runs the Russian access step of the guide for PPPoE, PPTP or L2TP, chosen once in onCreate from
 * the "TYPE" extra. onCreate shapes the form to that type, and onClick checks the fields the type
 * needs, builds a WanCfg with the matching sub-config and sends it through saveWanConfig. The
 * presenter's callbacks either close the popup, open the troubleshooting screen with mode 17, or
 * open the Wi-Fi step with the mesh id.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideRussia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Guide step for the Russian access types, chosen by the "TYPE" extra: 3 PPPoE, 4 PPTP, 5 L2TP
 * (PPTP and L2TP also take a server). The address is obtained automatically. RussiaGuidePresenter
 * waits for the link and the mesh id, then the Wi-Fi step opens.
 */
public class GuideRussiaInternetSettingActivity extends BaseActivity<WanGuideContract.Presenter> implements WanGuideContract.View2, View.OnClickListener {

    /**
     * TroubleShootingActivity shows the Russian texts for this mode, not for 3, 4 or 5.
     */
    private final int russiaTroubleMode = 17;
    /**
     * Access type from the "TYPE" extra, 3 when absent; it is sent unchanged as the WAN port mode.
     */
    private int type;
    private EditText etServer, etAccount, etPassword;

    @Override
    protected void initView() {
        // The presenter is used by onClick to send the config.
        presenter = new RussiaGuidePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_russia);
        type = getIntent().getIntExtra("TYPE", 3);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.mesh_guide_nav_title);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        etServer = (EditText) findViewById(R.id.guide_russia_server);
        etAccount = (EditText) findViewById(R.id.guide_russia_account);
        etPassword = (EditText) findViewById(R.id.guide_russia_password);
        // PPPoE needs no server, so its field is hidden; type 4 gets the PPTP hint and any other
        // type the L2TP hint.
        if (type == 3) {
            etServer.setVisibility(View.GONE);
        } else {
            etServer.setHint(type == 4 ? R.string.ms_net_setting_russia_pptp_service : R.string.ms_net_setting_russia_l2tp_service);
        }
        // Only the Next button is registered, so onClick does not check which view was clicked.
        findViewById(R.id.guide_next_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The server is read even for PPPoE; it is hidden there and is neither validated nor sent.
        String server = etServer.getText().toString();
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        // labels and values are parallel arrays, index for index: type 3 checks the user name and
        // password, and types 4 and 5 also check the server, labelled as PPTP for 4 and L2TP
        // otherwise.
        int[] labels = type == 3 ? new int[]{R.string.ms_net_setting_russia_user, R.string.ms_net_setting_russia_password}
                : new int[]{R.string.ms_net_setting_russia_user, R.string.ms_net_setting_russia_password,
                type == 4 ? R.string.ms_net_setting_russia_pptp_service : R.string.ms_net_setting_russia_l2tp_service};
        String[] values = type == 3 ? new String[]{account, password} : new String[]{account, password, server};
        if (!InputValidator.validateFieldsNotEmpty(context, labels, values)) {
            return;
        }
        // Every type gets its address automatically, both through this net config and through
        // setAutoIp(true) below.
        Wan.IpnetCfg netCfg = Wan.IpnetCfg.newBuilder().setAutomic(true).build();
        Wan.WanPortCfg.Builder portCfg = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(type);
        switch (type) {
            case 4:
                portCfg.setRsapptp(Wan.RussiaPPTPCfg.newBuilder().setPptpSrv(server).setUname(account)
                        .setPasswd(password).setAutoIp(true).setNetcfg(netCfg));
                break;
            case 5:
                portCfg.setRsal2Tp(Wan.RussiaL2tpCfg.newBuilder().setL2TpSrv(server).setUname(account)
                        .setPasswd(password).setAutoIp(true).setNetcfg(netCfg));
                break;
            // Any type other than 4 or 5 is sent as PPPoE settings, while the port mode still
            // carries the raw type.
            default:
                portCfg.setRsadsl(Wan.RussiaAdslCfg.newBuilder().setUname(account).setPasswd(password)
                        .setAutoIp(true).setNetcfg(netCfg));
                break;
        }
        // The popup is dismissed by showError, showAuthError or onMeshIdReady.
        LoadingPopup.show(context, getWindow().getDecorView(), R.string.internetinfo_text_connecting);
        presenter.saveWanConfig(Wan.WanCfg.newBuilder().addWan(portCfg).setTimestamp(System.currentTimeMillis()).build());
    }

    @Override
    public void showError() {
        LoadingPopup.dismiss();
    }

    @Override
    public void showAuthError(int errCode) {
        LoadingPopup.dismiss();
        // Reports an authentication failure as the ordinal of AUTH_ERROR with -1 as the connection
        // code.
        showWanStatus(Wan.MESH_CONN_ERR.AUTH_ERROR.ordinal(), -1);
    }

    @Override
    public void showWanStatus(int errCode, int connStatus) {
        Intent intent = new Intent(this, TroubleShootingActivity.class);
        // Passes 17 instead of the access type, so the troubleshooting screen shows its Russian
        // texts.
        intent.putExtra("MODE", russiaTroubleMode);
        intent.putExtra("ERROR_CODE", errCode);
        intent.putExtra("CONN_CODE", connStatus);
        startActivity(intent);
    }

    @Override
    public void onMeshIdReady(String meshId) {
        LoadingPopup.dismiss();
        Intent intent = new Intent(this, GuideWiFiActivity.class);
        intent.putExtra("MESH_ID", meshId);
        // Forwards the "hand" flag to the Wi-Fi step.
        intent.putExtra("hand", getIntent().getBooleanExtra("hand", false));
        startActivity(intent);
    }

    @Override
    public void setPresenter(WanGuideContract.Presenter presenter) {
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
