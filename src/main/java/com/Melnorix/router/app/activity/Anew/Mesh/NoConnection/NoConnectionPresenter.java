/*
 * Drives the screen shown when the app has no connection. On resume it keeps trying to reach the
 * cloud, logs in with the stored account, picks a router from the cloud list, binds it, and then
 * opens the main or mesh main screen. Control runs resume → tryCloudLogin → checkAppVersion →
 * startCloudAuth → handleDeviceList → bindDevice → routeToMainScreen, and each step continues
 * inside the callback of the previous request. A failed bind, router-list or auth request sets the
 * shared link type to LOCAL_LINK and still routes. A failed routeToMainScreen schedules a
 * six-second retry of the whole chain, but only while active is set.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NoConnection;

import android.text.TextUtils;
import android.util.Log;

import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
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
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class NoConnectionPresenter extends BaseRequestHolder implements NoConnectionContract.Presenter {

    /**
     * True between resume() and pause(); retries run only while it is set.
     */
    boolean active;
    /**
     * The view must also be a BaseActivity, because handleDeviceList casts it to call
     * chooseMainActivity; any other implementation would throw ClassCastException there.
     */
    private final NoConnectionContract.View2 view;
    /**
     * Filled from preferences by tryCloudLogin just before checkAppVersion reads them; the account
     * name is stored lower-cased.
     */
    String username;
    String password;

    /**
     * The pending six-second retry timer, or null; it is cancelled by tryCloudLogin, scheduleRetry
     * and pause, so at most one retry waits at a time.
     */
    Subscriber subscription ;

    public NoConnectionPresenter(NoConnectionContract.View2 view) {
        this.view = view;
    }

    /**
     * Records the chosen serial as the router id, then asks the cloud to bind it, by serial alone
     * or by mesh id plus serial. On success it probes the router locally to choose LOCAL_LINK or
     * CLOUD_DIRECT_LINK, and every branch ends in routeToMainScreen.
     */
    private void bindDevice(CmdRouterListAResult.DevInfo seletedDev) {
        app.setRouterId(seletedDev.sn);
        // An empty mesh field means a plain router; any non-empty value takes the mesh bind path
        // below.
        if (TextUtils.isEmpty(seletedDev.mesh)){
            requestService.cloudBindRouteQ(seletedDev.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    // If the cloud bind is refused, the app falls back to a local link and still
                    // tries to reach the main screen.
                    updateLinkType(Constants.LinkType.LOCAL_LINK);
                    routeToMainScreen();
                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    Logger2.print("success bind", "bind Success" + app.getRouterId());
                    // Only the non-mesh path records the device's shared flag as pending sync.
                    app.setPendingSync(seletedDev.isShared);
                    requestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            // The cloud bind succeeded but the local basic-info request failed, so
                            // traffic goes through the cloud directly.
                            updateLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            routeToMainScreen();
                            Log.v("time1234","fail");

                        }


                        @Override
                        public void onSuccess(BaseResult baseResult) {
                            Protocal0100Parser protocal0100Parser = (Protocal0100Parser) baseResult;
                            // Example: selected sn "X" and local reply sn "X" gives LOCAL_LINK; a
                            // reply from any other router means the phone is on a different
                            // network, so CLOUD_DIRECT_LINK is used.
                            if(seletedDev.sn.equals(protocal0100Parser.sn)){
                                updateLinkType(Constants.LinkType.LOCAL_LINK);
                            }else{
                                updateLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            }
                            Log.v("time1234","bindSuccess");

                            routeToMainScreen();
                        }
                    });
                }
            });
        }else {
            // Same flow as the plain branch, but the bind is sent with the mesh id and the serial,
            // and no pending-sync flag is set.
            requestService.cloudBindMeshRouteQ(seletedDev.mesh,seletedDev.sn, new DevicesICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                    updateLinkType(Constants.LinkType.LOCAL_LINK);
                    routeToMainScreen();
                    Logger2.print("time1234","responseCode =" +responseCode+" "+seletedDev.mesh+" sn ="+seletedDev.sn);
                }



                @Override
                public void onSuccess(BaseResult baseResult) {
                    Logger2.print("success bind", "bind Success" + app.getRouterId());

                    requestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int responseCode) {
                            updateLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            routeToMainScreen();
                            Log.v("time1234","fail");

                        }


                        @Override
                        public void onSuccess(BaseResult baseResult) {
                            Protocal0100Parser protocal0100Parser = (Protocal0100Parser) baseResult;
                            if(seletedDev.sn.equals(protocal0100Parser.sn)){
                                updateLinkType(Constants.LinkType.LOCAL_LINK);
                            }else{
                                updateLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                            }
                            Log.v("time1234","bindSuccess");

                            routeToMainScreen();
                        }
                    });
                }
            });
        }



    }

    /**
     * Writes only when the type changes, so repeating the current type leaves the shared value
     * untouched.
     */
    private void updateLinkType(Constants.LinkType linkType) {
        if (NetWorkUtils.getmLinkType() != linkType) {
            NetWorkUtils.setmLinkType(linkType);
        }
    }

    /**
     * Looks for the device managed last time and binds the first match. If none matches, it probes
     * the local network instead, and if that probe fails it binds the first reachable device of
     * any kind.
     */
    private void handleDeviceList(CmdRouterListAResult cmdRouterLists, String lastDevSn) {
        boolean isFind = false;
        // The mesh id saved from the last session lets a mesh node match even when its own serial
        // differs from the saved one.
        String lastManageMesh = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey);

        for (int i = 0; i < cmdRouterLists.devs.size(); i++) {
            // A device matches if its serial equals lastDevSn or its non-empty mesh equals the
            // saved mesh id; it must also be online or part of a mesh, and have an address.
            // Example: saved sn "A" with devs [B online, A offline no mesh] yields no match,
            // because A is offline and B's serial differs.
            if ((cmdRouterLists.devs.get(i).sn.equals(lastDevSn) || (!TextUtils.isEmpty(cmdRouterLists.devs.get(i).mesh)&& cmdRouterLists.devs.get(i).mesh.equals(lastManageMesh))) && (cmdRouterLists.devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(cmdRouterLists.devs.get(i).mesh)) && cmdRouterLists.devs.get(i).addr != null) {
                isFind = true;
                Logger2.debug("sn", cmdRouterLists.devs.get(i).sn);
                Logger2.debug("state", String.valueOf(cmdRouterLists.devs.get(i).state));
                // The device server socket is pointed at the device's cloud address, and the
                // assign socket is reset, before the bind request goes out.
                SocketManagerDevicesServer.getInstance().setCloudHost(cmdRouterLists.devs.get(i).addr.ip);
                SocketManagerDevicesServer.getInstance().setCloudPort(cmdRouterLists.devs.get(i).addr.port);
                SocketManagerAssignServer.getInstance().resetSocket();
                bindDevice(cmdRouterLists.devs.get(i) );

                // Only the first matching device is bound; later entries are ignored.
                break;
            }
        }

        if (!isFind) {
            // No saved device was found, so the router on the current network is tried directly.
            updateLinkType(Constants.LinkType.LOCAL_LINK);
            requestService.getSysBaisicInfo(new ICompletionListener() {
                @Override
                public void onFailure(int responseCode) {
                        // The relaxed second pass drops the serial and mesh-id match. Continuing
                        // the example, B is online with an address, so B is bound.
                        boolean isFind = false;
                        for (int i = 0; i < cmdRouterLists.devs.size(); i++) {
                            if ((cmdRouterLists.devs.get(i).state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE || !TextUtils.isEmpty(cmdRouterLists.devs.get(i).mesh)) && cmdRouterLists.devs.get(i).addr != null) {
                                isFind = true;
                                SocketManagerDevicesServer.getInstance().setCloudHost(cmdRouterLists.devs.get(i).addr.ip);
                                SocketManagerDevicesServer.getInstance().setCloudPort(cmdRouterLists.devs.get(i).addr.port);
                                SocketManagerAssignServer.getInstance().resetSocket();
                                bindDevice(cmdRouterLists.devs.get(i));
                                break;
                            }
                        }
                        // Reached when the list has no device that is online or in a mesh and has
                        // an address; the app still routes locally.
                        if (!isFind) {
                            updateLinkType(Constants.LinkType.LOCAL_LINK);
                            routeToMainScreen();
                        }

                }

                @Override
                public void onSuccess(BaseResult baseResult) {
                    // A local router answered, so its info is applied and the view opens
                    // MainActivity, or MeshMainActivity for mesh devices, through toMainActivity
                    // rather than openMainActivity.
                    Protocal0100Parser protocal0100Parser = (Protocal0100Parser) baseResult;
                    app.applyBaseInfo(protocal0100Parser);
                    ((BaseActivity)view).chooseMainActivity(protocal0100Parser);
                    boolean isMeshDevices = NetWorkUtils.getInstence().isMeshDevices();
                    Class targetActivity = MainActivity.class;
                    if (isMeshDevices) {
                        targetActivity = MeshMainActivity.class;
                    }
                    view.toMainActivity(targetActivity);
                }
            });
        }
    }

    /**
     * Retries the cloud login after six seconds while the presenter is active.
     */
    private void scheduleRetry() {
        // The previous timer is cancelled first, so calling this twice still leaves a single
        // pending retry.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    // No retry is scheduled after pause().
    if (active) {
        // The timer emits one value after six seconds, and onNext forwards it to onTimeout.
        Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber() {
            @Override
            public void onCompleted() { }
            @Override
            public void onError(Throwable e) { }

            public void onTimeout(Long aLong) {
                // active is checked again because pause() may run during the six-second wait.
                if (active) {
                    tryCloudLogin();
                }
            }
                    @Override
        public void onStart() {
            super.onStart();
            // The running subscriber is kept so pause() and tryCloudLogin() can cancel it.
            subscription = this;
        }

            @Override
            public void onNext(Object o) {
                onTimeout((Long) o);
            }

                });
        }
    }

    /**
     * One login attempt: it reads the saved credentials when the network is up, otherwise it waits
     * for the next retry.
     */
    private void tryCloudLogin() {
        // Cancels any waiting timer so a direct call does not leave a second attempt queued.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if (AppUtils.isNetworkAvailable(app)) {
            username = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount).toLowerCase();
            password = PrefsUtils.getPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass);
            // The credentials are pushed into the shared network settings before any cloud request
            // is made.
            NetWorkUtils.getInstence().setUserName(username).setPassWord(password);
                checkAppVersion();
        }else{
            // While offline, a login attempt repeats about every 6 seconds until pause() is called.
            scheduleRetry();
        }
    }

    /**
     * Queries the cloud for a new app version, then continues with the cloud login.
     */
    private void checkAppVersion() {
        // Example: both account and password set gives CLOUD_ACCOUNT_AUTH; either one empty gives
        // VERSION_AUTH.
        boolean isLogin = !TextUtils.isEmpty(username)&& !TextUtils.isEmpty(password);
        requestService.cloudAppNewVerQ(isLogin ? AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH : AuthAssignServerManager.AuthMode.VERSION_AUTH,new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                CmdAppNewVerAResult cmdAppNewVerAResult = (CmdAppNewVerAResult) baseResult;
                app.setAppVersionResult(cmdAppNewVerAResult);
               view.showNewVersion(cmdAppNewVerAResult);
                Log.v("time1234","updatesuccess");
            }

            @Override
            public void onFailure(int code) {

                // Code 9016 leads to startCloudAuth(false), which attempts account auth if a
                // password exists, and clears the saved "UpdateInfo"/"app" entry. Any other code
                // passes true, which forces the local path.
                if (code == 9016){
                    startCloudAuth(false);
                    PrefsUtils.putPref("UpdateInfo", "app", null);
                    Log.v("time1234","updateFail");


                }else{
                    startCloudAuth(true);

                }
                }
        });
    }

    /**
     * Asks the router for its basic info and, on success, opens the main screen matching the
     * device type; on failure, the whole login chain is retried.
     */
    public void routeToMainScreen() {
        requestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // scheduleRetry does nothing once pause has cleared active, so a late failure
                // after leaving the screen starts no new attempts.
                scheduleRetry();

            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal0100Parser protocal0100Parser = (Protocal0100Parser) baseResult;
                app.applyBaseInfo(protocal0100Parser);

                boolean isMeshDevices = NetWorkUtils.getInstence().isMeshDevices();
                Class targetActivity = MainActivity.class;
                if (isMeshDevices) {
                    targetActivity = MeshMainActivity.class;
                }
                // MeshMainActivity is chosen only when the applied base info marks the device as
                // mesh.
                view.openMainActivity(targetActivity,true);
            }
        });
    }

    /**
     * Logs in to the cloud account and fetches the router list. An empty password or isUpdata true
     * skips the cloud and routes locally.
     */
    public void startCloudAuth(boolean isUpdata) {
        // The last managed serial is read once here and captured by the callbacks that later call
        // handleDeviceList.
        String lastSn = PrefsUtils.getPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey);
        if (TextUtils.isEmpty(password) || isUpdata) {
            updateLinkType(Constants.LinkType.LOCAL_LINK);
            routeToMainScreen();
            // In the local branch the assign socket is reset after routing starts; in the cloud
            // branch it is reset before auth.
            SocketManagerAssignServer.getInstance().resetSocket();
        } else {
            SocketManagerAssignServer.getInstance().resetSocket();
            AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, true,new AuthAssignServerManager.OnAuthSuccessListener() {

                @Override
                public void onAuthSuccess() {
                    // An empty serial array is sent as the list filter.
                    requestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH,new ArrayList<String>().toArray(), new CloudICompletionListener() {

                        @Override
                        public void onSuccess(BaseResult routerListResult) {
                            CmdRouterListAResult cmdRouterLists = (CmdRouterListAResult) routerListResult;

                            String token = view.getPushToken();

                                Logger2.debug("token", token);
                            // With no push token, push registration is skipped and the router list
                            // is handled at once.
                            if (token.isEmpty()) {
                                handleDeviceList(cmdRouterLists, lastSn);
                            } else {
                                Logger2.debug("tuisong", EmptyHelper.getBlank(app) + "haha");
                                Log.v("time1234","listSuccess");

                                // Registration runs under VERSION_AUTH with the lower-cased user
                                // name; both outcomes continue to handleDeviceList, so a failed
                                // registration does not block the login.
                                requestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, app.getUserName().toLowerCase(), token, "Android", AppUtils.getLocale(), "1", new ICompletionListener() {
                                    @Override
                                    public void onSuccess(BaseResult baseResult) {
                                        handleDeviceList(cmdRouterLists, lastSn);
                                        Log.v("time1234","pushSuccess");

                                    }

                                    @Override
                                    public void onFailure(int responseCode) {
                                        Log.v("time1234","pushFail");
                                        handleDeviceList(cmdRouterLists, lastSn);

                                    }
                                });
                                }
                        }

                        @Override
                        public void onFailure(int responseCode) {
                            Log.v("time1234","listFail");

                            updateLinkType(Constants.LinkType.LOCAL_LINK);
                            routeToMainScreen();
                        }
                    });
                }

                @Override
                public void onAuthFailed(int responseCode) {
                    // Rejected credentials are cleared from the cloud_login preferences before
                    // falling back to the local link.
                    PrefsUtils.putPref("cloud_login","username","");
                    PrefsUtils.putPref("cloud_login","password","");
                    updateLinkType(Constants.LinkType.LOCAL_LINK);
                    routeToMainScreen();
                }
            });
        }
    }

    @Override
    public void resume() {
       // The flag is set before the first attempt because scheduleRetry only queues a retry while
       // active is true.
       active = true;
       tryCloudLogin();
    }

    @Override
    public void pause() {
        // Clearing the flag first also stops callbacks still in flight from queuing a new retry
        // after the pending timer is cancelled.
        active = false;
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }



}
