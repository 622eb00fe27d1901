/*
 * Applies DHCP as the WAN type when the user taps Next, then opens the password step on success.
 * applyDhcpMode builds a WAN detail for interface 1 with a dynamic type and sends it with
 * setWanConnectType. The connecting flag blocks a second send until the reply arrives. The "hand"
 * extra, set by the mode chooser, picks the tip text and decides whether back is allowed. The
 * other-mode link opens the chooser with type "dhcp" so that its DHCP mark starts checked.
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
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

public class SettingGuideDhcpActivity extends BaseActivity {

    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.id_setting_guide_next_btn) Button mNextBtn;

    @Bind(R.id.id_setting_guide_other_mode) TextView mOtherMode;
    @Bind(R.id.header_title) TextView headerTitle;
    @Bind(R.id.id_setting_guide_mode_tip) TextView tips;
    @Bind(R.id.tv_save) TextView tvSave;

    /**
     * True while a request is outstanding; both callbacks reset it so that Next can send again.
     */
    boolean connecting = false;

    private void navigateTo(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    public void applyDhcpMode() {
        UcMWan.proto_wan_basic_detail wanBasicDetail = UcMWan.proto_wan_basic_detail.newBuilder()
                .setInterface(1).setType(UcMWan.NETWORKTYPE.DYNAMIC).build();

        // A tap while a request is outstanding is ignored, and no toast is shown.
        if (!connecting) {
            connecting = true;
            requestService.setWanConnectType(0, new UcMWan.proto_wan_basic_detail[]{wanBasicDetail},
                    new LocalICompletionListener() {
                        @Override
                        public void onFailure(int error) {
                            connecting = false;
                            ToastUtil.showById(R.string.save_failed);
                        }

                        @Override
                        public void onSuccess(BaseResult aResult) {
                            // The flag is cleared after starting the next screen, so returning
                            // here lets Next send again.
                            navigateTo(SettingGuideSetPasswordActivity.class);
                            connecting = false;
                        }
                    });
        }
    }


    // Going back is only allowed when opened by hand from the mode chooser
    @Override public void onBackPressed() {
        // The extra defaults to false, so a screen opened without it, as from the checking screen,
        // only shows a toast on back.
        if (getIntent().getBooleanExtra("hand", false))
            super.onBackPressed();
        else
            ToastUtil.showById(R.string.collection_back_dialog_content);
    }

    @OnClick({R.id.id_setting_guide_next_btn, R.id.id_setting_guide_other_mode, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.id_setting_guide_next_btn:
                applyDhcpMode();
                break;

            case R.id.id_setting_guide_other_mode:
                Intent intent = new Intent(SettingGuideDhcpActivity.this, SettingGuideChooseNetModeActivity.class);
                // Lets the chooser mark DHCP as the current mode.
                intent.putExtra("type", "dhcp");
                startActivity(intent);
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_dhcp);
        ButterKnife.bind(this);

        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        tvSave.setVisibility(View.GONE);
        // The header back button is hidden, but the system back key still reaches onBackPressed.
        btnBack.setVisibility(View.GONE);

        boolean hand = getIntent().getBooleanExtra("hand", false);

        // A screen opened from the chooser shows the hand DHCP tip; otherwise it shows the plain
        // DHCP tip.
        tips.setText(hand ? R.string.setting_guide_hand_dhcp_tip : R.string.setting_guide_dhcp_tip);
    }

}
