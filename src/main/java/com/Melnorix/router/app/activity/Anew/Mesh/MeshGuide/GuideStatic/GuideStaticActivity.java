/*
 * Runs the static IP step of the setup guide. The Next button reads the five address fields,
 * checks them, builds a WanCfg for port 0 and passes it to the presenter's setWanCfg. The
 * presenter answers through the View2 callbacks: onCheckStopped and onSetWanCfgFailed close the
 * loading popup, with the latter also showing an error, onWanStatus opens the troubleshooting
 * screen, and onMeshIdReceived opens the Wi-Fi step. Unlike the PPPoE screen, nothing is
 * pre-filled from the router.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideStatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.Static.WanConnectContract;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.Static.WanConnectPresenter;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Guide step for a static IP: Next checks the fields and sends a static WAN config;
 * WanConnectPresenter waits for the link and the mesh id, then the Wi-Fi step opens.
 */
public class GuideStaticActivity extends BaseActivity<WanConnectContract.Presenter> implements WanConnectContract.View2, View.OnClickListener {

    /**
     * Mode 1 is both the WAN port mode sent and the "MODE" passed to the troubleshooting screen.
     */
    private final int staticMode = 1;
    private EditText etIp, etMask, etGateway, etDns1, etDns2;

    @Override
    protected void initView() {
        // onClick sends the config through this presenter.
        presenter = new WanConnectPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_static);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.mesh_guide_nav_title);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        etIp = (EditText) findViewById(R.id.et_static_ip);
        etMask = (EditText) findViewById(R.id.et_static_mask);
        etGateway = (EditText) findViewById(R.id.et_static_gateway);
        etDns1 = (EditText) findViewById(R.id.et_static_dns1);
        etDns2 = (EditText) findViewById(R.id.et_static_dns2);
        findViewById(R.id.guide_next_btn).setOnClickListener(this);
        // Lets the user leave for the internet type chooser instead of a static address.
        findViewById(R.id.guide_other_mode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_next_btn:
                String ip = etIp.getText().toString();
                String mask = etMask.getText().toString();
                String gateway = etGateway.getText().toString();
                String dns1 = etDns1.getText().toString();
                String dns2 = etDns2.getText().toString();
                // IP, mask, gateway and first DNS must be non-empty; the second DNS may be empty
                // but still goes through checkStaticIpSettings, and nothing is sent if either
                // check fails.
                if (InputValidator.validateFieldsNotEmpty(context,
                        new int[]{R.string.ip_addr, R.string.mask, R.string.gateway, R.string.dns1},
                        new String[]{ip, mask, gateway, dns1})
                        && AppUtils.checkStaticIpSettings(context, ip, mask, gateway, dns1, dns2)) {
                    // The DNS servers are entered by hand, so automatic DNS is off.
                    Wan.WanDnsCfg dnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(false).setDns1(dns1).setDns2(dns2).build();
                    Wan.StaticCfg staticCfg = Wan.StaticCfg.newBuilder().setIpaddr(ip).setMask(mask)
                            .setGateway(gateway).setDns(dnsCfg).build();
                    // Index 0 targets the first WAN port.
                    Wan.WanPortCfg portCfg = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(staticMode)
                            .setStaticInfo(staticCfg).build();
                    // The popup is dismissed by onCheckStopped, onMeshIdReceived or
                    // onSetWanCfgFailed.
                    LoadingPopup.show(context, getWindow().getDecorView(), R.string.internetinfo_text_connecting);
                    presenter.setWanCfg(Wan.WanCfg.newBuilder().addWan(portCfg).setTimestamp(System.currentTimeMillis()).build());
                }
                break;
            case R.id.guide_other_mode:
                navigateTo(GuideInternetTypeActivity.class);
                break;
        }
    }

    @Override
    public void onCheckStopped() {
        LoadingPopup.dismiss();
    }

    @Override
    public void onWanStatus(int errCode, int connStatus) {
        // errCode goes out as "ERROR_CODE" and connStatus as "CONN_CODE".
        Intent intent = new Intent(this, TroubleShootingActivity.class);
        intent.putExtra("MODE", staticMode);
        intent.putExtra("ERROR_CODE", errCode);
        intent.putExtra("CONN_CODE", connStatus);
        startActivity(intent);
    }

    @Override
    public void onMeshIdReceived(String meshId) {
        LoadingPopup.dismiss();
        Intent intent = new Intent(this, GuideWiFiActivity.class);
        intent.putExtra("MESH_ID", meshId);
        // Forwards the "hand" flag to the Wi-Fi step.
        intent.putExtra("hand", getIntent().getBooleanExtra("hand", false));
        startActivity(intent);
    }

    @Override
    public void onSetWanCfgFailed(int errCode) {
        LoadingPopup.dismiss();
        // When handleResponseCode returns false for the code, a generic failure toast is shown
        // instead.
        if (!ErrorDialogs.handleResponseCode(this, errCode)) {
            ToastUtil.showById(R.string.usb_tip_operation_failed);
        }
    }

    @Override
    public void setPresenter(WanConnectContract.Presenter presenter) {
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
