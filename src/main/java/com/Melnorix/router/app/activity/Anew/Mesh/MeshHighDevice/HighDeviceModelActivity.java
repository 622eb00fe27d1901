/*
 * Shows one switch for the mesh device's high mode and keeps it in step with the router. A loading
 * dialog stays up until the presenter answers the config request. After that, each user toggle
 * shows a saving popup and asks the presenter to save 1 or 0. The save result either marks the
 * popup saved or flips the switch back. The switchOn field separates user toggles from changes
 * made in code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshHighDevice;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class HighDeviceModelActivity extends BaseActivity<HighDeviceContract.HighDevicePresenter> implements HighDeviceContract.HighDeviceView {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.mesh_high_dev_switch)
    ToggleButton meshHighDevSwitch;

    /**
     * Last state applied to the switch; comparing against it lets onCheckedChanged ignore the
     * activity's own setChecked calls.
     */
    private boolean switchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_high_device_model);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvTitleName.setText(R.string.ms_high_mode_title);
        tvBarMenu.setVisibility(View.INVISIBLE);
        // Dismissed in onConfigLoaded or onLoadFailed once the presenter answers the config
        // request.
        showLoadingDialog2();
    }

    @Override
    protected void initView() {
        presenter = new HighDevicePresenterImpl(this);
    }

    @Override
    public void setPresenter(HighDeviceContract.HighDevicePresenter presenter) {
    }

    @Override
    public void onConfigLoaded(Advance.HighDeviceConfig config) {
        if (!isFinishing()) {
            // Status 1 means on and any other value leaves the switch off; switchOn is set before
            // setChecked, so the change callback sees equal values and sends no save.
            switchOn = config.getStatus() == 1;
            meshHighDevSwitch.setChecked(switchOn);
            // Records the loaded mode on the shared app object as well as on the switch.
            app.setHighDeviceMode(switchOn);
            dismissLoadingDialog();
        }
    }

    @Override
    public void navigateTo(Class clzz) {
    }

    @Override
    public void onSaveFailed(int code) {
        if (!isFinishing()) {
            LoadingPopup.dismiss();
            // Restore the state the device still holds; switchOn changes first so the listener sends no save.
            switchOn = !switchOn;
            meshHighDevSwitch.setChecked(switchOn);
            ToastUtil.showById(R.string.mesh_toast_info_error);
        }
    }

    @Override
    public void onSaveSuccess() {
        if (!isFinishing()) {
            // On success the switch already shows the new state, so only the popup changes.
            LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        }
    }

    @Override
    public void showError(int status) {
    }

    @OnCheckedChanged(R.id.mesh_high_dev_switch)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: switchOn is false and the user turns the switch on, so isChecked true differs
        // and status 1 is sent; when onSaveFailed later resets both to false, the values match and
        // nothing is sent.
        if (switchOn != isChecked) {
            if (!isFinishing()) {
                switchOn = isChecked;
                LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
                // The switch already shows the new state while the save runs; onSaveFailed reverts
                // it if the router rejects the save.
                presenter.setHighDeviceStatus(switchOn ? 1 : 0);
            }
        }
    }

    @OnClick(R.id.iv_gray_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                this.onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadFailed() {
        // Leaves the switch in its default layout state, since no config arrived to apply.
        dismissLoadingDialog();
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }
}
