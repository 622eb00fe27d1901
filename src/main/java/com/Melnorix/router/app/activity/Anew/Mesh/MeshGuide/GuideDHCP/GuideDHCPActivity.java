/*
 * onCreate hides the header's save and back controls and picks the tip text by the "hand" extra.
 * Next builds a WanCfg with one DHCP port and automatic DNS, shows a loading popup and passes the
 * config to the presenter. The presenter answers through showReset, which only dismisses the
 * popup, or showError(type, code), which opens the trouble page. A third answer, showMeshId, opens
 * the Wi-Fi step with MESH_ID and hand. Back leaves only when hand is true.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideDHCP;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.DHCP.DhcpWanContract;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.DHCP.DhcpWanPresenter;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Guide step for dynamic IP: Next sends a DHCP WAN config with automatic DNS; DhcpWanPresenter
 * waits for the link and the mesh id, then the Wi-Fi step opens. Failures open the trouble page.
 */
public class GuideDHCPActivity extends BaseActivity<DhcpWanContract.Presenter> implements DhcpWanContract.View2, View.OnClickListener {

    /**
     * Sent as the port mode, and passed to the trouble page as MODE. It matches case 0 of
     * GuideCheckingWanActivity.
     */
    private final int dhcpMode = 0;

    @Override
    protected void initView() {
        presenter = new DhcpWanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_guide_dhcp);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.mesh_guide_nav_title);
        findViewById(R.id.tv_save).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.guide_mode_tip)).setText(getIntent().getBooleanExtra("hand", false)
                ? R.string.setting_guide_hand_dhcp_tip : R.string.setting_guide_dhcp_tip);
        findViewById(R.id.guide_next_btn).setOnClickListener(this);
        findViewById(R.id.guide_other_mode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_next_btn:
                // Automatic DNS is on, so no DNS servers are given.
                Wan.WanDnsCfg dnsCfg = Wan.WanDnsCfg.newBuilder().setAutomic(true).setDns1("").setDns2("").build();
                // A single port entry with index 0 carries the DHCP settings.
                Wan.WanPortCfg portCfg = Wan.WanPortCfg.newBuilder().setIdx(0).setMode(dhcpMode)
                        .setDhcp(Wan.DynamicCfg.newBuilder().setDns(dnsCfg)).build();
                // The popup goes up before the request. showReset and showMeshId dismiss it;
                // showError leaves it.
                LoadingPopup.show(context, getWindow().getDecorView(), R.string.internetinfo_text_connecting);
                presenter.setWanCfg(Wan.WanCfg.newBuilder().addWan(portCfg).setTimestamp(System.currentTimeMillis()).build());
                break;
            case R.id.guide_other_mode:
                // This navigateTo does not finish, so Back from the type choice returns here.
                navigateTo(GuideInternetTypeActivity.class);
                break;
        }
    }

    @Override
    public void showReset() {
        LoadingPopup.dismiss();
    }

    @Override
    public void showError(int errType, int errCode) {
        // errType travels as ERROR_CODE and errCode as CONN_CODE, together with the DHCP mode.
        Intent intent = new Intent(this, TroubleShootingActivity.class);
        intent.putExtra("MODE", dhcpMode);
        intent.putExtra("ERROR_CODE", errType);
        intent.putExtra("CONN_CODE", errCode);
        startActivity(intent);
    }

    @Override
    public void showMeshId(String meshId) {
        LoadingPopup.dismiss();
        Intent intent = new Intent(this, GuideWiFiActivity.class);
        intent.putExtra("MESH_ID", meshId);
        // The hand flag is carried on, so later steps keep the same tip and back behaviour.
        intent.putExtra("hand", getIntent().getBooleanExtra("hand", false));
        startActivity(intent);
    }

    @Override
    public void setPresenter(DhcpWanContract.Presenter presenter) {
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
        // Without hand, Back only shows a toast and the screen stays.
        if (getIntent().getBooleanExtra("hand", false)) {
            super.onBackPressed();
        } else {
            ToastUtil.showById(R.string.collection_back_dialog_content);
        }
    }
}
