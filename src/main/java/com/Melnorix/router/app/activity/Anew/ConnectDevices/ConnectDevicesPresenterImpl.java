/*
 * Chooses a router and connects to it, either straight over the local network socket or through a
 * cloud bind, and drives the screen through the view field. Cloud selection (showError,
 * loadCloudRouters) takes the last managed router from the account's device list and hands it to
 * connectRouter. connectRouter probes the Wi-Fi gateway first and otherwise calls bindRouter; with
 * no cloud login, or when the cloud path fails, connectLocalRouter picks from routers found on the
 * LAN. Other entry points log into a router with a password, enable cloud management, attach or
 * unbind the account, and poll WAN status every six seconds between resume and pause. Results
 * reach the caller through the Callback set by showConnectStatus, while retry counters,
 * cloudBinding and the polling subscriber are shared by all these asynchronous callbacks.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevices;

import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Bean.SupportTypeBean;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.http.CallbackListener;
import com.Melnorix.router.app.http.ResponseCallback;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.cloud.CmdWhereRouteAResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.DevicesICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.netutil.WifiClient;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0318Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0806Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2400Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Connects the app to a router, either on the local network or through the cloud.
 */
public class ConnectDevicesPresenterImpl extends BaseRequestHolder implements ConnectDevicesContract.ConnectDevicesView {

    /**
     * Screen side that receives every result. The constructor hands it this object through
     * setPresenter.
     */
    ConnectDevicesContract.ConnectDevicesPresenter view;
    /**
     * Primary SSID shown for the router. It starts as the default title string and showEmpty
     * replaces it once the Wi-Fi settings arrive.
     */
    String routerName = TenApplication.getInstance().getString(R.string.main_tenda_route_title);
    /**
     * True between resume and pause. scheduleRecheck and its timer tick both check it, so polling
     * stops once the screen is paused.
     */
    boolean resumed;
    /**
     * The current six-second WAN poll timer. It is captured in the subscriber's onStart so that
     * showRetry, pause and showError can unsubscribe it before another one starts.
     */
    Subscriber pollSubscription;
    /**
     * SSID passed to connectTo and onDataParsed. showProgress resets it to the default title at
     * its start, so a failed Wi-Fi query leaves the default in place.
     */
    String ssid = TenApplication.getInstance().getString(R.string.main_tenda_route_title);
    /**
     * Serial number from the last basic-info reply in showProgress. showMessage stores the router
     * password under this key, so showProgress should complete first.
     */
    String serialNumber = "";
    /**
     * Set through showConnectStatus. Some paths check it for null, but showMessage, showRouters
     * and the WAN failure path in showRetry call it directly, so it must be set before those run.
     */
    private Callback callback;
    /**
     * retryCount is shared by the account update, cloud account and unbind retries. Each failure
     * with code 19 while it is at most 3 schedules another attempt after retryDelayMs and then
     * increments it. Starting from 1, that allows three retries, three seconds apart.
     */
    private int retryCount = 1, retryDelayMs = 3000;
    /**
     * Cloud management state, read in showMessage and cleared at the start of showProgress. When
     * it is true, showSuccess skips enabling cloud and goes straight to the account update.
     */
    boolean cloudEnabled = false;

    /**
     * True only while a cloud router-list request started by showError is outstanding. The
     * callbacks in loadCloudRouters act only while it is set, and bindRouter and showRouters clear
     * it so a late list reply does nothing.
     */
    boolean cloudBinding;
    boolean discovering = false;
    /**
     * Counts consecutive WAN query failures in showRetry. A success resets it to 1, and the third
     * failure in a row ends polling by reporting connected.
     */
    int wanRetryCount = 1;

    boolean shouldPrompt=true;

    /**
     * Registers this object with the view through setPresenter so the view can forward its events
     * here.
     */
    public ConnectDevicesPresenterImpl(ConnectDevicesContract.ConnectDevicesPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Returns the first router whose serial equals sn, or whose mesh ID equals a non-empty mesh.
     * It returns null when nothing matches or the list is empty. sn.equals is called directly, so
     * sn must not be null.
     */
    private RouterData findRouter(ArrayList<RouterData> previousRouters, String sn, String mesh) {
        if (!previousRouters.isEmpty()) {
            for (RouterData data : previousRouters) {
                if (sn.equals(data.getSn()) || (!TextUtils.isEmpty(mesh) && mesh.equals(data.getMesh()))) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Binds a router through the cloud device server. Without an address that has a non-empty IP,
     * this only writes a debug log. Otherwise that IP and port become the device-server socket
     * target, and the assign-server socket is reset before the bind request.
     */
    private void bindRouter(RouterData routerData, boolean isShowDialog) {
        CmdWhereRouteAResult routeAResult = routerData.getAddr();
        if (routeAResult != null && !TextUtils.isEmpty(routeAResult.ip)) {
            SocketManagerDevicesServer.getInstance().resetSocket(routeAResult.ip, routeAResult.port);
            SocketManagerAssignServer.getInstance().resetSocket();
            // Clearing cloudBinding here turns any later cloud router-list reply into a no-op, so
            // only this bind goes ahead.
            cloudBinding = false;

            // Routers without a mesh ID use the single-router bind. Mesh routers use the mesh
            // bind, which takes both the mesh ID and the serial.
            if (TextUtils.isEmpty(routerData.getMesh())) {
                requestService.cloudBindRouteQ(routerData.getSn(),
                        new DevicesICompletionListener() {

                            @Override
                            public void onFailure(int responseCode) {
                                // Every failure reports its code, and 4097 also shows the timeout
                                // toast. isShowDialog lets the caller decide whether onNetChanged
                                // is shown as well, and the assign-server socket is reset once
                                // more.
                                view.showError(responseCode);
                                if (responseCode == 4097) {
                                    ToastUtil.showById(R.string.connectdevices_tip_timeout);
                                }

                                if (isShowDialog) {
                                    view.onNetChanged();
                                }
                                SocketManagerAssignServer.getInstance().resetSocket();
                                cloudBinding = false;
                            }

                            @Override
                            public void onSuccess(BaseResult result) {

                                // The link is marked cloud-direct before the caller is notified,
                                // so code run from onConnected sees the new link type.
                                NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                                if (callback != null) {
                                    callback.onConnected();
                                }
                            }
                        });
            } else {
                requestService.cloudBindMeshRouteQ(routerData.getMesh(), routerData.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        // Mesh routers do not report onConnected. Instead, the pending-sync flag
                        // takes the router's shared state and the view switches to page 0.
                        app.setPendingSync(routerData.isShared);
                        view.onPageChanged(0);
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        view.showError(responseCode);
                        if (responseCode == 4097) {
                            ToastUtil.showById(R.string.connectdevices_tip_timeout);
                        }

                        if (isShowDialog) {
                            view.onNetChanged();
                        }
                        SocketManagerAssignServer.getInstance().resetSocket();
                        cloudBinding = false;
                    }
                });
            }
        } else {
            Logger2.debug("dev", "routeAResult =" + routeAResult);
        }
    }

    /**
     * Asks the router for its mesh password state. States 0 and 3 forward the basic info with the
     * current ssid to onDataParsed. State 2, any other state, or a failed request releases the
     * view.
     */
    private void checkMeshPassword(Protocal0100Parser parser) {
        requestService.requestMeshPwdSta(new LocalICompletionListener() {

            @Override
            public void onFailure(int responseCode) {
                view.release();
            }

            @Override
            public void onSuccess(BaseResult result) {
                   switch (((Protocal2400Parser) result).sta){
                       case 0:
                           view.onDataParsed(parser,ssid);
                           break;
                       case 2:
                           view.release();
                           break;
                       case 3:
                           view.onDataParsed(parser,ssid);
                           break;
                       default:
                           view.release();
                           break;
                   }
            }
        });
    }

    /**
     * Local discovery, used whenever the cloud path cannot pick a router.
     */
    private void fallBackToLocal() {
        connectLocalRouter();
    }

    /**
     * Requests the account's router list with cloud-account auth and an empty filter array. While
     * cloudBinding is set, every failure falls back to local discovery. The error is shown only
     * for the code derived from ERR_OTHER_APP_ONLINE, which is its ordinal plus 9000.
     */
    private void loadCloudRouters() {
        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList<String>().toArray(), new CloudICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                if (cloudBinding) {
                    if (responseCode == Constants.ResponseCode.ERR_OTHER_APP_ONLINE.ordinal()+9000)
                        view.showError(responseCode);
                    fallBackToLocal();
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Connect to the first online or mesh device that matches the last managed router
                if (cloudBinding) {

                    CmdRouterListAResult routerListModel = (CmdRouterListAResult) result;

                    // An empty list falls back to local discovery, and the loop below then has
                    // nothing to visit.
                    if (routerListModel.devs.size() == 0) {
                        fallBackToLocal();
                    }
                    // The last managed serial and mesh ID, read from preferences, decide which
                    // router to reconnect to.
                    String lastSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                    String lastMesh = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

                    for (CmdRouterListAResult.DevInfo devInfo : routerListModel.devs) {
                        // A device qualifies when it is online or belongs to a mesh, and when no
                        // last serial is stored or its serial or non-empty mesh ID matches the
                        // stored value. Example: with no stored serial, the first online device
                        // wins. With serial A stored, an online device B is skipped unless its
                        // mesh ID matches the stored mesh ID.
                        if ((devInfo.state.equals(CmdRouterListAResult.DevInfo.OnlineState.ONLINE)
                                || !TextUtils.isEmpty(devInfo.mesh))
                                && (TextUtils.isEmpty(lastSn) || (lastSn.equals(devInfo.sn)
                                || (!TextUtils.isEmpty(lastMesh) && lastMesh.equals(devInfo.mesh))))) {
                            RouterData data = new RouterData();
                            data.setLocal(false)
                                    .setSn(devInfo.sn).setShared(devInfo.isShared)
                                    .setMesh(devInfo.mesh).setAddr(devInfo.addr);
                            // The chosen router goes through connectRouter with isShowDialog true,
                            // so a bind failure also shows onNetChanged. The return stops the loop
                            // after the first match.
                            connectRouter(data, true);
                            return;
                        } else if (routerListModel.devs.indexOf(devInfo) == routerListModel.devs.size() - 1) {
                            connectLocalRouter();
                        }

                    }
                }
            }
        });
    }

    /**
     * Arms the single WAN poll timer. Any running timer is cancelled first, and a new one starts
     * only while resumed. After six seconds the tick calls showRetry, which calls back here, so
     * polling repeats every six seconds until pause or an explicit unsubscribe.
     */
    private void scheduleRecheck() {
        if (pollSubscription != null && pollSubscription.isUnsubscribed() == false) {
            pollSubscription.unsubscribe();
        }
        if (resumed) {
            Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Capturing the subscriber in onStart, before the timer fires, lets pause
                    // cancel a timer that has not ticked yet.
                    pollSubscription = this;
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {
                    onTick((Long) o);
                }

                public void onTick(Long aLong) {
                    // Checked again on the tick because pause may have run during the six-second
                    // wait.
                    if (resumed) {
                        showRetry();
                    }

                }
            });
        }
    }

    /**
     * Attaches the logged-in app account to the router. Code 21 shows only the bind-limit toast
     * and no error, and code 19 retries under the retryCount rule. Once retryCount exceeds 3, or
     * on 4097, the timeout toast appears, and any other code shows the generic failure toast.
     * Every failure except 21 also goes to showError, including those being retried.
     */
    private void updateCloudAccount() {

        // Resets the shared counter so this sequence gets its full three retries.
        retryCount = 1;// 默认为第一次去请求
        try {
            requestService.requestUpdateCloudAccount(app.getUserName(), new LocalICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    if (responseCode == 21) {//绑定设备数量到达上限
                        ToastUtil.showById(R.string.server_bind_reached_to_limit);
                    } else {
                        if (responseCode == 19 && retryCount <= 3) {// retry up to 3 times
                            // The same listener instance is reused, so the retry's result comes
                            // back through this handler and can trigger another retry.
                            LocalICompletionListener listener = this;
                            Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS)
                                    .subscribe(tick -> {
                                        requestService.requestUpdateCloudAccount(app.getUserName(), listener);
                                        // Incremented right after the retry request is issued.
                                        // Starting at 1, three code-19 retries are allowed before
                                        // the count passes 3.
                                        retryCount++;
                                    }, err -> {
                                    });
                        } else if (retryCount > 3 || responseCode == 4097) {//请求超过3次 提示超时
                            ToastUtil.showById(R.string.connectdevices_tip_timeout);
                        } else {
                            ToastUtil.showById(R.string.connectdevice_tip_updateaccountfail);
                        }
                        view.showError(responseCode);
                    }
                }

                @Override
                public void onSuccess(BaseResult result) {
                    ToastUtil.showById(R.string.connectdevices_tip_bindsuccess);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            ToastUtil.showById(R.string.connectdevice_tip_updateaccountfail);
        }
    }

    /**
     * Reads the cloud account bound on the router, and an empty account clears the view via
     * onClear. Code 19 runs the check again after three seconds, with no limit on repeats. Every
     * failure is logged.
     */
    private void checkCloudAccount() {

        requestService.requestCloudAccount(new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                Logger2.debug("--------responseCode", "" + responseCode);
                if (responseCode == 19) {
                    delayedCheckCloudAccount();
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0318Parser parser = (Protocal0318Parser) result;
                if (TextUtils.isEmpty(parser.account)) {
                    view.onClear();
                }
            }
        });

    }

    /**
     * Waits three seconds, delivers the tick on the Android main thread, then runs
     * checkCloudAccount again. The raw Action1 receives the timer's Long value as an Object and
     * casts it back.
     */
    private void delayedCheckCloudAccount(){
       Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    public void onTick(Long aLong) {
                        checkCloudAccount();
                    }

                    @Override
                    public void call(Object o) {
                        this.onTick((Long) o);
                    }
                });
    }
    @Override
    public void showProgress() {
        // Cleared so showSuccess will enable cloud unless showMessage later reads that it is
        // already enabled.
        cloudEnabled = false;
        if (!AppUtils.hasCloudLogin()) {
            ToastUtil.showById(R.string.connectdevices_tip_logincloud);
        } else {
            view.onDeviceSelected();
            ssid = TenApplication.getInstance().getString(R.string.main_tenda_route_title);
            requestService.getSysBaisicInfo(new LocalICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    // On failure the view is paused and released before the error code is shown.
                    view.onPaused();
                    view.release();
                    view.showError(responseCode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    view.onPaused();
                    Protocal0100Parser parser = (Protocal0100Parser) result;
                    serialNumber = parser.sn;
                    if (!AppUtils.isMeshDevice(parser)) {
                        loadWifiName(parser);
                    } else {
                        loadWlanName(parser);
                    }

                }
            });
        }
    }

    @Override
    public void showConnectStatus(Callback callback) {
        this.callback = callback;
    }

    /**
     * Connects over the local network when the gateway is the requested router,
     * otherwise binds the router through the cloud.
     *
     * @param data 要连接的路由器
     */
    public void connectRouter(RouterData data, boolean isShowDialog) {
        // Local probing happens only on a connected non-mobile network, and only for routers
        // without a mesh ID. Mobile data, no network, or a mesh router go straight to the cloud
        // bind.
        if (!AppUtils.isMobileNetwork(ActivityStackManager.getTheLastActvity()) && AppUtils.isNetworkAvailable(ActivityStackManager.getTheLastActvity())) {
            if (TextUtils.isEmpty(data.getMesh())) {
                // The current local socket host is saved so it can be restored when the gateway
                // turns out to be a different router.
                String ipAddress = SocketManagerLocal.getInstance().getSocketHost();
                String gayway =  WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                // The local socket is pointed at the Wi-Fi gateway, and the basic info it returns
                // shows which router is directly reachable.
                SocketManagerLocal.getInstance().resetSocket(gayway);
                requestService.getSysBaisicInfo(new LocalICompletionListener() {
                    @Override
                    public void onFailure(int responseCode) {
                        SocketManagerLocal.getInstance().resetSocket(ipAddress);
                        bindRouter(data, isShowDialog);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal0100Parser parser = (Protocal0100Parser) result;
                        String sn = parser.sn;

                        // The serials match, so the router is on this LAN. The link becomes local,
                        // the device-server socket is reset, and the caller is notified without
                        // any cloud bind.
                        if (sn.equals(data.getSn()) && TextUtils.isEmpty(data.getMesh())) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            //设置成本地链
                            SocketManagerDevicesServer.getInstance().resetSocket();
                            if (callback != null) {
                                callback.onConnected();
                            }
                        } else {
                            // A different router or no answer: the saved host is restored and the
                            // cloud bind is used instead.
                            SocketManagerLocal.getInstance().resetSocket(ipAddress);
                            bindRouter(data, isShowDialog);
                        }
                    }
                });
            } else {
                bindRouter(data, isShowDialog);
            }
        } else {
            bindRouter(data, isShowDialog);
        }
    }

    /**
     * Used for mesh devices. It takes the SSID of the first WLAN entry when the config has at
     * least one and otherwise keeps the current ssid. Both outcomes continue with
     * checkMeshPassword, and a failed config request also shows the error.
     */
    public void loadWlanName(Protocal0100Parser parser) {
        requestService.GetWlanCfg(new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                checkMeshPassword(parser);
                view.showError(responseCode);
            }


            @Override
            public void onSuccess(BaseResult result) {
                Protocal1901Parser parser_wlan = (Protocal1901Parser) result;
                Wlan.WlanCfgAll wlanCfgAll = parser_wlan.getWlanCfgAll();
                if (wlanCfgAll != null && wlanCfgAll.getWlanCount() > 0) {
                    ssid = wlanCfgAll.getWlan(0).getSsid();
                }
                checkMeshPassword(parser);
            }
        });
    }

    @Override
    public void showMessage(String password, boolean isHalt, boolean isMesh) {
        if (AppUtils.hasCloudLogin()) {
            // Resets the shared retry counter for the cloud account retries below.
            retryCount = 1;
            requestService.requestLoginRouter("admin", password, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    // Fetched alongside the steps below, so cloudEnabled may still be false when
                    // showSuccess runs. In that case showSuccess enables cloud itself before
                    // updating the account.
                    requestService.getCloudEnable(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {

                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal0806Parser parser = (Protocal0806Parser) result;
                            // Only a cloud_enable value of 1 counts as enabled.
                            cloudEnabled = (parser.cloud_enable==1);
                        }
                    });

                    // The password is stored per router under serialNumber, which showProgress
                    // sets, and also under a fixed key shared by all routers.
                    PrefsUtils.putPref("login", serialNumber, password);
                    PrefsUtils.putPref("usblogin", "pwd", password);

                    if(!isMesh && !isHalt) callback.onConnected();
                    if (!isMesh) {
                        view.onPaused();
                        view.connectTo(ssid);
                        view.start();
                    } else {
                        requestService.requestCloudAccount(new LocalICompletionListener() {
                            @Override
                            public void onFailure(int responseCode) {
                                // Any failure clears the shared password entry, and code 15 still
                                // continues to connectTo. Code 19 retries up to three times under
                                // retryCount. Every other code, and each code-19 failure, shows
                                // the error.
                                PrefsUtils.putPref("usblogin", "pwd", "");
                                if (responseCode == 15) {
                                    view.connectTo(ssid);
                                    view.start();
                                } else {
                                    view.showError(responseCode);
                                    if (responseCode == 19 && retryCount <= 3) {// retry up to 3 times
                                        LocalICompletionListener listener = this;
                                        Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS)
                                                .subscribe(tick -> {
                                                    requestService.requestCloudAccount(listener);
                                                    retryCount++;
                                                }, err -> {
                                                });

                                    }

                                }
                            }

                            @Override
                            public void onSuccess(BaseResult result) {
                                Protocal0318Parser parser0318 = (Protocal0318Parser) result;
                                view.onPaused();
                                // Only a router with no bound cloud account goes on to connectTo.
                                // When an account exists, the view is just paused.
                                if (parser0318.account.equals("")) {
                                    view.connectTo(ssid);
                                    view.start();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int responseCode) {
                    // If a login fails with isHalt set, the view is asked to handle a changed
                    // password for ssid. Otherwise a login-failed toast is shown.
                    view.showError(responseCode);
                    view.onPaused();
                    if (!isHalt) {
                        ToastUtil.showById(R.string.connectone_text_loginfail);
                    } else {
                        view.onPasswordChanged(ssid);
                    }
                }
            });
        }
    }

    @Override
    public void showRouters(ArrayList<RouterData> list, boolean isMesh) {

        if (list.size() != 0) {
            view.loadDevices();
            retryCount = 1;
            SocketManagerAssignServer.getInstance().resetSocket();
            cloudBinding = false;
            // The first pass counts each kind so the arrays are sized exactly. Example: three
            // routers, one of them with a mesh ID, give sns a length of 2 and meshes a length of
            // 1.
            int snSize = 0, meshSize = 0;
            for (RouterData data : list) {
                if (TextUtils.isEmpty(data.getMesh())) {
                    snSize++;
                } else {
                    meshSize++;
                }
            }
            String[] sns = new String[snSize];
            String[] meshes = new String[meshSize];
            int snIndex = 0, meshIndex = 0;
            boolean isCurrentRouter = false;
            for (RouterData data : list) {
                if (TextUtils.isEmpty(data.getMesh())) {
                    sns[snIndex++] = data.getSn();
                } else {
                    meshes[meshIndex++] = data.getMesh();
                }
                // Notes whether the router the app currently talks to, identified by its
                // basic-info serial, is among those being unbound. Every entry is compared, mesh
                // ones included.
                if (data.getSn().equals(app.getBaseInfo().sn)) {
                    isCurrentRouter = true;
                }
            }
            // Copied into an effectively final local so the listener can read it.
            boolean finalCurrentRouter = isCurrentRouter;
            requestService.cloudSnListDelQ(meshes, sns, new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    view.stop();
                    ToastUtil.showById(R.string.connectdevices_tip_unbindsucess);
                    // If the current router was unbound, a mesh unbind switches to the local link
                    // and reports connected. Otherwise the device-server socket is reset, and
                    // showError runs router selection again from the cloud list or the LAN before
                    // the device list reloads.
                    if (finalCurrentRouter) {
                        if (isMesh) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerDevicesServer.getInstance().resetSocket();
                            callback.onConnected();
                        } else {
                            SocketManagerDevicesServer.getInstance().resetSocket();
                            showError();
                            view.loadDevices();
                        }
                    }
                }

                @Override
                public void onFailure(int responseCode) {
                    // Retries follow the shared retryCount rule and show no error while retrying.
                    // Once the count exceeds 3, a timeout toast is shown. Any other failure shows
                    // the unbind-failed toast.
                    if (responseCode == 19 && retryCount <= 3) {
                        ICompletionListener listener = this;
                        Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS)
                                .subscribe(tick -> {
                                    requestService.cloudSnListDelQ(meshes, sns, listener);
                                    retryCount++;
                                }, err -> {
                                });

                    } else if (retryCount > 3) {
                        ToastUtil.showById(R.string.connectdevices_tip_timeout);
                        view.showError(responseCode);
                    } else {
                        ToastUtil.showById(R.string.connectdevices_tip_unbindfailed);
                        view.showError(responseCode);
                    }
                }
            });
        }
    }

    @Override
    public void resume() {
        resumed = true;
    }


    /**
     * Used for non-mesh devices. It takes the first Wi-Fi entry's SSID and passes the basic info
     * to onDataParsed. On failure, onDataParsed gets the current ssid, which showProgress reset to
     * the default title.
     */
    public void loadWifiName(Protocal0100Parser parser) {
        requestService.getWifiBasic(new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.onDataParsed(parser, ssid);
            }

            @Override
            public void onSuccess(BaseResult result) {

                Protocal0501Parser parser_wifi = (Protocal0501Parser) result;
                ssid = parser_wifi.wifiDetail[0].ssid;
                view.onDataParsed(parser, ssid);
            }
        });
    }

    @Override
    public void pause() {
        resumed = false;
        if (pollSubscription != null && pollSubscription.isUnsubscribed() == false)
            pollSubscription.unsubscribe();
    }

    @Override
    public void showEmpty() {
        requestService.getWifiBasic(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0501Parser parser_wifi = (Protocal0501Parser) result;
                Constants.HAS_5G = parser_wifi.wifiDetail.length == 2;
                routerName = parser_wifi.wifiDetail[0].ssid;
                view.onHostSelected(routerName);
                // The name is cached for the last managed router only when that router, compared
                // by serial, is the one currently connected.
                String lastManageSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                if (lastManageSn.equals(app.getBaseInfo().sn)) {
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, routerName);
                }
            }

            @Override
            public void onFailure(int responseCode) {
                view.showError(responseCode);
            }
        });

    }

    @Override
    public void showRetry() {
        if (pollSubscription != null && pollSubscription.isUnsubscribed() == false)
            pollSubscription.unsubscribe();
        if (!view.isConnected()) {
            scheduleRecheck();
        } else {
            requestService.getWanConnectType(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    wanRetryCount = 1;
                    Protocal0601Parser parser_wan = (Protocal0601Parser) result;
                    // One combination of firmware, model and wifi_mode 0, with an empty WAN IP and
                    // state 1 or 3 without error, goes to onTimer. Polling stops there because
                    // scheduleRecheck is not called.
                    if (app.getBaseInfo() != null && app.getBaseInfo().soft_ver.equals("V12.01.01.32_cn") &&
                            app.getBaseInfo().model.equals("F9") && app.getBaseInfo().wifi_mode==0 &&  parser_wan.getWanIp(0).equals("") &&
                            parser_wan.getWanState(0).getErr() == 0 && (parser_wan.getWanState(0).getSta() == 1 ||
                            parser_wan.getWanState(0).getSta() == 3)) {
                        view.onTimer();
                        return;
                    }

                    // Any WAN with no error and state 3 sets scanning. Otherwise, at the last
                    // index, the first WAN's state picks the call: state 0 gives onLogin, error
                    // 549 onRetry, errors 547, 548 or 561 refresh, state 2 onWanChanged, and
                    // anything else onLogout. Example: with two WANs, the first at state 1 with
                    // error 549 and the second at state 2 with no error, the result is onRetry.
                    for (int i = 0; i < parser_wan.getWanCount(); i++) {
                        if (parser_wan.getWanState(i).getErr()==0 && parser_wan.getWanState(i).getSta() == 3) {
                            view.setScanning(true);
                            break;
                        } else if (i == parser_wan.getWanCount() - 1) {
                            if (parser_wan.getWanState(0).getSta() == 0) {
                                view.onLogin();
                            } else if (parser_wan.getWanState(0).getErr() == 549) {
                                view.onRetry();
                            } else if (parser_wan.getWanState(0).getErr() == 547 || parser_wan.getWanState(0).getErr() == 561
                                    || parser_wan.getWanState(0).getErr() == 548) {
                                view.refresh();
                            } else if (parser_wan.getWanState(0).getSta() == 2) {
                                view.onWanChanged();
                            }else {
                                view.onLogout();
                            }
                            break;
                        }
                    }
                    // Reached after every branch above, and also when the WAN count is zero, so
                    // polling continues.
                    scheduleRecheck();
                }

                @Override
                public void onFailure(int responseCode) {

                    // Failures while wanRetryCount is 1 or 2 keep polling. The third consecutive
                    // failure stops polling and reports connected instead. The error is shown
                    // every time.
                    if (wanRetryCount <= 2) {
                        scheduleRecheck();
                        wanRetryCount++;
                    } else {
                        callback.onConnected();
                    }
                    view.showError(responseCode);
                }
            });
        }
    }

    @Override
    public void showSuccess() {
        if (cloudEnabled) {
            updateCloudAccount();
        }else {
            requestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    view.showError(responseCode);
                    updateCloudAccount();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    updateCloudAccount();
                }
            });
        }

    }

    @Override
    public void showError() {
        if (!AppUtils.hasCloudLogin()) {
            fallBackToLocal();
        } else {
            if (pollSubscription != null && pollSubscription.isUnsubscribed() == false)
                pollSubscription.unsubscribe();

            cloudBinding = true;
            loadCloudRouters();
        }
    }

    @Override
    public void hideLoading() {
        // Read before the request is sent, so app.getBaseInfo() must already be set when this is
        // called.
        String model = app.getBaseInfo().model;
        Request<JSONObject> req = NoHttp.createJsonObjectRequest("http://api1.cloud.vendor.example/app/display_document/supported_cloud_manage_router/v1", RequestMethod.GET);
        req.setConnectTimeout(20000);
        req.setReadTimeout(20000);
        NoHttp.getRequestQueueInstance().add(0, req, new CallbackListener<JSONObject>(new ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(int what, Response<JSONObject> response) {
                try {
                    // Any exception thrown while parsing or matching is caught and ignored, as are
                    // request failures. Unknown models therefore just skip the account check.
                    Gson gson = new Gson();
                    SupportTypeBean supportTypeBean = gson.fromJson(response.get().toString(), SupportTypeBean.class);


                    // A case-insensitive substring test on the list's en string. Example: model F9
                    // matches a list that contains "f9" anywhere, including inside a longer model
                    // name.
                    boolean isContain = supportTypeBean.getEn().toLowerCase().contains(model.toLowerCase());
                    if (isContain) {
                        checkCloudAccount();

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int what, Response<JSONObject> response) {

            }
        }));
    }

    /**
     * Discovers routers on the LAN and connects to one. With no last managed router stored:
     * finding none shows onNetChanged, several go to page 2, and exactly one is connected. With a
     * stored router, a match by serial or mesh ID is connected. Otherwise the first router with
     * guide_done 0 becomes the new last managed router and is connected. If none has guide_done 0,
     * nothing further happens.
     */
    public void connectLocalRouter() {

        RouterMeshManager.getInstance().getLocalRouters(new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A discovery error is shown the same way as finding no routers.
                view.onNetChanged();
            }

            @Override
            public void onNext(ArrayList<RouterData> routerData) {
                // The full discovered list is published before any choice is made.
                NetWorkUtils.getInstence().setLocalRouters(routerData);
                String lastManageSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String lastManageMesh = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                if (TextUtils.isEmpty(lastManageSn) && TextUtils.isEmpty(lastManageMesh)) {
                    if (routerData.isEmpty()) {
                        view.onNetChanged();
                    } else if (routerData.size() > 1) {
                        view.onPageChanged(2);
                    } else {
                        RouterData data = routerData.get(0);
                        // Connecting means setting the local link type and pointing the local
                        // socket at the router's IP. Non-mesh routers then report connected, while
                        // mesh routers open page 0 here and the mesh main screen in the branches
                        // below.
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(data.getAddr().ip);
                        if (TextUtils.isEmpty(data.getMesh())) {
                            if (callback != null) {
                                callback.onConnected();
                            }
                        } else {
                            view.onPageChanged(0);
                        }
                    }
                } else {
                    RouterData lastRouterData = findRouter(routerData, lastManageSn, lastManageMesh);
                    if (lastRouterData == null) {
                        Logger2.info("dev", "can not connect the last device");

                        for (RouterData routerData1 : routerData) {
                            if (routerData1.guide_done == 0) {
                                // Both keys are overwritten, so the next discovery matches this
                                // router through findRouter.
                                PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, routerData1.getSn());
                                PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, routerData1.getMesh());
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SocketManagerLocal.getInstance().resetSocket(routerData1.getAddr().ip);
                                if (TextUtils.isEmpty(routerData1.getMesh())) {
                                    if (callback != null) {
                                        callback.onConnected();
                                    }
                                } else {
                                    view.navigateTo(MeshMainActivity.class);
                                }
                                return;
                            }
                        }

                    } else {
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(lastRouterData.getAddr().ip);
                        if (TextUtils.isEmpty(lastRouterData.getMesh())) {
                            if (callback != null) {
                                callback.onConnected();
                            }
                        } else {
                            view.navigateTo(MeshMainActivity.class);
                        }
                    }
                }
            }
        });
    }


    /**
     * Receives onConnected once a router is reachable for the caller, either over the local link
     * or after a single-router cloud bind.
     */
    public interface Callback {
        void onConnected();
    }
}
