/*
 * Runs the PPPoE step of the setup guide. onCreate asks the presenter for the stored WAN config,
 * and showWanConfig fills the fields when the port has PPPoE settings. The Next button validates
 * the account and sends a PPPoE WanCfg through saveWanConfig. The presenter then answers with
 * showWanStatus or showAuthError, which open the troubleshooting screen, with showError, which
 * only closes the loading popup, or with onMeshIdReady, which opens the Wi-Fi step.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuidePPPoE;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Guide step for PPPoE: the stored account pre-fills the fields, Next sends the PPPoE WAN config;
 * PppoeGuidePresenter waits for the link and the mesh id, then the Wi-Fi step opens.
 */
public class GuidePPPoEActivity extends BaseActivity<PppoeGuideContract.Presenter> implements PppoeGuideContract.View2, View.OnClickListener {

    /**
     * Mode 2 is both the WAN port mode sent to the device and the "MODE" passed to the
     * troubleshooting screen.
     */
    private final int pppoeMode = 2;
    private EditText etAccount, etPassword;

    @Override
    protected void initView() {
        // onCreate calls presenter.loadWanConfig, so the presenter must exist before that.
        presenter = new PppoeGuidePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_pppoe);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.mesh_guide_nav_title);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.guide_mode_tip)).setText(getIntent().getBooleanExtra("hand", false)
                ? R.string.setting_guide_hand_pppoe_state : R.string.setting_guide_pppoe_state);
        etAccount = (EditText) findViewById(R.id.guide_pppoe_account);
        etPassword = (EditText) findViewById(R.id.guide_pppoe_password);
        findViewById(R.id.guide_next_btn).setOnClickListener(this);
        // Lets the user leave for the internet type chooser instead of PPPoE.
        findViewById(R.id.guide_other_mode).setOnClickListener(this);
        presenter.loadWanConfig();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_next_btn:
                String account = etAccount.getText().toString();
                String password = etPassword.getText().toString();
                // Nothing is sent unless both fields are non-empty and checkPppoeAccount accepts
                // them.
                if (InputValidator.validateFieldsNotEmpty(context, new int[]{R.string.pppoename, R.string.pppoepwd},
                        new String[]{account, password})
                        && AppUtils.checkPppoeAccount(context, account, password)) {
                    // The DNS is obtained automatically, so both addresses are left empty.
                    Wan.WanDnsCfg dnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
                    Wan.AdslCfg adslCfg = Wan.AdslCfg.newBuilder().setUname(account).setPasswd(password).setDns(dnsCfg).build();
                    // Index 0 targets the first WAN port.
                    Wan.WanPortCfg portCfg = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(pppoeMode).setAdsl(adslCfg).build();
                    // The popup is dismissed by showError, showAuthError or onMeshIdReady.
                    LoadingPopup.show(context, getWindow().getDecorView(), R.string.internetinfo_text_connecting);
                    presenter.saveWanConfig(Wan.WanCfg.newBuilder().addWan(portCfg).setTimestamp(System.currentTimeMillis()).build());
                }
                break;
            case R.id.guide_other_mode:
                navigateTo(GuideInternetTypeActivity.class);
                break;
        }
    }

    @Override
    public void showWanConfig(Wan.WanPortCfg wanPortCfg) {
        // Leaves the fields empty when the read failed, when the port has no PPPoE settings, or
        // when the screen is closing.
        if (wanPortCfg != null && wanPortCfg.hasAdsl() && !isFinishing()) {
            etAccount.setText(wanPortCfg.getAdsl().getUname());
            etPassword.setText(wanPortCfg.getAdsl().getPasswd());
        }
    }

    @Override
    public void showWanStatus(int errCode, int connStatus) {
        showTrouble(errCode, connStatus);
    }

    @Override
    public void showAuthError() {
        LoadingPopup.dismiss();
        // Reports an authentication failure as the ordinal of AUTH_ERROR with -1 as the connection
        // code.
        showTrouble(Wan.MESH_CONN_ERR.AUTH_ERROR.ordinal(), -1);
    }

    private void showTrouble(int errCode, int connStatus) {
        Intent intent = new Intent(this, TroubleShootingActivity.class);
        intent.putExtra("MODE", pppoeMode);
        intent.putExtra("ERROR_CODE", errCode);
        intent.putExtra("CONN_CODE", connStatus);
        startActivity(intent);
    }

    @Override
    public void showError() {
        LoadingPopup.dismiss();
    }

    @Override
    public void onMeshIdReady(String meshId) {
        LoadingPopup.dismiss();
        Intent intent = new Intent(this, GuideWiFiActivity.class);
        intent.putExtra("MESH_ID", meshId);
        intent.putExtra("hand", getIntent().getBooleanExtra("hand", false));
        startActivity(intent);
    }

    @Override
    public void setPresenter(PppoeGuideContract.Presenter presenter) {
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
