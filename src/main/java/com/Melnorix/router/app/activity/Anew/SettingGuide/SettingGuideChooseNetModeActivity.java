/*
 * Lists five WAN connection modes as rows, each with a check mark, and marks the one named by the
 * "type" extra (dhcp, pppoe or static). Tapping a row clears every mark through modeViews and then
 * marks that row. PPPoE, DHCP and static then open their setup screens with the "hand" extra set
 * to true, while PPTP and L2TP only move the mark. modeViews is filled in onCreate after binding,
 * so onClick depends on onCreate having run.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class SettingGuideChooseNetModeActivity extends BaseActivity {

    @Bind(R.id.btn_back) ImageButton btnBack;
    @Bind(R.id.id_choose_pppoe) ImageView mChoosePppoeStae;
    @Bind(R.id.id_ppoe_item) RelativeLayout mPpoeItem;
    @Bind(R.id.id_choose_dhcp) ImageView mChooseDhcpState;
    @Bind(R.id.id_dhcp_item) RelativeLayout mDhcpItem;
    @Bind(R.id.id_choose_static) ImageView mChooseStaticState;

    @Bind(R.id.id_static_item) RelativeLayout mStaticItem;
    @Bind(R.id.id_choose_pptp) ImageView mChoosePptpState;
    @Bind(R.id.id_pptp_item) RelativeLayout mPptpItem;
    @Bind(R.id.id_choose_L2TP) ImageView mChooseL2TPState;
    @Bind(R.id.id_l2tp_item) RelativeLayout mL2tpItem;
    /**
     * The five check marks in row order, built in onCreate and used to hide all marks at once.
     */
    ImageView[] modeViews;
    @Bind(R.id.header_title) TextView headerTitle;
    @Bind(R.id.tv_save) TextView tvSave;


    /**
     * The mode passed in by the opening screen, or null when none was given.
     */
    String netType;

    /**
     * The "hand" extra tells the target screen it was opened from this chooser. The DHCP screen
     * uses it to allow going back and to pick its tip text.
     */
    private void navigateTo(Class clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("hand", true);
        startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.id_static_item, R.id.id_pptp_item, R.id.id_l2tp_item, R.id.id_dhcp_item,
            R.id.id_ppoe_item})
    public void onClick(View v) {
        // Clearing first leaves exactly one mark shown after the tap.
        for (ImageView iv : modeViews)
            iv.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.id_ppoe_item:
                mChoosePppoeStae.setVisibility(View.VISIBLE);
                navigateTo(SettingGuidePppoeActivity.class);
                break;
            case R.id.id_dhcp_item:
                mChooseDhcpState.setVisibility(View.VISIBLE);
                navigateTo(SettingGuideDhcpActivity.class);
                break;
            case R.id.id_static_item:
                mChooseStaticState.setVisibility(View.VISIBLE);
                navigateTo(SettingGuideStaticActivity.class);
                break;

            // No PPTP or L2TP screen is opened; only the mark moves.
            case R.id.id_pptp_item:
                mChoosePptpState.setVisibility(View.VISIBLE);
                break;

            case R.id.id_l2tp_item:
                mChooseL2TPState.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting_guide_choose_net_mode);
        ButterKnife.bind(this);

        tvSave.setVisibility(View.GONE);
        headerTitle.setText(R.string.settingguide_headertitle_netsetting);
        // The generated binder attaches no listener to the back button, so one is set here.
        btnBack.setOnClickListener(view1 -> onBackPressed());

        modeViews = new ImageView[]{mChoosePppoeStae, mChooseDhcpState, mChooseStaticState,
                mChoosePptpState, mChooseL2TPState};

        netType = getIntent().getStringExtra("type");
        // All marks start hidden. A null or unmatched type, compared case-sensitively, leaves none
        // shown.
        for (ImageView iv : modeViews)
            iv.setVisibility(View.GONE);
        if (netType != null) {
            if (netType.equals("dhcp"))
                mChooseDhcpState.setVisibility(View.VISIBLE);
            else if (netType.equals("pppoe"))
                mChoosePppoeStae.setVisibility(View.VISIBLE);
            else if (netType.equals("static"))
                mChooseStaticState.setVisibility(View.VISIBLE);

        }
    }

    @Override public void onResume() {
        super.onResume();
    }
}
