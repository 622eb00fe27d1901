/*
 * Static-address step of the setup guide: onClick reads the five fields, validates them, packs
 * them into a WAN detail message and sends it through requestService, and on success stores the
 * values in app and opens the password step. The connecting flag is shared between onClick and the
 * completion listener: it is set before the request and cleared in both outcomes. onCreate must
 * call setContentView before ButterKnife.bind so the bound views exist, and the back key is held
 * back unless the launching intent allows it.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

/**
 * Setup guide step that takes a static IP address, mask, gateway and DNS servers and writes them
 * to the router as the WAN configuration.
 */
public class SettingGuideStaticActivity extends BaseActivity {
    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.tv_save) TextView tvSave;
    @Bind(R.id.header_title) TextView headerTitle;
    @Bind(R.id.id_setting_guide_static_ip) CleanableEditText mIp;
    @Bind(R.id.id_setting_guide_static_mask) CleanableEditText mMask;
    @Bind(R.id.id_setting_guide_static_gateway) CleanableEditText mGateway;
    @Bind(R.id.id_setting_guide_static_dns1) CleanableEditText mDns1;
    @Bind(R.id.id_setting_guide_static_dns2) CleanableEditText mDns2;
    @Bind(R.id.id_setting_guide_next_btn) Button mNextBtn;
    @Bind(R.id.id_setting_guide_other_mode) TextView mOtherMode;

    /**
     * True while a WAN write is in flight, so repeated taps on Next send it once.
     */
    boolean connecting = false;

    @Override
    protected void initView() {

    }

    @Override
    public void onBackPressed() {
        // Without the "hand" extra the default false applies, so back only shows a toast and the
        // guide cannot be left this way.
        if (getIntent().getBooleanExtra("hand", false))
            super.onBackPressed();
        else
            ToastUtil.showById(R.string.collection_back_dialog_content);
    }

    @OnClick({R.id.id_setting_guide_next_btn, R.id.id_setting_guide_other_mode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_setting_guide_next_btn:
                // getText().toString() never yields null, so an untouched field reaches the
                // validators as an empty string.
                final String ip = mIp.getText().toString();
                final String mask = mMask.getText().toString();
                final String gateway = mGateway.getText().toString();
                final String dns1 = mDns1.getText().toString();
                final String dns2 = mDns2.getText().toString();
                // The backup DNS may stay empty.
                if (InputValidator.validateFieldsNotEmpty(context,
                        new int[]{R.string.ip_addr, R.string.mask, R.string.gateway, R.string.dns1},
                        new String[]{ip, mask, gateway, dns1})
                        && AppUtils.checkStaticIpSettings(context, ip, mask, gateway, dns1, dns2)) {
                    // Reached only when both checks pass; && short-circuits, so
                    // checkStaticIpSettings runs only after the four required fields are
                    // non-empty. An empty dns2 is written as an empty backup DNS.
                    UcMWan.proto_net_addr_info addrInfo = UcMWan.proto_net_addr_info.newBuilder()
                            .setIpAddr(ip).setNetmask(mask).setGateway(gateway)
                            .setPrimaryDns(dns1).setBackupDns(dns2).build();
                    UcMWan.proto_wan_basic_detail wan = UcMWan.proto_wan_basic_detail.newBuilder()
                            .setInterface(1).setType(UcMWan.NETWORKTYPE.STATIC)
                            .setNetaddrInfo(addrInfo).build();
                    // The message is built on every tap, but only a tap made while no request is
                    // pending sends it; later taps are dropped until the listener clears the flag.
                    if (!connecting) {
                        connecting = true;
                        requestService.setWanConnectType(0, new UcMWan.proto_wan_basic_detail[]{wan},
                                new LocalICompletionListener() {
                                    @Override
                                    public void onFailure(int error) {
                                        // Cleared on failure so the user can correct the fields
                                        // and tap Next again.
                                        connecting = false;
                                        ToastUtil.showById(R.string.save_failed);
                                    }

                                    @Override
                                    public void onSuccess(BaseResult result) {
                                        // The values cached in app are the final copies captured
                                        // at the tap, not the fields' current text.
                                        app.setStaticIp(ip, mask, gateway, dns1, dns2);
                                        startActivity(new Intent(SettingGuideStaticActivity.this,
                                                SettingGuideSetPasswordActivity.class));
                                        // Cleared after the next screen is started, so a return to
                                        // this screen can send again.
                                        connecting = false;
                                    }
                                });
                    }
                }
                break;
            case R.id.id_setting_guide_other_mode:
                Intent i = new Intent(this, SettingGuideChooseNetModeActivity.class);
                i.putExtra("type", "static");
                startActivity(i);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_static);
        // Binds the @Bind fields and the @OnClick handler; it needs the layout set just above, or
        // the lookups find nothing.
        ButterKnife.bind(this);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        // Hides the header's save and back controls, leaving Next, the mode link and the system
        // back key, which onBackPressed governs.
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
    }
}
