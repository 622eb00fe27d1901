/*
 * Shows one connected device: it finds the device mac and sn, chooses how to reach its router,
 * then fills an upper speed area and a lower area chosen by the device's access type. The mac and
 * sn come from the application's JSON config when one is set, otherwise from intent extras. With a
 * config, onCreate goes through ensureDeviceInfo and checkLoginAndConnect. These either keep the
 * current link, switch to a local link, or look the router up in the cloud list and bind to it via
 * bindCloudRoute. Success paths end in loadOlHosts, which adds the speed fragment and then calls
 * showBottomFragment. Most failures end in onBackPressed, which clears the config and returns to
 * MainActivity.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoFragment;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.EmptyHelper;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.CustomDialogPlus;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.DevicesICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.gson.XgJson;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ConnectedOneDeviceActivity extends BaseActivity<ConnectedOneDevicePresenter> {

    /**
     * Created only by loadOlHosts when this activity is on top of the stack; getAccessType reads
     * it, so it is null before that.
     */
    ConnectedOneDeviceSpeedFragment speedFragment;
    /**
     * Only one of these two bottom fragments is added per screen, picked in showBottomFragment;
     * both go into the same bottom container.
     */
    ConnectedOneDeviceActionListFragment actionListFragment;
    ConnectedOneDeviceInfoFragment infoFragment;

    ///跳转过来时的mac值
    String mac = "";
    /**
     * Filled together with mac from the JSON config by getDeviceMac or getSn; getSn treats the
     * initial "" as not yet resolved.
     */
    String sn = "";


    @Override
    protected void initView() {

    }

    /**
     * Access 12 or 13 adds the info fragment; any other value, including the fallback 10 used by
     * loadOlHosts, adds the action list fragment. The tag lookups turn repeated calls into no-ops:
     * a second call with 12 finds "downInfo" and adds nothing.
     */
    public void showBottomFragment(int access) {

        // Network callbacks can arrive after another activity was put on top; in that case no
        // fragment is added.
        if (!(ActivityStackManager.getTheLastActvity() instanceof ConnectedOneDeviceActivity)) {
            return;
        }
        FragmentTransaction bottomFragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (access == 12 || access == 13) {
            if (getSupportFragmentManager().findFragmentByTag("downInfo") == null) {
                infoFragment = new ConnectedOneDeviceInfoFragment();
                bottomFragmentTransaction.add(R.id.id_connect_one_device_bottom_contain, infoFragment, "downInfo").commit();
                // Only this branch dismisses the loading dialog shown in onCreate; the action list
                // branch leaves it open here.
                dismissLoadingDialog();
            }

        } else {
            if (getSupportFragmentManager().findFragmentByTag("downActionList") == null) {
                actionListFragment = new ConnectedOneDeviceActionListFragment();
                // The presenter is built from the fragment and the device mac and is not stored in
                // this activity.
                new ConnectedOneDeviceSpeedPresenter(actionListFragment, getDeviceMac());
                bottomFragmentTransaction.add(R.id.id_connect_one_device_bottom_contain, actionListFragment, "downActionList").commit();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_connect_one_device);
        Logger2.debug("ConnectedOneDeviceActivity", "onCreate");
        FragmentTransaction transaction;
        if (savedInstanceState == null) {
            Logger2.debug("ConnectedOneDeviceActivity", "savedInstanceState= null");
        } else {
            // After recreation the fragment manager restores the old fragments; removing them all
            // and executing at once leaves both containers empty before new fragments are added.
            transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.disallowAddToBackStack().commit();
            getSupportFragmentManager().executePendingTransactions();
            Logger2.debug("ConnectedOneDeviceActivity", "savedInstanceState" + savedInstanceState.get("mac"));
        }

        // Stays up until the info fragment is shown or the login dialog listener below fires.
        showLoadingDialog2();

        //设置消除加载loading框
        CustomDialogPlus.setShowLoginDialogListener(isShow -> dismissLoadingDialog());

        // With a JSON config, the device is identified by it and a route to its router must be set
        // up first; without one, the current connection is used directly.
        if (app.getJsonConfig() != null) {


                // Without a logged-in user name, the app's launch activity is started with
                // CLEAR_TOP instead of loading the device.
                if (NetWorkUtils.getInstence().getUserName() == null) {
                    //回到了主界面
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    ensureDeviceInfo();
                }


            } else {
                loadOlHosts();
            }
    }

    /**
     * Sets the router id and resets the device socket, so the next connection uses the cloud host
     * and port set by connectViaCloudRouterList. It then binds to the router. On success it loads
     * hosts, marks the link as cloud direct, and refreshes the base info only when sn differs from
     * the cached one.
     */
    private void bindCloudRoute(String sn) {
        app.setRouterId(sn);
        SocketManagerDevicesServer.getInstance().resetSocket();
        requestService.cloudBindRouteQ(sn, new DevicesICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A result that arrives while the activity is finishing is ignored.
                if (!isFinishing()) {
                    loadOlHosts();
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    if (!sn.equals(app.getBaseInfo().sn)) {
                        requestService.getSysBaisicInfo(new ICompletionListener() {
                            @Override
                            public void onSuccess(BaseResult result) {
                                Protocal0100Parser parser = (Protocal0100Parser) result;
                                app.applyBaseInfo(parser);
                            }

                            @Override
                            public void onFailure(int errorCode) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // The shared handler runs first; only when it returns false do codes 9004 and 9018
                // open the login dialog. A toast and the return to the main screen follow in every
                // case.
                if (!ErrorDialogs.handleResponseCode((Activity) context, errorCode)) {
                    if (errorCode == 9004 || errorCode == 9018) {
                        DialogPlusFactory.getLoginDialog(context);
                    }
                } else if (ErrorDialogs.handleErrorCode(errorCode)) {
                }
                // The int error code is compared with the enum constant's position in
                // ResponseCode.
                if (errorCode == Constants.ResponseCode.ERR_ROUTER_CONN_FAILED.ordinal()) {
                    ToastUtil.showById(R.string.direct_auth_failed);
                } else {
                    ToastUtil.showById(R.string.connect_by_id_failed);
                }
                onBackPressed();
            }
        });
    }

    /**
     * Base info is fetched only when the cached sn is exactly ""; a null sn skips the fetch and
     * goes straight to checkLoginAndConnect.
     */
    private void ensureDeviceInfo() {
        if (app.getBaseInfo().sn != null && app.getBaseInfo().sn.equals("")) {
            requestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0100Parser parser = (Protocal0100Parser) result;
                    app.applyBaseInfo(parser);
                    checkLoginAndConnect();
                }

                @Override
                public void onFailure(int errorCode) {
                    ToastUtil.showById(R.string.network_not_available);
                    onBackPressed();
                }
            });
        } else {
            checkLoginAndConnect();
        }
    }

    //判断是否需要进行云登录
    private void checkLoginAndConnect() {
        // Without a cloud login, the user is sent to PersonalCenterActivity and the JSON config is
        // cleared. A push registration for a name left under "log_out" is removed first.
        if (!AppUtils.hasCloudLogin()) {
            ToastUtil.showById(R.string.connectdevices_tip_firstlogin);


            if (!PrefsUtils.getPref("log_out", "username").equals("")) {
                requestService.pushUnRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, PrefsUtils.getPref("log_out", "username"), EmptyHelper.getBlank(context), "android", AppUtils.getLocale(), new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {


                        Logger2.debug("wuwuwu", "解绑成功");
                        // The stored name is cleared only on success, so a failed unregister is
                        // tried again on the next pass through here.
                        PrefsUtils.putPref("log_out", "username", "");
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        Logger2.debug("呵呵呵哒", "反注册失败");

                    }
                });
            }

            startActivity(new Intent(this, PersonalCenterActivity.class));


            app.setJsonConfig((JSONObject) null);
        } else {
            Logger2.verbose("cloudRouterList", "cloudRouterList1");


            // The route is chosen in three steps. If sn matches the cached base info, the current
            // link is kept. Otherwise the router is asked over the local link: a matching sn
            // switches to LOCAL_LINK, and a different sn or a failure falls back to the cloud
            // router list.
            if (getSn().equals(app.getBaseInfo().sn)) {
                loadOlHosts();
            } else {
                requestService.getSysBaisicInfo(new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal0100Parser parser = (Protocal0100Parser) result;
                        if (getSn().equals(parser.sn)) {
                            NetWorkUtils.getInstence();
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            loadOlHosts();
                        } else {
                            connectViaCloudRouterList();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        connectViaCloudRouterList();
                    }
                });
            }

        }
    }

    /**
     * Asks the assign server for the account's routers and looks for the entry whose sn equals
     * getSn().
     */
    private void connectViaCloudRouterList() {

        SocketManagerAssignServer.getInstance().resetSocket();
        // The list stays empty, so the request carries no extra arguments.
        List params = new ArrayList();

        Logger2.verbose("cloudRouterList", "cloudRouterList2");

        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, params.toArray(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                CmdRouterListAResult data = (CmdRouterListAResult) result;
                List<CmdRouterListAResult.DevInfo> devsList = data.devs;

                // The match checks run before the last-index check, so a match at the last index
                // breaks first. Example with three devices and no match: at i = 2 the not-bound
                // toast is shown. A matching entry that is neither ONLINE with an address nor
                // OFFLINE falls through and is treated as not bound at the last index.
                for (int i = 0; i < data.sn_count; i++) {


                    if (devsList.get(i).sn.equals(getSn()) && devsList.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE && devsList.get(i).addr != null) {//在线并且有云地址
                        Logger2.debug("sn", devsList.get(i).sn);
                        Logger2.debug("state", devsList.get(i).state + "");
                        //设置连接云地址 和服务器地址
                        SocketManagerDevicesServer.getInstance().setCloudHost(devsList.get(i).addr.ip);
                        SocketManagerDevicesServer.getInstance().setCloudPort(devsList.get(i).addr.port);

                        bindCloudRoute(getSn());
                        break;
                    } else if (devsList.get(i).sn.equals(getSn()) && devsList.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE) {//不在线直接提示设备不在线
                        ToastUtil.showById(R.string.direct_auth_failed);
                        onBackPressed();
                        break;
                    }

                    //绑定路由器 没有这台设备
                    if (i == data.devs.size() - 1) {


                        ToastUtil.showById(R.string.aconnect_one_push_tip_no_bind);
                        SocketManagerDevicesServer.getInstance().resetSocket();
                        SocketManagerAssignServer.getInstance().resetSocket();
                        onBackPressed();

                    }

                }

                //列表为空，没有绑定路由器
                if (data.devs.size()==0){
                    ToastUtil.showById(R.string.aconnect_one_push_tip_no_bind);
                    SocketManagerDevicesServer.getInstance().resetSocket();
                    SocketManagerAssignServer.getInstance().resetSocket();
                    onBackPressed();

                }

            }

            @Override
            public void onFailure(int errorCode) {
                if (!ErrorDialogs.handleResponseCode((Activity) context, errorCode)) {
                    if (errorCode == 9004 || errorCode == 9018) {
                        DialogPlusFactory.getLoginDialog(context);
                    }
                } else if (ErrorDialogs.handleErrorCode(errorCode)) {
                }
                if (errorCode == Constants.ResponseCode.ERR_ROUTER_CONN_FAILED.ordinal()) {
                    ToastUtil.showById(R.string.direct_auth_failed);
                } else {
                    ToastUtil.showById(R.string.connect_by_id_failed);
                }
                onBackPressed();
            }
        });
    }

    private void loadOlHosts() {

        if (ActivityStackManager.getTheLastActvity() instanceof ConnectedOneDeviceActivity) {
            FragmentTransaction upFragmentTransaction = getSupportFragmentManager().beginTransaction();


            speedFragment = new ConnectedOneDeviceSpeedFragment();
            new ConnectedOneDevicePresenter(speedFragment, getDeviceMac());
            upFragmentTransaction.add(R.id.id_connect_one_device_up_contain, speedFragment, "up").commit();
        }


        //有 access 参数时直接使用，否则从在线设备列表中查找
        int access = getIntent().getIntExtra("access", -100);
        if (access == -100) {
            requestService.getOlHosts(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal1000Parser parser = (Protocal1000Parser) result;
                    // 10 is the fallback, which selects the action list fragment.
                    int access = 10;
                    for (OlHostDev dev :
                            parser.olHostDevArray) {
                        // Example with four hosts and the mac at index 1: that host's access type
                        // is used and the loop stops. With no match, the branch at index 3 shows
                        // 10.
                        if (dev.getMac().equals(getDeviceMac())) {
                            access = dev.access_type;
                            showBottomFragment(access);
                            break;
                        } else if (parser.olHostDevArray.indexOf(dev) == parser.olHostDevArray.size() - 1) {
                            showBottomFragment(10);
                        }
                    }

                    //list 为空时候
                    if (parser.olHostDevArray.size() == 0) {
                        showBottomFragment(10);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    showBottomFragment(10);
                }
            });
        } else {
            showBottomFragment(access);
        }
    }

    //获取设备 mac
    protected String getDeviceMac() {
        // Lookup order: the cached field, then the JSON config (which also fills sn), then the
        // intent extra "mac".
        if (mac != null && mac != "") {
            return mac;
        } else {

            if (TenApplication.getInstance().getJsonConfig() != null) {
                XgJson json = new Gson().fromJson(TenApplication.getInstance().getJsonConfig().toString(), XgJson.class);
                mac = json.mac;
                Logger2.verbose("macfrom", "json" + mac);
                sn = json.sn;
                return mac;

            } else {
                mac = getIntent().getStringExtra("mac");
                Logger2.verbose("macfrom", "intent" + mac);
                // With no mac, the user is sent back to the main screen and "" is returned instead
                // of null.
                if (mac == null) {
                    onBackPressed();
                } else {
                    return mac;
                }
                return "";

            }


        }


    }

    //获取设备 sn
    protected String getSn() {

        // Before sn is resolved, mac is reset from the intent and both are replaced from the JSON
        // config when one exists; without a config, "" is returned.
        if (sn != "") {
            return sn;
        } else {
            mac = getIntent().getStringExtra("mac");
            if (TenApplication.getInstance().getJsonConfig() != null) {
                XgJson json = new Gson().fromJson(TenApplication.getInstance().getJsonConfig().toString(), XgJson.class);
                mac = json.mac;
                sn = json.sn;
            }
            return sn;
        }


    }

    /**
     * Depends on loadOlHosts having created speedFragment; the value is the band reported by that
     * fragment.
     */
    protected int getAccessType() {
        return speedFragment.getBand();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Clearing the config makes later mac lookups fall back to the intent extra.
        app.setJsonConfig((JSONObject) null);
        //返回主界面
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and finishes the activities
        // above it in the task. super is not called, so this activity is not finished directly.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);


        startActivity(intent);
        // Slide animations for the move back to the main screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
