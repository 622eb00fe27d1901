/*
 * Runs the app's main screen: a three-page pager (connected devices, toolbox, USB) switched by a
 * bottom radio bar, plus a router login dialog and the tips shown when the router is offline,
 * missing, not logged in or needs setup. MainPresenter drives it through the MainContract.MainView
 * methods. Most of those methods pass a tag to the devices page through notifyDevicesState and
 * disable toolbox items with a message. onCreate binds the views and builds the pages in
 * initFragments. onResume re-reads routerData from the intent and returns to the devices page when
 * a stored flag asks for it. Page indexes 0 devices, 1 toolbox and 2 USB are shared by
 * initFragments, onCheckedChanged, selectTab and setTabsEnabled.
 */
package com.Melnorix.router.app.activity.Anew.Main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectDevices.ConnectDevicesFragment;
import com.Melnorix.router.app.activity.Anew.ConnectDevices.ConnectDevicesPresenterImpl;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.RouterManageActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.SettingGuide.SettingGuideCheckingActivity;
import com.Melnorix.router.app.activity.Anew.SettingGuide.SettingGuideNoWanActivity;
import com.Melnorix.router.app.activity.Anew.ToolsBox.ToolsBoxFragmentNew;
import com.Melnorix.router.app.activity.Anew.Usb.UsbFragment;
import com.Melnorix.router.app.activity.Anew.UsbAll.UsbAllFragment;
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
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.NoSmothViewPager;
import com.Melnorix.router.app.view.ViewPagerTransFormer.MyFragmentViewAdapter;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity<MainPresenter> implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, ConnectDevicesPresenterImpl.Callback, MainContract.MainView, UsbAllFragment.BottomBarListener {

    private final int startMode = 1;

    @Bind(R.id.main_bottom_bar_radio_group)
    RadioGroup mainBottomBarRadioGroup;
    @Bind(R.id.main_radio_btn_collect_device)
    RadioButton mDevices;
    @Bind(R.id.main_radio_btn_usb)
    RadioButton mainRadioBtnUsb;
    @Bind(R.id.main_radio_btn_toolbox)
    RadioButton mainRadioBtnToolbox;
    @Bind(R.id.id_main_action)
    RelativeLayout mainBottomLayout;
    @Bind(R.id.id_header_title_explosion_icon)
    ImageView mTitleExplosionIcon;
    @Bind(R.id.id_main_fragment)
    NoSmothViewPager pager;
    @Bind(R.id.id_header)
    RelativeLayout idHeader;
    @Bind(R.id.id_toolbar_title)
    TextView header;
    /**
     * These three pages are created once in initFragments. Several tip methods dereference
     * toolboxFragment without a null check, so they depend on initFragments having run in
     * onCreate.
     */
    ConnectDevicesFragment devicesFragment;
    UsbFragment usbFragment;
    ToolsBoxFragmentNew toolboxFragment;

    /**
     * Holds the pager pages in tab order. It stays null until the first initFragments call, and a
     * later call uses that to restore currentPage instead of rebuilding the pages.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Index of the shown page. onPageSelected, selectTab and switchToDevicesPage keep it current,
     * and initFragments reapplies it when it runs again.
     */
    private int currentPage;

    //router data
    private RouterData routerData;

    String successState = "success";

    //login dialog
    com.orhanobut.dialogplus.DialogPlus loginDialog, tipDialog, secondDialog;
    Button okButton;
    DisplayPasswordEditText passwordEdit;
    TextView ssidText;
    public String routerSsid;

    /**
     * Forwards the state tag to the devices page only when toolboxFragment is absent, or when its
     * downloadDialog and rebootResetDialog are each null or return false from isShowing().
     */
    private void notifyDevicesState(String message) {
        if (devicesFragment != null && ((toolboxFragment == null) || ((toolboxFragment.downloadDialog == null || !toolboxFragment.downloadDialog.isShowing()) && (toolboxFragment.rebootResetDialog == null || !toolboxFragment.rebootResetDialog.isShowing())))) {
            devicesFragment.showFragmentByTag(message);
        }
    }

    /**
     * Set when OK is pressed in the login dialog and cleared by hideLoginDialog.
     * isLoginDialogShowing combines it with the dialog state to report whether a login attempt is
     * pending.
     */
    private boolean loginSubmitted = false;

    /**
     * 请求权限
     */
    private void requestStoragePermissions() {
        // In builds that are not debuggable, no storage permission is ever requested.
        if (!AppUtils.isDebuggable(TenApplication.getInstance())) {
            return;
        }

        String[] pemssions = getStoragePermissions();
        String[] noPermissions = PermissionUtil.getDeniedPermissions(this, pemssions);

        // A null list of denied permissions, or a device below API 23 where runtime requests do
        // not exist, ends the method without asking.
        if ((noPermissions == null) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Request code 1 is the one onRequestPermissionsResult checks before starting
        // CrashHandler's logcat capture.
        requestPermissions(noPermissions, 1);
    }

    @Override
    protected void initView() {
        // The presenter is built here, and setPresenter does nothing. initFragments reads
        // presenter.getTitle(), so this must have run before initFragments does.
        presenter = new MainPresenter(this);
    }

    @Override
    public void showError(int code) {
        // Codes handled by ErrorDialogs stop here. Of the rest, only 9004 and 9018 open the login
        // dialog, and every other code is ignored.
        if (!ErrorDialogs.handleResponseCode(this, code)) {
            if (code == 9004 || code == 9018) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
    }

    @Override
    public void navigateTo(Class cls) {
        // While the screen is not resumed the request is dropped, not queued, so a callback that
        // arrives in the background starts no screen.
        if (isResumed) {
            Intent intent = new Intent(this, cls);
            startActivity(intent);
        }
    }

    @Override
    public void setSsid(String ssid) {
        this.routerSsid = ssid;
    }

    @Override
    public void navigateSettingGuide(boolean isFactory) {
        // true leads to SettingGuideNoWanActivity and false to SettingGuideCheckingActivity; both
        // still go through navigateTo's resumed check.
        navigateTo(isFactory ? SettingGuideNoWanActivity.class : SettingGuideCheckingActivity.class);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onConnected() {
        // Called when the devices page reports a connection. The presenter rechecks the router
        // state, and the result comes back through the view methods in this class.
        presenter.checkRouterState();
    }

    @Override
    public void onPageSelected(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void showErrorTip(String state) {
        // The devices page gets the "bridge" tag, while the toolbox disables its items and shows
        // the given state text.
        notifyDevicesState("bridge");
        toolboxFragment.setItemsEnabled(false, state);

    }

    @Override
    public void verifyRouterConnection(boolean isModeSet) {
        // There are three outcomes. A set mode shows the no-router tip. Otherwise, a saved last
        // managed SN means offline mode. With no SN saved, goToMesh leaves this screen.
        if (isModeSet) {
            showNoRouterTip();
        } else {
            String lastManageSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
            if (!TextUtils.isEmpty(lastManageSn)) {
                // offline mode
                showOfflineTip();
            } else {
                goToMesh();
            }
        }
    }

    /**
     * position indexes both the pager and the button array, whose order (devices, toolbox, USB)
     * matches the page order. A value outside 0 to 2 throws after the pager has already moved.
     */
    public void selectTab(int position) {
        currentPage = position;
        pager.setCurrentItem(position, false);
        // Checking the button also fires onCheckedChanged, which sets the same page a second time.
        new RadioButton[]{mDevices, mainRadioBtnToolbox, mainRadioBtnUsb}[position].setChecked(true);
    }

    public void switchToDevicesPage() {
        if (pager != null) {
            currentPage = 0;
            pager.setCurrentItem(currentPage);
            // performClick checks the devices button, which also fires onCheckedChanged and sets
            // page 0 again without animation.
            mDevices.performClick();
        }
    }

    @Override
    public void setBottomLayoutVisible(int visibility) {
        mainBottomLayout.setVisibility(visibility);
    }


    public void showLoginDialog(String ssid) {
        // The dialog is built once and reused until a cancel or dismiss listener clears
        // loginDialog; the next call then inflates it again.
        if (loginDialog == null) {
            View v = getLayoutInflater().inflate(
                    R.layout.new_layout_login_router_dialogplus, null,
                    false);
            View buttonView = getLayoutInflater().inflate(R.layout.new_layout_dialogplus_one_button_save, null);
            okButton = (Button) buttonView.findViewById(R.id.id_dialogplus_ok);
            passwordEdit = (DisplayPasswordEditText) v.findViewById(R.id.id_dialogplus_login_edittext);
            ssidText = (TextView) v.findViewById(R.id.id_bind_router_ssid);
            loginDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(context)
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(v))
                    .setFooter(buttonView)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View view) {
                            // OK does not close the dialog. It marks the login as submitted and
                            // asks the presenter to try the password, and hideLoginDialog closes
                            // the dialog later.
                            switch (view.getId()) {
                                case R.id.id_dialogplus_ok:
                                    loginSubmitted = true;
                                    presenter.loginRouter(passwordEdit.getText().toString());
                                    break;
                                case R.id.id_dialogplus_cancel:
                                    // dismiss also runs the dismiss listener, which hides the
                                    // keyboard and clears loginDialog as well.
                                    dialog.dismiss();
                                    loginDialog = null;
                                    showUnloginTip();
                                    break;
                            }
                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                            showUnloginTip();
                            loginDialog = null;
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {
                            AppUtils.hideKeyboard(passwordEdit);
                            loginDialog = null;
                        }
                    })
                    .setMargin(AppUtils.dpToPx(context, 38.0F), 0, AppUtils.dpToPx(context, 38.0F), 0)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }
        // An empty ssid keeps whatever name was shown before, and the devices page is not told
        // about a host.
        if (!"".equals(ssid)) {
            this.routerSsid = ssid;
            ssidText.setText(ssid);
            if (devicesFragment != null) devicesFragment.onHostSelected(ssid);
        }
        okButton.setText(R.string.main_dialogbtn_login);
        // The dialog opens after a 500 ms timer on the main thread, and an error from the timer is
        // ignored.
        rx.Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> loginDialog.show(), throwable -> {
                });
    }

    public void setTabsEnabled(boolean isEnable) {
        // When disabling, the devices tab is selected first, so the pager is not left on a page
        // whose tab can no longer be chosen.
        if (pager != null && !isEnable) {
            mDevices.setChecked(true);
            pager.setCurrentItem(0, false);
        }
        mDevices.setEnabled(isEnable);
        mainRadioBtnUsb.setEnabled(isEnable);
        mainRadioBtnToolbox.setEnabled(isEnable);
    }

    public void showNoRouterTip() {
        if (devicesFragment != null) {
            devicesFragment.loadPresenterData();
        }
        // The toolbox uses the no-router text here, but the devices page only reloads its
        // presenter data; it is not sent a tag.
        String state = getString(R.string.toolbox_errtip_norouter);
        toolboxFragment.setItemsEnabled(false, state);
    }

    @Override
    public void setBottomBarVisibility(int visibility) {
        // Hiding the bar also returns to the devices page, because without the bar the user could
        // not switch tabs.
        if (View.GONE == visibility && pager != null) {
            mDevices.setChecked(true);
            pager.setCurrentItem(0, false);
        }
        mainBottomLayout.setVisibility(visibility);
    }

    @Override
    public void goToMesh() {
        if (isResumed) {
            // check for offline mode
            String lastManageSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
            // This repeats the offline check in verifyRouterConnection, so a direct call also
            // stays on this screen when a last managed SN is saved.
            if (!TextUtils.isEmpty(lastManageSn)) {
                showOfflineTip();
            } else {
                Intent it = new Intent(MainActivity.this, MeshMainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a MeshMainActivity already in the back stack.
                // isNoconnect is passed as 1, overridePendingTransition(0, 0) removes the
                // animation, and this screen finishes.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                it.putExtra("isNoconnect", 1);
                startActivity(it);
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }

    @Override
    public void goToMeshWithState(int isNoconnect) {
        if (isResumed) {
            Intent it = new Intent(this, MeshMainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // This works like goToMesh but skips the offline check and passes the caller's
            // isNoconnect value.
            it.putExtra("isNoconnect", isNoconnect);
            startActivity(it);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public void showUnloginTip() {
        String state = getString(R.string.toolbox_errtip_nologin);
        notifyDevicesState("unlogin");
        toolboxFragment.setItemsEnabled(false, state);
        // After the unlogin tip, the devices page's presenter state is refreshed as well.
        refreshConnectDevices();
    }

    @Override
    public void refreshWanInfo() {
        // The devices page is left untouched until it is attached to the activity.
        if (devicesFragment.isAdded()) {
            Logger2.log("main", "GetWanInfo");
            devicesFragment.removeCurrentFragment();
            devicesFragment.reloadDevices();
            // The mesh lookup runs only on a cloud direct link. Its result reaches the devices
            // page asynchronously, so the callback checks devicesFragment again.
            if (NetWorkUtils.getmLinkType().equals(Constants.LinkType.CLOUD_DIRECT_LINK)) {
                RouterMeshManager.getInstance().findRouterToGuide(new RouterMeshManager.MeshCallback() {
                    @Override
                    public void onResult(boolean isSuccessful, Protocal0100Parser mData, String url) {
                        if (isSuccessful && devicesFragment != null) {
                            devicesFragment.onDataParsed(mData, url);
                        }
                    }
                });
            }
        }
        if (toolboxFragment.isAdded()) {
            // Passing true with an empty message re-enables the toolbox items that the tip methods
            // disabled.
            toolboxFragment.setItemsEnabled(true, "");
        }
    }

    @Override
    public void showSettingGuideTip() {
        String state = getString(R.string.toolbox_errtip_norouter);
        notifyDevicesState("settingGuide");
        toolboxFragment.setItemsEnabled(false, state);
    }

    @Override
    public void hideLoginDialog() {
        loginSubmitted = false;
        // The soft keyboard is hidden for whichever view has focus, even when no login dialog is
        // open.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
        // The dialog is not dismissed while the activity is finishing. loginDialog is cleared here
        // as well as in the dismiss listener.
        if (loginDialog != null && loginDialog.isShowing() && !isFinishing()) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Override
    public boolean isLoginDialogShowing() {
        // True only for a dialog that exists, returns true from isShowing(), and has had OK pressed.
        boolean visibile = loginDialog != null && loginDialog.isShowing() && loginSubmitted;
        Logger2.debug("getLoginDialogVisibile", visibile + "");
        return visibile;
    }

    @Override
    public void refreshToolbox() {
        if (toolboxFragment != null)
            toolboxFragment.refreshGrids();
    }

    public void openRouterManage() {
        Intent it = new Intent(context, RouterManageActivity.class);
        // Passes the routerData field, which onResume refreshes, not the local value read in
        // initFragments.
        it.putExtra("ROUTER", routerData);
        startActivity(it);
        overridePendingTransition(R.anim.ms_pop_scale_in, R.anim.ms_activity_stay_static);
    }

    public void initFragments() {
        Logger2.log("main", "initFragment");
        idHeader.setVisibility(View.GONE);
        // The pages are built only on the first call; a later call keeps the existing pages and
        // returns to currentPage.
        if (fragments == null) {
            fragments = new ArrayList<>();
            header.setText(presenter.getTitle());
            devicesFragment = new ConnectDevicesFragment();
            fragments.add(devicesFragment);
            toolboxFragment = new ToolsBoxFragmentNew();
            fragments.add(toolboxFragment);
            usbFragment = new UsbFragment();
            fragments.add(usbFragment);
            // The order of the adds above fixes the page indexes that onCheckedChanged, selectTab
            // and setTabsEnabled rely on.
            pager.setAdapter(new MyFragmentViewAdapter(getSupportFragmentManager(), fragments));
            pager.setOnPageChangeListener(this);
            // With three pages, a limit of 2 keeps every page instantiated, so the fragments that
            // the tip methods use stay alive while another tab is shown.
            pager.setOffscreenPageLimit(2);//设置预加载的页面

        } else  {
             //保持跟APP后台时相同的页面
            pager.setCurrentItem(currentPage, false);
        }
        // A new listener is registered on every call and replaces whatever listener NetWorkUtils
        // held.
        setOfflineTipListener();
        // This local shadows the field. A router that is neither online nor local is treated as
        // offline: its SSID becomes the user account and host name, and the offline tip is shown.
        RouterData routerData = (RouterData) getIntent().getSerializableExtra("ROUTER");
        if(routerData != null){
            if(!routerData.isOnline() && !routerData.isLocal()){
                app.setUserAccount(routerData.getSsid());
                setSsid(routerData.getSsid());
                if (devicesFragment != null) devicesFragment.onHostSelected(routerData.getSsid());
                showOfflineTip();
            }
        }
    }

    @Override
    public void dismissDialogs() {
        // Each tip dialog is dismissed only if it is showing; the login dialog is left to
        // hideLoginDialog.
        if (tipDialog != null && tipDialog.isShowing())
            tipDialog.dismiss();
        if (secondDialog != null && secondDialog.isShowing())
            secondDialog.dismiss();
    }

    public void refreshConnectDevices() {
        if (devicesFragment != null) {
            devicesFragment.refreshPresenterState();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity. moveTaskToBack(false) moves the task only when this
        // activity is the task's root.
        moveTaskToBack(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Button ids map to pages 0, 1 and 2 in the order that initFragments added them; any other
        // id leaves the page unchanged.
        switch (checkedId) {
            case R.id.main_radio_btn_collect_device: {
                pager.setCurrentItem(0, false);
                break;
            }
            case R.id.main_radio_btn_toolbox: {
                pager.setCurrentItem(1, false);
                break;
            }
            case R.id.main_radio_btn_usb: {
                pager.setCurrentItem(2, false);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this class with NetWorkUtils before any view is set up.
        NetWorkUtils.getInstence().setMainActivity(MainActivity.class);
        setContentView(R.layout.new_activity_main);
        // Binding has to follow setContentView and come before the listener and initFragments,
        // which both use the bound views.
        ButterKnife.bind(this);
        mainBottomBarRadioGroup.setOnCheckedChangeListener(this);
        initFragments();
        // The permission request comes last, after the pages exist.
        requestStoragePermissions();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here. moveTaskToBack(true) sends the task to the background
            // whether or not this activity is its root.
            moveTaskToBack(true);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the routerData read in onResume, see
        // the new extras.
        setIntent(intent);
        // Same offline handling as at the end of initFragments, applied to a router delivered
        // while this activity already exists.
        RouterData routerData = (RouterData) getIntent().getSerializableExtra("ROUTER");
        if(routerData != null){
            if(!routerData.isOnline() && !routerData.isLocal()){
                app.setUserAccount(routerData.getSsid());
                setSsid(routerData.getSsid());
                if (devicesFragment != null) devicesFragment.onHostSelected(routerData.getSsid());
                showOfflineTip();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground always closes the login dialog and clears loginSubmitted.
        hideLoginDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.log(tag, "requestCode="+requestCode + "permissions=" + Arrays.toString(permissions) + "grantResults=" + Arrays.toString(grantResults));
        boolean granted = grantResults.length > 0;
        // Any single denial fails the whole request; an empty grantResults leaves granted false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }
        //permissions this Activity responsible for
        if (granted) {
            switch (requestCode) {
                case 1:
                    // Only request code 1 triggers an action, starting logcat capture once every
                    // requested permission is granted.
                    CrashHandler.getInstance().startLogcatCapture();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger2.log("main", "onRestoreInfstanceState");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-initialises the network observer and starts ConnectionService again.
        NetWorkUtils.getInstence().initNetWorkObserver();
        Intent i = new Intent(this, ConnectionService.class);
        this.startService(i);
        Logger2.log("main", "onResume");
        // Reloads routerData from the current intent, so openRouterManage passes the router
        // delivered most recently.
        routerData = (RouterData) getIntent().getSerializableExtra("ROUTER");
        // The header icon is visible only while a cloud login exists.
        mTitleExplosionIcon.setVisibility(AppUtils.hasCloudLogin() ? View.VISIBLE : View.GONE);

        // 恢复Fragment状态
        if (pager != null && devicesFragment != null && fragments != null &&
                PrefsUtils.getPref(CommonKeyValue.MainFragmentdir, CommonKeyValue.changeMainFragmentKey).equals("true")) {
            // 模拟用户点击设备管理按钮
            switchToDevicesPage();
            // Clearing the flag to an empty string makes the switch to the devices page happen
            // once for each time the flag is set.
            PrefsUtils.putPref(CommonKeyValue.MainFragmentdir, CommonKeyValue.changeMainFragmentKey, "");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super is not called, so nothing is written to outState for this activity's views or
        // fragments.
        Logger2.log("main", "onSaveInstanceState");
    }

    /** The listener this screen last registered with NetWorkUtils. */
    private View.OnClickListener offlineTips;

    @Override
    protected void onDestroy() {
        // Cleared only while it is still ours: a screen that this one started before finishing
        // (e.g. MeshMainActivity) has already registered its own.
        if (NetWorkUtils.getInstence().getOfflineTips() == offlineTips) {
            NetWorkUtils.getInstence().setOfflineTips(null);
        }
        super.onDestroy();
    }

    @Override
    public void showOfflineTip() {
        notifyDevicesState("offline");
        // Same offline tip as the listener below, but without resetting the socket.
        toolboxFragment.setItemsEnabled(false, getResources().getString(R.string.toolbox_errtip_norouter));
    }

    @Override
    public void setOfflineTipListener() {
        // Besides showing the offline tip, a click on this listener resets the devices socket.
        // onDestroy compares against this same instance before clearing it.
        offlineTips = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDevicesState("offline");
                toolboxFragment.setItemsEnabled(false, getResources().getString(R.string.toolbox_errtip_norouter));
                SocketManagerDevicesServer.getInstance().resetSocket();
            }
        };
        NetWorkUtils.getInstence().setOfflineTips(offlineTips);
    }

    public String[] getStoragePermissions() {
        String[] permissions;
        // From API 16 onward, read access is requested as well; before that, only write access is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        return permissions;
    }

}
