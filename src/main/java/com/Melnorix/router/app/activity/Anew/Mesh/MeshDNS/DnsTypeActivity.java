/*
 * Lets the user choose automatic or manual DNS for one WAN and returns that choice to the caller.
 * initSelection reads the caller's extras and checks the matching radio while initializing is set,
 * so the check callback it triggers only updates state. Later checks, made directly or by tapping
 * a row, pass through onCheckedChanged to selectType. selectType unchecks the other radio, stores
 * the result with the auto flag and closes the screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class DnsTypeActivity extends BaseActivity {

    @Bind(R.id.mesh_dns_auto_icon)
    RadioButton autoRadio;
    @Bind(R.id.mesh_dns_manual_icon)
    RadioButton manualRadio;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.manual_layout)
    RelativeLayout manualLayout;
    @Bind(R.id.auto_layout)
    RelativeLayout autoLayout;

    private int dnsType;
    private boolean autoSelected;
    // true while the initial selection is applied, so it does not close the screen
    private boolean initializing;
    private String dnsTypeKey="DNSType";
    private String autoTypeKey="AutoType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dns_type);
        ButterKnife.bind(this);

        initSelection();
    }

    /**
     * Unchecking the other radio fires onCheckedChanged with false, which is ignored, so each
     * choice runs this once.
     */
    private void selectType(int viewId) {
        switch (viewId) {
            case R.id.mesh_dns_auto_icon:
                manualRadio.setChecked(false);
                autoSelected = true;
                break;
            case R.id.mesh_dns_manual_icon:
                autoRadio.setChecked(false);
                autoSelected = false;
                break;
            default:
                break;
        }
        // A result is set only for a user's choice; leaving by the back icon sets none, so the
        // caller sees no OK result and keeps its mode.
        if (!initializing) {
            Intent intent = new Intent();
            intent.putExtra(autoTypeKey,autoSelected);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    private void initSelection() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.mesh_dns_select_title);
        dnsType = getIntent().getIntExtra(dnsTypeKey, 1001);
        // A missing extra preselects auto.
        autoSelected = getIntent().getBooleanExtra(autoTypeKey, true);
        initializing = true;
        if (autoSelected) {
            autoRadio.setChecked(true);
        } else {
            manualRadio.setChecked(true);
        }
        initializing = false;
    }

    @Override
    protected void initView() {

    }

    @OnCheckedChanged({R.id.mesh_dns_manual_icon, R.id.mesh_dns_auto_icon})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            selectType(button.getId());
        }
    }

    @OnClick({R.id.manual_layout, R.id.iv_gray_back, R.id.auto_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // The isChecked test means that tapping the row already selected neither returns a
            // result nor closes the screen.
            case R.id.auto_layout:
                // Clearing the flag makes sure the check below returns a result.
                initializing = false;
                if (!autoRadio.isChecked()) {
                    autoRadio.setChecked(true);
                }
                return;
            case R.id.iv_gray_back:
                onBackPressed();
                return;
            case R.id.manual_layout:
                initializing = false;
                if (!manualRadio.isChecked()) {
                    manualRadio.setChecked(true);
                }
                return;
            default:
                return;
        }
    }

}
