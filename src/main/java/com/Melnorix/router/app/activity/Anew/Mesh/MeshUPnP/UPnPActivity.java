/*
 * Shows a single UPnP on/off switch for the router and saves each user toggle at once. The
 * presenter loads the current setting, and showConfig puts it on the switch. A user change goes
 * through onCheckedChanged to saveUpnpConfig and then the presenter. The result comes back as
 * showSaveSuccess or showSaveError. upnpEnabled is shared by all these paths. It holds the value
 * the switch should show, so a programmatic setChecked that matches it triggers no save.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUPnP;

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
import com.Melnorix.router.network.net.data.protocal.body.Protocal2302Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class UPnPActivity extends BaseActivity<UPnPContract.UPnPPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, UPnPContract.UPnPView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.mesh_upnp_switch)
    ToggleButton upnpSwtich;

    /**
     * Last value the screen considers applied. onCheckedChanged saves only when the switch differs
     * from it.
     */
    private boolean upnpEnabled;

    /**
     * Status last reported by the router. It is only written, in showConfig.
     */
    private boolean serverStatus;
    private Advance.UPnPCfg upnpConfig;

    @Override
    public void setPresenter(UPnPContract.UPnPPresenter presenter) {

    }

    @Override
    public void showError(int msgId) {

    }

    @Override
    public void navigateTo(Class clazz) {

    }

    private boolean initialState = true;

    private void initViews() {
        headerTitle.setText(R.string.mesh_upnp);
        btnBack.setVisibility(View.VISIBLE);
        tvSave.setVisibility(View.GONE);

        btnBack.setOnClickListener(this);
        upnpSwtich.setOnCheckedChangeListener(this);
    }



    /**
     * Builds a fresh config from upnpEnabled with the current time as timestamp. The result is
     * kept in upnpConfig before being handed to the presenter.
     */
    private void saveUpnpConfig() {
        upnpConfig = Advance.UPnPCfg.newBuilder()
                .setStatus(upnpEnabled)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.saveConfig(upnpConfig);
    }

    @Override
    public void showConfig(Protocal2302Parser result) {

        // Callbacks can arrive after the activity starts closing, so widget updates are skipped
        // then.
        if (!isFinishing()) {
            serverStatus = result.getuPnPCfg().getStatus();
            // Set before updating the switch so the change listener does not save it again
            upnpEnabled = serverStatus;
            upnpSwtich.setChecked(serverStatus);
        }

    }

    @Override
    public void showLoadError(int resId) {

    }

    @Override
    public void showSaveSuccess() {
        if (!isFinishing()) {
            LoadingPopup.markSaved(true, R.string.normal_pop_save_success);
        }

    }

    @Override
    public void showSaveError(int resId) {

        // On failure the switch and upnpEnabled go back to the value before the user's change;
        // upnpEnabled is set first so the listener sends no save. The popup is closed and a toast
        // shown.
        if (!isFinishing()) {
            LoadingPopup.dismiss();
            // Flipping restores the pre-toggle value. For example, a failed attempt to turn on
            // leaves upnpEnabled false, and setChecked(false) then matches it, so no new save
            // starts.
            upnpEnabled = !upnpEnabled;
            upnpSwtich.setChecked(upnpEnabled);
            ToastUtil.showById(R.string.mesh_toast_fialed);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A user turning the switch on gives isChecked true against upnpEnabled false. That
        // records true, shows the saving popup and sends the save. Calls where the value already
        // matches upnpEnabled do nothing.
        if (upnpEnabled != isChecked && !isFinishing()) {
            upnpEnabled = isChecked;
            LoadingPopup.show(context, getWindow().getDecorView(), R.string.normal_pop_saving);

            saveUpnpConfig();
        }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesh_activity_upnpsetting);
        ButterKnife.bind(this);
        // Relies on presenter already being set; initView is where it is created. The listeners
        // are attached after the load request is sent.
        presenter.loadConfig();
        initViews();
    }

    @Override
    protected void initView() {
        // Creates the presenter with this activity as its view, so load and save results come back
        // here.
        presenter = new UPnPPresenterImpl(this);
    }
}
