/*
 * Shows the list of internet connection types for the mesh setup guide and opens the matching
 * setup screen when a row is tapped. onCreate sets the layout, binds the views through ButterKnife
 * and then fills the title bar. Every row click goes through onClick to startGuide, which adds a
 * TYPE and a "hand" flag to the intent. The three Russian rows open the same screen and differ
 * only by TYPE 3, 4 or 5, the same numbers TroubleShootingActivity uses for those modes; the other
 * rows pass -1.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuidePPPoE.GuidePPPoEActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideRussia.GuideRussiaInternetSettingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideStatic.GuideStaticActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class GuideInternetTypeActivity extends BaseActivity {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.dhcp_layout)
    RelativeLayout dhcpLayout;
    @Bind(R.id.pppoe_layout)
    RelativeLayout pppoeLayout;
    @Bind(R.id.russia_pppoe_layout)
    RelativeLayout russiaPppoeLayout;
    @Bind(R.id.russia_pptp_layout)
    RelativeLayout russiaPptpLayout;
    @Bind(R.id.russia_l2tp_layout)
    RelativeLayout russiaL2tpLayout;
    @Bind(R.id.static_layout)
    RelativeLayout staticLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_guide_internet_type);
        // Binding has to follow setContentView so the views exist, and it has to come before
        // initTitleBar, which would otherwise write to null fields.
        ButterKnife.bind(this);
        initTitleBar();
    }

    private void initTitleBar() {
        tvTitleName.setText(R.string.internet_connec);
        // INVISIBLE rather than GONE keeps the menu's space in the title bar layout.
        tvBarMenu.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {

    }

    /**
     * Every guide screen gets "hand" set to true; only TYPE varies from row to row.
     */
    private void startGuide(Class<?> cls, int type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("TYPE", type);
        intent.putExtra("hand", true);
        startActivity(intent);
    }

    @OnClick({R.id.iv_gray_back, R.id.dhcp_layout, R.id.pppoe_layout, R.id.russia_pppoe_layout, R.id.russia_pptp_layout,
                    R.id.russia_l2tp_layout, R.id.static_layout})
    public void onClick(View view) {
        // For example, tapping russia_l2tp_layout starts GuideRussiaInternetSettingActivity with
        // TYPE 5. An id outside these cases does nothing.
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.dhcp_layout:
                startGuide(GuideDHCPActivity.class, -1);
                break;
            case R.id.pppoe_layout:
                startGuide(GuidePPPoEActivity.class, -1);
                break;
            case R.id.russia_pppoe_layout:
                startGuide(GuideRussiaInternetSettingActivity.class, 3);
                break;
            case R.id.russia_pptp_layout:
                startGuide(GuideRussiaInternetSettingActivity.class, 4);
                break;
            case R.id.russia_l2tp_layout:
                startGuide(GuideRussiaInternetSettingActivity.class, 5);
                break;
            case R.id.static_layout:
                startGuide(GuideStaticActivity.class, -1);
                break;
        }
    }
}
