/*
 * Screen with one toggle that shows and changes the router's elink status, passed as 0 or 1. The
 * presenter created in initView loads the status when its resume() runs and saves a new one when
 * the user flips the switch. Results come back through showStatus, showSaveSuccess and
 * showSaveError. The enable field mirrors the last known device state. Programmatic setChecked
 * calls fire onCheckedChanged again, and enable lets that handler ignore them instead of sending
 * another save.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshElink;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;

public class ElinkActivity extends BaseActivity<ElinkContract.ElinkPresenter> implements CompoundButton.OnCheckedChangeListener, ElinkContract.ElinkView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.mesh_elink_switch)
    ToggleButton mElinkSwitch;

    private void initViews() {
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.mesh_elink_title);
        mElinkSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initView() {
        presenter = new ElinkPresenterImpl(this);
    }

    @Override
    public void showError(int code) {

    }

    @Override
    public void setPresenter(ElinkContract.ElinkPresenter presenter) {
    }

    @Override
    public void navigateTo(Class clazz) {
    }

    /**
     * 页面未关闭时显示状态
     *
     * @param statue：0/1
     */
    @Override
    public void showStatus(int statue) {
        // Any value other than 1 counts as off. Updating enable before setChecked makes the
        // triggered onCheckedChanged see matching values and skip the save.
        enable = statue == 1;
        // Skips touching views once the screen is closing.
        if (!this.isFinishing()) {
            mElinkSwitch.setChecked(enable);
        }
    }

    @Override
    public void showSaveSuccess() {
        if (!this.isFinishing()) {
            LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        }
    }

    @Override
    public void showLoadError(int code) {
    }

    /**
     * @param code : 错误码（未用）
     */
    @Override
    public void showSaveError(int code) {
        // Dismisses the popup and puts the switch and enable back to the previous device state.
        LoadingPopup.dismiss();
        // Example: enable was false and the user checked the switch, so enable became true. The
        // save fails, enable flips back to false, and setChecked(false) fires onCheckedChanged
        // with isChecked equal to enable, so no new request is sent.
        enable = !enable;
        if (!this.isFinishing()) {
            mElinkSwitch.setChecked(enable);
        }
    }

    /**
     * Starts false until showStatus arrives. Checking the switch before the load finishes
     * therefore sends a save with status 1.
     */
    private boolean enable;

    /**
     * 弹出生效框，并向下发送消息
     *
     * @param buttonView 改变状态的开关
     * @param isChecked  是否选中
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Saves only when the switch differs from the known state, so echoes of setChecked are
        // ignored.
        if (enable != isChecked && !this.isFinishing()) {
            enable = isChecked;
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            // Converts the boolean to the 0/1 status the contract expects.
            presenter.setElinkStatus(enable ? 1 : 0);
        }
    }

    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_elink);
        // Must run before initViews, since the bound fields are null until then.
        ButterKnife.bind(this);

        initViews();
    }
}
