/*
 * Hosts a two-page pager, with the mesh status fragment at index 0 and the settings fragment at
 * index 1, switched by a bottom radio group. It also acts as the presenter's view: callbacks such
 * as showOffline, showLocalSelect, handleUnlogin and showConnected hide the bottom bar and tell
 * the mesh fragment which content to show. Launch extras ("isNoconnect", "PAGE", "shouldLoading")
 * are read both in onCreate and in onNewIntent. Static flags shared with other code decide whether
 * the connected refresh runs and whether no-connection mode is active.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainPresenter.Callback;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.SettingBox.SettingBoxFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.cons.CrashHandler;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.permission.PermissionUtil;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.NoSmothViewPager;
import com.Melnorix.router.app.view.ViewPagerTransFormer.NoSmothPagerAdapter;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MeshMainActivity extends BaseActivity<MeshMainPresenter> implements ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener
        , Callback,MeshMainContract.View2
{
    /**
     * Static, so it is shared by every instance and by any other class. While true, showConnected
     * still dismisses the loading dialog but skips hiding the bar and refreshing the fragment.
     */
    public static boolean isTransitioning = false;
    public static boolean isRefreshing = false;
    /**
     * Set from the "isNoconnect" extra, forced true by showLocalSelect and cleared by
     * onNetworkRestored.
     */
    public static boolean isNoConnectMode = false;

    /**
     * Only cleared here, in dismissLoginDialog. isLoginDialogVisible needs it true as well as a
     * showing dialog.
     */
    private boolean isDialogShowing = false;
    /**
     * Kept so that onDestroy can compare it by identity with the listener currently registered in
     * NetWorkUtils.
     */
    private View.OnClickListener offlineTips;

    DialogPlus loginDialog;
    @Bind(R.id.main_radio_wifi)
    RadioButton mainRadioWifi;
    @Bind(R.id.main_radio_setting)
    RadioButton mainRadioSetting;
    @Bind(R.id.main_bottom_radio_group)
    RadioGroup mainBottomRadioGroup;
    @Bind(R.id.main_bottom_layout)
    RelativeLayout mainBottomLayout;
    @Bind(R.id.main_content_fragment)
    NoSmothViewPager mainContentFragment;
    /**
     * Updated by onPageSelected. It is restored when initFragments runs with the fragment list
     * already built.
     */
    private int currentPage;
    private final int initialPage = 1;
    /**
     * The list order fixes the pager indices: 0 is the mesh fragment and 1 is the settings
     * fragment. onCheckedChanged and hideBottomBar rely on these indices.
     */
    private ArrayList<Fragment> fragments;
    private SettingTabListener settingTabListener;
    private SettingBoxFragment settingBoxFragment;
    private MeshMainFragment meshMainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetWorkUtils.getInstence().setMainActivity(MeshMainActivity.class);
        setContentView(R.layout.ms_activity_main);
        // Must run before initViews, which dereferences the bound radio group and pager.
        ButterKnife.bind(this);
        initViews();
        // The guide starts only for a mesh device whose guide_done is 0. handleGuide always stores
        // the serial prefs but navigates only when isResumed is true.
        if(app.getBaseInfo().guide_done==0&&AppUtils.isMeshDevice(app.getBaseInfo())) {
            handleGuide(false);
        }

        checkStoragePermissions();
    }

    private void checkStoragePermissions() {
        // Runs only in debuggable builds. Request code 1 is the case in onRequestPermissionsResult
        // that starts logcat capture.
        if (AppUtils.isDebuggable(TenApplication.getInstance())) {
            String[] storagePermission = getStoragePermissions();
            final String[] deniedPermissions = PermissionUtil.getDeniedPermissions(this, storagePermission);
            // The runtime requestPermissions call exists only from API 23 (M), hence the version
            // guard.
            if (deniedPermissions != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(deniedPermissions, 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it is still this activity's; the activity now in front may have set its own.
        if (NetWorkUtils.getInstence().getOfflineTips() == offlineTips) {
            NetWorkUtils.getInstence().setOfflineTips(null);
        }
        super.onDestroy();

    }

    /**
     * 监听物理返回键
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Back sends the whole task to the background instead of finishing this activity.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    private void initViews() {
        mainBottomRadioGroup.setOnCheckedChangeListener(this);
        mainContentFragment.addOnPageChangeListener(this);
        initFragments();
    }

    private void initFragments() {
        // The first call builds the fragment list and pager adapter. A later call only jumps to
        // currentPage without animation.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
            this.meshMainFragment = new MeshMainFragment();
            this.settingBoxFragment = new SettingBoxFragment();
            this.fragments.add(this.meshMainFragment);
            this.fragments.add(this.settingBoxFragment);
            this.mainContentFragment.setAdapter(new NoSmothPagerAdapter(this.getSupportFragmentManager(), this.fragments));
        } else {
            this.mainContentFragment.setCurrentItem(this.currentPage, false);
        }
        // Value 1, or no available network, calls showConnected. Value 2 sets no-connection mode;
        // any other value, including the default 0, clears it. For example, 2 with the network up
        // sets the mode true without calling showConnected.
        int isNoconnect = getIntent().getIntExtra("isNoconnect", 0);
        if(isNoconnect == 1 || !AppUtils.isNetworkAvailable(TenApplication
                .getInstance())) {
            showConnected();
        }
        Logger2.info("meshlog6","isNoconnect = " + isNoconnect);
        if(isNoconnect == 2) {//无联网
            isNoConnectMode = true;
        } else {
            isNoConnectMode = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent calls below read the new extras.
        setIntent(intent);
        // Checking the wifi radio fires onCheckedChanged, which moves the pager to index 0. Any
        // other "PAGE" value, or no value (-1), leaves the tab as it is.
        if(getIntent().getIntExtra("PAGE", -1)==0) {
            mainBottomRadioGroup.check(R.id.main_radio_wifi);
        }
        int isNoconnect = getIntent().getIntExtra("isNoconnect", 0);
        if(isNoconnect == 1 || !AppUtils.isNetworkAvailable(TenApplication
                .getInstance())) {
            showConnected();
        }
        Logger2.info("meshlog6","isNoconnect2 = " + isNoconnect);
        if(isNoconnect == 2) {//无联网
            isNoConnectMode = true;
        } else {
            isNoConnectMode = false;
        }

        // When the new intent asks for it, the loading dialog is shown after the connection
        // checks.
        boolean shouldLoading = getIntent().getBooleanExtra("shouldLoading", false);
        if (shouldLoading) {
            showLoadingDialog2();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.debug(this.tag, "requestCode=" + requestCode + "permissions=" + Arrays.toString(permissions) + "grantResults=" + Arrays.toString(grantResults));
        // An empty results array, as when a request is interrupted, counts as not granted. Any
        // single DENIED entry also resets it to 0.
        int granted = grantResults.length > 0 ? 1 : 0;
        for (final int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                granted = 0;
                break;
            }
        }
        if (granted != 0) {
            switch (requestCode) {
                case 1:
                    CrashHandler.getInstance().startLogcatCapture();
                    break;
            }
        }
    }

    public String[] getStoragePermissions() {
        // From JELLY_BEAN on, read access is requested together with write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger2.debug("meshlog3", "onRestoreInfstanceState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, re-checks the network and sets up the network observer. It then starts
        // ConnectionService again; if the service is already running, this only delivers another
        // start request.
        if (!AppUtils.isNetworkAvailable(TenApplication
                .getInstance())) {
            showConnected();
        }
        NetWorkUtils.getInstence().initNetWorkObserver();

        startService(new Intent(this, ConnectionService.class));
    }

    /**
     * Only logs and does not call super, so nothing is written into the bundle from here.
     */
    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        Logger2.debug("meshlog3", "onSaveInstanceState");
    }


    @Override
    protected void initView() {
        // Creates the presenter that this activity's callbacks and onComplete, refreshSnStatus and
        // onNetworkRestored call into.
        presenter = new MeshMainPresenter(this);
    }

    @Override
    public void showError(int code) {
        // ErrorDialogs gets the first chance at the code. Only when it returns false do codes 9018
        // and 9004 open the login dialog.
        if (!ErrorDialogs.handleResponseCode(this, code)) {
            if (code == 9018 || code == 9004) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }

    @Override
    public void fetchWanInfo() {
        // Does nothing until the mesh fragment is attached. On a cloud direct link it also
        // searches for a router to guide and shows the found device only on success.
        if (meshMainFragment.isAdded()) {
            Logger2.debug("main", "GetWanInfo");
            meshMainFragment.reloadMeshState();
            if(NetWorkUtils.getmLinkType().equals(Constants.LinkType.CLOUD_DIRECT_LINK)) {
                RouterMeshManager.getInstance().findRouterToGuide(new RouterMeshManager.MeshCallback() {
                    @Override
                    public void onResult(boolean isSuccessful, Protocal0100Parser protocal0100Parser, String manageSn) {
                        if (isSuccessful && MeshMainActivity.this.meshMainFragment != null) {
                            MeshMainActivity.this.meshMainFragment.showFoundNewNova(protocal0100Parser, manageSn);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void handleRouterData(RouterData routerData) {
        // Ignored unless resumed. A null routerData leaves the link type unchanged; otherwise it
        // is set to local or cloud. SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity, and
        // this activity finishes with no transition animation.
        if(isResumed) {
            if (null != routerData) {
                if (routerData.isLocal()) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                } else {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                }
            }
            Intent i = new Intent(this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();

        }
    }

    @Override
    public void navigateTo(Class t) {
        Intent intent = new Intent(this, t);
        startActivity(intent);
    }

    @Override
    public void handleGuide(boolean needGuide) {
        // The serial is stored under its own key in ManageSnDir. When mesh_id is non-empty, it is
        // also stored under the mesh_id key.
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir,app.getBaseInfo().sn,app.getBaseInfo().sn);
        if (!TextUtils.isEmpty(app.getBaseInfo().mesh_id)) {
            PrefsUtils.putPref(CommonKeyValue.ManageSnDir,app.getBaseInfo().mesh_id,app.getBaseInfo().sn);
        }
        if(isResumed) {
            navigateTo(GuideWelcomeActivity.class);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void setPresenter(MeshMainContract.Presenter presenter) {

    }

    public void setSettingTabListener(SettingTabListener listener) {
        this.settingTabListener = listener;
    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int index) {
        this.currentPage = index;
    }

    @Override
    public void refreshAfterGuide() {
        if (this.meshMainFragment != null) {
            // While guide_done is still 0, the home page is shown after a one-second timer. Errors
            // from the timer are ignored.
            if(app.getBaseInfo().guide_done==0) {
                // show the home page after a one second delay on the main thread
                Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        aLong -> meshMainFragment.showHomePage(),
                        throwable -> {});
            } else {
                this.meshMainFragment.showHomePage();
            }
        }
    }

    @Override
    public void onComplete() {
        presenter.loadRouterInfo();
    }

    @Override
    public void showBottomBar() {
        // The layout can be null here, so it is checked first. It is made visible only if it is
        // not already visible.
        if (mainBottomLayout != null) {
            int visibility = mainBottomLayout.getVisibility();
            if (visibility != View.VISIBLE) {
                mainBottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void verifyRouterConnection(boolean isExtenderNetWork) {
        // Order of checks: an extender network reloads the mesh state. Otherwise a saved
        // last-managed serial leads to the offline view. With neither, showConnected runs.
        if (isExtenderNetWork) {
            reloadFragment();
        } else if (!TextUtils.isEmpty(PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey))) {
            showOffline();
        } else {
            showConnected();
        }
    }

    @Override
    public boolean shouldLoadRouterInfo() {
        // A missing fragment also yields true, so router info is loaded before the fragment
        // exists.
        return meshMainFragment == null || !meshMainFragment.isNoConnectionShown() || !meshMainFragment.isLocalRoutersShown();
    }

    public void reloadFragment() {
        if (this.meshMainFragment != null) {
            this.meshMainFragment.requestMeshState();
        }
    }

    @Override
    public void showConnected() {
        dismissLoadingDialog();
        if (this.meshMainFragment != null && !isFinishing() && !isTransitioning) {
            hideBottomBar();
            this.meshMainFragment.refreshStatus();
        }
    }

    @Override
    public void showLocalSelect() {
        dismissLoadingDialog();
        isNoConnectMode = true;
        // Skipped when the local routers list is already shown, so it is not replaced again.
        if (this.meshMainFragment != null && !isFinishing() && !this.meshMainFragment.isLocalRoutersShown()) {
            hideBottomBar();
            notifyFragmentStatus("localSelect");
        }
    }

    public void onNetworkRestored() {
        isNoConnectMode = false;
        presenter.resume();
    }

    @Override
    public void showOffline() {
        dismissLoadingDialog();
        hideBottomBar();
        notifyFragmentStatus("offline");
    }

    /**
     * Acts only when the bar is not already GONE. It then also resets the pager to page 0 and the
     * radio group to the wifi tab.
     */
    public void hideBottomBar() {
        if (mainBottomLayout != null) {
            int visibility = mainBottomLayout.getVisibility();
            if (visibility != View.GONE) {
                mainBottomLayout.setVisibility(View.GONE);
                if (mainContentFragment != null) {
                    mainContentFragment.setCurrentItem(0, false);
                }
                if (mainBottomRadioGroup != null) {
                    mainBottomRadioGroup.check(R.id.main_radio_wifi);
                }
            }
        }
    }

    @Override
    public void handleUnlogin() {
        hideBottomBar();
        // The "unlogin" content is swapped in only when the fragment is not already showing it.
        // The login dialog request follows in either case.
        if (!isFragmentConnected()) {
            notifyFragmentStatus("unlogin");
        }
        refreshFragmentData();
    }

    public boolean isFragmentConnected() {
        return meshMainFragment != null && !isFinishing() && meshMainFragment.isUnloginShown();
    }

    public void refreshSnStatus() {
        // Queries the password state for the current base serial. The true flag is passed to the
        // presenter as is.
        presenter.queryPwdState(app.getBaseInfo().sn, true);
    }

    @Override
    public void dismissLoginDialog() {
        this.isDialogShowing = false;
        // The soft keyboard is hidden from the focused view before the dialog is dismissed.
        final View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // The reference is cleared only when the dialog was showing and the activity is not
        // finishing; otherwise it is kept.
        if (this.loginDialog != null && this.loginDialog.isShowing() && !this.isFinishing()) {
            this.loginDialog.dismiss();
            this.loginDialog = null;
        }
    }

    @Override
    public boolean isLoginDialogVisible() {
        final boolean visible = this.loginDialog != null && this.loginDialog.isShowing() && this.isDialogShowing;
        Logger2.warn("getLoginDialogVisibile", "" + visible);
        return visible;
    }

    public void refreshFragmentData() {
        if (this.meshMainFragment != null) {
            this.meshMainFragment.showLoginDialog();
        }
    }

    @Override
    public void setOfflineTipListener() {
        // Registered globally in NetWorkUtils. A click hides the bar and shows the offline
        // content.
        offlineTips = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBottomBar();
                notifyFragmentStatus("offline");
            }
        };
        NetWorkUtils.getInstence().setOfflineTips(offlineTips);
    }

    /**
     * Receives one of "offline", "localSelect" or "unlogin", and does nothing when the mesh
     * fragment is null.
     */
    private void notifyFragmentStatus(String message) {
        if (meshMainFragment != null) {
            this.meshMainFragment.replaceContentFragment(message);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.main_radio_wifi:
                this.mainContentFragment.setCurrentItem(0, false);
                break;
            case R.id.main_radio_setting:
                this.mainContentFragment.setCurrentItem(1, false);
                // Requires a listener to have been set through setSettingTabListener before the
                // settings tab is checked.
                this.settingTabListener.onSettingSelected();
                break;
        }
    }

    /**
     * Implemented by whatever needs to react when the settings tab is chosen.
     */
    public interface SettingTabListener {
        void onSettingSelected();
    }
}
