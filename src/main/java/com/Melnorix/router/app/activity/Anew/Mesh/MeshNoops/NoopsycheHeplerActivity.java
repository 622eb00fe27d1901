/*
 * Lets the user view and submit the router's device helper setting for this phone. onCreate binds
 * the views and runs initData, which reads the local IP and, with coarse location granted, the
 * Wi‑Fi BSSID used as the MAC for the presenter's load. Without that permission it requests both
 * location permissions and loads from the permission callback. The presenter answers through
 * showAssistant or onLoadFailure. The helper button sends the local IP through saveAssistant, and
 * LoadingPopup shows the progress and outcome. connectType comes from the loaded record, or is set
 * to 1 after a save, and decides whether the button is enabled.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshNoops;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.permission.PermissionUtil;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class NoopsycheHeplerActivity extends BaseActivity<NoopsContract.Presenter> implements NoopsContract.View2 {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;

    @Bind(R.id.btn_helper)
    Button btnHelper;

    @Bind(R.id.tv_access_tip)
    TextView tvAccessTip;

    private Advance.DeviceAssistant deviceAssistant;
    private String localIp = "";
    private String localMac = "";
    /**
     * Matched in onRequestPermissionsResult, so only this screen's request triggers a load.
     */
    private int requestCode = 2001;
    /**
     * Stays -1 until a record arrives; any value other than 0 or 1 enables the button.
     */
    private int connectType = -1;
    private String[] permissions = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void initView() {
        presenter = new NoopsPresenter(this);
    }

    private void initData() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.ms_noop_helper_title);
        localIp = AppUtils.getLocalIpAddress();
        // The BSSID is read only when coarse location is granted. Otherwise both permissions are
        // requested and loading waits for onRequestPermissionsResult.
        if (PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //获取wifi mac 地址
            localMac = AppUtils.getWifiBssid(context);
            Logger2.info(tag, "ip=" + localIp + " mac=" + localMac);
            presenter.loadAssistant(localMac);
            showLoadingDialog2();
        } else {
            PermissionUtil.requestPermissions(this, permissions, requestCode);
        }
    }

    private void updateHelperView() {
        // Types 0 and 1 both disable the button and differ only in the tip shown. Example: after a
        // save sets 1, the button turns off and tip2 is shown.
        if (connectType == 0) {
            btnHelper.setEnabled(false);
            tvAccessTip.setVisibility(View.VISIBLE);
            tvAccessTip.setText(R.string.ms_noop_helper_tip3);
        } else if (connectType == 1) {
            btnHelper.setEnabled(false);
            tvAccessTip.setVisibility(View.VISIBLE);
            tvAccessTip.setText(R.string.ms_noop_helper_tip2);
        } else {
            btnHelper.setEnabled(true);
            tvAccessTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void setPresenter(NoopsContract.Presenter presenter) {

    }

    @Override
    public void showAssistant(Advance.DeviceAssistant deviceAssistant) {
        // Replies that arrive once the activity is finishing are dropped, so no view is touched
        // then.
        if (!isFinishing()) {
            this.deviceAssistant = deviceAssistant;
            connectType = this.deviceAssistant.getConntype();
            Logger2.info("kami", "----------" + connectType);
            dismissLoadingDialog();
            //更新助手界面
            updateHelperView();
        }
    }

    @Override
    public void navigateTo(Class clazz) {

    }

    @Override
    public void onSaveSuccess() {
        connectType = 1;
        updateHelperView();
        // Sets 1 so that updateHelperView disables the button with the second tip, then marks the
        // saving popup as succeeded.
        LoadingPopup.markSaved(true,R.string.normal_pop_save_success);
    }

    @Override
    public void onSaveFailure() {
        LoadingPopup.markSaved(false,R.string.normal_pop_save_success);
    }

    @Override
    public void onLoadFailure() {
        dismissLoadingDialog();
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    @OnClick({R.id.iv_gray_back, R.id.btn_helper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gray_back:
                onBackPressed();
                break;
            case R.id.btn_helper:
                //下发助手
                presenter.saveAssistant(localIp);
                // The popup opens after the request is sent, and onSaveSuccess or onSaveFailure
                // marks it later.
                LoadingPopup.show(context, getWindow().getDecorView(),R.string.normal_pop_saving);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_noopsyche_hepler);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts as granted only when at least one result came back and none was denied. An empty
        // array, as on an interrupted request, counts as refused.
        boolean result = grantResults.length > 0;
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }
        if (result && requestCode == this.requestCode) {
            localMac = AppUtils.getWifiBssid(context);
            Logger2.info(tag, "ip=" + localIp + " mac=" + localMac);
            presenter.loadAssistant(localMac);
        }
    }

}
