/*
 * Hosts the single-device info screen. It inflates the layout, binds the header views, wires the
 * back button and hides the save text. It then attaches a ConnectedOneDeviceInfoFragment and gives
 * it a presenter built from the intent's "mac" extra.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class ConnectedOneDeviceInfoActivity extends BaseActivity<ConnectedOneDeviceInfoContract.Presenter> {

    @Bind(R.id.btn_back)    ImageButton btnBack;

    /**
     * Looks the fragment up by the "infoFragment" tag so that one restored by the fragment manager
     * is reused rather than added twice. A presenter is created on every call, and its constructor
     * hands itself to the fragment. A reused fragment therefore gets a fresh presenter, while only
     * a new fragment is added with a transaction.
     */
    private void setupFragment() {
        ConnectedOneDeviceInfoFragment fragment = (ConnectedOneDeviceInfoFragment) getSupportFragmentManager().findFragmentByTag("infoFragment");
        boolean isNew = fragment == null;
        if (isNew) {
            fragment = new ConnectedOneDeviceInfoFragment();
        }
        new ConnectedOneDeviceInfoPresenter(fragment,getIntent().getStringExtra("mac"));
        if (isNew) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_connect_one_device_contain, fragment ,"infoFragment").commit();
        }
    }

    /**
     * Left empty; this screen does its setup in initViews() and setupFragment(), both called from
     * onCreate.
     */
    @Override
    protected void initView() {

    }

    private void initViews() {
        headerTitle.setText(R.string.connectone_headertitle_info);
        btnBack.setOnClickListener(v -> onBackPressed());
        tvSave.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // initViews() uses the bound header fields.
        setContentView(R.layout.new_activity_connected_one_device_info);
        ButterKnife.bind(this);
        initViews();
        setupFragment();
    }

    @Bind(R.id.tv_save) TextView tvSave;
    @Bind(R.id.header_title) TextView headerTitle;
}
