/*
 * Finds routers on the local network, picks one that still needs guiding, and binds a router to
 * the user's cloud account. findRouterToGuide and getLocalRouters work on an RxJava io thread.
 * They point the shared local socket at each known router in turn, send a request, then poll a
 * volatile flag every 100 ms until that request's callback clears it, so routers are probed
 * strictly one after another. The Wi-Fi gateway is probed as an extra router when it is not
 * already in the known-router map. Routers that fail to answer are passed to
 * NetWorkUtils.delRouter after the loop. checkCloudAccount reads the cloud flag and the bound
 * account, and when none is bound goes through ensureCloudBinding to autoBindAccount; both account
 * requests retry on error 19 every few seconds through the shared retryCount.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.dialog;

import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdWhereRouteAResult;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.netutil.WifiClient;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0318Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0806Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2400Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RouterMeshManager {
    /**
     * Captured once when the single instance is built; every request in this class goes through
     * this reference.
     */
    public IRequestService requestService = TenApplication.getInstance().getRequestService();
    /**
     * Shared retry counter for the error-19 retries in autoBindAccount and checkCloudAccount. Each
     * resets it to 1 and retries while it is at most 3, raising it after each retry is sent: 1, 2
     * and 3 retry, 4 stops, so a chain retries at most three times.
     */
    private int retryCount = 1;
    /**
     * Delay before each error-19 retry, in milliseconds.
     */
    private int retryIntervalMillis = 3000;
    /**
     * Set from the cloud_enable reply in checkCloudAccount and read by ensureCloudBinding to
     * decide whether cloud must be switched on before binding.
     */
    boolean cloudEnabled = false;
    public TenApplication app = TenApplication.getInstance();
    /**
     * Serial numbers that findRouterToGuide must skip; filled only by ignoreSn and never cleared
     * in this class, so skipped routers stay skipped for the life of the instance.
     */
    private List<String> ignoredSns = new ArrayList<String>();
    /**
     * Wait flag for findRouterToGuide: set before each probe and cleared by that probe's success
     * or failure callback, which releases the polling loop.
     */
    volatile boolean requestPending = true;
    /**
     * Set when a probed router reports guide_done 0 and is not ignored; it ends the probe loop and
     * suppresses the gateway probe.
     */
    boolean guideFound = false;
    /**
     * Polled by getLocalRouters to wait for each probe. Every terminal path of the nested request
     * chain clears it.
     */
    volatile boolean routerScanBusy = false;
    /**
     * True while a getLocalRouters scan runs; each ending of the gateway step clears it.
     */
    boolean localRouterLoading = false;
    /**
     * Counts getLocalRouters calls turned away while a scan was running.
     */
    int blockCount = 0;

    /**
     * Creates the shared instance on first call and returns that same instance afterwards.
     */
    public static RouterMeshManager getInstance() {
        if (instance == null) {
            instance = new RouterMeshManager();
        }
        return instance;
    }

    public static RouterMeshManager instance;

    /**
     * Binds the cloud account, first switching cloud on with setCloudEnable(1) when cloudEnabled
     * is false; binding is attempted whether or not that switch succeeds.
     */
    private void ensureCloudBinding() {
        if (cloudEnabled) {
            autoBindAccount();
        } else {
            requestService.setCloudEnable(1, new LocalICompletionListener() {

                @Override
                public void onSuccess(BaseResult responseBase) {
                    autoBindAccount();
                }

                @Override
                public void onFailure(int errorCode) {
                    autoBindAccount();
                }
            });
        }
    }

    /**
     * Asks the router to bind the cloud account of the logged-in user name, starting a fresh retry
     * count.
     */
    private void autoBindAccount() {
        retryCount = 1;
        // A NullPointerException thrown while issuing the request is printed and swallowed, so the
        // bind ends with no callback.
        try {
            requestService.requestUpdateCloudAccount(app.getUserName(), new LocalICompletionListener() {

                @Override
                public void onSuccess(BaseResult responseBase) {
                    Logger2.debug("robin", "auto bind onSuccess");
                    // After a successful bind, writes a ManageShareDir preference for the current
                    // mesh_id with the value "0", but only when a mesh_id is known.
                    if (!TextUtils.isEmpty(app.getBaseInfo().mesh_id))
                        PrefsUtils.putPref(CommonKeyValue.ManageShareDir, app.getBaseInfo().mesh_id, "0");
                }

                @Override
                public void onFailure(int errorCode) {
                    Logger2.debug("robin", "auto bind fail = " + errorCode);
                    // Error 21, and every code other than 19, ends the attempt without a retry;
                    // error 19 is retried after retryIntervalMillis while retryCount is at most 3.
                    if (errorCode != 21) {
                        if (errorCode == 19 && (retryCount <= 3)) {
                            // The same listener is reused, so a retried failure comes back through
                            // this method and counts against the same retryCount, which rises only
                            // when the timer fires.
                            final LocalICompletionListener retryListener = this;
                            Observable.timer(retryIntervalMillis, TimeUnit.MILLISECONDS)
                                    .subscribe(tick -> {
                                        requestService.requestUpdateCloudAccount(app.getUserName(), retryListener);
                                        retryCount++;
                                    }, error -> {
                                    });
                        }
                    }
                }
            });
        } catch (NullPointerException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 获取新的路由器以引导联网
     */
    public void findRouterToGuide(final MeshCallback callback) {
        // The search runs on an io thread with no observeOn, so the subscriber below and the
        // MeshCallback it calls are not moved to the main thread. At most one router is passed on:
        // the first known router needing guidance, otherwise the gateway's reply, otherwise null.
        Observable.create(new Observable.OnSubscribe() {

            public void findRouter(final Subscriber<? super Protocal0100Parser> subscriber) {
                // Cleared on each search so a router found by an earlier call does not end this
                // one.
                guideFound = false;
                // Shared map of known routers, keyed by IP as the gateway check below relies on.
                final HashMap<String, RouterData> datas = NetWorkUtils.getInstence().getRouterDatas();
                if (!datas.isEmpty()) {
                    final List<RouterData> failedRouters = new ArrayList<RouterData>();
                    // The map's lock is held for the whole scan, including every 100 ms sleep, so
                    // other code synchronizing on the map waits until the scan ends.
                    synchronized (datas) {
                        Iterator<Map.Entry<String, RouterData>> iter = datas.entrySet().iterator();
                        // Stops at the first router found to need guiding; the remaining routers
                        // are not probed.
                        while (iter.hasNext() && !guideFound) {
                            Map.Entry<String, RouterData> entry = iter.next();
                            final RouterData router = entry.getValue();
                            // Points the shared local socket at this router so the following
                            // request reaches it.
                            SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
                            // Must be set before sending; if it were set afterwards, a reply
                            // clearing it first would leave the loop below waiting forever.
                            requestPending = true;
                            requestService.getSysBaisicInfo(new LocalICompletionListener() {

                                @Override
                                public void onSuccess(BaseResult responseBase) {
                                    Protocal0100Parser protocal0100Parser = (Protocal0100Parser) responseBase;
                                    Logger2.log("robin", "protocal0100Parser.sn = " + protocal0100Parser.sn
                                            + " protocal0100Parser.guide_done = " + protocal0100Parser.guide_done);
                                    // A router qualifies only when guide_done is 0 and its serial
                                    // is not ignored; for example, guide_done 1 just releases the
                                    // wait and the loop moves on.
                                    if (protocal0100Parser.guide_done == 0 && !ignoredSns.contains(protocal0100Parser.sn)) {
                                        guideFound = true;
                                        // Emitted before requestPending is cleared, so the SSID
                                        // request started in onNext is sent while the socket still
                                        // points at this router and the loop is still waiting.
                                        subscriber.onNext(protocal0100Parser);
                                    }
                                    requestPending = false;
                                }

                                @Override
                                public void onFailure(int errorCode) {
                                    // A router that does not answer is removed from the shared
                                    // map once the scan ends.
                                    failedRouters.add(router);
                                    requestPending = false;
                                }
                            });
                            // 等待请求返回
                            while (requestPending) {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                            }
                        }
                    }
                    // Failed routers go to delRouter only after the loop and outside the lock, not
                    // while the map is being iterated.
                    for (RouterData failed : failedRouters) {
                        NetWorkUtils.getInstence().delRouter(failed);
                    }
                }
                // Reached when the map was empty or no known router qualified.
                if (!guideFound) {
                    // Gateway address of the current Wi-Fi connection, used to reach a router not
                    // yet in the map.
                    String newRouterIp = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                    // A gateway already in the map was probed above, so null is emitted instead of
                    // probing it again.
                    if (!datas.containsKey(newRouterIp)) {
                        SocketManagerLocal.getInstance().resetSocket(newRouterIp);
                        requestService.getSysBaisicInfo(new LocalICompletionListener() {

                            @Override
                            public void onSuccess(BaseResult responseBase) {
                                Protocal0100Parser protocal0100Parser = (Protocal0100Parser) responseBase;
                                Logger2.log("robin", "protocal0100Parser.sn = " + protocal0100Parser.sn
                                        + " protocal0100Parser.guide_done = " + protocal0100Parser.guide_done);
                                // Emitted whatever its guide_done or serial; onNext repeats the
                                // guide check, so a gateway that is already guided or ignored
                                // still gives a false result.
                                subscriber.onNext(protocal0100Parser);
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                // A failed reply becomes null, which onNext reports as no router
                                // found.
                                subscriber.onNext(null);
                            }
                        });
                    } else {
                        subscriber.onNext(null);
                    }
                }
            }

            @Override
            public void call(Object o) {
                // Casts the raw subscriber so the typed findRouter can emit Protocal0100Parser
                // values.
                findRouter((Subscriber) o);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Protocal0100Parser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown during the search ends with a false result and null values.
                callback.onResult(false, null, null);
            }

            @Override
            public void onNext(Protocal0100Parser protocal0100Parser) {
                // Each emission leads to exactly one MeshCallback result: false for null or for a
                // router that fails the guide check, otherwise true once the SSID lookup
                // completes.
                if (protocal0100Parser == null) {
                    Logger2.log("robin", "protocal0100Parser == null");
                    callback.onResult(false, null, null);
                } else if (protocal0100Parser.guide_done == 0 && !ignoredSns.contains(protocal0100Parser.sn)) {
                    // Mesh devices give their SSID through the WLAN configuration, other routers
                    // through the basic Wi-Fi settings.
                    if (AppUtils.isMeshDevice(protocal0100Parser)) {
                        fetchWlanSsid(protocal0100Parser, callback);
                    } else {
                        fetchWifiSsid(protocal0100Parser, callback);
                    }
                } else {
                    callback.onResult(false, null, null);
                }
            }
        });
    }

    /**
     * Reads a mesh router's SSID from its first WLAN entry. The result is true in both branches
     * because a router was found; the app's router title string is used when no SSID is available.
     */
    public void fetchWlanSsid(final Protocal0100Parser protocal0100Parser, final MeshCallback callback) {
        requestService.GetWlanCfg(new LocalICompletionListener() {

            @Override
            public void onSuccess(BaseResult responseBase) {
                String title = app.getString(R.string.main_tenda_route_title);
                Protocal1901Parser protocal1901Parser = (Protocal1901Parser) responseBase;
                Wlan.WlanCfgAll wlan = protocal1901Parser.getWlanCfgAll();
                // A null configuration or zero WLAN entries keeps the title string.
                if (wlan != null && wlan.getWlanCount() > 0) {
                    title = wlan.getWlan(0).getSsid();
                }
                callback.onResult(true, protocal0100Parser, title);
            }

            @Override
            public void onFailure(int errorCode) {
                String defaultName = TenApplication.getInstance().getString(R.string.main_tenda_route_title);
                callback.onResult(true, protocal0100Parser, defaultName);
            }
        });
    }

    /**
     * Adds a serial for findRouterToGuide to skip; a duplicate is stored again and does not change
     * the outcome.
     */
    public void ignoreSn(String sn) {
        ignoredSns.add(sn);
    }

    /**
     * Builds the list of reachable local routers and delivers it once to subscriber, or, when
     * subscriber is null, hands it to NetWorkUtils.setLocalRouters.
     */
    public void getLocalRouters(final Subscriber subscriber) {
        Logger2.log("robin", "isGetAllLocalRouter = " + localRouterLoading + " blockNum = " + blockCount);
        // While a scan runs, a new call does not start another; a non-null subscriber gets the
        // cached list from NetWorkUtils at once.
        if (localRouterLoading) {
            if (subscriber != null) subscriber.onNext(NetWorkUtils.getInstence().getLocalRouters());
            blockCount++;
            // Releases the guard after repeated rejections: four calls during one scan raise
            // blockCount to 4, the fourth clears localRouterLoading, and the fifth starts a new
            // scan.
            if (blockCount > 3)
                localRouterLoading = false;
            return;
        }
        localRouterLoading = true;
        // Reset so each scan counts rejected calls from zero.
        blockCount = 0;
        // The scan runs on an io thread, and observeOn delivers its result on the Android main
        // thread.
        Observable.create(new Observable.OnSubscribe() {

            public void collectRouters(final Subscriber<? super ArrayList<RouterData>> routerSubscriber) {
                // Socket host in use before the scan; each ending of the scan points the socket
                // back at it.
                final String curIp = SocketManagerLocal.getInstance().getSocketHost();
                final HashMap<String, RouterData> datas = NetWorkUtils.getInstence().getRouterDatas();
                final ArrayList<RouterData> routers = new ArrayList<RouterData>();
                final List<RouterData> failedRouters = new ArrayList<RouterData>();
                // Each known router is probed in turn; one that answers both the info request and
                // the mesh password state request can be added to routers.
                if (!datas.isEmpty()) {
                    Iterator<Map.Entry<String, RouterData>> iter = datas.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, RouterData> entry = iter.next();
                        // Set before the request so the wait loop below holds until one of the
                        // nested callbacks clears it.
                        routerScanBusy = true;
                        final RouterData router = entry.getValue();
                        SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
                        requestService.getSysBaisicInfo(new LocalICompletionListener() {

                            @Override
                            public void onSuccess(BaseResult responseBase) {
                                Protocal0100Parser protocal0100Parser = (Protocal0100Parser) responseBase;
                                // Records the router's guide state on the shared RouterData
                                // object.
                                router.guide_done = protocal0100Parser.guide_done;
                                requestService.requestMeshPwdSta(new LocalICompletionListener() {

                                    @Override
                                    public void onSuccess(BaseResult responseBase) {
                                        Protocal2400Parser protocal2400Parser = (Protocal2400Parser) responseBase;
                                        // The password state is also stored as the app's last
                                        // error code.
                                        app.setLastErrorCode(protocal2400Parser.sta);
                                        switch (protocal2400Parser.sta) {
                                            // State 2 requires a mesh login with the MD5 of the
                                            // current user name; only a successful login adds the
                                            // router.
                                            case 2:
                                                String userName = NetWorkUtils.getInstence().getUserName();
                                                // Without a user name the router is neither added
                                                // nor marked failed, so it stays in the map but is
                                                // left out of this list.
                                                if (TextUtils.isEmpty(userName)) {
                                                    routerScanBusy = false;
                                                    return;
                                                }
                                                String pwd = AppUtils.md5(userName);
                                                requestService.requestMeshLoginRouter(pwd, "", new LocalICompletionListener() {

                                                    @Override
                                                    public void onSuccess(BaseResult responseBase) {
                                                        routers.add(router);
                                                        routerScanBusy = false;
                                                    }

                                                    @Override
                                                    public void onFailure(int errorCode) {
                                                        // A failed login likewise keeps the router in the
                                                        // map and out of the list.
                                                        routerScanBusy = false;
                                                    }
                                                });
                                                break;
                                            default:
                                                // Any other password state adds the router without
                                                // logging in.
                                                routers.add(router);
                                                routerScanBusy = false;
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorCode) {
                                        // Routers that fail either request are removed through
                                        // delRouter after the loop.
                                        failedRouters.add(router);
                                        routerScanBusy = false;
                                    }
                                });
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                failedRouters.add(router);
                                routerScanBusy = false;
                            }
                        });
                        // 等待请求返回
                        while (routerScanBusy) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    }
                    for (RouterData failed : failedRouters) {
                        NetWorkUtils.getInstence().delRouter(failed);
                    }
                }
                // The gateway is probed only when it is not among the known routers; its reply
                // becomes a new local RouterData.
                String newRouterIp = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
                if (!datas.containsKey(newRouterIp)) {
                    SocketManagerLocal.getInstance().resetSocket(newRouterIp);
                    requestService.getSysBaisicInfo(new LocalICompletionListener() {

                        @Override
                        public void onSuccess(BaseResult responseBase) {
                            final Protocal0100Parser protocal0100Parser = (Protocal0100Parser) responseBase;
                            if (protocal0100Parser != null) {
                                final RouterData routerData = new RouterData();
                                // Marked selected when its serial equals the current base info
                                // serial, or when it has a non-empty mesh_id equal to the current
                                // one.
                                routerData.setFirm(protocal0100Parser.model)
                                        .setOnline(true)
                                        .setSelected(protocal0100Parser.sn.equals(app.getBaseInfo().sn) || (!TextUtils.isEmpty(protocal0100Parser.mesh_id) && protocal0100Parser.mesh_id.equals(app.getBaseInfo().mesh_id)))
                                        .setSn(protocal0100Parser.sn)
                                        .setLocal(true);
                                // Addressed at the gateway IP on port 9000.
                                routerData.setAddr(new CmdWhereRouteAResult(newRouterIp, 9000));
                                routerData.guide_done = protocal0100Parser.guide_done;
                                if (AppUtils.isMeshDevice(protocal0100Parser)) {
                                    if (TextUtils.isEmpty(protocal0100Parser.mesh_id)) {
                                        // A mesh device without a mesh_id gets the literal
                                        // "meshId" as its mesh value.
                                        routerData.setMesh("meshId");
                                    } else {
                                        routerData.setMesh(protocal0100Parser.mesh_id);
                                    }

                                    requestService.GetWlanCfg(new LocalICompletionListener() {

                                        @Override
                                        public void onSuccess(BaseResult responseBase) {
                                            Protocal1901Parser protocal1901Parser = (Protocal1901Parser) responseBase;
                                            Wlan.WlanCfgAll wlan = protocal1901Parser.getWlanCfgAll();
                                            // The SSID comes from the first WLAN entry; with no
                                            // entries it is not set.
                                            if (wlan != null && wlan.getWlanCount() > 0) {
                                                routerData.setSsid(wlan.getWlan(0).getSsid());
                                            }
                                            routers.add(routerData);
                                            // Every ending below does the same three steps: point
                                            // the socket back at curIp, clear localRouterLoading,
                                            // then emit. Without them the socket would stay on the
                                            // gateway, and later calls would get only the cached
                                            // list.
                                            SocketManagerLocal.getInstance().resetSocket(curIp);
                                            localRouterLoading = false;
                                            routerSubscriber.onNext(routers);
                                        }

                                        @Override
                                        public void onFailure(int errorCode) {
                                            // Failure still adds the gateway router, with an empty
                                            // SSID.
                                            routerData.setSsid("");
                                            routers.add(routerData);
                                            SocketManagerLocal.getInstance().resetSocket(curIp);
                                            localRouterLoading = false;
                                            routerSubscriber.onNext(routers);
                                        }
                                    });
                                } else {
                                    requestService.getWifiBasic(new LocalICompletionListener() {

                                        @Override
                                        public void onSuccess(BaseResult responseBase) {

                                            Protocal0501Parser protocal0501Parser = (Protocal0501Parser) responseBase;
                                            // A null reply gives an empty SSID; otherwise the
                                            // first wifiDetail entry is used.
                                            String ssid = protocal0501Parser == null ? "" : protocal0501Parser.wifiDetail[0].ssid;
                                            routerData.setSsid(ssid);
                                            routers.add(routerData);
                                            SocketManagerLocal.getInstance().resetSocket(curIp);
                                            localRouterLoading = false;
                                            routerSubscriber.onNext(routers);
                                        }

                                        @Override
                                        public void onFailure(int errorCode) {
                                            routerData.setSsid("");
                                            routers.add(routerData);
                                            SocketManagerLocal.getInstance().resetSocket(curIp);
                                            localRouterLoading = false;
                                            routerSubscriber.onNext(routers);
                                        }
                                    });
                                }
                            } else {
                                // A null reply adds no entry, but the socket is still restored and
                                // the routers from the loop are emitted.
                                SocketManagerLocal.getInstance().resetSocket(curIp);
                                localRouterLoading = false;
                                routerSubscriber.onNext(routers);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // When the gateway cannot be reached, only the routers from the loop
                            // are emitted.
                            SocketManagerLocal.getInstance().resetSocket(curIp);
                            localRouterLoading = false;
                            routerSubscriber.onNext(routers);
                        }
                    });
                } else {
                    // The gateway was already probed in the loop, so the socket is restored and
                    // only the collected list is emitted.
                    SocketManagerLocal.getInstance().resetSocket(curIp);
                    localRouterLoading = false;
                    routerSubscriber.onNext(routers);
                }
            }

            @Override
            public void call(Object o) {
                collectRouters((Subscriber) o);
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(subscriber != null ? subscriber : new Subscriber<ArrayList<RouterData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<RouterData> routerDatas) {
                // Used only when no subscriber was given: the scanned list is handed to
                // setLocalRouters.
                NetWorkUtils.getInstence().setLocalRouters(routerDatas);
            }
        });
    }

    /**
     * 检查是否绑定了云账号，未绑定则自动绑定
     */
    public void checkCloudAccount() {
        // Does nothing unless a cloud login exists.
        if (AppUtils.hasCloudLogin()) {
            // Fresh retry budget for the error-19 retries below.
            retryCount = 1;
            // Both requests are sent without waiting on each other, so whether ensureCloudBinding
            // sees the new cloudEnabled value depends on which reply arrives first.
            requestService.getCloudEnable(new LocalICompletionListener() {

                @Override
                public void onSuccess(BaseResult responseBase) {
                    Protocal0806Parser protocal0806Parser = (Protocal0806Parser) responseBase;
                    cloudEnabled = protocal0806Parser.cloud_enable == 1;
                }

                @Override
                public void onFailure(int errorCode) {
                    cloudEnabled = false;
                }
            });
            requestService.requestCloudAccount(new LocalICompletionListener() {

                @Override
                public void onSuccess(BaseResult responseBase) {
                    // An empty account string means no account is bound yet, so binding starts.
                    if (((Protocal0318Parser) responseBase).account.equals("")) {
                        ensureCloudBinding();
                    }
                }

                @Override
                public void onFailure(int errorCode) {

                    // Error 15 is treated like an unbound account and also starts binding.
                    if (errorCode == 15) {
                        ensureCloudBinding();
                    } else if (errorCode == 19 && (retryCount <= 3)) {
                        final LocalICompletionListener retryListener = this;
                        Observable.timer(retryIntervalMillis, TimeUnit.MILLISECONDS)
                                .subscribe(tick -> {
                                    requestService.requestCloudAccount(retryListener);
                                    retryCount++;
                                }, error -> {
                                });
                    }
                }
            });
        }
    }

    /**
     * Reads a non-mesh router's SSID from its first wifiDetail entry; on failure the app's router
     * title string is used, and the result is true either way.
     */
    public void fetchWifiSsid(final Protocal0100Parser protocal0100Parser, final MeshCallback callback) {
        requestService.getWifiBasic(new LocalICompletionListener() {

            @Override
            public void onSuccess(BaseResult responseBase) {
                Protocal0501Parser protocal0501Parser = (Protocal0501Parser) responseBase;
                String ssid = protocal0501Parser.wifiDetail[0].ssid;
                callback.onResult(true, protocal0100Parser, ssid);
            }

            @Override
            public void onFailure(int errorCode) {
                String defaultName = app.getString(R.string.main_tenda_route_title);
                callback.onResult(true, protocal0100Parser, defaultName);
            }
        });
    }

    /**
     * result is false with null parser and SSID when no router to guide was found; true carries
     * the router's basic info with its SSID or the title string.
     */
    public interface MeshCallback {
        void onResult(boolean result, Protocal0100Parser protocal0100Parser, String ssid);
    }
}
