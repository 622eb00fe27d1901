/*
 * Runs the mesh router list screen. It loads the account's bound routers from the cloud, then
 * merges in routers found on the local network. When the user picks a router, it chooses a login
 * or cloud-bind path from two facts: whether the router was found locally, and whether it has a
 * mesh id. It also handles rename and unbind requests. Requests go through the inherited
 * requestService and app objects, and results are pushed back through view. Several steps chain
 * into each other: showRouterDetail can re-enter itself through checkLocalRouter and
 * bindRouterToCloud.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import android.content.Context;
import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.QrScan;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanCallback;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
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
import com.Melnorix.router.network.net.data.protocal.body.Protocal0402Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2400Parser;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class MeshRouterPresenter extends BaseRequestHolder implements RouterListContract.RouterListView {

    /**
     * Callback target for every result. The code casts it to BaseActivity for the loading dialog
     * and to Context for the QR scanner, so it must be an activity that implements the presenter
     * interface, or those casts throw ClassCastException.
     */
    RouterListContract.RouterListPresenter view;
    boolean autoRefresh = true;
    /**
     * Counts delayed unbind retries. It lives on the presenter, so it carries over between unbind
     * calls, and only the give-up branch in showUnbindDialog sets it back to zero.
     */
    private int retryCount;

    public MeshRouterPresenter(RouterListContract.RouterListPresenter view) {
        this.view = view;
    }

    @Override
    public void showNetworkState(Subscriber stateSubscriber, boolean refresh) {
        if (refresh)
            view.startScan();
        // A caller-supplied subscriber replaces the default one entirely, so the NetWorkUtils
        // cache update and all view callbacks below are skipped in that case.
        RouterMeshManager.getInstance().getLocalRouters(stateSubscriber == null ? new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                // The unchecked cast assumes getLocalRouters emits ArrayList<RouterData>; any
                // other payload throws ClassCastException here.
                handleLocalRouters((ArrayList<RouterData>) o);
            }

            private void handleLocalRouters(ArrayList<RouterData> localRouters) {
                // Stores the scan result in the NetWorkUtils singleton before the view is told
                // about it.
                NetWorkUtils.getInstence().setLocalRouters(localRouters);
                if (refresh) {
                    view.stopScan();
                    // loadRouters is requested only after a user-driven refresh that found nothing
                    // nearby; background passes with refresh false never call it.
                    if (localRouters.isEmpty()) {
                        view.loadRouters();
                    }
                }
                // Runs on every emission, whether or not the list is empty, with the refresh flag
                // passed through.
                view.onRoutersUpdated(localRouters, refresh);
            }
        } : stateSubscriber);

    }

    @Override
    public void showRenameDialog(RouterData routerData, String newName) {
        SocketManagerAssignServer.getInstance().resetSocket();
        String sn = "", mesh = "";
        if (TextUtils.isEmpty(routerData.getMesh()))
            sn = routerData.getSn();
        else
            mesh = routerData.getMesh();
        requestService.cloudDevRename(sn, mesh, newName, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The argument tells the view which operation finished: 1 here for rename, 2 in
                // showUnbindDialog for unbind.
                view.onRouterRemoved(1);
            }

            @Override
            public void onFailure(int failCode) {
                ToastUtil.showById(R.string.mesh_toast_fialed);
                view.stopScan();
                Logger2.log("meshrouterpresenter", "rename error = " + failCode);
            }
        });
    }

    @Override
    public void showEmptyView() {
        SocketManagerAssignServer.getInstance().resetSocket();
        CloudICompletionListener cloudICompletionListener = new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                CmdRouterListAResult cmdRouterListAResult = (CmdRouterListAResult) result;
                List<RouterData> list = new ArrayList<>();
                // A null result yields an empty list, which is still delivered to onRoutersLoaded.
                if (cmdRouterListAResult != null)
                    for (CmdRouterListAResult.DevInfo routerInfo : cmdRouterListAResult.devs) {
                        RouterData routerData = new RouterData();
                        // Installs an empty base info with sn "" when none exists, so the
                        // selection test below has non-null values to compare. Only the first
                        // iteration does this work; later ones find it set.
                        if (app.getBaseInfo() == null || app.getBaseInfo().sn == null) {
                            NetWorkUtils.getInstence().setBaseInfo(new Protocal0100Parser());
                            app.getBaseInfo().sn = "";
                        }
                        // Marked selected when its sn equals the current sn, or when it has a
                        // non-empty mesh equal to the current mesh_id. For example, with current
                        // sn "" and mesh_id "M1", a router with mesh "M1" is selected.
                        routerData
                                .setFirm(routerInfo.product)
                                .setSn(routerInfo.sn)
                                .setShared(routerInfo.isShared)
                                .setMark(routerInfo.mark)
                                .setLocal(false)
                                .setOnline(routerInfo.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE)
                                .setSelected(routerInfo.sn.equals(app.getBaseInfo().sn) || (!TextUtils.isEmpty(routerInfo.mesh) && routerInfo.mesh.equals(app.getBaseInfo().mesh_id)))
                        ;
                        if (routerInfo.features != null) {
                            // The SSID comes from the "wifi" feature when present, and from
                            // "wifi-5g" only when "wifi" is absent. With neither key, the SSID is
                            // left unset.
                            if (routerInfo.features.containsKey("wifi")) {
                                Protocal1Parser.WifiInfo wifiInfo = routerInfo.features.get("wifi");
                                routerData.setSsid(wifiInfo.ssid);
                            } else if (routerInfo.features.containsKey("wifi-5g")) {
                                Protocal1Parser.WifiInfo wifiInfo = routerInfo.features.get("wifi-5g");
                                routerData.setSsid(wifiInfo.ssid);
                            }
                        }
                        // The cloud-reported addr is what bindRouterToCloud later uses to open the
                        // devices-server socket.
                        routerData.setBindtime(routerInfo.bindtime).setMesh(routerInfo.mesh).setAddr(routerInfo.addr);

                        list.add(routerData);
                    }
                view.onRoutersLoaded(list);
                showNetworkState(null, false);
            }

            @Override
            public void onFailure(int failCode) {
                ErrorDialogs.handleResponseCode(ActivityStackManager.getTheLastActvity(), failCode);
                showNetworkState(null, false);
            }
        };
        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), cloudICompletionListener);
    }

    @Override
    public void showRouterDetail(RouterData routerData) {
        ((BaseActivity) view).showLoadingDialog2();
        if (routerData.isLocal()) {
            // Points the local socket at this router's own address before the login requests that
            // follow.
            SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
            if (TextUtils.isEmpty(routerData.getMesh()))
                loginWithPassword(routerData);
            else
                checkMeshPassword(routerData, true);
        } else if (TextUtils.isEmpty(routerData.getMesh()))
            checkLocalRouter(routerData);
        else bindRouterToCloud(routerData);
    }

    /**
     * Asks the router whether a password is set. When is_none is 1 it logs in as admin with an
     * empty password; otherwise it uses the password saved under this sn by an earlier successful
     * loginAsAdmin.
     */
    private void loginWithPassword(RouterData routerData) {
        requestService.requestPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0402Parser protocal0402Parser = (Protocal0402Parser) result;
                app.setPasswordState(protocal0402Parser.is_none);
                if (protocal0402Parser.is_none == 1) {
                    loginAsAdmin(routerData, "");
                } else {
                    String pwd = PrefsUtils.getPref("login", routerData.getSn());
                    loginAsAdmin(routerData, pwd);
                }
            }

            @Override
            public void onFailure(int failCode) {
                ((BaseActivity) view).dismissLoadingDialog();
                // Failure codes 4097 and 4098 get the connection-failure toast and every other
                // code gets the login-failure toast. The same split appears in loginAsAdmin,
                // checkMeshPassword and the default loginMeshRouter listener.
                if (failCode == 4098 || failCode == 4097) {
                    ToastUtil.showById(R.string.connect_local_device_failtrue);
                } else {
                    ToastUtil.showById(R.string.connectone_text_loginfail);
                }
            }
        });
    }

    /**
     * Logs in with user "admin". On success it saves pwd under the router's sn so later
     * loginWithPassword calls reuse it, switches the link type to LOCAL_LINK, and selects the
     * router. On failure codes other than 4097/4098, the router is handed to onUnbindRouter
     * instead of a toast.
     */
    public void loginAsAdmin(RouterData routerData, String pwd) {
        requestService.requestLoginRouter("admin", pwd, new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                PrefsUtils.putPref("login", routerData.getSn(), pwd);
                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                view.onRouterSelected(routerData);
            }

            @Override
            public void onFailure(int failCode) {
                ((BaseActivity) view).dismissLoadingDialog();
                if (failCode == 4098 || failCode == 4097) {
                    ToastUtil.showById(R.string.connect_local_device_failtrue);
                } else {
                    view.onUnbindRouter(routerData);

                }
            }
        });

    }

    /**
     * Chooses credentials from the reported sta. Case 0 uses admin with an empty password and
     * stores the sn as its own "login" value. Case 1 and any unknown value use admin with the
     * stored "login" password. Case 2 uses the md5 of the account username with an empty password.
     * Case 3 uses a stored ManageSnDir value and enables the QR fallback.
     */
    public void checkMeshPassword(RouterData routerData, boolean autoLogin) {
        requestService.requestMeshPwdSta(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2400Parser protocal = (Protocal2400Parser) result;
                app.setPasswordState(protocal.sta);
                switch (protocal.sta) {
                    case 0:
                        PrefsUtils.putPref("login", routerData.getSn(), routerData.getSn());
                        loginMeshRouter(routerData, protocal.sta, "admin", "", null, false);
                        break;
                    case 1:
                        String pwd = PrefsUtils.getPref("login", routerData.getSn());
                        loginMeshRouter(routerData, protocal.sta, "admin", pwd, null, false);
                        break;
                    case 2:
                        String username = NetWorkUtils.getInstence().getUserName();
                        loginMeshRouter(routerData, protocal.sta, AppUtils.md5(username), "", null, false);
                        break;
                    case 3:
                        // loginMeshRouter's default success handler writes the router's sn under
                        // both its sn key and its mesh key. For example, after success on sn "S1"
                        // with mesh "M1", both ManageSnDir["S1"] and ManageSnDir["M1"] hold "S1",
                        // so a later case-3 visit logs in with pwd "S1".
                        pwd = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, routerData.getSn());
                        if (!TextUtils.isEmpty(pwd))
                            loginMeshRouter(routerData, protocal.sta, "", pwd, null, true);
                        else {
                            // The mesh-keyed entry lets a router with a different sn but the same
                            // mesh id reuse the value saved by another node of that mesh.
                            if (!TextUtils.isEmpty(routerData.getMesh()))
                                pwd = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, routerData.getMesh());
                            if (!TextUtils.isEmpty(pwd))
                                loginMeshRouter(routerData, protocal.sta, "", pwd, null, true);
                            else if (autoLogin) {
                                loginByQrCode(routerData, protocal.sta);
                            }
                        }
                        break;
                    default:
                        pwd = PrefsUtils.getPref("login", routerData.getSn());
                        loginMeshRouter(routerData, protocal.sta, "admin", pwd, null, false);
                        break;
                }
            }

            @Override
            public void onFailure(int failCode) {
                ((BaseActivity) view).dismissLoadingDialog();
                if (failCode == 4098 || failCode == 4097) {
                    ToastUtil.showById(R.string.connect_local_device_failtrue);
                } else {
                    ToastUtil.showById(R.string.connectone_text_loginfail);
                }

            }
        });
    }


    /**
     * A caller-supplied listener replaces the whole default handler, so no prefs are written and
     * no link type is set. With autoLogin true, a non-connection failure opens the QR scanner.
     * Scanned logins pass false, so a wrong scanned password shows a toast instead of reopening
     * the scanner.
     */
    public void loginMeshRouter(RouterData routerData, int sta, String username, String pwd, LocalICompletionListener listener, boolean autoLogin) {
        if (listener == null)
            listener = new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    PrefsUtils.putPref(CommonKeyValue.ManageSnDir, routerData.getSn(), routerData.getSn());
                    if (!TextUtils.isEmpty(routerData.getMesh()))
                        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, routerData.getMesh(), routerData.getSn());
                    NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                    view.onRouterSelected(routerData);
                }

                @Override
                public void onFailure(int failCode) {
                    ((BaseActivity) view).dismissLoadingDialog();
                    if (failCode == 4098 || failCode == 4097) {
                        ToastUtil.showById(R.string.connect_local_device_failtrue);
                    } else if (autoLogin) {
                        loginByQrCode(routerData, sta);
                    } else ToastUtil.showById(R.string.connectone_text_loginfail);

                }
            };
        requestService.requestMeshLoginRouter(username, pwd, listener);
    }

    /**
     * Uses the text after the last ';' of the scan as the password. For example "a;b;XYZ" gives
     * "XYZ". Text without ';' gives lastIndexOf -1 and substring(0), so the whole string is used.
     * Any exception, such as a null result, shows a data-error toast.
     */
    private void loginByQrCode(RouterData routerData, int sta) {
        QrScan.getInstance().startScan((Context) view, new ScanCallback() {
            @Override
            public void onScanResult(Context context, String result) {
                try {
                    int pos = result.lastIndexOf(";");
                    loginMeshRouter(routerData, sta, "", result.substring(pos + 1), null, false);
                } catch (Exception e) {
                    ToastUtil.showById(R.string.no_conncet_data_error);
                }
            }
        });
    }

    /**
     * Checks whether the current Wi-Fi gateway is this router. It points the local socket at the
     * gateway and asks for basic info. If the reported sn matches, it builds a local RouterData at
     * the gateway ip and re-enters showRouterDetail, which now takes the local branch. A mismatch,
     * a null result or a failure falls back to cloud binding. For example, router "A" behind a
     * gateway that reports "B" is bound through the cloud.
     */
    public void checkLocalRouter(RouterData routerData) {
        String ip = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
        SocketManagerLocal.getInstance().resetSocket(ip);
        LocalICompletionListener localICompletionListener = new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0100Parser protocal0100Parser = (Protocal0100Parser) result;
                if (protocal0100Parser != null) {
                    if (routerData.getSn().equals(protocal0100Parser.sn)) {
                        RouterData remoteRouter = new RouterData();
                        remoteRouter.setFirm(protocal0100Parser.model).setOnline(true).setSn(protocal0100Parser.sn).setLocal(true);
                        CmdWhereRouteAResult routeAResult = new CmdWhereRouteAResult(ip, 9000);
                        remoteRouter.setAddr(routeAResult);
                        showRouterDetail(remoteRouter);

                    } else {
                        bindRouterToCloud(routerData);
                    }
                } else {
                    bindRouterToCloud(routerData);
                }
            }

            @Override
            public void onFailure(int failCode) {
                bindRouterToCloud(routerData);
            }
        };

        requestService.getSysBaisicInfo(localICompletionListener);

    }

    public void bindRouterToCloud(RouterData routerData) {
        // Routers with no address or no ip are selected as they are, with no socket reset or
        // link-type change, and so are offline routers that have no mesh id. An offline mesh
        // router still goes through the bind request.
        CmdWhereRouteAResult routeAResult = routerData.getAddr();
        if (routeAResult == null || TextUtils.isEmpty(routeAResult.ip) || (!routerData.isOnline() && TextUtils.isEmpty(routerData.getMesh()))) {
            Logger2.debug("tomas", "routeAResult =" + routeAResult);
            view.onRouterSelected(routerData);
            return;
        }

        // Both cloud sockets are reset, the devices server pointed at the cloud-reported address,
        // before either bind request is sent.
        SocketManagerDevicesServer.getInstance().resetSocket(routeAResult.ip, routeAResult.port);
        SocketManagerAssignServer.getInstance().resetSocket();
        if (TextUtils.isEmpty(routerData.getMesh())) {
            // Without a mesh, success and failure both end with CLOUD_DIRECT_LINK and selection;
            // failure only adds the error display.
            DevicesICompletionListener bindRouteQListener = new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    view.onRouterSelected(routerData);
                }

                @Override
                public void onFailure(int failCode) {
                    view.showError(failCode);
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    view.onRouterSelected(routerData);
                }
            };
            requestService.cloudBindRouteQ(routerData.getSn(), bindRouteQListener);
        } else {
            DevicesICompletionListener bindMeshRouteQListener = new DevicesICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    // Records the router's shared flag on the app before the view is told of the
                    // selection.
                    app.setPendingSync(routerData.isShared);
                    view.onRouterSelected(routerData);//云端直连
                }

                @Override
                public void onFailure(int failCode) {
                    view.showError(failCode);
                    // On a failed mesh bind, it looks for a locally discovered record of the same
                    // sn and retries through showRouterDetail with that record.
                    RouterData detail = NetWorkUtils.getInstence().getLocalMeshRouter(routerData.getSn());
                    if (detail == null)//不是主路由,从搜索到的路由中找
                        detail = NetWorkUtils.getInstence().getLocalRouter(routerData.getSn());
                    if (detail != null)
                        showRouterDetail(detail);
                    else {
                        // The matching code is the enum ordinal plus 9000; for example, an ordinal
                        // of 5 would match failCode 9005. The flag is read later by
                        // OfflineNovaFragment.
                        if (failCode == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
                            OfflineNovaFragment.showOfflineInfoOnResume = true;
                        }
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        view.onRouterSelected(routerData);//云端直连
                    }
                }
            };

            requestService.cloudBindMeshRouteQ(routerData.getMesh(), routerData.getSn(), bindMeshRouteQListener);
        }
    }

    @Override
    public void showUnbindDialog(RouterData data) {
        // && binds tighter than ||, so this reads (non-empty mesh equal to mesh_id) or (sn equal
        // to the current sn).
        if (!TextUtils.isEmpty(data.getMesh()) && data.getMesh().equals(app.getBaseInfo().mesh_id) ||
                data.getSn().equals(app.getBaseInfo().sn)) {
            SocketManagerDevicesServer.getInstance().resetSocket();
            PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, "");
            PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, "");
        }
        PrefsUtils.putPref(CommonKeyValue.ManageSnDir, data.getSn(), "");
        if (!TextUtils.isEmpty(data.getMesh()))
            PrefsUtils.putPref(CommonKeyValue.ManageSnDir, data.getMesh(), "");
        // Exactly one array gets an id and the other keeps a single null element. For example,
        // mesh "" and sn "X" send meshIds [null] and ids ["X"].
        String[] meshIds = new String[1];
        String[] ids = new String[1];
        if (TextUtils.isEmpty(data.getMesh()))
            ids[0] = data.getSn();
        else
            meshIds[0] = data.getMesh();
        ICompletionListener bindMeshRouteQListener = new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onRouterRemoved(2);
            }

            @Override
            public void onFailure(int failCode) {
                Logger2.log("meshrouterpresenter", "unbind error = " + failCode);
                // Failure code 19 is retried after 3 seconds with the same arrays and this same
                // listener; the listener is captured as thid because inside the lambda, this would
                // be the presenter. The count is checked before it is incremented, so values 0
                // through 3 pass and at most four retries follow. Any other code, or a fifth
                // failure, shows the toast, stops the scan and resets the count.
                if (failCode == 19 && retryCount <= 3) {
                    ICompletionListener thid = this;
                    Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe((l) -> {
                        requestService.cloudSnListDelQ(meshIds, ids, thid);
                        retryCount++;
                    }, t -> {});
                } else {
                    ToastUtil.showById(R.string.connectdevices_tip_unbindfailed);
                    view.stopScan();
                    retryCount = 0;
                }
            }
        };
        requestService.cloudSnListDelQ(meshIds, ids, bindMeshRouteQListener);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
