/*
 * Hosts the connected-devices page. A single child container, id_connect_devices_contain, holds
 * one page at a time, and the page is swapped as contract callbacks report the connection state. A
 * loading page comes first. After that, refresh, onLogin, onRetry, onLogout and onWanChanged show
 * either a setup-guide error page, when the current router sn matches, or the device list with a
 * numeric error code, and showFragmentByTag swaps in pages by tag. Several DialogPlus dialogs are
 * kept in fields and mostly shown 500 ms late, and their buttons share onClick(DialogPlus, View),
 * which tells them apart by comparing against those fields. Each page swap also sets tabs and the
 * bottom bar on the host, which is cast to MainActivity.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.ConnectDevicesList.ConnectDevicesListFragment;
import com.Melnorix.router.app.activity.Anew.ConnectDevicesList.ConnectDevicesPresenter;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.ConnectErrTipsFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.ConnectErrorBridgeFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.ConnectLoadingFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.OfflineRouterHelpFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.SetGuideConfigureEffectFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.SetGuideErrorFragment;
import com.Melnorix.router.app.activity.Anew.ConnectErrTips.UnloginRouterFragment;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.recycleviewUtils.RouterListAdapter;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.CustomDialogPlus;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnDismissListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectDevicesFragment extends BaseFragment implements View.OnClickListener,
        ConnectDevicesContract.ConnectDevicesPresenter, OnClickListener {

    /**
     * These fields are filled by ConnectDevicesFragment$$ViewBinder. They are null before binding
     * and after unbind, which is why onHostSelected checks titleToolBar before using it.
     */
    @Bind(R.id.id_toolbar_header) Toolbar toolbar;
    @Bind(R.id.id_toolbar_title) TextView titleToolBar;
    @Bind(R.id.id_menu) ImageView headerMenu;
    @Bind(R.id.id_header_title_explosion_icon) ImageView mTitleExplosionIcon;
    @Bind(R.id.id_title_line) RelativeLayout titleLine;
    @Bind(R.id.id_click) View clickView;
    @Bind(R.id.id_connect_devices_fragment) LinearLayout fragmentcontent;


    /**
     * stop and the id_routers_unbind_button case read this adapter's edit mode and its selected
     * routers.
     */
    RouterListAdapter selectionManager;
    private Dialog cloudLoginLoadingDialog;
    /**
     * Despite its type name, this is the object the fragment sends its requests to. It is set
     * through setPresenter, and onResume, onPause, reloadDevices and the dialog buttons call it.
     */
    ConnectDevicesContract.ConnectDevicesView presenter;
    /**
     * This popup is only dismissed in this class: in onPause, when the page is hidden in
     * setUserVisibleHint, and on the menu click.
     */
    PopupWindow popupWindow;
    /**
     * Holds the list page that showFragment last added, or the instance that setScanning created
     * on demand. refresh, onLogin, onRetry and loadDevices call into it.
     */
    ConnectDevicesListFragment deviceListFragment;
    int displayState = 0;

    /**
     * The bind, login and confirm dialogs are built on demand. onClick(DialogPlus, View)
     * identifies a dialog by equals against these fields, so a field must still point to the
     * showing dialog when its OK button is pressed.
     */
    DialogPlus bindRouterDialog;
    TextView bindRouterSsidText;
    DialogPlus loginRouterDialog;
    TextView loginRouterSsidText;
    DisplayPasswordEditText passwordEdit;
    DialogPlus unbindDialog;
    DialogPlus confirmDialog;
    Button confirmButton;
    boolean hasBeenShown = false;

    private DialogPlus loginGuideDialog;
    /**
     * Recomputed from the current language on every onClear call. A value of "zh" picks the
     * Chinese guide layout, and any other value picks the English one.
     */
    private boolean isChinese = true;
    private DialogPlus foundNovaDialog;
    private DialogPlus notFoundDialog;
    TextView novaNameText;
    Dialog loadingDialog;
    /**
     * One-shot flag. removeCurrentFragment sets it, and the next isConnected call returns true and
     * clears it.
     */
    boolean suppressBackCheck = false;

    // Shows the dialog on the main thread after a 500 ms delay.
    private void showDialogDelayed(final DialogPlus dialog){
        // The subscription is neither stored nor cancelled, so the show runs 500 ms later whatever
        // state the fragment is in by then. Errors from the timer are swallowed.
        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(time -> dialog.show(), throwable -> {
        });
    }

    /**
     * The toolbar's own title is emptied because the visible title text lives in titleToolBar. The
     * title line, the person-center menu icon and the expand icon all send their clicks to
     * onClick(View).
     */
    private void initHeader() {
        toolbar.setTitle("");
        titleLine.setOnClickListener(this);
        headerMenu.setVisibility(View.VISIBLE);
        headerMenu.setImageResource(R.drawable.header_drawble_person_center);
        headerMenu.setOnClickListener(this);
        mTitleExplosionIcon.setOnClickListener(this);

    }

    private void dismissLoginGuide(){

        if (loginGuideDialog != null && loginGuideDialog.isShowing()){
            loginGuideDialog.dismiss();
        }
    }

    /**
     * Closes an open password dialog, hides its keyboard and drops the reference, so the next
     * onPasswordChanged inflates a new dialog. onPause calls this on every pause.
     */
    @Override
    public void start() {
        if (loginRouterDialog != null && loginRouterDialog.isShowing()) {
            loginRouterDialog.dismiss();
            AppUtils.hideKeyboard(passwordEdit);
            loginRouterDialog = null;
        }
    }


    @Override
    public void showError(int code) {
        // ErrorDialogs gets the code first. Only a code it reports as unhandled can reach the
        // check, and then only 9004 or 9018 opens the login dialog. Any other unhandled code shows
        // nothing.
        if (!ErrorDialogs.handleResponseCode(getActivity(), code)) {
            if (code == 9004 || code == 9018) {
                DialogPlusFactory.getLoginDialog(activity);
            }
        }
    }

    @Override
    public void setPresenter(ConnectDevicesContract.ConnectDevicesView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void stop() {
        // Edit mode is turned off only when the unbind dialog was actually showing. This keeps the
        // router list from staying in selection mode after that dialog is gone.
        if (unbindDialog != null && unbindDialog.isShowing()) {
            unbindDialog.dismiss();
            selectionManager.setEditMode(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connected_devices;
    }

    @Override
    public void refresh() {

        // With no activity, the call is only logged. Otherwise, if the router sn matches, the
        // setup-guide NO_REMOTE_RESPONSE page is shown unless one is already present under its
        // class-name tag. If the sn does not match, the device list is shown with error code 2.
        if (getActivity() == null) {
            Logger2.debug("Activity has destroyed", "addServicesNoResponse+500");
        } else {
            if (AppUtils.isCurrentRouterSn(app.getBaseInfo().sn)) {
                final SetGuideErrorFragment setErrorFragment = new SetGuideErrorFragment();
                if (getChildFragmentManager().findFragmentByTag(setErrorFragment.getClass().getName()) == null) {
                    setErrorFragment
                            .setErrorType(SetGuideErrorFragment.ErrorType.NO_REMOTE_RESPONSE);
                    showFragment(setErrorFragment);
                }
            } else {
                // setScanning creates deviceListFragment when it is null, so it must run before
                // showConnectError on the next line.
                setScanning(false);
                deviceListFragment.showConnectError(2);
            }
        }
    }

    @Override
    public void onPageChanged(int position) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).selectTab(position);
        }
    }


    /**
     * While no activity is attached, this re-runs itself every 500 ms with no retry limit, logging
     * each time. Once an activity exists, it adds ConnectLoadingFragment under the tag "loading"
     * without removing anything from the container.
     */
    public void showInitialFragment() {
        if (getActivity() == null) {
            Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timer -> {
                        showInitialFragment();
                        Logger2.debug("Activity has destroyed", "initFragment+500");
                    }, throwable -> {
                        Logger2.verbose("vvvvvvv", throwable.toString());
                    });
            Logger2.debug("Activity has destroyed", "initFragment+500");
        } else {
            ConnectLoadingFragment connectLoadingFragment = new ConnectLoadingFragment();
            getChildFragmentManager().beginTransaction().add(R.id.id_connect_devices_contain,
                    connectLoadingFragment, "loading").commit();
        }

    }

    /**
     * Acts only while isConnected reports false, meaning an unlogin or offline page fills the
     * container. It sets suppressBackCheck so the next isConnected returns true, then removes that
     * page with commitAllowingStateLoss.
     */
    public void removeCurrentFragment() {
        if (!isConnected()) {
            suppressBackCheck = true;
            Fragment fragment = getChildFragmentManager().findFragmentById(
                    R.id.id_connect_devices_contain);
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Calls the presenter in a fixed order: showRetry, then showEmpty, then hideLoading. presenter
     * must already be set.
     */
    public void reloadDevices() {
        presenter.showRetry();
        presenter.showEmpty();
        presenter.hideLoading();
    }

    /**
     * Keeps one page in the container. Any current child is removed first, then fragmentMain is
     * added with its class name as tag, and both transactions allow state loss. After the swap,
     * the bridge page disables tabs, and every other page enables them and shows the bottom bar.
     */
    public void showFragment(BaseFragment fragmentMain) {
        if (getActivity() == null) {
            Logger2.debug("Activity has destroyed",
                    "replaceFragment" + fragmentMain.toString() + "+500");
        } else {
            // Keeping this reference lets later showConnectError and onRefresh calls reach the list
            // instance that is on screen.
            if (fragmentMain instanceof ConnectDevicesListFragment) {
                deviceListFragment = (ConnectDevicesListFragment) fragmentMain;
            }
            // Remove the fragment currently in the container before adding the new one
            if (getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain) != null) {
                getChildFragmentManager().beginTransaction()
                        .remove(getChildFragmentManager().findFragmentById(R.id.id_connect_devices_contain)).commitAllowingStateLoss();
            }
            // The guard stops an instance that is already attached from being added a second time,
            // which the fragment manager would reject.
            if (!fragmentMain.isAdded()) {
                getChildFragmentManager()
                        .beginTransaction()
                        .add(R.id.id_connect_devices_contain, fragmentMain,
                                fragmentMain.getClass().getName()).commitAllowingStateLoss();
            }

            // The host must be MainActivity, because the cast is not checked.
            MainActivity activity = (MainActivity)getActivity();

            if (!activity.isFinishing()){
                if (fragmentMain instanceof ConnectErrorBridgeFragment){
                    activity.setTabsEnabled(false);
                }else{
                    activity.setTabsEnabled(true);
                    activity.setBottomBarVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void connectTo(String router) {

        // The bind dialog and its SSID view are built once. Later calls only replace the SSID text
        // and show the dialog again after 500 ms. When OK is pressed on this dialog,
        // onClick(DialogPlus, View) dismisses it and calls presenter.showSuccess.
        if (getActivity() != null) {
            if (bindRouterDialog == null) {
                View contentView = getActivity().getLayoutInflater().inflate(
                        R.layout.new_layout_find_newrouter_dailogplus, null, false);
                bindRouterSsidText = (TextView) contentView.findViewById(R.id.id_bind_router_ssid);
                bindRouterDialog = DialogPlus.newDialog(activity)
                        .setContentHolder(new ViewHolder(contentView))
                        .setFooter(R.layout.new_layout_dialogplus_one_button).setOnClickListener(this).setGravity(Gravity.CENTER)
                        .setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
            }
            if (bindRouterSsidText != null) {
                bindRouterSsidText.setText(router);
                showDialogDelayed(bindRouterDialog);
            }
        }
    }

    @Override
    public void setScanning(boolean b) {
        if (getActivity() == null) {
            Logger2.debug("Activity has destroyed", "addDeviceList+500");
        } else {
            if (deviceListFragment == null) {
                deviceListFragment = new ConnectDevicesListFragment();
            }
            if (b) {
                deviceListFragment.showConnectError(-1);
            }

            if (getChildFragmentManager().findFragmentByTag(deviceListFragment.getClass().getName()) != null
                    && !deviceListFragment.isHidden())
                deviceListFragment.onRefresh();
            else {
                // The constructed presenter is not kept in this class; only the list fragment is
                // passed to it.
                new ConnectDevicesPresenter(deviceListFragment);
                showFragment(deviceListFragment);
            }
        }
    }

    /**
     * Follows the same branching as refresh, with NO_WAN on the setup-guide page or error code 0
     * on the list. The codes used are: onLogin 0, onRetry 1, refresh 2, onLogout 3, onWanChanged
     * 4.
     */
    @Override
    public void onLogin() {
        if (getActivity() == null) {
            Logger2.debug("Activity has destroyed", "addNoWan+500");
        } else {
            if (AppUtils.isCurrentRouterSn(app.getBaseInfo().sn)) {
                SetGuideErrorFragment setErrorFragment = new SetGuideErrorFragment();
                if (getChildFragmentManager().findFragmentByTag(setErrorFragment.getClass().getName()) == null) {
                    setErrorFragment.setErrorType(SetGuideErrorFragment.ErrorType.NO_WAN);
                    showFragment(setErrorFragment);
                }
            } else {
                setScanning(false);
                deviceListFragment.showConnectError(0);
            }
        }
    }

    @Override
    public void onLogout() {
        // Unlike onLogin, this always goes to the list, without checking the router sn. The null
        // check matters when there is no activity, because setScanning then only logs and may
        // leave deviceListFragment null.
        setScanning(false);
        if (deviceListFragment != null) {
            deviceListFragment.showConnectError(3);
        }
    }

    @Override
    public void onWanChanged() {
        // Same as onLogout but with error code 4, and the same null check applies when setScanning
        // found no activity.
        setScanning(false);
        if (deviceListFragment != null) {
            deviceListFragment.showConnectError(4);
        }
    }

    @Override
    public void onNetChanged() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setOfflineTipListener();
        }
    }

    /**
     * Same pattern as onLogin, with the VALIDATION_FAILS setup-guide page or error code 1 on the
     * list.
     */
    @Override
    public void onRetry() {
        if (getActivity() == null) {
            Logger2.debug("Activity has destroyed", "addAuthFailed+500");
        } else {
            if (AppUtils.isCurrentRouterSn(app.getBaseInfo().sn)) {
                SetGuideErrorFragment setErrorFragment = new SetGuideErrorFragment();
                if (getChildFragmentManager().findFragmentByTag(setErrorFragment.getClass().getName()) == null) {
                    setErrorFragment
                            .setErrorType(SetGuideErrorFragment.ErrorType.VALIDATION_FAILS);
                    showFragment(setErrorFragment);
                }
            } else {
                setScanning(false);
                deviceListFragment.showConnectError(1);
            }
        }
    }

    /**
     * Swaps in a page chosen by tag, retrying every 500 ms while no activity is attached. Nothing
     * changes when a fragment with that tag is already present. For "settingGuide", "unlogin" and
     * "bridge", the presenter's showEmpty runs before the new page is created.
     */
    public void showFragmentByTag(String tag) {
        if (getActivity() == null) {
            Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(timer -> {
                        showFragmentByTag(tag);
                        Logger2.debug("Activity has destroyed", "replaceFragment" + tag + "+500");
                    }, throwable -> {
                        Logger2.verbose("vvvvvvv", throwable.toString());
                    });
        } else {
            // For "offline", the title is first set to the last managed SSID stored in prefs,
            // before the page swap.
            if (tag.equals("offline")) {
                onHostSelected(PrefsUtils.getPref(CommonKeyValue.ManageSnDir,
                        CommonKeyValue.lastManageSsid));
            }

            // The transaction begins before the tag lookup but is committed only when a new page
            // is needed. When the tag is already present, it is abandoned without a commit.
            FragmentTransaction fragTransaction = getChildFragmentManager().beginTransaction();
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                BaseFragment instance = null;
                if (tag.equals("settingGuide")) {
                    presenter.showEmpty();
                    instance = new SetGuideConfigureEffectFragment();
                } else if (tag.equals("unlogin")) {
                    presenter.showEmpty();
                    instance = new UnloginRouterFragment();
                } else if (tag.equals("bridge")) {
                    presenter.showEmpty();
                    instance = new ConnectErrorBridgeFragment();
                } else if (tag.equals("noWifi") || tag.equals("noTenda")) {
                    // If a setup-guide sn is stored, the setup-guide WIFI_BREAK page is chosen; if
                    // the stored sn is empty, ConnectErrTipsFragment is chosen. getPref must not
                    // return null here, because equals is called on its result.
                    String sn = PrefsUtils.getPref("SettingGuide", "sn");
                    if (!sn.equals("")) {
                        instance = new SetGuideErrorFragment(
                                SetGuideErrorFragment.ErrorType.WIFI_BREAK);
                    } else {
                        instance = new ConnectErrTipsFragment(
                                tag.equals("noWifi") ? ConnectErrTipsFragment.ErrorType.NO_WIFI
                                        : ConnectErrTipsFragment.ErrorType.NO_WIFI);
                    }
                } else if (tag.equals("offline")) {
                    instance = new OfflineRouterHelpFragment();
                }
                BaseFragment fragMain = (BaseFragment) getChildFragmentManager().findFragmentById(
                        R.id.id_connect_devices_contain);
                // Unlike showFragment, the remove and the add go into one transaction, and it is
                // committed with commit rather than commitAllowingStateLoss.
                if (fragMain == null) {
                    fragTransaction
                            .add(R.id.id_connect_devices_contain, instance, tag);
                } else {
                    fragTransaction.remove(fragMain).add(R.id.id_connect_devices_contain,
                            instance, tag);
                }
                fragTransaction.commit();

                MainActivity activity = (MainActivity)getActivity();

                // "bridge" disables tabs. "unlogin" and "offline" hide the bottom bar and leave
                // the tab state as it is. Every other tag enables tabs and shows the bar.
                if (!activity.isFinishing()){
                    if (tag.equals("bridge")){
                        activity.setTabsEnabled(false);
                    }else if (tag.equals("unlogin") || tag.equals("offline")) {
                        activity.setBottomBarVisibility(View.GONE);
                    }else{
                        activity.setTabsEnabled(true);
                        activity.setBottomBarVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * Returns early, logging only, while the header is not bound. The host is shortened with an
     * end ellipsis to fit 200 dp in titleToolBar's paint, so a long SSID becomes its leading part
     * plus an ellipsis. If the unlogin page is showing, it receives the full untruncated host.
     */
    @Override
    public void onHostSelected(String host) {
        if (titleToolBar == null) {
            Logger2.debug("ConnectDevicesFragment", "1" + host);
            return;
        }
        Logger2.debug("ConnectDevicesFragment", "2" + host);
        String hostName = (String) TextUtils.ellipsize(host, titleToolBar.getPaint(),
                AppUtils.dpToPx(activity, 200), TextUtils.TruncateAt.END);
        titleToolBar.setText(hostName);
        if (getActivity() != null) {
            BaseFragment instance = (BaseFragment) getChildFragmentManager()
                    .findFragmentById(R.id.id_connect_devices_contain);
            if (instance != null && instance instanceof UnloginRouterFragment) {
                ((UnloginRouterFragment) instance).setSsid(host);
            }
        }

    }

    /**
     * The layout and dialog are rebuilt on every call, so confirmButton and novaNameText always
     * point into the newest dialog. The button text depends on guide_done: 0 gives
     * mesh_guide_start, and any other value gives found_new_dev_button_text.
     */
    @Override
    public void onDataParsed(final Protocal0100Parser protocal0100Parser, String name) {
        LayoutInflater factory = getActivity().getLayoutInflater();
        View contentView = factory.inflate(R.layout.ms_dialog_found_new_nova, null, false);
        confirmButton = (Button) contentView.findViewById(R.id.btn_dialog_comfire);
        novaNameText = (TextView) contentView.findViewById(R.id.tv_dialog_nova_name);
        // Unlike the other dialogs, this one is rebuilt on every call. The OnDismissListener callback passes this
        // parser's sn to RouterMeshManager.ignoreSn.
        foundNovaDialog = DialogPlus.newDialog(activity)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(contentView))
                .setOnDismissListener((OnDismissListener) dialog -> RouterMeshManager.getInstance().ignoreSn(protocal0100Parser.sn))
                .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                .setMargin(AppUtils.dpToPx(activity, 38), 0, AppUtils.dpToPx(activity, 38), 0)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            // Confirm dismisses the dialog and switches the link type to
                            // LOCAL_LINK. A non-mesh device then tells the host, which must
                            // implement ConnectDevicesPresenterImpl.Callback, that it is
                            // connected, while a mesh device selects tab 0. Since both buttons
                            // dismiss, either one ends in ignoreSn.
                            case R.id.btn_dialog_comfire:
                                dialog.dismiss();
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                if (!AppUtils.isMeshDevice(protocal0100Parser)) {
                                    ((ConnectDevicesPresenterImpl.Callback) getActivity()).onConnected();
                                } else {
                                    onPageChanged(0);
                                }
                                break;

                            case R.id.iv_dialog_cancle:
                                dialog.dismiss();
                                break;
                        }

                    }
                }).create();
        novaNameText.setText(name);
        if (protocal0100Parser.guide_done == 0) {
            confirmButton.setText(R.string.mesh_guide_start);
        } else {
            confirmButton.setText(R.string.found_new_dev_button_text);
        }
        showDialogDelayed(foundNovaDialog);

    }

    @Override
    public void navigateTo(Class cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    /**
     * A new dialog is built whenever loginRouterDialog is null, which start, the cancel button and
     * the dismiss listener all cause. An empty ssid leaves the previous SSID text in place. OK
     * sends the typed password through presenter.showMessage and leaves the dialog open.
     */
    @Override
    public void onPasswordChanged(String ssid) {
        if (loginRouterDialog == null) {
            LayoutInflater factory = getActivity().getLayoutInflater();
            View contentView = factory.inflate(R.layout.new_layout_login_router_dialogplus,
                    null, false);
            passwordEdit = (DisplayPasswordEditText) contentView
                    .findViewById(R.id.id_dialogplus_login_edittext);
            loginRouterSsidText = (TextView) contentView.findViewById(R.id.id_bind_router_ssid);
            loginRouterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(contentView))
                    .setFooter(R.layout.new_layout_dialogplus_one_button_login)
                    .setOnClickListener(this)
                    .setGravity(Gravity.CENTER)
                    .setMargin(AppUtils.dpToPx(activity, 38), 0, AppUtils.dpToPx(activity, 38), 0)
                    .setOnDismissListener((OnDismissListener) dialog -> {
                        // Clearing the field on any dismissal means the next call inflates a fresh
                        // dialog with an empty password field.
                        AppUtils.hideKeyboard(passwordEdit);
                        loginRouterDialog = null;
                    })
                    .setContentBackgroundResource(R.drawable.new_bg_bind_router).create();
        }

        // "".equals is null-tolerant, so a null ssid passes this check and is set as the text.
        if (!"".equals(ssid) && loginRouterSsidText != null) {
            loginRouterSsidText.setText(ssid);
        }

        showDialogDelayed(loginRouterDialog);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null) {
            BaseFragment list = (BaseFragment) getChildFragmentManager()
                    .findFragmentById(R.id.id_connect_devices_contain);
            if (list instanceof ConnectDevicesListFragment)
                ((ConnectDevicesListFragment) list).setLoading(isVisibleToUser);

            if (!isVisibleToUser && popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onDeviceSelected() {
        // The loading dialog is created once with the safe_checking text and then reused. onPaused
        // dismisses it if it is showing.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(getActivity(), getString(
                    R.string.safe_checking));
        }
        loadingDialog.show();
    }

    @Override
    public void loadDevices() {
        // Does nothing until setScanning or showFragment has set the list instance.
        if (deviceListFragment != null) {
            deviceListFragment.requestRefresh();
        }
    }

    @Override
    public void onPaused() {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    public void refreshPresenterState() {
        if (presenter != null) {
            presenter.showEmpty();
        }
    }

    /**
     * The second check is separate from the first so that showError also runs when a presenter was
     * already set. It is skipped if constructing ConnectDevicesPresenterImpl left presenter null.
     */
    public void loadPresenterData() {
        if (presenter == null) {
            new ConnectDevicesPresenterImpl(this);
        }
        if (presenter != null) {
            presenter.showError();
        }
    }

    @Override
    public void onTimer() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showErrorTip(
                    getString(R.string.toolbox_errtip_ap));
        }
    }

    /**
     * Shows the cloud login guide only on first launch. All of these must hold: a live activity,
     * this page visible, no cloud login yet, and no guide already showing. Showing the guide
     * clears the first-launch flag, so later calls do nothing.
     */
    @Override
    public void onClear() {
        isChinese = AppUtils.getCurrentLanguage().equals("zh");
        if (getActivity() != null && !getActivity().isFinishing() && getUserVisibleHint() && app.isFirstLaunch()
                && !AppUtils.hasCloudLogin() && (loginGuideDialog == null || !loginGuideDialog.isShowing())){
            View contentView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_login_guide_layout, null);
            RelativeLayout chinaLoginLayout = (RelativeLayout) contentView.findViewById(R.id.china_login_layout);
            RelativeLayout engLoginLayout = (RelativeLayout) contentView.findViewById(R.id.en_login_layout);
            if (isChinese){
                chinaLoginLayout.setVisibility(View.VISIBLE);
                engLoginLayout.setVisibility(View.GONE);
            }else{
                chinaLoginLayout.setVisibility(View.GONE);
                engLoginLayout.setVisibility(View.VISIBLE);
            }
             // The guide is rebuilt on each qualifying call and cannot be cancelled with back. Its
             // close, phone and email images go to onClick(DialogPlus, View), and phone and email
             // open CloudAccountLoginActivity.
             loginGuideDialog = DialogPlus.newDialog(activity)
                     .setContentHolder(new ViewHolder(contentView))
                     .setCancelable(false)
                     .setContentBackgroundResource(R.color.transparent)
                     .setOverlayBackgroundResource(R.color.overlay_bg_color)
                     .setGravity(Gravity.CENTER)
                     .setOnClickListener(this)
                     .setMargin(AppUtils.dpToPx(activity,33), 0, AppUtils.dpToPx(activity,33), 0)
                     .create();
            loginGuideDialog.show();
            app.setFirstLaunch(false);
        }
    }

    /**
     * The not-found dialog is built once and reused. Both of its buttons only dismiss it.
     */
    @Override
    public void release() {
        if(notFoundDialog == null){
            View contentView = LayoutInflater.from(activity).inflate(R.layout.ms_dialog_not_found_nova, null, false);
            notFoundDialog = DialogPlus.newDialog(activity)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(contentView))
                    .setContentBackgroundResource(R.drawable.ms_down_load_bg)
                    .setMargin(AppUtils.dpToPx(activity, 38), 0, AppUtils.dpToPx(activity, 38), 0)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_dialog_comfire:
                                    dialog.dismiss();
                                    break;
                                case R.id.iv_dialog_cancle:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).create();
        }
        showDialogDelayed(notFoundDialog);

    }

    /**
     * Runs in order: make sure a presenter exists, report the connection status to a Callback
     * host, then set up the header, the loading page and the cloud loading dialog. If the host is
     * a Callback but presenter is still null, the method returns before initHeader and
     * showInitialFragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger2.debug("ConnectDevicesFragment", "onActivityCreated");

        if (presenter == null) {
            new ConnectDevicesPresenterImpl(this);
        }
        if (getActivity() instanceof ConnectDevicesPresenterImpl.Callback) {

            if(presenter == null){
                return;
            }
            presenter.showConnectStatus(((ConnectDevicesPresenterImpl.Callback) getActivity()));
        }

        initHeader();
        showInitialFragment();

        cloudLoginLoadingDialog = LoadingDialog.createLoadingDialog(activity,getString(R.string.cloud_account_login_tip_loading));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * The title line opens MeshRoutersActivity only while the expand icon is not GONE, and
     * onResume sets it VISIBLE. The menu opens the personal center with a left slide and closes
     * the popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_title_line:
                if(mTitleExplosionIcon.getVisibility() != View.GONE){
                    navigateTo(MeshRoutersActivity.class);
                }
                break;
            case R.id.id_menu:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                if (popupWindow != null&&popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Every dialog built with setOnClickListener(this) shares this handler. The view id is checked
     * first, and for id_dialogplus_ok the dialog is then matched against the stored fields by
     * equals.
     */
    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()){
            case R.id.id_dialogplus_cancel:
                dialog.dismiss();
                // Clearing the field makes the next onPasswordChanged build a new login dialog.
                if (dialog.equals(loginRouterDialog)) {
                    loginRouterDialog = null;
                }
                break;
            case R.id.id_dialogplus_header_cross:
                dialog.dismiss();
                break;

            case R.id.id_dialogplus_ok:
                if (dialog.equals(bindRouterDialog)) {
                    dialog.dismiss();
                    presenter.showSuccess();
                } else if (dialog.equals(loginRouterDialog)) {
                    // The login dialog stays open after OK; start is what closes it.
                    presenter.showMessage(passwordEdit.getText().toString(), false, false);
                } else if (dialog.equals(confirmDialog)) {
                    dialog.dismiss();
                }
                break;
            case R.id.id_routers_unbind_button:
                // In edit mode, the selected routers and whether any of them is cloud-bound go to
                // showRouters. Outside edit mode, the button confirms through unbindDialog and
                // then showProgress.
                if (selectionManager.isEditMode()) {
                    presenter.showRouters(
                            selectionManager.getSelectedRouters(),
                            selectionManager.hasCloudBoundSelected());
                } else {
                    unbindDialog.dismiss();
                    presenter.showProgress();
                }
                break;
            case R.id.iv_close:
                dismissLoginGuide();
                break;
            case R.id.iv_login_phone:
                navigateTo(CloudAccountLoginActivity.class);
                dismissLoginGuide();
                break;
            case R.id.iv_login_email:
                navigateTo(CloudAccountLoginActivity.class);
                dismissLoginGuide();
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.debug("ConnectDevicesFragment", "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Logger2.debug("ConnectDevicesFragment", "onDestroyVIew");
        super.onDestroyView();
    }



    /**
     * The presenter is paused first, then the popup is closed, and finally start removes any open
     * login dialog and its keyboard, so none of them survive the pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.pause();
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        start();
    }


    @Override
    public void onResume() {
        super.onResume();
        CustomDialogPlus.setShowLoginDialogListener(state -> presenter.showEmpty());
        CustomDialogPlus.setReDissmissLoginDialogListener(state -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showUnloginTip();
            }
        });
        Logger2.debug("ConnectDevicesFragment", "onResume");
        if (presenter != null) {
            presenter.resume();
        }
        mTitleExplosionIcon.clearAnimation();
        mTitleExplosionIcon.setAnimation(null);
        mTitleExplosionIcon.setVisibility(View.VISIBLE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB
                && AppUtils.hasCloudLogin()) {
            RotateAnimation rotateYAnimator = new RotateAnimation(-180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateYAnimator.setDuration(200);
            rotateYAnimator.setFillAfter(true);
            mTitleExplosionIcon.setAnimation(rotateYAnimator);
        }


    }

    // False while an unlogin or offline page fills the container, or when the activity is gone.
    @Override
    public boolean isConnected() {
        // A pending suppressBackCheck wins over the container check once: it returns true and
        // clears the flag.
        if (suppressBackCheck){
            suppressBackCheck = false;
            return true;
        }else if (getActivity() != null) {
            BaseFragment instance = (BaseFragment) getChildFragmentManager().findFragmentById(
                    R.id.id_connect_devices_contain);
            if (instance != null
                    && (instance instanceof UnloginRouterFragment ||
                    instance instanceof OfflineRouterHelpFragment || instance instanceof OfflineNovaFragment)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

}
