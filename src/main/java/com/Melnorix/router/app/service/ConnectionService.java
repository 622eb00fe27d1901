/*
 * Runs as a started Android service that takes queued requests and sends each over one of three
 * socket connections. onStartCommand fetches the assign-server, local and devices socket managers
 * and starts two consumer threads: one takes from NetWorkUtils.mRequestDeque and routes through
 * dispatchRequest, the other drains localQueue into the local socket. Each successful send takes
 * an id from NetWorkUtils.mIdQueue and registers the listener under it. A failed connect instead
 * posts error code 4098 to resultHandler, which calls the listener's onFailure. A connectivity
 * receiver registered in onCreate resets all three sockets when the network leaves mobile data or
 * the SSID changes.
 */
package com.Melnorix.router.app.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.dialog.CustomDialog;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.DevicesICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.netutil.WifiClient;
import com.Melnorix.router.network.net.socket.RequestManager;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import java.lang.ref.SoftReference;
import java.util.concurrent.LinkedBlockingDeque;

public class ConnectionService extends Service {
    private CustomDialog loadingDialog;

    private SoftReference<BaseRequestData> pendingRequest;
    private SocketManagerAssignServer assignServer;
    private SocketManagerLocal localManager;
    private SocketManagerDevicesServer devicesServer;
    /**
     * Holds requests bound for the local socket; dispatchRequest offers into it and localThread
     * takes from it, so local sends run one at a time in arrival order.
     */
    private LinkedBlockingDeque<BaseRequestData> localQueue = new LinkedBlockingDeque<BaseRequestData>();
    private Thread requestThread;
    private Thread localThread;
    private TenApplication app;
    private ConnectivityReceiver connectivityReceiver;

    // Reports a failed request to its listener with the error code in msg.what
    private Handler resultHandler = new Handler() {
        // The Handler is built without a Looper, so it binds to the thread that constructs the
        // service and onFailure runs there, not on the thread that tried to send.
        @Override
        public void handleMessage(Message msg) {
            // msg.obj carries the listener; arg1 and arg2 are filled by the senders but not read
            // here.
            ICompletionListener callback = (ICompletionListener) msg.obj;
            int errorcode = msg.what;
            if (callback != null) {
                callback.onFailure(errorcode);
            }
            super.handleMessage(msg);
        }
    };

    // Routes a request to the local, devices or assign server connection
    private void dispatchRequest(BaseRequestData request) {
        try {
            // Local listeners always go to localQueue. Otherwise a devices listener or message
            // type 211 goes to the devices server, type 213 goes to localQueue on a local link and
            // to the devices server on any other link, and every remaining type goes to the assign
            // server. Example: a plain listener with type 213 while the link type is LOCAL_LINK
            // lands in localQueue.
            if (request.getListener() instanceof LocalICompletionListener) {
                localQueue.offer(request);
            } else if (!(request.getListener() instanceof DevicesICompletionListener)
                    && request.getMessageType() != 211) {
                if (request.getMessageType() != 213) {
                    sendToAssignServer(request);
                } else if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
                    localQueue.offer(request);
                } else {
                    sendToDevices(request);
                }
            } else {
                sendToDevices(request);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on requestThread. After a successful connect it tags the request with a fresh id and
     * registers the listener under that id with NetWorkUtils before sending, then hides the
     * loading dialog if one is showing.
     */
    private void sendToAssignServer(BaseRequestData data) {
        if (assignServer.connect()) {
            if (null != data) {
                // The id comes from the shared pool filled by initNetworkUtils; all three send
                // paths draw from it.
                int id = NetWorkUtils.mIdQueue.poll();
                data.setId(id);
                NetWorkUtils.putListener(id, data.getListener());
                Logger2.debug("ConnectionService", "request: " + data.toString());
                assignServer.send(data);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } else {
            // On a failed connect the request is kept in pendingRequest, and the listener is told
            // through resultHandler with error code 4098, with the message and request types in
            // arg1 and arg2.
            pendingRequest = new SoftReference<BaseRequestData>(data);
            Message msg = Message.obtain();
            Logger2.debug("Error","ConnectionService 1 4098");
            msg.what = 4098;
            msg.obj = data.getListener();
            Logger2.debug("listener",data.getListener().toString());
            msg.arg1 = data.getMessageType();
            msg.arg2 = data.getRequestType();
            resultHandler.sendMessage(msg);

        }
    }

    /**
     * Same steps as sendToAssignServer but over the local socket; only localThread calls it,
     * draining localQueue.
     */
    private void sendToLocal(BaseRequestData data) {
        if (localManager.connect()) {
            if (null != data) {
                int id = NetWorkUtils.mIdQueue.poll();
                data.setId(id);
                NetWorkUtils.putListener(id, data.getListener());
                Logger2.debug("ConnectionService", "request: " + data.toString());
                localManager.send(data);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } else {
            pendingRequest = new SoftReference<BaseRequestData>(data);
            Message msg = Message.obtain();
            Logger2.debug("Error","ConnectionService 2 4098");

            msg.what = 4098;
            msg.obj = data.getListener();

            msg.arg1 = data.getMessageType();
            msg.arg2 = data.getRequestType();
            resultHandler.sendMessage(msg);

        }
    }

    /**
     * Same steps as sendToAssignServer over the devices socket, called from dispatchRequest on
     * requestThread.
     */
    private void sendToDevices(BaseRequestData data) {
        if (devicesServer.connect()) {
            if (null != data) {
                int id = NetWorkUtils.mIdQueue.poll();
                data.setId(id);
                NetWorkUtils.putListener(id, data.getListener());
                Logger2.debug("ConnectionService", "request: " + data.toString());
                devicesServer.send(data);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        } else {
            pendingRequest = new SoftReference<BaseRequestData>(data);
            Message msg = Message.obtain();
            Logger2.debug("Error","ConnectionService 3 4098");
            msg.what = 4098;
            msg.obj = data.getListener();
            msg.arg1 = data.getMessageType();
            msg.arg2 = data.getRequestType();
            resultHandler.sendMessage(msg);

        }
    }

    /**
     * Makes sure the NetWorkUtils singleton exists and its id pool is filled before any request
     * needs an id.
     */
    public void initNetworkUtils() {
        NetWorkUtils.getInstence();
        NetWorkUtils.initIdQueue();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initNetworkUtils();

        app = (TenApplication) getApplication();
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.lastSsid = WifiClient.getSSID(getApplicationContext());
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, connectivityFilter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        if (requestThread != null) {
            requestThread.interrupt();
        }
        if (localThread != null) {
            localThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        assignServer = SocketManagerAssignServer.getInstance();
        localManager = SocketManagerLocal.getInstance();
        devicesServer = SocketManagerDevicesServer.getInstance();
        NetWorkUtils.getInstence().initNetWorkObserver();
        RequestManager.resetRequestManager();

        if (requestThread == null || !requestThread.isAlive()) {
            requestThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            // Blocks until a request arrives. An interrupt is logged and ends
                            // this thread.
                            BaseRequestData request = NetWorkUtils.mRequestDeque.take();
                            dispatchRequest(request);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            });
            requestThread.start();
        }
        if (localThread == null || !localThread.isAlive()) {
            // Drains localQueue one request at a time into sendToLocal; as with requestThread, an
            // interrupt ends it.
            localThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    while (true) {
                        try {
                            BaseRequestData request = localQueue.take();
                            sendToLocal(request);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
            });
            localThread.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Remembers the last active network and SSID across broadcasts so each new broadcast can be
     * compared with the previous state.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        private String lastSsid;
        private NetworkInfo lastNetworkInfo;

        /**
         * True only when the previous network was mobile and the new one exists and is not mobile.
         * Mobile to Wi-Fi gives true; mobile to no network gives false, as does Wi-Fi to mobile.
         */
        private boolean isSwitchedFromMobile(NetworkInfo currentNetworkInfo) {
            return lastNetworkInfo != null
                    && lastNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                    && currentNetworkInfo != null
                    && currentNetworkInfo.getType() != ConnectivityManager.TYPE_MOBILE;
        }

        /**
         * TextUtils.equals treats two nulls as equal, so a null SSID repeated across broadcasts
         * does not count as a change.
         */
        private boolean isSsidChanged(String currentSsid) {
            return !TextUtils.equals(lastSsid, currentSsid);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // getSystemService here is the enclosing service's, not the broadcast context's.
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                String ssid = WifiClient.getSSID(context);
                if (isSwitchedFromMobile(networkInfo) || isSsidChanged(ssid)) {
                    Logger2.debug("Error","ConnectionService isTurnOffMobile(ni)");


                    // These fields stay null until onStartCommand runs, so a broadcast arriving
                    // earlier skips the reset.
                    if (assignServer != null && localManager != null && devicesServer != null) {
                        assignServer.resetSocket();
                        localManager.resetSocket();
                        devicesServer.resetSocket();
                    }
                }
                // The stored state is updated on every connectivity broadcast, whether or not a
                // reset happened.
                lastNetworkInfo = networkInfo;
                lastSsid = ssid;
            }
        }
    }

}
