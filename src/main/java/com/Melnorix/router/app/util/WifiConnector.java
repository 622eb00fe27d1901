package com.Melnorix.router.app.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Phone Wi-Fi helper: joins, leaves and rejoins networks through WifiManager. Details of the
 * current connection are read when it is built and again on init() or scan(). Reconnects poll the
 * connection on the main thread and report through ConnectionCallback.
 */
public class WifiConnector {

    public WifiManager wifiManager;
    private final Context context;
    private WifiInfo wifiInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delay;
    private long retryInterval = 3000L;
    private int retries = 5;

    public WifiConnector(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        init();
    }

    public static boolean isConnectedToSsid(Context context, String ssid) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return ssid != null && info != null && info.getNetworkId() != -1
                && ssid.equals(stripQuotes(info.getSSID()));
    }

    private static String stripQuotes(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public void init() {
        wifiInfo = wifiManager.getConnectionInfo();
    }

    public void initialize() {
        init();
    }

    public int getCurrentNetworkId() {
        return wifiInfo == null ? -1 : wifiInfo.getNetworkId();
    }

    public int getNetworkId() {
        return getCurrentNetworkId();
    }

    /**
     * The SSID the phone is on, or "NULL" when it is on none.
     */
    public String getCurrentInfo() {
        if (wifiInfo == null || wifiInfo.getNetworkId() == -1 || wifiInfo.getSSID() == null
                || wifiInfo.getSSID().equals(WifiManager.UNKNOWN_SSID)) {
            return "NULL";
        }
        return stripQuotes(wifiInfo.getSSID());
    }

    /**
     * 0 for 2.4 GHz, 1 for 5 GHz, -1 when unknown.
     */
    public int getCurrentBand() {
        int frequency = wifiInfo == null ? 0 : wifiInfo.getFrequency();
        if (frequency >= 2400 && frequency < 2500) {
            return 0;
        } else if (frequency >= 4900 && frequency < 5900) {
            return 1;
        }
        return -1;
    }

    /**
     * type 1 is an open network, 3 WPA/WPA2 with the password. A saved network of the same name
     * is dropped so the new password takes effect.
     */
    public WifiConfiguration createConfiguration(String ssid, String password, int type) {
        WifiConfiguration existing = findConfiguration(ssid);
        if (existing != null) {
            wifiManager.removeNetwork(existing.networkId);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 3) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    private WifiConfiguration findConfiguration(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (ssid.equals(stripQuotes(config.SSID))) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * Adds the network and switches to it. Returns its id, -1 when it could not be added.
     */
    public int addNetwork(WifiConfiguration config) {
        int netId = wifiManager.addNetwork(config);
        if (netId != -1) {
            wifiManager.enableNetwork(netId, true);
        }
        return netId;
    }

    public void disconnectNetwork(int netId) {
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }

    public void enableNetwork(int netId) {
        wifiManager.enableNetwork(netId, true);
    }

    public void reconnectNetwork(int netId) {
        wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
    }

    public void ensureWifiEnabled() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void scan() {
        wifiManager.startScan();
        init();
    }

    public void startScanOnly() {
        wifiManager.startScan();
    }

    public void setDelay(long ms) {
        delay = ms;
    }

    public void setRetryPolicy(long intervalMs, int retries) {
        this.retryInterval = intervalMs;
        this.retries = retries;
    }

    /**
     * Joins the saved network named ssid (added beforehand with addNetwork). Fails with -1 when no
     * such network is saved, so the user has to join it by hand.
     */
    public void reconnectWithPassword(final String ssid, String password, final ConnectionCallback callback) {
        WifiConfiguration config = findConfiguration(ssid);
        reconnect(ssid, config == null ? -1 : config.networkId, callback);
    }

    /**
     * After the delay set by setDelay, switches back to the network netId and waits for ssid.
     */
    public void reconnect(final String ssid, final int netId, final ConnectionCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (netId == -1) {
                    callback.failed(-1);
                    return;
                }
                reconnectNetwork(netId);
                poll(ssid, netId, 0, callback);
            }
        }, delay);
    }

    private void poll(final String ssid, final int netId, final int attempt, final ConnectionCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isConnectedToSsid(context, ssid)) {
                    callback.connected();
                } else if (attempt + 1 >= retries) {
                    callback.failed(attempt + 1);
                } else {
                    reconnectNetwork(netId);
                    poll(ssid, netId, attempt + 1, callback);
                }
            }
        }, retryInterval);
    }

    /**
     * Success is reported through onConnected and onReconnected, failure through onFailed and
     * onReconnectFailed; callers override the pair they use.
     */
    public static abstract class ConnectionCallback {
        public void onConnected() {
        }

        public void onFailed(int errorCode) {
        }

        public void onReconnected() {
        }

        public void onReconnectFailed(int errorCode) {
        }

        void connected() {
            onConnected();
            onReconnected();
        }

        void failed(int errorCode) {
            onFailed(errorCode);
            onReconnectFailed(errorCode);
        }
    }
}
