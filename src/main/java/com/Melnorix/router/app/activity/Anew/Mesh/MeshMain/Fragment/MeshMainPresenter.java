/*
 * Drives the mesh main screen: it finds a router to manage, binds to it through the cloud or a
 * local socket, and then keeps the screen current with two self-rescheduling polls. Each
 * requestService call reports to a listener callback, which passes the outcome to the screen held
 * in view and, when control should leave this screen, to the Callback set by setCallback. The
 * node-status poll (refreshNodeStatus and scheduleNodeStatusPoll) and the WAN poll
 * (checkWanDiagnostic and scheduleWanDiagPoll, which also load WAN config and traffic) each keep
 * one pending timer, in pollSubscription and retrySubscription. Both run only while active is
 * true, and pause cancels them. Cloud requests that fail with error code 19 are retried after
 * retryDelayMs, counted by the shared accountRetryCount, which loginRouter, unbindRouters and
 * bindCloudAccount each reset to 1.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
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
import com.Melnorix.router.network.net.data.protocal.body.Protocal0806Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1705Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1804Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1808Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2315Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2400Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

/**
 * requestService and app are not declared here, so they come from BaseRequestHolder. The field
 * view, typed as the contract's Presenter, is the screen that receives every result this class
 * produces.
 */
public class MeshMainPresenter extends BaseRequestHolder implements MeshMainFragmentContract.View2 {

    /**
     * loadWanConfig compares the mode of the first WAN entry with this value. On a match it
     * reports zero speeds and skips the traffic request.
     */
    final private int meshWanMode = 16;

    MeshMainFragmentContract.Presenter view;
    /**
     * Set through setCallback. onComplete hands control onward after a bind, login, unbind or
     * local connect. The mesh-bind success path calls it without a null check, and
     * loadLocalRouters casts it to MeshMainActivity when several routers are found, so it must be
     * set, and be that activity, before those paths run.
     */
    private Callback listener;

    /**
     * Starts as the default title string. loadWlanName replaces it with the SSID of the first WLAN
     * entry, and it is then stored as the user account and shown as the screen title.
     */
    String routeTitle = TenApplication.getInstance().getString(R.string.main_tenda_route_title);
    /**
     * activate resets it to the default. loadWlanConfig or loadWifiBasic then overwrite it, and
     * the found-router and bind dialogs display it.
     */
    String ssid = TenApplication.getInstance().getString(R.string.main_tenda_route_title);
    /**
     * Filled by activate from the basic-info reply. loginRouter uses it as the key under the
     * "login" preference when it stores the account.
     */
    String routerSn = "";
    /**
     * Shared by the login account query, the unbind request and the cloud-account update. A retry
     * is allowed while the count is at most 3, and the count rises after each retry is sent.
     * Trace: 1 → retry, 2 → retry, 3 → retry, 4 → no retry, so each chain gets at most three
     * retries.
     */
    private int accountRetryCount = 1;
    /**
     * Delay in milliseconds before each error-19 retry.
     */
    private int retryDelayMs = 3000;
    /**
     * loginRouter sets it from the router's cloud_enable flag (true when the flag is 1).
     * enableCloud reads it to decide whether setCloudEnable must run before binding.
     */
    boolean cloudEnabled = false;
    /**
     * loadCloudRouterList sets it, and connectRouter and unbindRouters clear it. Cloud-list
     * callbacks return early when it is false, so a reply that arrives after a bind has started is
     * ignored.
     */
    boolean searching;
    /**
     * Gates both polls. resume sets it and pause clears it.
     */
    boolean active;
    boolean meshSynced = false;
    /**
     * loadWlanName sets it on success and clears it on failure. refreshNodeStatus requests the
     * WLAN name only while it is false, so a success stops the request and a failure repeats it on
     * every poll.
     */
    boolean wlanConfigReady = false;
    Protocal1901Parser wlanParser;
    Subscriber pollSubscription;
    /**
     * Counts failed node-status polls. Starting at 1, the failures seen at 1 and 2 reschedule, and
     * the one seen at 3 stops the poll. A successful loadWanConfig resets it to 1.
     */
    int nodeRetryCount = 1;
    boolean pollingEnabled = true;
    /**
     * Pending WAN-diagnostic timer. scheduleWanDiagPoll cancels and replaces it, and pause cancels
     * it.
     */
    private Subscriber retrySubscription;

    public MeshMainPresenter(MeshMainFragmentContract.Presenter view) {
        // The constructor registers this object with the screen, so the screen can call back into
        // it as soon as construction finishes.
        this.view = view;
        this.view.setPresenter(this);
    }


    /**
     * Returns the first router whose SN equals targetSn, or whose mesh id equals a non-empty
     * targetMesh. It returns null for an empty list or when nothing matches. targetSn must be
     * non-null because equals is called on it. Example: with targetSn "A", targetMesh "m1" and
     * list [B(mesh m1), A], B is returned because the scan reaches it first.
     */
    private RouterData findRouter(ArrayList<RouterData> list, String targetSn, String targetMesh) {
        if (!list.isEmpty()) {
            for (RouterData data : list) {
                if (targetSn.equals(data.getSn()) || (!TextUtils.isEmpty(targetMesh)
                        && targetMesh.equals(data.getMesh()))) {
                    return data;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public void activate() {

        // Cleared so that a value read from an earlier router cannot make enableCloud skip
        // setCloudEnable before loginRouter reads the flag again.
        cloudEnabled = false;

        // Without a cloud login the flow stops after a toast, and the checking indicator is never
        // shown.
        if (!AppUtils.hasCloudLogin()) {
            ToastUtil.showById(R.string.connectdevices_tip_logincloud);
            return;
        }
        view.showSafeChecking();

        // Reset so that the name of an earlier router is not shown if the later WLAN or Wi-Fi
        // lookups fail.
        ssid =  TenApplication.getInstance().getString(R.string.main_tenda_route_title);

        requestService.getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.hideSafeChecking();
                view.showNotFoundNova();
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult result) {

                view.hideSafeChecking();
                Protocal0100Parser basicParser = (Protocal0100Parser) result;
                // Remembered for loginRouter, which stores the account under this SN.
                routerSn = basicParser.sn;
                // Mesh devices go through loadWlanConfig and then requestMeshPwdStatus, which can
                // end as found or not found. Other devices go through loadWifiBasic, which always
                // ends as found.
                if (AppUtils.isMeshDevice(basicParser)) loadWlanConfig(basicParser);
                else loadWifiBasic(basicParser);
            }
        });
    }

    public void loadTrafficInfo(int type) {

        // Adds up the upload and download rates of every WAN port. Example: ports at 100/400 and
        // 50/200 give 150 up and 600 down. Nothing is reported when the rate block is null or the
        // request fails, so the screen keeps its previous speed.
        requestService.GetTrafficInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

                Protocal1808Parser parser = (Protocal1808Parser) result;
                int upSpeed = 0;
                int downSpeed = 0;
                if (parser.getWanRate() != null) {
                    for (Wan.WanPortRate rate : parser.getWanRate().getWanList()) {

                        upSpeed += rate.getUprate();
                        downSpeed += rate.getDownrate();
                    }

                    view.updateSpeed(type, upSpeed, downSpeed);
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });

    }

    @Override
    public void setCallback(Callback callback) {
        this.listener = callback;
    }

    public void connectLocalRouter(final RouterData routerData, final boolean refreshSys) {

        // The local probe is tried only on a non-mobile network that is available, and only for a
        // router without a mesh id. Every other case goes straight to the cloud bind.
        if (!AppUtils.isMobileNetwork(ActivityStackManager.getTheLastActvity()) && AppUtils.isNetworkAvailable(ActivityStackManager.getTheLastActvity())
                && TextUtils.isEmpty(routerData.getMesh())) {
            // The previous local host is saved so the socket can be pointed back at it when the
            // probe fails or a different device answers.
            String localSocketHost = SocketManagerLocal.getInstance().getSocketHost();
            String gayWay = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
            // The local socket is moved to the Wi-Fi gateway before the basic-info request, so
            // that request reaches whatever device is the gateway.
            SocketManagerLocal.getInstance().resetSocket(gayWay);
            final String originalSocketHost = localSocketHost;
            requestService.getSysBaisicInfo(new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    Protocal0100Parser parser = (Protocal0100Parser) result;
                    // A match means the gateway is this router. The screen then receives a fresh
                    // RouterData that carries only the local flag, not the cloud record's SN or
                    // address.
                    if (parser.sn.equals(routerData.getSn()) && TextUtils.isEmpty(routerData.getMesh())) {
                        RouterData data = new RouterData();
                        data.setLocal(true);
                        view.forwardRouterData(data);
                    } else {
                        SocketManagerLocal.getInstance().resetSocket(originalSocketHost);
                        connectRouter(routerData, refreshSys);
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    SocketManagerLocal.getInstance().resetSocket(originalSocketHost);
                    connectRouter(routerData, refreshSys);
                }
            });
        } else {
            connectRouter(routerData, refreshSys);
        }
    }

    /**
     * Binds through the cloud. Without an address or IP it only logs and returns, and the screen
     * gets no feedback. Otherwise it points the devices-server socket at the router's address,
     * resets the assign-server socket and clears searching. Mesh routers are then bound with their
     * mesh id and SN, and other routers with the SN alone.
     */
    private void connectRouter(final RouterData routerData, final boolean refreshSys) {
        final CmdWhereRouteAResult routeAResult = routerData.getAddr();

        if (routeAResult == null
                || TextUtils.isEmpty(routeAResult.ip)) {
            Logger2.debug("MeshMain", "routeAResult =" + routeAResult);
            return;
        }


        SocketManagerDevicesServer.getInstance().resetSocket(routeAResult.ip, routeAResult.port);
        SocketManagerAssignServer.getInstance().resetSocket();

        searching = false;

        if (!TextUtils.isEmpty(routerData.getMesh())) {

            requestService.cloudBindMeshRouteQ(routerData.getMesh(), routerData.getSn(), new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    // After a successful mesh bind, the link type becomes cloud direct and the
                    // pending-sync flag is copied from the router's shared flag before control
                    // passes to the listener.
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    app.setPendingSync(routerData.isShared);
                    listener.onComplete();
                }

                @Override
                public void onFailure(int errorCode) {

                    // Error 4097 adds a timeout toast. Every failure code still goes to showError.
                    if (errorCode == 4097) {
                        ToastUtil.showById(R.string.connectdevices_tip_timeout);
                    }

                    // refreshSys is true when the bind came from the automatic cloud-list search,
                    // which makes the screen refresh its status.
                    if (refreshSys) view.refreshStatus();

                    view.showError(errorCode);

                    SocketManagerAssignServer.getInstance().resetSocket();
                    searching = false;
                }
            });
        } else {

            requestService.cloudBindRouteQ(routerData.getSn(), new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {

                    // A successful non-mesh bind forwards the whole cloud record, address
                    // included, to the screen.
                    view.forwardRouterData(routerData);
                }

                @Override
                public void onFailure(int errorCode) {

                    view.showError(errorCode);

                    if (errorCode == 4097) {
                        ToastUtil.showById(R.string.connectdevices_tip_timeout);
                    }

                    if (refreshSys) view.refreshStatus();

                    SocketManagerAssignServer.getInstance().resetSocket();
                    searching = false;
                }
            });
        }
    }

    public interface Callback {

        void onComplete();
    }

    /**
     * The first WLAN entry's SSID replaces ssid when present. Success and failure both continue to
     * requestMeshPwdStatus, so the mesh path always ends in a found or not-found result.
     */
    public void loadWlanConfig(final Protocal0100Parser basicParser) {

        requestService.GetWlanCfg(new LocalICompletionListener() {


            @Override
            public void onSuccess(BaseResult result) {

                wlanParser = (Protocal1901Parser) result;
                Wlan.WlanCfgAll wlanCfgs = wlanParser.getWlanCfgAll();
                if (wlanCfgs != null && wlanCfgs.getWlanCount() > 0) {
                    ssid = wlanCfgs.getWlan(0).getSsid();
                }

                requestMeshPwdStatus(basicParser);
            }

            @Override
            public void onFailure(int errorCode) {

                requestMeshPwdStatus(basicParser);
                view.showError(errorCode);
            }
        });


    }

    private void requestMeshPwdStatus(final Protocal0100Parser basicParser) {

        requestService.requestMeshPwdSta(new LocalICompletionListener() {


            @Override
            public void onSuccess(BaseResult result) {
                // 获取密码同步状态
                Protocal2400Parser parser = (Protocal2400Parser) result;
                // Status 0 and 3 show the router as found with the current ssid. Status 2, any
                // other value and a failed request show not found.
                switch (parser.sta) {
                    case 0:

                        view.showFoundNewNova(basicParser,ssid);
                        break;
                    case 2:
                        view.showNotFoundNova();

                        break;
                    case 3:

                        view.showFoundNewNova(basicParser,ssid);
                        break;
                    default:
                        view.showNotFoundNova();
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode) {

                view.showNotFoundNova();
            }
        });
    }


    @Override
    public void queryNodeResult(Node.MxpInfo info) {

        // A response code of 0 means the node add has started. A nonzero code, or a transport
        // failure code, goes to onNodeAddRetry unchanged. Example: resp_code 5 calls
        // onNodeAddRetry(5).
        requestService.QuerryNodeRslt(info, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

                Protocal1705Parser parser = (Protocal1705Parser) result;
                if (parser.resp_code == 0) {
                    view.onAddStarted();
                } else {
                    view.onNodeAddRetry(parser.resp_code);
                }
            }

            @Override
            public void onFailure(int errorCode) {

                view.onNodeAddRetry(errorCode);
            }
        });
    }

    @Override
    public void addNodeGrant(Node.MxpManageList info) {

        // The grant result is passed on without its error code: success asks the screen to check
        // again, and failure reports that the add failed.
        requestService.GrantNodeAdd(info, new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {

                view.onRetryCheck();
            }

            @Override
            public void onFailure(int errorCode) {

                view.onAddFailed();
            }
        });

    }

    @Override
    public void loginRouter(final String psw, final String account, final boolean inCloud, final boolean bindCloud) {

        // Without a cloud login it returns silently, and the screen gets no error.
        if (!AppUtils.hasCloudLogin()) return;
        accountRetryCount = 1;
        requestService.requestMeshLoginRouter(psw, account, new LocalICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {

                // This request runs alongside the steps below and is not awaited. If enableCloud
                // runs before the reply arrives, it sees cloudEnabled as false and enables cloud
                // again.
                requestService.getCloudEnable(new LocalICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {

                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal0806Parser cloudParser = (Protocal0806Parser) result;
                        cloudEnabled = (cloudParser.cloud_enable == 1);

                    }
                });

                // The account is stored under the router's SN and also under the "usblogin"/"pwd"
                // key. A failed cloud-account query clears the second copy.
                PrefsUtils.putPref("login", routerSn, account);
                PrefsUtils.putPref("usblogin", "pwd", account);

                // Control passes to the listener only for a plain login, where neither inCloud nor
                // bindCloud is set.
                if (!bindCloud && !inCloud && listener != null) {

                    listener.onComplete();
                }

                if (!bindCloud) {
                    view.hideSafeChecking();
                    view.showBindRouterDialog(ssid);
                    view.hidePasswordDialog();
                } else {


                    // The router is asked which cloud account it is bound to. An empty account
                    // opens the bind dialog. A non-empty one only hides the checking indicator,
                    // and no dialog appears.
                    requestService.requestCloudAccount(new LocalICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {

                            final Protocal0318Parser parser = (Protocal0318Parser) result;

                            view.hideSafeChecking();

                            if (parser.account.equals("")) {
                                view.showBindRouterDialog(ssid);
                                view.hidePasswordDialog();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode) {

                            PrefsUtils.putPref("usblogin", "pwd", "");

                            // Code 15 is handled like an empty account and opens the bind dialog
                            // with no error shown.
                            if (errorCode == 15) {
                                view.showBindRouterDialog(ssid);
                                view.hidePasswordDialog();
                            } else {

                                view.showError(errorCode);
                                // Only code 19 is retried. The same listener object is reused, so
                                // the retry's outcome comes back to this method and can retry
                                // again until the shared counter passes 3.
                                if (errorCode == 19 && accountRetryCount <= 3) {
                                    final LocalICompletionListener l = this;
                                    Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS).subscribe(aLong -> {

                                        requestService.requestCloudAccount(l);
                                        accountRetryCount++;
                                    }, throwable -> {

                                    });
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode) {

                view.showError(errorCode);
                view.hideSafeChecking();
                ToastUtil.showById(R.string.connectone_text_loginfail);
            }
        });

    }

    /**
     * Returns at once for an empty list. Otherwise it splits the routers into mesh ids and plain
     * SNs and removes both groups with one cloud request. Example: A(mesh m1), B(no mesh), C(mesh
     * m2) give mesh ["m1","m2"] and noMesh [B's SN].
     */
    @Override
    public void unbindRouters(ArrayList<RouterData> devs, final boolean needSwitch) {


        if (devs.size() == 0) return;

        view.onIdle();

        accountRetryCount = 1;
        SocketManagerAssignServer.getInstance().resetSocket();

        searching = false;

        // The groups are counted first so both arrays are sized exactly before they are filled.
        int meshCount = 0;
        int noMeshCount = 0;

        for (RouterData data : devs) {

            if (!TextUtils.isEmpty(data.getMesh())) meshCount++;
            else noMeshCount++;
        }

        final String[] noMesh = new String[noMeshCount];
        final String[] mesh = new String[meshCount];

        int meshIndex = 0;
        int noMeshIndex = 0;

        boolean removeCurrent = false;
        for (RouterData data : devs) {

            if (!TextUtils.isEmpty(data.getMesh())) {
                mesh[meshIndex] = data.getMesh();
                meshIndex++;
            } else {
                noMesh[noMeshIndex] = data.getSn();
                noMeshIndex++;
            }

            // Any removed router whose SN equals the current base info's SN marks the active
            // router as deleted. getSn must be non-null.
            if (data.getSn().equals(app.getBaseInfo().sn)) removeCurrent = true;
        }

        final boolean currentDeleted = removeCurrent;

        requestService.cloudSnListDelQ(mesh, noMesh, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

                view.hideUnbindDialog();
                ToastUtil.showById(R.string.connectdevices_tip_unbindsucess);

                // When the active router was not removed, the only effects are the hidden dialog
                // and the toast.
                if (currentDeleted) {

                    // With needSwitch the app drops to a local link and hands control to the
                    // listener. Without it, the cloud router list is loaded again to pick another
                    // router.
                    if (needSwitch) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);

                        SocketManagerDevicesServer.getInstance().resetSocket();
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                    else {

                        SocketManagerDevicesServer.getInstance().resetSocket();
                        loadCloudRouterList();
                        view.onIdle();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {

                // Code 19 is retried with the same listener. Once the counter exceeds 3, any
                // failure shows the timeout toast instead of the unbind-failed toast. Example: the
                // failure after the third retry arrives with the counter at 4 and shows the
                // timeout toast.
                if (errorCode == 19 && accountRetryCount <= 3) {
                    final ICompletionListener l = this;
                    Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS).subscribe(aLong -> {

                        requestService.cloudSnListDelQ(mesh, noMesh, l);
                        accountRetryCount++;
                    }, throwable -> {

                    });
                } else if (accountRetryCount > 3) {
                    ToastUtil.showById(R.string.connectdevices_tip_timeout);
                    view.showError(errorCode);
                } else {
                    ToastUtil.showById(R.string.connectdevices_tip_unbindfailed);
                    view.showError(errorCode);
                }
            }
        });
    }

    @Override
    public void resume() {

        // Only allows polling. No poll starts until refreshNodeStatus or checkWanDiagnostic is
        // called.
        active = true;
    }

    public void loadWifiBasic(final Protocal0100Parser basicParser) {

        requestService.getWifiBasic(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

                final Protocal0501Parser parser = (Protocal0501Parser) result;
                // The SSID comes from the first Wi-Fi detail entry. On failure, the found dialog
                // still opens with the ssid already held.
                ssid = parser.wifiDetail[0].ssid;
                view.showFoundNewNova(basicParser,ssid);
            }

            @Override
            public void onFailure(int errorCode) {

                view.showFoundNewNova(basicParser,ssid);
            }
        });
    }

    @Override
    public void pause() {
        // Clearing active first means requests already in flight end their chains, because both
        // schedule methods return early when it is false.
        active = false;
        if (pollSubscription != null && !pollSubscription.isUnsubscribed())
            pollSubscription.unsubscribe();

        if (retrySubscription != null && !retrySubscription.isUnsubscribed())
            retrySubscription.unsubscribe();
    }

    @Override
    public void loadWlanName() {
        requestService.GetWlanCfg(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {

                // Set before parsing, so refreshNodeStatus stops asking for the WLAN name once any
                // reply has arrived.
                wlanConfigReady = true;
                wlanParser = (Protocal1901Parser) result;
                Wlan.WlanCfgAll wlanCfgs = wlanParser.getWlanCfgAll();
                if (wlanCfgs != null && wlanCfgs.getWlanCount() > 0) {
                    routeTitle =  wlanCfgs.getWlan(0).getSsid();
                }

                // The title is stored as the app's user account as well as shown on the screen.
                app.setUserAccount(routeTitle);
                view.setTitleText(routeTitle);
                String manageSN = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String manageMeshID = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

                // The remembered SSID is updated only when the remembered SN, or a non-empty
                // remembered mesh id, belongs to the current router. The remembered SN must be
                // non-null because equals is called on it.
                if (manageSN.equals(app.getBaseInfo().sn)) {
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, routeTitle);
                } else if(!TextUtils.isEmpty(manageMeshID) && manageMeshID.equals(app.getBaseInfo().mesh_id)) {
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, routeTitle);
                }

            }

            @Override
            public void onFailure(int errorCode) {

                wlanConfigReady = false;
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void refreshNodeStatus() {

        // The pending tick is cancelled first, so a direct call and a timer tick cannot start two
        // chains at once.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {

            pollSubscription.unsubscribe();
        }


        // While the fragment cannot be shown, no request is sent and the poll simply waits another
        // interval.
        if (!view.canShowFragment()) {
            scheduleNodeStatusPoll();
            return;
        }

        // The advanced device config is loaded only when AppUtils reports command 2315 as
        // supported.
        if (AppUtils.isCmdSupported(2315)) loadHighDeviceConfig();
        requestService.GetNodeStatus(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {


                Protocal1700Parser nodeParser = (Protocal1700Parser) result;
                view.updateMeshNodes(nodeParser);
                // With no mesh nodes on a cloud direct link, the cloud router list is searched
                // again. That search cancels the pending tick, and the scheduling call that
                // follows starts a new one, so node polling continues.
                if ((nodeParser.getMeshNodeList() == null || nodeParser.getMeshNodeList().getNodeCount() == 0) && NetWorkUtils.getmLinkType() == Constants.LinkType.CLOUD_DIRECT_LINK) {

                    loadCloudRouterList();
                }
                // 更新节点状态
                scheduleNodeStatusPoll();

            }

            @Override
            public void onFailure(int errorCode) {

                view.updateMeshNodes(null);
                // The first two failures reschedule the poll. The third stops it and hands control
                // to the listener. The error is shown every time.
                if (nodeRetryCount <= 2) {

                    scheduleNodeStatusPoll();
                    nodeRetryCount++;
                } else {
                    if (listener != null) listener.onComplete();
                }

                view.showError(errorCode);
            }
        });

        // Host count and WLAN name are requested in parallel with node status, not after it.
        loadHostCount();
        if (!wlanConfigReady) loadWlanName();
    }

    private void scheduleNodeStatusPoll() {

        if (pollSubscription != null && !pollSubscription.isUnsubscribed())
            pollSubscription.unsubscribe();

        // The earlier tick is cancelled even when inactive, so pause followed by this call leaves
        // no timer pending.
        if (!active) return;
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The subscription is stored in onStart so that pause and the next
                        // refresh can cancel this pending tick. This keeps a single node-status
                        // chain alive.
                        pollSubscription = this;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                        // Checked again because pause can run while the tick is pending.
                        if (!active) return;
                        refreshNodeStatus();
                    }
                });
    }

    @Override
    public void enableCloud() {

        // When the router already reports cloud as enabled, it binds directly. Otherwise it sets
        // enable to 1 first and binds whether or not that call succeeds, showing the error on
        // failure.
        if (cloudEnabled) bindCloudAccount();
        else
            requestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onFailure(int errorCode) {

                    view.showError(errorCode);
                    bindCloudAccount();
                }

                @Override
                public void onSuccess(BaseResult result) {

                    bindCloudAccount();
                }
            });
    }

    /**
     * Sends the app's user name to the router as its cloud account. A NullPointerException thrown
     * while building or sending the request shows the update-failed toast instead of reaching the
     * caller.
     */
    private void bindCloudAccount() {

        accountRetryCount = 1;
        try {
            requestService.requestUpdateCloudAccount(app.getUserName(), new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {

                    ToastUtil.showById(R.string.connectdevices_tip_bindsuccess);
                }

                @Override
                public void onFailure(int errorCode) {

                    // Error 21 shows only the limit toast and is not passed to showError.
                    if (errorCode == 21) {
                        ToastUtil.showById(R.string.server_bind_reached_to_limit);
                    } else {

                        // Code 19 with the counter at most 3 retries and still calls showError.
                        // Any other code with the counter at most 3 shows the update-failed toast,
                        // unless it is 4097. A counter above 3, or code 4097, shows the timeout
                        // toast.
                        if (errorCode == 19 && accountRetryCount <= 3) {

                            final LocalICompletionListener l = this;
                            Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS)
                                    .subscribe(aLong -> {

                                        requestService.requestUpdateCloudAccount(app.getUserName(), l);
                                        accountRetryCount++;
                                    }, throwable -> {

                                    });

                        } else if (accountRetryCount <= 3 && errorCode != 4097)
                            ToastUtil.showById(R.string.connectdevice_tip_updateaccountfail);
                        else ToastUtil.showById(R.string.connectdevices_tip_timeout);
                        view.showError(errorCode);

                    }
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            ToastUtil.showById(R.string.connectdevice_tip_updateaccountfail);
        }
    }

    @Override
    public void loadCloudRouterList() {

        // Without a cloud login the search goes straight to local discovery, and searching is left
        // unchanged.
        if (!AppUtils.hasCloudLogin()) {
            fallbackToLocalSearch();
            return;
        }
        // The node-status tick is cancelled and searching is set, so the cloud-list reply is
        // accepted and no poll runs during the search.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) pollSubscription.unsubscribe();
        searching = true;

        loadCloudRouters();
    }

    @Override
    public void checkWanDiagnostic() {

        // Entries are scanned in order, and the first one that succeeded and is connected reports
        // no error. If none is connected, the screen's state is chosen from entry 0 only, not from
        // the last entry scanned. A null or empty diagnostic list produces no update, and the poll
        // is rescheduled in every case.
        requestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {

                Protocal1804Parser parser = (Protocal1804Parser) result;

                Wan.nWanDiag nWanDiag = parser.getnWanDiag();
                if (nWanDiag != null) {
                    for (int i = 0; i < nWanDiag.getDiagsCount(); i++) {
                        if (nWanDiag.getDiags(i).getErrcode() == Wan.MESH_CONN_ERR.SUCCESS && nWanDiag.getDiags(i).getStatus() == Wan.MESH_CONN_STA.CONNECTED) {
                            // This case passes the fixed values 0 and 4. Every other case passes
                            // the ordinals of the error code and status.
                            view.onConnectStatus(MeshMainFragment.ConnectErrorType.NO_ERROR, 0, 4);
                            break;
                        } else {
                            if (nWanDiag.getDiagsCount() - 1 == i) {

                                // When entry 0 succeeded: UNPLUGED maps to NO_WAN, DISCONNECT and
                                // DIALING map to CONNECTING, and CONNECTING maps to
                                // NO_REMOTE_RESPONSE. Otherwise: AUTH_ERROR maps to
                                // VALIDATION_FAILS, SERVER_ERROR and NORESP map to
                                // NO_REMOTE_RESPONSE, and CLOUD_OFFLINE maps to CLOUD_OFFLINE. Any
                                // other value leaves the screen unchanged.
                                if (nWanDiag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.SUCCESS) {
                                    switch (nWanDiag.getDiags(0).getStatus()) {
                                        case UNPLUGED:
                                            view.onConnectStatus(MeshMainFragment.ConnectErrorType.NO_WAN, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                                    nWanDiag.getDiags(0).getStatus().ordinal());
                                            break;
                                        case DISCONNECT:
                                            view.onConnectStatus(MeshMainFragment.ConnectErrorType.CONNECTING, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                                    nWanDiag.getDiags(0).getStatus().ordinal());
                                            break;
                                        case DIALING:
                                            view.onConnectStatus(MeshMainFragment.ConnectErrorType.CONNECTING, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                                    nWanDiag.getDiags(0).getStatus().ordinal());
                                            break;
                                        case CONNECTING:
                                            view.onConnectStatus(MeshMainFragment.ConnectErrorType.NO_REMOTE_RESPONSE, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                                    nWanDiag.getDiags(0).getStatus().ordinal());
                                            break;
                                    }
                                } else if (nWanDiag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.AUTH_ERROR)
                                    view.onConnectStatus(MeshMainFragment.ConnectErrorType.VALIDATION_FAILS, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                            nWanDiag.getDiags(0).getStatus().ordinal());
                                else if (nWanDiag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.SERVER_ERROR)
                                    view.onConnectStatus(MeshMainFragment.ConnectErrorType.NO_REMOTE_RESPONSE, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                            nWanDiag.getDiags(0).getStatus().ordinal());
                                else if (nWanDiag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.NORESP)
                                    view.onConnectStatus(MeshMainFragment.ConnectErrorType.NO_REMOTE_RESPONSE, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                            nWanDiag.getDiags(0).getStatus().ordinal());
                                else if (nWanDiag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.CLOUD_OFFLINE)
                                    view.onConnectStatus(MeshMainFragment.ConnectErrorType.CLOUD_OFFLINE, nWanDiag.getDiags(0).getErrcode().ordinal(),
                                            nWanDiag.getDiags(0).getStatus().ordinal());
                            }
                        }
                    }
                }

                scheduleWanDiagPoll();
            }

            @Override
            public void onFailure(int errorCode) {

                scheduleWanDiagPoll();
            }
        });
    }

    private void scheduleWanDiagPoll() {
        // Unlike scheduleNodeStatusPoll, this returns before cancelling, and the earlier timer is
        // replaced in onStart of the new subscriber.
        if (!active) return;
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {

                            retrySubscription.unsubscribe();
                        }
                        retrySubscription = this;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                        if (active) {

                            // Each tick runs both requests. checkWanDiagnostic schedules the next
                            // tick from its own callback.
                            checkWanDiagnostic();
                            loadWanConfig();
                        }
                    }
                });
    }

    private void fallbackToLocalSearch() {

        loadLocalRouters();
    }

    /**
     * Asks the cloud for the account's routers, using account authentication and an empty device
     * array. The reply is used only while searching is still true.
     */
    private void loadCloudRouters() {

        // 发送查询路由器命令
        CloudICompletionListener listener = new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                if (!searching) return;
                CmdRouterListAResult cmdRouterListAResult = (CmdRouterListAResult) baseResult;

                // An empty list starts local discovery. The loop below has nothing to scan.
                if (cmdRouterListAResult.devs.size() == 0) {

                    fallbackToLocalSearch();
                }

                String manageSN = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);

                String manageId = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

                for (CmdRouterListAResult.DevInfo info : cmdRouterListAResult.devs) {

                    // A router qualifies when it is online or has a mesh id. With no SN
                    // remembered, the first qualifying router is used. Otherwise the router must
                    // match the remembered SN or a non-empty remembered mesh id. Connecting passes
                    // refreshSys as true and ends the scan.
                    if (info.state.equals(CmdRouterListAResult.DevInfo.OnlineState.ONLINE) || !TextUtils.isEmpty(info.mesh)) {

                        if (TextUtils.isEmpty(manageSN) || manageSN.equals(info.sn) || (!TextUtils.isEmpty(manageId) && manageId.equals(info.mesh))) {

                            RouterData routerData = new RouterData();
                            routerData.setLocal(false).setSn(info.sn).setShared(info.isShared).setMesh(info.mesh).setAddr(info.addr);
                            connectLocalRouter(routerData, true);
                            break;
                        }
                    }

                    // Local discovery starts when the scan reaches the last router without having
                    // connected. If the last router is the one connected, the break comes first
                    // and local discovery does not run.
                    if (cmdRouterListAResult.devs.indexOf(info) == cmdRouterListAResult.devs.size() - 1) {

                        loadLocalRouters();
                    }

                }

            }

            @Override
            public void onFailure(int errorCode) {

                if (!searching) return;
                // Only the other-app-online code, the enum's ordinal plus 9000, is shown to the
                // user. Every failure then falls back to local discovery.
                if (errorCode == Constants.ResponseCode.ERR_OTHER_APP_ONLINE.ordinal() + 9000) {

                    view.showError(errorCode);
                }

                fallbackToLocalSearch();
            }
        };

        ArrayList<Object> devices = new ArrayList<>();

        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, devices.toArray(), listener);
    }

    public void loadLocalRouters() {

         // RouterMeshManager discovers routers on the local network. Its errors are ignored, which
         // leaves the screen unchanged.
         RouterMeshManager.getInstance().getLocalRouters(new Subscriber<ArrayList<RouterData>>() {
             @Override
             public void onCompleted() {

             }

             @Override
             public void onError(Throwable e) {

             }

             @Override
             public void onNext(ArrayList<RouterData> devices) {

                 onRouters(devices);
             }

             void onRouters(ArrayList<RouterData> devices) {
                 // The discovered list is stored in NetWorkUtils before any routing decision,
                 // including when it is empty.
                 NetWorkUtils.getInstence().setLocalRouters(devices);
                 String manageSN = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                 String manageMeshID = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

                 // With nothing remembered: no routers refresh the status unless the no-connection
                 // view is already showing; several routers ask the activity to show a local
                 // picker; exactly one is connected directly.
                 if (TextUtils.isEmpty(manageSN) && TextUtils.isEmpty(manageMeshID)) {

                     if (devices.isEmpty()) {
                         if (!view.isNoConnectionShown()) {
                             view.refreshStatus();
                         }
                     }
                     else if (devices.size() > 1) {

                         // The listener is cast to MeshMainActivity, so here it must be that
                         // activity.
                         if (listener != null) {

                             ((MeshMainActivity)listener).showLocalSelect();
                         }
                     }
                     else {
                         RouterData device = devices.get(0);
                         // Connecting locally sets the link type and points the local socket at
                         // the router's IP. Non-mesh routers then open MainActivity, and mesh
                         // routers hand control to the listener.
                         NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                         SocketManagerLocal.getInstance().resetSocket(device.getAddr().ip);
                         if (TextUtils.isEmpty(device.getMesh())) {
                             view.navigateTo(MainActivity.class);
                         } else {
                             if (listener != null) {
                                 listener.onComplete();
                             }
                         }
                     }
                 } else {

                     // A remembered router that is still present is connected. Otherwise the first
                     // router whose guide_done is 0 becomes the remembered one and is connected,
                     // and if there is no such router nothing happens.
                     RouterData config = findRouter(devices, manageSN, manageMeshID);
                     if (config == null ) {

                         Logger2.log("MeshMain", "can not connect the last device");
                         for (RouterData deviceInfo : devices) {

                             if (deviceInfo.guide_done == 0) {

                                 // The new SN and mesh id are saved, so the next search matches
                                 // this router directly.
                                 PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, deviceInfo.getSn());
                                 PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, deviceInfo.getMesh());
                                 NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                 SocketManagerLocal.getInstance().resetSocket(deviceInfo.getAddr().ip);

                                 if (TextUtils.isEmpty(deviceInfo.getMesh())) {

                                     view.navigateTo(MainActivity.class);
                                 } else {
                                     if (listener != null) {
                                         listener.onComplete();
                                     }
                                 }
                                 break;
                             }
                         }
                     } else {

                         NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                         SocketManagerLocal.getInstance().resetSocket(config.getAddr().ip);
                         if (TextUtils.isEmpty(config.getMesh())) view.navigateTo(MainActivity.class);
                         else {

                             if (listener != null) {
                                 listener.onComplete();
                             }
                         }
                     }
                 }
             }
        });
     }

    public void loadHostCount() {
        // Waits for both the host list and the MAC filter. It counts online hosts whose MAC is not
        // in any filter rule: three online hosts with one of them filtered gives 2. Either request
        // failing shows error 0 and leaves the count unchanged.
        Observable.zip(createHostListObservable(), createMacfilterObservable(),
                (hostList1, mf) -> {
                    List<Onhosts.hostInfo> lists = hostList1.getHostLists()
                            .getHostsList();
                    Macfilter.mf_lists mf_lists = mf
                            .getMf_lists();

                    int devNum = 0;
                    for (Onhosts.hostInfo config : lists) {
                        if (config.getOnline()) {
                            String mac = config.getEthaddr();
                            boolean isLimit = false;

                            // With no filter list, every online host is counted.
                            if (mf_lists != null) {
                                for (Macfilter.mf_rule item2 : mf_lists.getRulesList()) {
                                    if (mac.equals(item2.getEthaddr())) {
                                        isLimit = true;
                                        break;
                                    }
                                }
                            }
                            if (!isLimit) {
                                devNum++;
                            }
                        }
                    }
                    // setDevNum runs inside the zip function, before observeOn, so it runs on the
                    // thread that delivered the later of the two replies.
                    view.setDevNum(devNum);
                    return "";
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, throwable -> {
                    view.showError(0);
                });
    }

    Observable<Protocal2000Parser> createHostListObservable() {
        // Wraps the callback request as an Observable that emits one parser. A failure becomes a
        // Throwable whose message is the error code. It never signals completion, which zip does
        // not need.
        return Observable.create((Observable.OnSubscribe<Protocal2000Parser>) subscriber -> requestService.GetHostList(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                subscriber.onNext(((Protocal2000Parser) baseResult));
            }

            @Override
            public void onFailure(int errorCode) {
                subscriber.onError(new Throwable("" + errorCode));
            }
        }));
    }

    Observable<Protocal2100Parser> createMacfilterObservable() {
        return Observable.create((Observable.OnSubscribe<Protocal2100Parser>) subscriber -> requestService.GetMacfilter(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                subscriber.onNext(((Protocal2100Parser) baseResult));
            }

            @Override
            public void onFailure(int errorCode) {
                subscriber.onError(new Throwable("" + errorCode));
            }
        }));
    }

    public void loadHighDeviceConfig() {

        requestService.GetHighDeviceConfig(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal2315Parser parser = (Protocal2315Parser) baseResult;
                Advance.HighDeviceConfig config = parser.getHighDeviceConfig();
                if (config != null) {

                    // Status 1 marks the app as logged in, and any other status marks it as logged
                    // out. A null config or a failed request leaves the flag unchanged.
                    app.setLoggedIn(config.getStatus() == 1);
                }

            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    public void loadWanConfig() {

        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {

                // A successful WAN reply resets the node-status failure count, so this WAN poll
                // also restores node-poll retries.
                nodeRetryCount = 1;
                Protocal1802Parser wanParser = (Protocal1802Parser) baseResult;
                if (wanParser.getWanCfg() != null && wanParser.getWanCfg().getWanList() != null && wanParser.getWanCfg().getWanCount() != 0) {
                    // The first WAN entry's mode is stored as the app's link state and decides the
                    // speed source. A missing or empty WAN list, or a failed request, loads
                    // traffic with type -1.
                    int linkState = wanParser.getWanCfg().getWanList().get(0).getMode();
                    app.setLinkState(linkState);
                    if (linkState == meshWanMode) {
                        view.updateSpeed(linkState, 0, 0);
                    }
                    else loadTrafficInfo(linkState);
                }
                else loadTrafficInfo(-1);
            }

            @Override
            public void onFailure(int errorCode) {

                loadTrafficInfo(-1);
            }
        });
}



}
