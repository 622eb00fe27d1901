/*
 * Shows the splash screen, starts network observation and ConnectionService, and on first launch
 * blanks the saved cloud credentials. The SplashPresenterImpl built in initView runs login and
 * router discovery. It calls back into showUpdateDialog, navigateTo or navigateWithNoConnect, and
 * both navigation methods start the chosen screen and finish this one. navigateTo goes to
 * ConnectedOneDeviceActivity instead when a stored push string parses as JSON, and then clears
 * that string.
 */
package com.Melnorix.router.app.activity.Anew.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.EmptyHelper;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.MacAddressLoader;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash screen. Here the activity is the SplashPresenter side of the contract, and
 * SplashPresenterImpl, created in initView, is the SplashView side that runs login and
 * routing.
 */
public class SplashActivity extends BaseActivity<SplashContract.SplashView> implements SplashContract.SplashPresenter {

    @Override
    protected void initView() {
        // Passing this lets the presenter call the dialog and navigation methods below, and lets
        // its goToMain cast it to BaseActivity.
        presenter = new SplashPresenterImpl(this);
    }

    /**
     * The argument is ignored because the presenter is assigned in initView.
     */
    @Override
    public void setPresenter(SplashContract.SplashView presenter) {
    }


    @Override
    public void showError(int state) {
    }

    @Override
    public void showUpdateDialog(CmdAppNewVerAResult result) {
        // onConfirm adds no step here, while cancel and dismiss both resume the flow with
        // loginCloud(false), which tries cloud auth when a password is saved.
        DialogPlusFactory.getUpdateDialog(context, result, new DialogPlusFactory.DialogActionCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancelClick() {
                presenter.loginCloud(false);
            }

            @Override
            public void onDismiss() {
                presenter.loginCloud(false);
            }
        });
    }

    @Override
    public void navigateTo(Class clz) {
        // A non-empty saved push string overrides clz.
        if (TextUtils.isEmpty(PrefsUtils.getPref("push", "PushString"))) {
            startActivity(new Intent(this, clz));
            Log.v("time1234", "ToMAINActivity");
            finish();
        }
        else{
            try {
                Logger2.log("PushString",PrefsUtils.getPref("push", "PushString"));
                // The parsed JSON goes to the app config before ConnectedOneDeviceActivity opens;
                // if parsing throws, clz is opened instead.
                JSONObject jsonObject = new JSONObject(PrefsUtils.getPref("push", "PushString"));
                app.setJsonConfig(jsonObject);
                startActivity(new Intent(this, ConnectedOneDeviceActivity.class));
                finish();
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                startActivity(new Intent(this, clz));
                finish();
            }
            // Runs after either branch, so a stored push string is acted on for a single launch.
            PrefsUtils.putPref("push","PushString","");
        }
    }

    @Override
    public void navigateWithNoConnect(Class clz, int i) {
//使用intent传递是否连接的参数
        Intent intent = new Intent(this, clz);
        // The presenter passes 1 when there is no network, no router is found or the local probe
        // fails, and 2 when several local routers are found.
        intent.putExtra("isNoconnect", i);
        startActivity(intent);
        Log.v("time1234", "ToMAINActivity");
        finish();
    }

    @Override
    public String getPushToken() {
        // loginCloud skips push registration when this returns an empty string.
        return EmptyHelper.getBlank(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation restarts network observation, starts ConnectionService and applies base
        // info from a newly built Protocal0100Parser.
        NetWorkUtils.getInstence().initNetWorkObserver();
        setContentView(R.layout.activity_spalsh);
        startService(new Intent(this, ConnectionService.class));
        app.applyBaseInfo(new Protocal0100Parser());

        ButterKnife.bind(this);
        // An empty "First" marker blanks the saved last username, username and password, then sets
        // the marker so this runs once while prefs persist.
        if (PrefsUtils.getPref("First", "First").equals("")) {
            Logger2.debug("First", "First");
            PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, "lastusername", "");
            PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, "username", "");
            PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, "password", "");
            PrefsUtils.putPref("First", "First", "First");
        }
    }

    @Override
    protected void onResume() {
        Logger2.debug("MacSharedPreferences1", "MacSharedPreferences1");
        if (!TextUtils.isEmpty(PrefsUtils.getPref("cloud_login", "username"))){
            EmptyHelper.doNothing(getApplicationContext());
        }
        new MacAddressLoader();
        Logger2.debug("MacSharedPreferences2", "MacSharedPreferences2");
        super.onResume();
    }
}
