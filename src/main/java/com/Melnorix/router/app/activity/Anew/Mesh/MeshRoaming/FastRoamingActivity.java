/*
 * Shows and edits the router's fast roaming switch. onCreate binds the views, hooks up the
 * listeners and asks the presenter to load the state, and the presenter answers through
 * showRoamingState or the error callbacks. The enabled field mirrors what the router is believed
 * to hold. onCheckedChanged saves only when the switch differs from it, so every path that sets
 * the switch from code updates enabled first.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRoaming;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class FastRoamingActivity extends BaseActivity<MeshRoamingContract.Presenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MeshRoamingContract.View2 {
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_roaming_switch)
    ToggleButton meshRoamingSwitch;
    /**
     * Last known router state, false until the load answers.
     */
    private boolean enabled = false;

    private void initViews() {
        headerTitle.setText(R.string.fast_roaming);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        meshRoamingSwitch.setOnCheckedChangeListener(this);
    }

    private void saveRoaming() {
        // The request carries the current enabled value, with the current time in milliseconds as
        // its timestamp.
        Wlan.WlanRoaming wlanRoaming = Wlan.WlanRoaming.newBuilder()
                .setEnable(enabled)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.saveState(wlanRoaming);
    }

    @Override
    protected void initView() {
        this.presenter = new MeshRoamingPresenter(this);
    }

    @Override
    public void showError(int errorId) {

    }

    @Override
    public void setPresenter(MeshRoamingContract.Presenter presenter) {

    }

    @Override
    public void navigateTo(Class clazz) {

    }

    @Override
    public void showRoamingState(boolean enable) {
        // Updating the field before the switch makes onCheckedChanged see no change, so showing
        // loaded data never starts a save.
        this.enabled = enable;
        if (!isFinishing())
            meshRoamingSwitch.setChecked(this.enabled);
    }

    @Override
    public void showLoadError(int errorId) {

    }

    @Override
    public void showSaveSuccess() {
        if (!isFinishing()) LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
    }

    @Override
    public void showSaveError(int errorId) {
        LoadingPopup.dismiss();
        // Restore the previous state; the field is set first so onCheckedChanged doesn't save again.
        this.enabled = !this.enabled;
        if (!isFinishing())
            meshRoamingSwitch.setChecked(this.enabled);
        ToastUtil.showById(R.string.mesh_toast_fialed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_fast_roaming);
        ButterKnife.bind(this);
        initViews();
        presenter.loadState();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only save when the user changed the state, not when it was set from loaded data
        if (enabled != isChecked && !isFinishing()) {
            // The new value is recorded before saving so that saveRoaming sends it and
            // showSaveError can invert it back.
            enabled = isChecked;
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            saveRoaming();
        }
    }
}
