/*
 * Picks a router and connects to it when the offline screen asks for an automatic connection. With
 * a cloud login it first fetches the account's cloud router list and passes a matching device to
 * connectRouter. connectRouter probes the local gateway before falling back to a cloud bind.
 * Failures and empty cloud results fall back to searchLocalRouters, which matches the saved
 * last-managed identifiers against routers found on the local network. Outcomes reach the view
 * through its callbacks.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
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
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.netutil.WifiClient;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * 优先连接最近管理的设备，其次连接其他设备，云端先于本地
 */
public class OfflineNovaPresenter extends BaseRequestHolder implements OfflineNovaContract.Presenter {

    /**
     * The screen that receives results; its shouldContinueSend gates searchLocalRouters.
     */
    OfflineNovaContract.View2 view;


    public OfflineNovaPresenter(OfflineNovaContract.View2 view) {
        this.view = view;
    }


    /**
     * Returns the first router whose sn equals lastManageSn, or whose mesh id equals
     * lastManageMeshId when that id is non-empty. It returns null for an empty list or when
     * nothing matches. Example: with saved sn X and mesh id M, a router with sn Y and mesh M is
     * returned.
     */
    private RouterData findLastRouter(ArrayList<RouterData> droidPlugins, String lastManageSn, String lastManageMeshId) {
        if (!droidPlugins.isEmpty()) {
            for (RouterData routerData : droidPlugins) {
                if (lastManageSn.equals(routerData.getSn())
                        || !TextUtils.isEmpty(lastManageMeshId) && lastManageMeshId.equals(routerData.getMesh())) {
                    return routerData;
                }
            }
            return null;
        } else
            return null;
    }


    /**
     * Binds through the cloud using the device's assigned address. When the address or its ip is
     * missing, it only logs and reports nothing to the view.
     */
    private void connectCloudRouter(final RouterData selectedDevice, final boolean isAutoConnect) {
        CmdWhereRouteAResult routeAResult = selectedDevice.getAddr();
        if (routeAResult != null && !TextUtils.isEmpty(routeAResult.ip)) {
            // Points the device-server socket at the router's ip and port, and resets the
            // assign-server socket, before the bind request.
            SocketManagerDevicesServer.getInstance().resetSocket(routeAResult.ip, routeAResult.port);
            SocketManagerAssignServer.getInstance().resetSocket();

            // A device without a mesh id is bound by sn alone and handed to onRouterFound. A mesh
            // device is bound by mesh id and sn, and on success the view's retryMesh is called
            // instead.
            if (TextUtils.isEmpty(selectedDevice.getMesh())) {
                requestService.cloudBindRouteQ(selectedDevice.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        view.onRouterFound(selectedDevice);
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        view.showError(responseCode);
                        // Code 4097 also shows a timeout toast. A failed plain-router bind does
                        // not fall back to the local search.
                        if (responseCode == 4097) {
                            ToastUtil.showById(R.string.connectdevices_tip_timeout);
                        }
                        SocketManagerAssignServer.getInstance().resetSocket();
                    }
                });
            } else {
                requestService.cloudBindMeshRouteQ(selectedDevice.getMesh(), selectedDevice.getSn(), new DevicesICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // Records a cloud direct link and the device's shared flag before asking
                        // the view to retry the mesh screen.
                        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                        app.setPendingSync(selectedDevice.isShared);
                        view.retryMesh();
                    }

                    @Override
                    public void onFailure(int responseCode) {
                        view.showError(responseCode);
                        SocketManagerAssignServer.getInstance().resetSocket();
                        // A failed mesh bind falls back to searching for routers on the local
                        // network.
                        searchLocalRouters();
                    }
                });
            }
        } else {
            Logger2.debug("morrow", "routeAResult =" + routeAResult);

        }
    }

    private void loadCloudRouters() {
        // Requests the account's routers with cloud-account auth and an empty argument array.
        requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new ArrayList().toArray(), new CloudICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                final CmdRouterListAResult routerListAResult = (CmdRouterListAResult) baseResult;
                // An empty list goes straight to the local search, and the loop below then does
                // not run.
                if (routerListAResult.devs.size() == 0) {
                    searchLocalRouters();
                }
                final String lastManageSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                final String lastManageMeshId = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

                for (CmdRouterListAResult.DevInfo dev : routerListAResult.devs) {
                    // A device qualifies if it is online or has a mesh id. The first qualifying
                    // device that matches the saved sn or mesh id is connected; when no sn was
                    // saved, the first qualifying device is connected.
                    if (dev.state.equals(CmdRouterListAResult.DevInfo.OnlineState.ONLINE) || !TextUtils.isEmpty(dev.mesh)) {
                        if (TextUtils.isEmpty(lastManageSn) || (lastManageSn.equals(dev.sn) || !TextUtils.isEmpty(lastManageMeshId) && lastManageMeshId.equals(dev.mesh))) {
                            RouterData routerData = new RouterData();
                            routerData.setLocal(false)
                                    .setSn(dev.sn)
                                    .setShared(dev.isShared)
                                    .setMesh(dev.mesh)
                                    .setAddr(dev.addr);
                            connectRouter(routerData, true);
                            // Stops after the first connection attempt, so the end-of-list local
                            // search below is not started.
                            break;
                        }
                    }
                    // Reached only for devices that were not connected; after the last one, the
                    // code falls back to the local search. Example: devs [A offline without mesh
                    // id, B online with another sn] and a saved sn give no match, and at B the
                    // index 1 equals size minus 1.
                    if (routerListAResult.devs.indexOf(dev) == routerListAResult.devs.size() - 1) {
                        searchLocalRouters();
                    }
                }
            }

            @Override
            public void onFailure(int responseCode) {
                // Only the other-app-online code (enum ordinal plus 9000) is shown to the user;
                // every failure then falls back to the local search.
                if (responseCode == Constants.ResponseCode.ERR_OTHER_APP_ONLINE.ordinal() + 9000) {
                    view.showError(responseCode);
                }
                searchLocalRouters();
            }
        });
    }

    @Override
    public void autoConnect() {
        Logger2.warn("morrow8", "offline autoConnnectRouter");
        // Cloud routers are tried before local ones only when a cloud login exists.
        if (AppUtils.hasCloudLogin()) {
            loadCloudRouters();
        } else {
            searchLocalRouters();
        }
    }

    public void connectRouter(final RouterData selectedDevice, final boolean isAutoConnect) {
        // On a mobile network, without any network, or for a mesh device, the local probe is
        // skipped and the cloud bind is used directly.
        if (AppUtils.isMobileNetwork(ActivityStackManager.getTheLastActvity())
                || !AppUtils.isNetworkAvailable(ActivityStackManager.getTheLastActvity())
                || !TextUtils.isEmpty(selectedDevice.getMesh())) {
            connectCloudRouter(selectedDevice, isAutoConnect);
            return;
        }
        // Saves the current local socket host so it can be restored if the gateway turns out not
        // to be the selected router.
        String lastIp = SocketManagerLocal.getInstance().getSocketHost();
        String newIp = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
        SocketManagerLocal.getInstance().resetSocket(newIp);
        requestService.getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal0100Parser protocal0100Parser = (Protocal0100Parser) baseResult;
                // Only a non-mesh device whose sn matches the sn the gateway reports counts as
                // found locally. The view then receives a RouterData with only the local flag set.
                if (protocal0100Parser.sn.equals(selectedDevice.getSn()) && TextUtils.isEmpty(selectedDevice.getMesh())) {    //本地的mesh不在这里连接
                    RouterData routerData = new RouterData();
                    routerData.setLocal(true);
                    view.onRouterFound(routerData);
                } else {
                    // Restores the previous host before trying the cloud, so the failed probe does
                    // not leave the local socket pointed at the gateway.
                    SocketManagerLocal.getInstance().resetSocket(lastIp);
                    connectCloudRouter(selectedDevice, isAutoConnect);
                }
            }

            @Override
            public void onFailure(int responseCode) {
                SocketManagerLocal.getInstance().resetSocket(lastIp);
                connectCloudRouter(selectedDevice, isAutoConnect);

            }
        });
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public void searchLocalRouters() {
        // Skips the search when the view is not resumed, so a paused screen gets no callbacks from
        // it.
        if (!view.shouldContinueSend())
            return;
        RouterMeshManager.getInstance().getLocalRouters(new Subscriber<ArrayList<RouterData>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<RouterData> routerDatas) {
                // Stores the found routers in NetWorkUtils before choosing one; errors from the
                // search are ignored.
                NetWorkUtils.getInstence().setLocalRouters(routerDatas);
                String lastManageSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String lastManageMeshId = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                // With nothing saved, an empty result does nothing, several routers let the user
                // pick through showMeshTips, and exactly one router is connected locally.
                if (TextUtils.isEmpty(lastManageSn) && TextUtils.isEmpty(lastManageMeshId)) {
                    if (!routerDatas.isEmpty()) {
                        if (routerDatas.size() > 1) {
                            view.showMeshTips();
                        } else {  // auto connect the first
                            RouterData config = routerDatas.get(0);
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            // Each local connection sets a local link and points the local socket
                            // at the router's ip. It then opens MainActivity for a plain router or
                            // calls retryMesh for a mesh router.
                            SocketManagerLocal.getInstance().resetSocket(config.getAddr().ip);
                            if (TextUtils.isEmpty(config.getMesh())) {
                                view.navigateTo(MainActivity.class);
                            } else {
                                view.retryMesh();
                            }
                        }
                    }
                } else {
                    RouterData lastRouter = findLastRouter(routerDatas, lastManageSn, lastManageMeshId);
                    if (lastRouter == null) {
                        Logger2.warn("morrow", "can not connect the last device");
                        // When the saved router is not found, the first router with guide_done 0
                        // becomes the new last-managed device (its sn and mesh are saved) and is
                        // connected. If no router has guide_done 0, nothing is reported.
                        for (RouterData app : routerDatas) {
                            if (app.guide_done == 0) {
                                PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, app.getSn());
                                PrefsUtils.putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, app.getMesh());
                                NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                                SocketManagerLocal.getInstance().resetSocket(app.getAddr().ip);
                                if (TextUtils.isEmpty(app.getMesh())) {
                                    view.navigateTo(MainActivity.class);
                                } else {
                                    view.retryMesh();
                                }
                                break;
                            }
                        }
                    } else {
                        // The saved router was found, so it is connected directly over the local
                        // link.
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(lastRouter.getAddr().ip);
                        if (TextUtils.isEmpty(lastRouter.getMesh())) {
                            view.navigateTo(MainActivity.class);
                        } else {
                            view.retryMesh();
                        }
                    }
                }
            }
        });
    }
}
