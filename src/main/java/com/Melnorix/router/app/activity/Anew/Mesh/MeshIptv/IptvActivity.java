/*
 * Shows one IPTV on/off toggle and keeps it in step with the router through an IptvContract
 * presenter. A user change shows a saving popup and asks the presenter to save 1 or 0. A success
 * marks the popup saved, and a failure dismisses it and flips the toggle back. switchOn holds the
 * last state the screen accepted, and onCheckedChanged compares against it, so changes made in
 * code do not trigger a second save.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv;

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

public class IptvActivity extends BaseActivity<IptvContract.IptvPresenter> implements CompoundButton.OnCheckedChangeListener, IptvContract.IptvView { //实现 OnCheckedChangeListener接口

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.mesh_iptv_switch)
    ToggleButton iptvBtn;
    /**
     * Last accepted switch state; false until showSwitchState reports the loaded value.
     */
    private boolean switchOn;

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so its load and save results come back to
        // the methods below.
        presenter = new IptvPresenterImpl(this);
    }

    private void initViews() {
        btnBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.mesh_iptv_title);
        iptvBtn.setOnCheckedChangeListener(this);//设置Iptv开关监听器
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_iptv);
        ButterKnife.bind(this);
        initViews();

    }

    //按钮点击事件
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The toggle also fires when code calls setChecked. showSwitchState and onSaveError update
        // switchOn first, so here the values match and no save is sent. Only a real user change
        // passes, and only while the activity is not finishing.
        if (switchOn != isChecked && !isFinishing()) {
            switchOn = isChecked;
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);
            // true is saved as 1 and false as 0.
            presenter.saveSwitch(switchOn ? 1 : 0);
        }
    }

    @Override
    public void showError(int errorCode) {
    }

    @Override
    public void navigateTo(Class clz) {
    }

    @Override
    public void showSwitchState(int enableIptv) {//根据状态打开或者关闭iptv按键
        // Only 1 counts as on; any other value turns the switch off.
        switchOn = enableIptv == 1;
        if (!isFinishing()) {
            iptvBtn.setChecked(switchOn);
        }
    }

    @Override
    public void setPresenter(IptvContract.IptvPresenter presenter) {

    }

    @Override
    public void onSaveSuccess() {//显示保存成功
        if (!isFinishing()) {
            LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        }
    }

    @Override
    public void onLoadError(int error) {//加载失败处理
    }

    @Override
    public void onSaveError(int error) {//保存失败处理
        // The toggle and switchOn go back to the value before the user's change.
        LoadingPopup.dismiss();
        // switchOn is flipped before setChecked, so onCheckedChanged sees equal values and does
        // not start another save.
        switchOn = !switchOn;
        if (!isFinishing()) {
            iptvBtn.setChecked(switchOn);
        }
    }
}
