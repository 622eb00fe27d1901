/*
 * Lets the user pick one WAN access mode: the incoming "mode" extra pre-checks the matching box,
 * and a tap on any box returns that mode at once through finishWithResult. The back arrow leaves
 * without setting a result.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

/**
 * Access type picker for the Malaysia WAN profile. The chosen mode goes back under "mode" with
 * RESULT_OK: 0 DHCP, 1 static, 2 PPPoE.
 */
public class MalaysiaInternetTypeSelectedActivity extends BaseActivity implements View.OnClickListener {

    private final String modeKey = "mode";
    private CheckBox cbDhcp;
    private CheckBox cbStatic;
    private CheckBox cbPppoe;

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_malaysia_internet_type_selected);
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.net_inter_access);
        findViewById(R.id.tv_bar_menu).setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_gray_back).setOnClickListener(this);
        cbDhcp = (CheckBox) findViewById(R.id.cb_dhcp);
        cbStatic = (CheckBox) findViewById(R.id.cb_static);
        cbPppoe = (CheckBox) findViewById(R.id.cb_pppoe);
        // A missing extra gives -1, so no box starts checked, and any value other than 0, 1 or 2
        // does the same.
        int mode = getIntent().getIntExtra(modeKey, -1);
        cbDhcp.setChecked(mode == 0);
        cbStatic.setChecked(mode == 1);
        cbPppoe.setChecked(mode == 2);
        cbDhcp.setOnClickListener(this);
        cbStatic.setOnClickListener(this);
        cbPppoe.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap on a box does more than toggle it: each box closes the screen with its fixed mode,
        // so the checked state set in onCreate is only shown and never read back.
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.cb_dhcp:
                finishWithResult(0);
                break;
            case R.id.cb_static:
                finishWithResult(1);
                break;
            case R.id.cb_pppoe:
                finishWithResult(2);
                break;
        }
    }

    private void finishWithResult(int mode) {
        // setResult has to run before the screen closes through onBackPressed, or the caller gets
        // no mode.
        Intent intent = new Intent();
        intent.putExtra(modeKey, mode);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}
