/*
 * Decides which screen the splash leads to, and whether the app talks to the router by cloud or on
 * the local network. resume starts the chain: checkLogin loads saved credentials, checkAppVersion
 * queries the cloud, and its failure or the activity's update dialog calls loginCloud. Cloud login
 * fetches the router list, optionally registers the push token, and handleRouterList binds a
 * matching device. Most cloud failures switch to LOCAL_LINK and go through nextStep, which
 * discovers LAN routers via loadRouters, or calls goToMain when the link is not local. Paths end
 * in navigateTo or navigateWithNoConnect on the activity, after link type and socket hosts are set
 * in NetWorkUtils and the socket managers.
 */
package com.Melnorix.router.app.activity.Anew.Splash;

import android.text.TextUtils;
import android.util.Log;

import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova.OfflineNovaFragment;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.RouterMeshManager;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.EmptyHelper;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.DevicesICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.netutil.WifiClient;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class SplashPresenterImpl extends BaseRequestHolder implements SplashContract.SplashView {
    /**
     * The activity; goToMain casts it to BaseActivity, so it must be one.
     */
    private final SplashContract.SplashPresenter view;
    private final String langZh = "zh";
    private final String langTw = "tw";
    private final String langEn = "en";
    private final String langUk = "uk";
    private final String langRu = "ru";
    private final String langDe = "de";

    int selectedIndex = -1;
    /**
     * Filled only by checkLogin when the network is up. loginCloud reads password, so before
     * checkLogin runs it is null, TextUtils.isEmpty is true and the local path is taken.
     */
    String account;
    String password;

    public SplashPresenterImpl(SplashContract.SplashPresenter view) {
        this.view = view;
    }

    //找到想要的路由器
    private RouterData findRouter(ArrayList<RouterData> routers, String sn, String meshid) {
        // Returns the first router whose sn equals sn, or whose mesh equals meshid when meshid is
        // non-empty. An empty list or no match gives null. Example: sn "A", meshid "" and routers
        // [sn B, sn A] gives the second.
        if (!routers.isEmpty()) {
            for (RouterData routerData : routers) {
                if (sn.equals(routerData.getSn()) || (!TextUtils.isEmpty(meshid) && meshid.equals(routerData.getMesh()))) {
                    return routerData;
                }
            }
            return null;
        } else {
            return null;
        }
    }
    //切换要连接的类型 本地还是云端
    private void switchLinkType(Constants.LinkType type) {
        // Writes the link type only when it changes.
        if (NetWorkUtils.getmLinkType() != type) {
            NetWorkUtils.setmLinkType(type);
        }
    }


    //绑定设备
    private void bindDevice(final CmdRouterListAResult.DevInfo devInfo) {

        // Set before the bind request so the success logs read this sn.
        app.setRouterId(devInfo.sn);
        // Devices without a mesh id use the plain route bind; the rest use the mesh bind.
        if (TextUtils.isEmpty(devInfo.mesh)) {
            requestService.cloudBindRouteQ(devInfo.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int resultCode) {
                    // A failed cloud bind falls back to LAN discovery.
                    switchLinkType(Constants.LinkType.LOCAL_LINK);
                    nextStep();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Logger2.info("success bind", "bind Success" + app.getRouterId());
                    //本地网关地址
                    String gayway = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                    // Points the local socket at the current network's gateway, so the following
                    // getSysBaisicInfo probes the router the phone is on.
                    SocketManagerLocal.getInstance().resetSocket(gayway);
                    //连接本地
                    requestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int resultCode) {
                            // A failed local probe keeps the cloud direct link and still opens
                            // MainActivity, without nextStep.
                            switchLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            view.navigateTo(MainActivity.class);
                            Log.v("time1234", "fail");
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal0100Parser parser = (Protocal0100Parser) result;
                            // Local link is used only when the LAN router reports the bound sn.
                            // Example: bound "X" and local reply "Y" gives CLOUD_DIRECT_LINK,
                            // still to MainActivity.
                            if (devInfo.sn.equals(parser.sn)) {
                                switchLinkType(Constants.LinkType.LOCAL_LINK);
                                app.applyBaseInfo(parser);
                                NetWorkUtils.getInstence().setMainActivity(MainActivity.class);
                                view.navigateTo(MainActivity.class);
                            } else {
                                switchLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                                view.navigateTo(MainActivity.class);
                            }
                        }
                    });
                }
            });
        } else {
            requestService.cloudBindMeshRouteQ(devInfo.mesh, devInfo.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int resultCode) {
                    //显示异常界面
                    if (resultCode == Constants.ResponseCode.ERR_OLD_APP_MANAGE.ordinal() + 9000) {
                        // The code is compared with the ERR_OLD_APP_MANAGE ordinal plus 9000. On a
                        // match the offline fragment is flagged to show its info on resume, and
                        // the flow then falls back to LAN like other failures.
                        OfflineNovaFragment.showOfflineInfoOnResume = true;
                    }
                    switchLinkType(Constants.LinkType.LOCAL_LINK);
                    nextStep();
                }

                @Override
                public void onSuccess(BaseResult result) {
                    Logger2.info("success bind", "bind Success" + app.getRouterId());
                    //绑定成功了直接去找nova
                    switchLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                    // Pending sync takes the device's shared flag before MeshMainActivity opens.
                    app.setPendingSync(devInfo.isShared);
                    view.navigateTo(MeshMainActivity.class);
                }
            });
        }
    }

    /**
     * Chooses a cloud device to bind from result.devs, using the sn and mesh id last managed as
     * saved in prefs.
     */
    private void handleRouterList(CmdRouterListAResult result) {
        boolean have = false;
        String sn;
        String meshid;
        sn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        meshid = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
        List<CmdRouterListAResult.DevInfo> devs = result.devs;
        for (int i = 0; i < devs.size(); i++) {
            // A device qualifies only if it is online or has a mesh id, so an offline mesh device
            // stays while an offline plain router is skipped.
            if (!(devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(devs
                    .get(i).mesh))) {
                continue;
            }
            // A device without an address can't supply the cloud host, so it is skipped.
            if (devs.get(i).addr == null) {
                continue;
            }
            // A device matches on the saved sn, on the saved mesh id, or when no sn is saved, in
            // which case the first qualifying device wins. Example: saved sn "", devs [offline
            // plain, online B] binds B.
            if (devs.get(i).sn.equals(sn)
                    || (!TextUtils.isEmpty(devs.get(i).mesh) && devs.get(i).mesh.equals
                    (meshid)) || TextUtils.isEmpty(sn)) {
                have = true;
                Logger2.debug("sn", devs.get(i).sn);
                Logger2.debug("state", String.valueOf(devs.get(i).state));
                // The cloud host and port come from the device address and the assign socket is
                // reset, all before bindDevice issues its requests.
                SocketManagerDevicesServer.getInstance().setCloudHost(devs.get(i).addr.ip);
                SocketManagerDevicesServer.getInstance().setCloudPort(devs.get(i).addr.port);
                SocketManagerAssignServer.getInstance().resetSocket();
                bindDevice(devs.get(i));
                // Only the first match is bound.
                break;
            } else if (selectedIndex == -1) {
                selectedIndex = i;
            }
        }
        // With no matching device, LAN discovery runs with this chooser. Unlike the default one in
        // loadRouters, it branches only on whether the saved sn is empty.
        if (!have) {
            loadRouters(new Subscriber<ArrayList<RouterData>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failed discovery is taken as no router found.
                    onNext(new ArrayList<RouterData>());
                }

                @Override
                public void onNext(ArrayList<RouterData> routers) {
                    NetWorkUtils.getInstence().setLocalRouters(routers);
                    // With a saved sn a found router is linked locally. Otherwise the screen
                    // depends only on whether a mesh id is saved, and the link type is left
                    // unchanged.
                    if (!TextUtils.isEmpty(sn)) {
                        RouterData router = findRouter(routers, sn, meshid);
                        if (router != null) {
                            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                            SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
                            if (TextUtils.isEmpty(router.getMesh())) {
                                view.navigateTo(MainActivity.class);
                            } else {
                                view.navigateTo(MeshMainActivity.class);
                            }
                        } else {
                            if (TextUtils.isEmpty(PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey))) {
                                view.navigateTo(MainActivity.class);
                            } else {
                                view.navigateTo(MeshMainActivity.class);
                            }
                        }
                    } else if (routers.isEmpty())
                    {
                        // No saved sn: zero routers gives code 1, more than one gives code 2, and
                        // exactly one is connected locally.
                        view.navigateWithNoConnect(MeshMainActivity.class, 1);
                    } else if (routers.size() > 1)
                    {
                        view.navigateWithNoConnect(MeshMainActivity.class, 2);
                    } else
                    {
                        // The single router gets LOCAL_LINK and the local socket at its ip, and
                        // its mesh id picks the screen.
                        RouterData router = routers.get(0);
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
                        if (TextUtils.isEmpty(router.getMesh())) {
                            view.navigateTo(MainActivity.class);
                        } else {
                            view.navigateTo(MeshMainActivity.class);
                        }

                    }

                }
            });
        }

    }

    private void checkLogin() {
        // Without network, a 1000 ms timer leads to navigateWithNoConnect with code 1.
        if (AppUtils.isNetworkAvailable(context))
        {
            // The account is lowercased before it is stored in NetWorkUtils.
            account = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount).toLowerCase();
            password = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass);
            NetWorkUtils.getInstence().setUserName(account).setPassWord(password);

            checkAppVersion();

        } else
        {
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            view.navigateWithNoConnect(MeshMainActivity.class, 1);
                        }
                    }, error -> {
                        // A timer error is only printed, so no navigation follows.
                        ThrowableExtension.printStackTrace(error);
                    });
        }

    }

    private void checkAppVersion() {
        boolean cloud = false;
        // Cloud account auth is used only when both account and password are non-empty. Example:
        // account "a", password "" gives VERSION_AUTH.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            cloud = true;
        }
        requestService.cloudAppNewVerQ(cloud ? AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH : AuthAssignServerManager
                .AuthMode.VERSION_AUTH, new ICompletionListener() {
            @Override
            public void onFailure(int resultCode) {
                // Code 9016 still tries cloud login and sets the UpdateInfo app pref to null. Any
                // other failure code skips cloud login.
                if (resultCode == 9016) {
                    loginCloud(false);
                    PrefsUtils.putPref("UpdateInfo", "app", null);
                    Log.v("time1234", "updateFail");
                } else {
                    loginCloud(true);
                }

            }

            @Override
            public void onSuccess(BaseResult result) {
                CmdAppNewVerAResult appNewVerAResult = (CmdAppNewVerAResult) result;
                // The result is kept on app, and the flow resumes from the activity's update
                // dialog callbacks.
                app.setAppVersionResult(appNewVerAResult);
                view.showUpdateDialog(appNewVerAResult);
                Log.v("time1234", "updatesuccess");
            }
        });
    }

    private void goToMain () {
        // Reached from nextStep only when the link type is not LOCAL_LINK. A failed basic-info
        // request leads to the no-connection screen with code 1.
        requestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int resultCode) {
                //本地login失败
                view.navigateWithNoConnect(MeshMainActivity.class, 1);
                Logger2.debug("mira", "goMain onFailure \uff0c type =" + NetWorkUtils.getmLinkType()
                        .ordinal() + "responseCode=" + resultCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                //跳转到Main
                Protocal0100Parser parser = (Protocal0100Parser) result;
                app.applyBaseInfo(parser);
                ((BaseActivity) view).chooseMainActivity(parser);
                Class clz = MainActivity.class;
                // MeshMainActivity replaces MainActivity when NetWorkUtils reports mesh devices.
                if (NetWorkUtils.getInstence().isMeshDevices()) {
                    clz = MeshMainActivity.class;
                }
                view.navigateTo(clz);
            }
        });
    }

    /**
     * 登录云端
     * @param skipappcheck true时跳过云端登录，直接连接本地
     */
    @Override
    public void loginCloud(boolean skipappcheck) {
        // Both branches reset the assign socket first; an empty or null password goes straight to
        // the local path.
        if (TextUtils.isEmpty(password) || skipappcheck) {
            SocketManagerAssignServer.getInstance().resetSocket();
            switchLinkType(Constants.LinkType.LOCAL_LINK);
            nextStep();
        } else {
            SocketManagerAssignServer.getInstance().resetSocket();
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode
                    .CLOUD_ACCOUNT_AUTH, true, new AuthAssignServerManager.OnAuthSuccessListener() {
                @Override
                public void onAuthFailed(int errorCode) {
                    // Auth failure blanks the cloud_login prefs, not the CloudInfoDir ones that
                    // checkLogin reads.
                    PrefsUtils.putPref("cloud_login", "username", "");
                    PrefsUtils.putPref("cloud_login", "password", "");
                    switchLinkType(Constants.LinkType.LOCAL_LINK);
                    nextStep();
                }

                @Override
                public void onAuthSuccess() {
                    // The router list is requested with an empty argument array.
                    requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new
                            ArrayList().toArray(), new CloudICompletionListener() {
                        @Override
                        public void onFailure(int resultCode) {
                            Log.v("time1234", "listFail");
                            //获取云端list失败
                            switchLinkType(Constants.LinkType.LOCAL_LINK);
                            nextStep();
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            final CmdRouterListAResult routerListAResult = (CmdRouterListAResult) result;
                            String token = view.getPushToken();
                            Logger2.debug("token", token);
                            // An empty token skips registration. Otherwise handleRouterList runs
                            // after registration whether it succeeds or fails.
                            if (token.isEmpty()) {
                                handleRouterList(routerListAResult);
                            } else {
                                Logger2.debug("tuisong", EmptyHelper.getBlank(context) + "haha");
                                Log.v("time1234", "listSuccess");
                                // Registration uses VERSION_AUTH, the lowercased user name, the
                                // token, "Android", the locale and "1".
                                requestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, app
                                                .getUserName().toLowerCase(), token, "Android", AppUtils
                                                .getLocale(), "1",
                                        new ICompletionListener() {
                                            @Override
                                            public void onFailure(int resultCode) {
                                                Log.v("time1234", "pushFail");
                                                handleRouterList(routerListAResult);
                                            }

                                            @Override
                                            public void onSuccess(BaseResult result) {
                                                handleRouterList(routerListAResult);
                                                Log.v("time1234", "pushSuccess");
                                            }
                                        });
                            }
                        }
                    });
                }
            });


        }
    }
    public void nextStep() {
        // For a local link with no cached router data, the network observer is started and
        // discovery waits 500 ms; with cached data, discovery starts at once.
        if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
            if (NetWorkUtils.getInstence().getRouterDatas().isEmpty()) {
                NetWorkUtils.getInstence().initNetWorkObserver();
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        loadRouters(null);
                    }
                }, error -> {
                    ThrowableExtension.printStackTrace(error);
                });
            } else {
                loadRouters(null);
            }
        } else {
            goToMain();
        }
    }


    /**
     * A null observer gets the default chooser based on the saved sn and mesh id; a non-null
     * observer is passed through unchanged. A discovery error is handled as an empty router
     * list.
     */
    public void loadRouters(Subscriber observer) {
        // Router discovery is delegated to RouterMeshManager, which delivers its result to the
        // chosen subscriber.
        RouterMeshManager.getInstance().getLocalRouters(observer == null ? new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onNext(new ArrayList<RouterData>());
            }

            @Override
            public void onNext(ArrayList<RouterData> routers) {
                NetWorkUtils.getInstence().setLocalRouters(routers);
                String sn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
                String meshid = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);
                // With neither sn nor mesh id saved, the router count decides. Example: two
                // routers found gives navigateWithNoConnect(MeshMainActivity, 2).
                if (TextUtils.isEmpty(sn) && TextUtils.isEmpty(meshid)) {
                    if (routers.isEmpty())
                    {
                        view.navigateWithNoConnect(MeshMainActivity.class, 1);
                    } else if (routers.size() > 1)
                    {
                        view.navigateWithNoConnect(MeshMainActivity.class, 2);
                    } else
                    {
                        RouterData router = routers.get(0);
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
                        if (TextUtils.isEmpty(router.getMesh())) {
                            view.navigateTo(MainActivity.class);
                        } else {
                            view.navigateTo(MeshMainActivity.class);
                        }
                    }
                } else {
                    // With either value saved, findRouter looks for it; only a found router gets
                    // LOCAL_LINK and a socket reset.
                    RouterData router = findRouter(routers, sn, meshid);
                    if (router != null) {
                        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
                        SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
                        if (TextUtils.isEmpty(router.getMesh())) {
                            view.navigateTo(MainActivity.class);
                        } else {
                            view.navigateTo(MeshMainActivity.class);
                        }
                    } else {
                        // No match: a saved mesh id picks MeshMainActivity, otherwise
                        // MainActivity, and the link type is left unchanged.
                        if (TextUtils.isEmpty(meshid)) {
                            view.navigateTo(MainActivity.class);
                        } else {
                            view.navigateTo(MeshMainActivity.class);
                        }
                    }
                }
            }
        } : observer);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        Log.v("time1234", "resume");
        // Each resume restarts the whole chain from checkLogin and blanks the SettingGuide sn
        // pref.
        checkLogin();
        PrefsUtils.putPref("SettingGuide", "sn", "");
    }

}
