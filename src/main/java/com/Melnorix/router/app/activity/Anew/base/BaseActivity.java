/*
 * Shared base for the app's screens. onCreate registers the activity with ActivityStackManager,
 * takes the request service and builds the loading and saving dialogs. It then calls the
 * subclass's initView, takes a Wi-Fi multicast lock for some screens and asks for location
 * permission. The lifecycle callbacks pass pause and resume on to the presenter, and onDestroy
 * removes the dialogs, the lock and the stack entry. verifyRouterConnection checks the router
 * through a system-info request and falls back to the cloud router list and a cloud bind, ending
 * in onConnectSuccess or in the main screen that chooseMainActivity picked.
 */
package com.Melnorix.router.app.activity.Anew.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.autofill.AutofillManager;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;
import com.Melnorix.router.app.cons.CrashHandler;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.permission.PermissionUtil;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.CustomDialogPlus;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.SharedPreferencesUtils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.DevicesICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Subclasses assign presenter; while it is non-null, onResume and onPause call its resume and
 * pause.
 */
public abstract class BaseActivity<T extends PauseResumable> extends AppCompatActivity {

    protected TenApplication app;
    protected Context context;
    /**
     * True between onResume and onPause.
     */
    protected boolean isResumed;
    protected final String tag = getClass().getSimpleName();
    protected Dialog loadingDialog;
    protected Dialog savingDialog;
    protected IRequestService requestService;
    protected T presenter;
    /**
     * askLocationPermissions asks for coarse and fine location together under request code 2001.
     */
    private String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private final int permissionRequestCode = 2001;
    private WifiManager.MulticastLock multicastLock;
    private Subscription dialogTimeoutSubscription;
    /**
     * Holds the last successful system-info reply received by verifyRouterConnection.
     */
    Protocal0100Parser sysInfo;
    /**
     * dismissLoadingDialog clears this flag and the delayed show in showLoadingDialog2 checks it,
     * so a dismiss that comes before the delay ends cancels the pending show.
     */
    public boolean loadingActive = true;

    /**
     * Called from onCreate once the dialogs and requestService exist, and before the multicast
     * lock and the permission request.
     */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.logDebug("jiang", getClass().getName() + " onCreate");
        ActivityStackManager.add(this);
        app = (TenApplication) getApplication();
        requestService = NetWorkUtils.getInstence().getmRequestManager();
        context = this;
        // Both dialogs are built once per activity and reused by the show and dismiss methods.
        loadingDialog = LoadingDialog.createLoadingDialog(context, getString(R.string.wifi_set_tip_loading_wait));
        savingDialog = LoadingDialog.createLoadingDialog(context, getString(R.string.saving_wait));
        initView();
        acquireMulticastLock();
        askLocationPermissions();
        // Keep autofill away from this window and its descendants on Android 8.0+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillManager afm = getSystemService(AutofillManager.class);
            if (afm.isEnabled()) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        }
    }

    /**
     * Only the four listed screen types take the lock, which lets Wi-Fi deliver multicast packets
     * it would otherwise filter. The null check keeps it to one lock per activity instance, and
     * onDestroy releases it.
     */
    public void acquireMulticastLock() {
        if ((this instanceof MeshMainActivity
                || this instanceof MeshRoutersActivity
                || this instanceof MainActivity
                || this instanceof SplashActivity)) {
            if (multicastLock == null) {
                WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    multicastLock = wifiManager.createMulticastLock("multicast.udp");
                    Logger2.logDebug(tag, "allowMulticast  isHeld=" + multicastLock.isHeld());
                    multicastLock.acquire();
                }
            }
        }
    }

    /**
     * Confirms that the app still reaches the router it has stored; any path that does not end in
     * onConnectSuccess ends in goToMainActivity.
     */
    public void verifyRouterConnection(boolean isOftenShow) {
        // Only the activity that ActivityStackManager reports as last acts, so background screens
        // do not start their own checks.
        if (!ActivityStackManager.getTheLastActvity().equals(BaseActivity.this)) {
            return;
        }
        // Nothing happens unless isOftenShow is set and a router serial number is stored.
        if (isOftenShow && !TextUtils.isEmpty(app.getBaseInfo().sn)) {
            requestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onFailure(int int_response) {
                    checkCloudRouters();
                }

                @Override
                public void onSuccess(BaseResult base) {
                    Protocal0100Parser result = (Protocal0100Parser) base;
                    sysInfo = result;
                    // If the stored base info or its sn is null, the reply is kept in sysInfo but
                    // nothing else follows.
                    if (app.getBaseInfo() != null && app.getBaseInfo().sn != null) {
                        if (app.getBaseInfo().sn.equals(result.sn)) {
                            onConnectSuccess();
                            return;
                        }
                        // A different serial number that has the same mesh_id still counts as the
                        // same network, for example another node of one mesh.
                        if (result.mesh_id != null && app.getBaseInfo().mesh_id != null && result.mesh_id.equals(app.getBaseInfo().mesh_id)) {
                            onConnectSuccess();
                        } else {
                            // When the link is already cloud-direct the cloud lookup is skipped
                            // and the user goes to the main screen.
                            if (NetWorkUtils.getmLinkType() == Constants.LinkType.CLOUD_DIRECT_LINK) {
                                goToMainActivity();
                            } else {
                                checkCloudRouters();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The default only logs; subclasses override it to go on once the router is reached.
     */
    public void onConnectSuccess() {
        Logger2.logInfo("jiang", "retryConnectRouterSuccess");
    }

    /**
     * Without a cloud login there is nothing to look up, so the user goes to the main screen;
     * otherwise the cloud device list is fetched and scanned.
     */
    public void checkCloudRouters() {
        if (!AppUtils.hasCloudLogin()) {
            goToMainActivity();
            return;
        }
        // The cloud router list request is sent with an empty argument array.
        Object addr[] = new Object[0];
        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, addr, new CloudICompletionListener() {
            @Override
            public void onFailure(int int_response) {
                goToMainActivity();
            }

            @Override
            public void onSuccess(BaseResult base) {
                CmdRouterListAResult result = (CmdRouterListAResult) base;
                findOnlineDevice(app.getBaseInfo().sn, result);
            }
        });
    }

    /**
     * Looks for the first device with the given sn that is online or has a mesh id and binds to
     * it.
     */
    private void findOnlineDevice(final String sn, CmdRouterListAResult result) {
        // With an empty list the main screen opens, and the loop below has nothing to visit.
        if (result.devs.size() == 0) {
            goToMainActivity();
        }
        for (final CmdRouterListAResult.DevInfo dev : result.devs) {
            if (dev.sn.equals(sn) && (dev.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(dev.mesh))) {
                bindCloudRoute(dev, sn);
                break;
            } else if (result.devs.indexOf(dev) == result.devs.size() - 1) {
                goToMainActivity();
            }
        }
    }

    private void bindCloudRoute(CmdRouterListAResult.DevInfo dev, String sn) {
        // The device socket is pointed at the address the cloud reported before the bind request
        // goes out.
        SocketManagerDevicesServer.getInstance().resetSocket(dev.addr.ip, dev.addr.port);
        // A device with no mesh id gets a single-router bind; otherwise it gets the mesh bind with
        // its mesh id.
        if (TextUtils.isEmpty(dev.mesh)) {
            requestService.cloudBindRouteQ(sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int int_response) {
                    goToMainActivity();
                }

                @Override
                public void onSuccess(BaseResult base) {
                    // Marking the link cloud-direct makes a later serial-number mismatch in
                    // verifyRouterConnection go straight to the main screen.
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    onConnectSuccess();
                }
            });
        } else {
            requestService.cloudBindMeshRouteQ(dev.mesh, sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int int_response) {
                    goToMainActivity();
                }

                @Override
                public void onSuccess(BaseResult base) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    onConnectSuccess();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        Logger2.logInfo("jiang", getClass().getName() + "onDestroy");
        super.onDestroy();
        // These helpers do nothing while isFinishing() is true, which is usual here, so the direct
        // dismiss calls below still close any showing dialog.
        dismissLoadingDialog();
        dismissSavingDialog();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
        // Releases the lock taken in acquireMulticastLock, if it is held.
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
        ActivityStackManager.remove(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        if (presenter != null) {
            presenter.pause();
        }
        // The login dialog's listeners are cleared and the dialog is closed whenever this activity
        // leaves the foreground.
        CustomDialogPlus.setShowLoginDialogListener(null);
        CustomDialogPlus.setReDissmissLoginDialogListener(null);
        CustomDialogPlus.dissmissLoginDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After state restore, if the service check fails the app restarts from its launcher.
        // Otherwise the network observer is set up again and ConnectionService is started.
        if (!AppUtils.isServiceRunning(this, tag)) {
            restartApp();
        } else {
            NetWorkUtils.getInstence().initNetWorkObserver();
            Intent intent = new Intent(this, ConnectionService.class);
            startService(intent);
        }
    }

    @Override
    protected void onResume() {
        // Logcat capture starts before super.onResume runs.
        CrashHandler.getInstance().startLogcatCapture();
        super.onResume();
        isResumed = true;
        if (presenter != null) {
            presenter.resume();
        }
        // Registered again on each resume, so the offline tip shows its toast from whichever
        // activity resumed last.
        setOfflineTipListener();
    }

    public void setOfflineTipListener() {
        NetWorkUtils.getInstence().setOfflineTips(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast((CharSequence) getResources().getString(R.string.network_tip_routeroffline));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void restartApp() {
        ActivityStackManager.clean();
        // Takes the package's launch intent and starts it from the application context once the
        // activity stack has been cleaned.
        Intent intent = getApplication().getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getApplication().startActivity(intent);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.fontScale = 1f;//1 means scale of font remains unchanged
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public void goToMainActivity() {
        // Does nothing until chooseMainActivity has stored a class.
        if (null != NetWorkUtils.getInstence().getMainActivity()) {
            Intent intent = new Intent();
            intent.setClass(this, NetWorkUtils.getInstence().getMainActivity());
            // CLEAR_TOP with SINGLE_TOP brings an existing instance forward instead of stacking a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.MainFragmentdir, CommonKeyValue.changeMainFragmentKey, "true");
            startActivity(intent);
        }
    }

    /**
     * Delays the show by 200 ms: if dismissLoadingDialog runs at 150 ms, loadingActive is false
     * when the timer fires and the dialog never appears. The show is also skipped if the activity
     * is finishing or the dialog is already showing.
     */
    public void showLoadingDialog2() {
        loadingActive = true;
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()){
                    if (loadingDialog != null && !loadingDialog.isShowing() && loadingActive){
                        loadingDialog.show();
                    }
                }
            }
        });
        // The 15-second timeout counts from this call, not from when the dialog appears.
        scheduleDialogTimeout();
    }

    public void showSavingDialog() {
        // The timeout is scheduled only when the dialog is actually shown.
        if (!isFinishing() && savingDialog != null && !savingDialog.isShowing()) {
            savingDialog.show();
            scheduleDialogTimeout();
        }
    }

    public void dismissLoadingDialog() {
        loadingActive = false;
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            // An IllegalArgumentException thrown by dismiss is ignored.
            try{
                loadingDialog.dismiss();
            }catch (IllegalArgumentException E){

            }
        }
    }

    public void dismissSavingDialog() {
        if (savingDialog != null && savingDialog.isShowing() && !isFinishing()) {
            try{
                savingDialog.dismiss();
            }catch (IllegalArgumentException E){

            }
        }
    }

    /**
     * Picks the mesh main screen when the reply's modes support command 1501 or the stored base
     * info has a mesh_id, and the plain main screen otherwise; goToMainActivity then opens that
     * class.
     */
    public void chooseMainActivity(Protocal0100Parser result) {
        Class mainactivity = MainActivity.class;
        if (AppUtils.supportsCommand(result.modes, 1501) || !TextUtils.isEmpty(NetWorkUtils.getInstence().getBaseInfo().mesh_id)) {
            mainactivity = MeshMainActivity.class;
        }
        NetWorkUtils.getInstence().setMainActivity(mainactivity);
    }

    public void askLocationPermissions() {
        // Both permissions are requested together if either one is missing.
        if (!PermissionUtil.hasPermission(context, locationPermissions[0])
                || !PermissionUtil.hasPermission(context, locationPermissions[1])) {
            PermissionUtil.requestPermissions(this,
                    locationPermissions, permissionRequestCode);
        }
    }

    // Closes any loading or saving dialog still shown after 15 seconds
    private void scheduleDialogTimeout() {
        // Each call cancels the previous timer and starts a new one, so the 15 seconds count from
        // the latest show. Timer errors are only printed.
        if (dialogTimeoutSubscription != null) {
            dialogTimeoutSubscription.unsubscribe();
        }
        dialogTimeoutSubscription = Observable.timer(15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (!isFinishing()){
                    dismissSavingDialog();
                    dismissLoadingDialog();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}
