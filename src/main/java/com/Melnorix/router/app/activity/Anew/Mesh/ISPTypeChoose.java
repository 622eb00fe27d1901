/*
 * Lets the user pick one of four ISP types and hands the pick back to the calling activity as an
 * ISP_TYPE result. onCreate reads the caller's current type and binds the views, then setupViews
 * ticks the matching checkbox. A tap on a row ticks that row's checkbox, puts its number (1 to 4)
 * in the result intent, and closes the screen through onBackPressed. The back icon closes the
 * screen without calling setResult.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class ISPTypeChoose extends BaseActivity {

    @Bind(R.id.unifi_layout)
    RelativeLayout unifiLayout;
    @Bind(R.id.maxis_layout)
    RelativeLayout maxisLayout;
    @Bind(R.id.universal_layout)
    RelativeLayout universalLayout;
    @Bind(R.id.custom_layout)
    RelativeLayout customLayout;
    @Bind(R.id.cb_unifi)
    CheckBox cbUnifi;
    @Bind(R.id.cb_maxis)
    CheckBox cbMaxis;
    @Bind(R.id.cb_universal)
    CheckBox cbUniversal;
    @Bind(R.id.cb_custom)
    CheckBox cbCustom;
    @Bind(R.id.tv_title_name)
    TextView tvTitle;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    /**
     * Type the caller passed under ISP_TYPE, or -1 when the extra is absent. It is only used to
     * tick the starting checkbox.
     */
    private int ispType;

    @Override
    protected void initView() {

    }

    @OnClick({R.id.unifi_layout, R.id.maxis_layout, R.id.universal_layout, R.id.custom_layout, R.id.iv_gray_back})
    public void onClick(View view) {
        // The Unifi, Maxis, Universal and Custom rows map to 1, 2, 3 and 4. The same numbers drive
        // checkIspType and the result extra.
        switch (view.getId()) {
            case R.id.unifi_layout:
                checkIspType(1);
                finishWithIspType(1);
                break;
            case R.id.maxis_layout:
                checkIspType(2);
                finishWithIspType(2);
                break;
            case R.id.universal_layout:
                checkIspType(3);
                finishWithIspType(3);
                break;
            case R.id.custom_layout:
                finishWithIspType(4);
                checkIspType(4);
                break;
            case R.id.iv_gray_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Keeps the four checkboxes mutually exclusive by setting every one of them on each call. A
     * value outside 1 to 4, such as the -1 default, matches no case and leaves the boxes as the
     * layout set them.
     */
    private void checkIspType(int ispType) {
        switch (ispType) {
            case 1:
                cbUnifi.setChecked(true);
                cbMaxis.setChecked(false);
                cbUniversal.setChecked(false);
                cbCustom.setChecked(false);
                break;
            case 2:
                cbUnifi.setChecked(false);
                cbMaxis.setChecked(true);
                cbUniversal.setChecked(false);
                cbCustom.setChecked(false);
                break;
            case 3:
                cbUnifi.setChecked(false);
                cbMaxis.setChecked(false);
                cbUniversal.setChecked(true);
                cbCustom.setChecked(false);
                break;
            case 4:
                cbUnifi.setChecked(false);
                cbMaxis.setChecked(false);
                cbUniversal.setChecked(false);
                cbCustom.setChecked(true);
                break;
        }
    }

    /**
     * The result uses the same extra key that onCreate reads, so a returned value can be passed
     * straight back in on a later launch. setResult has to run before onBackPressed finishes the
     * activity, or the result is not delivered to the caller.
     */
    private void finishWithIspType(int ispType) {
        Intent intent = new Intent();
        intent.putExtra("ISP_TYPE", ispType);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_isp_type_choose);
        // Binding has to come after setContentView so the ids resolve. It also has to come before
        // setupViews, which uses the bound fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        ispType = intent.getIntExtra("ISP_TYPE", -1);
        setupViews();
    }

    private void setupViews() {
        tvTitle.setText(R.string.isp_title);
        tvBarMenu.setVisibility(View.GONE);
        checkIspType(ispType);
    }
}
