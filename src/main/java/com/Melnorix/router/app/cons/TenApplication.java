/*
 * Acts as the process-wide application object. onCreate publishes itself as a static singleton,
 * sizes and initializes the Fresco image pipeline, configures the QR scanner, NoHttp and the
 * NetWorkUtils core library, restores saved state, installs the CrashHandler and, on Lollipop and
 * later, listens for network changes. The fields hold session, WAN, router and device state that
 * screens share through plain getters and setters; some accessors delegate to the NetWorkUtils
 * singleton instead of a field. On low memory or TRIM_MEMORY_COMPLETE, the state is written to
 * several SharedPreferences files, and the next onCreate reads each group back once and then
 * clears it.
 */
package com.Melnorix.router.app.cons;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.view.View;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.ConnectedOneDevice.ConnectedOneDeviceActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.QrScan;
import com.Melnorix.router.app.activity.Anew.Mesh.QR.QrScanConfig;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.DeviceIdUtils;
import com.Melnorix.router.app.util.EmptyHelper;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.MemInfoReader;
import com.Melnorix.router.app.view.image.ImageConfig;
import com.Melnorix.router.network.net.ActivityStackManager;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.RequestManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class TenApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate and null before then. getInstance, and CrashHandler's static fields
     * that call it, must only be used after onCreate has started.
     */
    private static TenApplication instance;

    /**
     * Assigned in onCreate; getRequestService dereferences it, so calling that earlier throws
     * NullPointerException.
     */
    private RequestManager requestManager = null;
    private RequestManager secondaryRequestManager = null;

    private String session = "";
    /**
     * Stays -1 until loadPreferences restores a saved value or setConnectionType is called.
     */
    private int connectionType = -1;
    private String identifier = "";
    private String staticIp = "";
    private String subnetMask = "";
    private String gateway = "";
    private String dns1 = "";
    private String dns2 = "";
    private String pppoeUsername = "";
    private String pppoePassword = "";
    private Protocal1Parser deviceInfo;
    private Protocal1800Parser.WanPortStatus wanPortStatus;
    private Onhosts.hostInfo hostInfo;
    private boolean pendingSync;
    private String serialNumber;
    /**
     * Maps a caller-chosen tag to the epoch milliseconds of its latest recordAccessTime call.
     */
    private HashMap<String, Long> lastAccessTimes = new HashMap<>();
    /**
     * Stays -101 until setLastErrorCode is called.
     */
    private int lastErrorCode = -101;
    /**
     * Fixed pool of three worker threads, created together with the application object.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(3);
    private JSONObject jsonConfig;

    private String pendingSession = "";
    private String pendingIdentifier = "";

    private String userAccount = "";
    private String cloudSession = "";
    private int wanMode = -1;
    private String routerName = "";
    private String pendingName = "";

    /**
     * True until setFirstLaunch changes it; savePreferences does not store it.
     */
    private boolean firstLaunch = true;
    private int linkState = -1;
    private String defaultLabel = "N/A";
    private boolean meshEnabled = false;
    private boolean meshConnected = false;
    private boolean loggedIn = false;

    /**
     * Restores each group only when its marker key exists (session, ip, username, link_type,
     * router_id, api_level), then clears that file. A saved snapshot is therefore applied by one
     * launch only, and it cannot later overwrite newer values.
     */
    private void loadPreferences() {
        // 路由器连接
        SharedPreferences sp = getSharedPreferences("router_connection", MODE_PRIVATE);
        if (sp.contains("session")) {
            session = sp.getString("session", "");
            connectionType = sp.getInt("connection_type", -1);
            identifier = sp.getString("identifier", "");
            // The clear is applied asynchronously; the values already copied into fields are
            // unaffected.
            sp.edit().clear().apply();
        }
        // 静态IP
        SharedPreferences spIp = getSharedPreferences("static_ip", MODE_PRIVATE);
        if (spIp.contains("ip")) {
            staticIp = spIp.getString("ip", "");
            subnetMask = spIp.getString("mask", "");
            gateway = spIp.getString("gateway", "");
            dns1 = spIp.getString("dns1", "");
            dns2 = spIp.getString("dns2", "");
            spIp.edit().clear().apply();
        }
        // PPPoE
        SharedPreferences spPppoe = getSharedPreferences("pppoe", MODE_PRIVATE);
        if (spPppoe.contains("username")) {
            pppoeUsername = spPppoe.getString("username", "");
            pppoePassword = spPppoe.getString("password", "");
            spPppoe.edit().clear().apply();
        }
        // 链路
        SharedPreferences spLink = getSharedPreferences("link", MODE_PRIVATE);
        if (spLink.contains("link_type")) {
            // The link type is stored as an enum ordinal. Indexing values() with it relies on
            // Constants.LinkType keeping the same constant order between save and load; an
            // out-of-range ordinal throws ArrayIndexOutOfBoundsException.
            NetWorkUtils.setmLinkType(Constants.LinkType.values()[spLink.getInt("link_type", 0)]);
            spLink.edit().clear().apply();
        }
        // 远程路由器
        SharedPreferences spRouter = getSharedPreferences("remote_router", MODE_PRIVATE);
        if (spRouter.contains("router_id")) {
            // The router id and cloud password are kept in NetWorkUtils rather than here, so
            // bindApplication must already have run, which onCreate ensures.
            NetWorkUtils.getInstence().setmRouterId(spRouter.getString("router_id", ""));
            NetWorkUtils.getInstence().setmRouterCloudPsw(spRouter.getString("router_psw", ""));
            spRouter.edit().clear().apply();
        }
        // 设备信息 (Protocal1)
        SharedPreferences spDevice = getSharedPreferences("device_info", MODE_PRIVATE);
        if (spDevice.contains("api_level")) {
            // The new parser receives only the four fields that savePreferences stores; its other
            // fields keep their constructor defaults.
            deviceInfo = new Protocal1Parser();
            deviceInfo.api_level = spDevice.getInt("api_level", 1);
            deviceInfo.vendor = spDevice.getString("vendor", "");
            deviceInfo.product_name = spDevice.getString("product_name", "");
            deviceInfo.fw_version = spDevice.getString("fw_version", "");
            spDevice.edit().clear().apply();
        }
    }

    /**
     * Writes the current state to the files that loadPreferences reads. The router connection,
     * static IP, PPPoE and remote router groups are written every time, even with empty values, so
     * the next launch finds their marker keys and restores them. The link, device info and basic
     * info groups are written only when their source is non-null.
     */
    private void savePreferences() {
        // 路由器连接
        getSharedPreferences("router_connection", MODE_PRIVATE).edit()
                .putString("session", session)
                .putInt("connection_type", connectionType)
                .putString("identifier", identifier).apply();
        // 静态IP
        getSharedPreferences("static_ip", MODE_PRIVATE).edit()
                .putString("ip", staticIp).putString("mask", subnetMask)
                .putString("gateway", gateway).putString("dns1", dns1).putString("dns2", dns2).apply();
        // PPPoE
        getSharedPreferences("pppoe", MODE_PRIVATE).edit()
                .putString("username", pppoeUsername).putString("password", pppoePassword).apply();
        // 链路
        if (NetWorkUtils.getmLinkType() != null)
            getSharedPreferences("link", MODE_PRIVATE).edit()
                    .putInt("link_type", NetWorkUtils.getmLinkType().ordinal()).apply();
        // 远程路由器
        getSharedPreferences("remote_router", MODE_PRIVATE).edit()
                .putString("router_id", NetWorkUtils.getInstence().getmRouterId())
                .putString("router_psw", NetWorkUtils.getInstence().getmRouterCloudPsw()).apply();
        // 设备信息
        if (deviceInfo != null) {
            // Only the four fields that loadPreferences restores are saved from the parser.
            getSharedPreferences("device_info", MODE_PRIVATE).edit()
                    .putInt("api_level", deviceInfo.api_level)
                    .putString("vendor", deviceInfo.vendor)
                    .putString("product_name", deviceInfo.product_name)
                    .putString("fw_version", deviceInfo.fw_version).apply();
        }
        // Base Info
        if (NetWorkUtils.getInstence().getBaseInfo() != null)
            getSharedPreferences("basic_info", MODE_PRIVATE).edit()
                    .putString("firm", NetWorkUtils.getInstence().getBaseInfo().firm)
                    .putString("product_name", NetWorkUtils.getInstence().getBaseInfo().model)
                    .putString("soft_ver", NetWorkUtils.getInstence().getBaseInfo().soft_ver)
                    .apply();
    }

    /**
     * Returns the object set in onCreate, or null if onCreate has not run yet.
     */
    public static TenApplication getInstance() {
        return instance;
    }

    /**
     * Reads the id from the NetWorkUtils singleton; setRouterId writes it there as well, not to a
     * field of this class.
     */
    public String getRouterId() {
        return NetWorkUtils.getInstence().getmRouterId();
    }

    public String getUserAccount() {
        return userAccount;
    }

    public JSONObject getJsonConfig() {
        return jsonConfig;
    }

    public CmdAppNewVerAResult getAppVersionResult() {
        return appVersionResult;
    }

    private float imageCacheSize;

    /**
     * Computed lazily only while the field is still 0; onCreate normally fills it first. The
     * pool's hard_cap in bytes becomes whole megabytes and is scaled to two thirds with integer
     * division. For example, 10,485,760 bytes gives 10 / 3 * 2 = 6, not 6.67. This path skips the
     * memory-based maximum that onCreate applies.
     */
    public float getImageCacheSize() {
        if (imageCacheSize == 0) {
            ImagePipelineConfig config = ImageConfig.createPipelineConfig(this);
            imageCacheSize = ((int) config.getPoolFactory()
                    .getFlexByteArrayPool()
                    .getStats()
                    .get("hard_cap")) / (1024 * 1024) / 3 * 2;
        }
        return imageCacheSize;
    }

    public void setLinkState(int linkState) {
        this.linkState = linkState;
    }

    private CmdAppNewVerAResult appVersionResult;

    public void setAppVersionResult(CmdAppNewVerAResult appVersionResult) {
        this.appVersionResult = appVersionResult;
    }

    /**
     * The base info is stored in NetWorkUtils, where getBaseInfo and savePreferences read it back.
     * Its mode list and mesh id then decide which activity NetWorkUtils uses as the main screen.
     */
    public void applyBaseInfo(Protocal0100Parser protocal0100Parser) {
        NetWorkUtils.getInstence().setBaseInfo(protocal0100Parser);
        //判断是独立的路由器
        if (!AppUtils.supportsCommand(protocal0100Parser.modes, 1501) && TextUtils.isEmpty(protocal0100Parser.mesh_id)) {
            NetWorkUtils.getInstence().setMainActivity(MainActivity.class);
        } else {
            NetWorkUtils.getInstence().setMainActivity(MeshMainActivity.class);
        }
        if (protocal0100Parser != null)
            serialNumber = protocal0100Parser.sn;
    }

    public void setWanPortStatus(Protocal1800Parser.WanPortStatus wanPortStatus) {
        this.wanPortStatus = wanPortStatus;
    }

    public void setHostInfo(Onhosts.hostInfo hostInfo) {
        this.hostInfo = hostInfo;
    }

    private Wan.MalaysiaCfg malaysiaConfig;

    public void setMalaysiaConfig(Wan.MalaysiaCfg malaysiaConfig) {
        this.malaysiaConfig = malaysiaConfig;
    }

    public void setCloudSession(String cloudSession) {
        this.cloudSession = cloudSession;
    }

    /**
     * Both credentials are replaced together; savePreferences writes them to the "pppoe" file.
     */
    public void setPppoeCredentials(String user, String psw) {
        this.pppoeUsername = user;
        this.pppoePassword = psw;
    }

    /**
     * Parameters map one to one: maskGateway becomes gateway, mainDns becomes dns1 and minorDns
     * becomes dns2.
     */
    public void setStaticIp(String ip, String mask, String maskGateway, String mainDns, String minorDns) {
        this.staticIp = ip;
        this.subnetMask = mask;
        this.gateway = maskGateway;
        this.dns1 = mainDns;
        this.dns2 = minorDns;
    }

    private List<Onhosts.DevicMarks> deviceMarks;

    public void setDeviceMarks(List<Onhosts.DevicMarks> deviceMarks) {
        this.deviceMarks = deviceMarks;
    }

    public void setJsonConfig(JSONObject jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 设置WAN口模式
     */
    public void setWanMode(int wanMode) {
        this.wanMode = wanMode;
    }

    /**
     * Delegates to NetWorkUtils; no copy is kept here, and getUserName reads the value back from
     * there.
     */
    public void setUserName(String userName) {
        NetWorkUtils.getInstence().setUserName(userName);
    }

    private List<Family.DeviceInfo> deviceInfos;

    public void setDeviceInfos(List<Family.DeviceInfo> deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public boolean isMeshConnected() {
        return meshConnected;
    }

    public String getCloudSession() {
        return cloudSession;
    }

    private int deviceCount;

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    /**
     * The password goes straight to NetWorkUtils; it is neither kept in this class nor written by
     * savePreferences.
     */
    public void setRouterPassword(String newPassword) {
        NetWorkUtils.getInstence().setPassWord(newPassword);
    }

    private List<Family.familyRule> familyRules;

    public void setFamilyRules(List<Family.familyRule> familyRules) {
        this.familyRules = familyRules;
    }

    public void setMeshEnabled(boolean meshEnabled) {
        this.meshEnabled = meshEnabled;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setRouterId(String routerId) {
        NetWorkUtils.getInstence().setmRouterId(routerId);
    }

    public void setPortForwardConfigs(List<Advance.PortFwdCfg> portForwardConfigs) {
        this.portForwardConfigs = portForwardConfigs;
    }

    public void setPendingSync(boolean pendingSync) {
        this.pendingSync = pendingSync;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setLastErrorCode(int errorCode) {
        this.lastErrorCode = errorCode;
    }

    /**
     * Records the current time under the tag; calling again with the same tag overwrites the
     * earlier time.
     */
    public void recordAccessTime(String tag) {
        lastAccessTimes.put(tag, System.currentTimeMillis());
    }

    public boolean isMeshEnabled() {
        return meshEnabled;
    }


    public Protocal1800Parser.WanPortStatus getWanPortStatus() {
        return wanPortStatus;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getLinkState() {
        return linkState;
    }

    public List<Onhosts.DevicMarks> getDeviceMarks() {
        return deviceMarks;
    }

    public int getWanMode() {
        return wanMode;
    }

    public Wan.MalaysiaCfg getMalaysiaConfig() {
        return malaysiaConfig;
    }

    public List<Family.DeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    public Onhosts.hostInfo getHostInfo() {
        return hostInfo;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public List<Family.familyRule> getFamilyRules() {
        return familyRules;
    }

    public String getRouterName() {
        return routerName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set immediately after super.onCreate because later steps read getInstance, including
        // CrashHandler's static initializers reached through the init call below.
        instance = this;

        // 初始化 Fresco
        ImagePipelineConfig config = ImageConfig.createPipelineConfig(this);
        // Same two-thirds-of-hard-cap value as getImageCacheSize; for example, a 12,582,912-byte
        // cap gives 12 / 3 * 2 = 8.
        imageCacheSize = ((int) config.getPoolFactory()
                .getFlexByteArrayPool()
                .getStats()
                .get("hard_cap")) / (1024 * 1024) / 3 * 2;
        String totalMemory = MemInfoReader.getTotalMemory();
        float memoryCacheSize = 0;
        try {
            // The total-memory string is parsed as a float, divided by 1,048,576 and then by 1024,
            // and multiplied by 10. For example, "2147483648" gives 2048 / 1024 * 10 = 20. A null
            // or non-numeric string goes to the catch block.
            memoryCacheSize = Float.valueOf(totalMemory) / 1048576.0f / 1024.0f * 10.0f;
            Logger2.log("ecatche", "" + memoryCacheSize);
        } catch (Exception e) {
            Logger2.log("e", e.toString());
        }
        // If the parse fails, memoryCacheSize stays 0, so the pool-based value is kept. Otherwise
        // the larger of the two wins.
        imageCacheSize = imageCacheSize > memoryCacheSize ? imageCacheSize : memoryCacheSize;
        // Fresco is initialized with the config built above; the computed imageCacheSize is not
        // passed into it here.
        Fresco.initialize(this, config);

        //初始化二维码扫描配置
        QrScanConfig qrConfig = new QrScanConfig.Builder(this)
                .setCornerLength(53)
                .setTitleText("QR")
                .setTitleSize(18)
                .setTitleColor(R.color.white)
                .setTipText("")
                .setTipSize(14)
                .setBottomMargin(40)
                .setTipColor(R.color.white)
                .setSliderDrawableRes(R.drawable.ic_capture_scanning)
                .setAngleColor(R.color.white)
                .setMaskColor(R.color.grey_translation)
                .setCornerRadius(0.7f)
                .build();
        // Registers the built config with the QrScan singleton.
        QrScan.getInstance().init(qrConfig);
        //初始化nohttp
        NoHttp.initialize(this, new NoHttp.Config()
                .setCookieStore(new DBCookieStore(this)
                        .setEnable(false)
                )
                .setCacheStore(new DBCacheStore(this)
                        .setEnable(false)
                )
                // 使用OKhttp请求网络。
                .setNetworkExecutor(new OkHttpNetworkExecutor())
        );

        // 使用log调试。
        Logger.setDebug(true);
        // NoHttp logging is enabled in every build, while Logger2 below follows the debuggable
        // flag.
        Logger.setTag("nohttp");

        // Obtains the shared RequestManager that getRequestService later uses.
        requestManager = RequestManager.getRequestManager();

        com.Melnorix.router.app.util.Logger2.setDebug(AppUtils.isDebuggable(this));

        // 初始化核心库
        NetWorkUtils.getInstence().bindApplication(this)
                .addloginActivity(CloudAccountLoginActivity.class)
                .addPersonnelActivity(PersonalCenterActivity.class)
                .addSplashActivity(SplashActivity.class)
                .setForgetPasswordActivity(CloudAccountForgetPasswordActivity.class)
                .setMeshRoutersActivity(MeshRoutersActivity.class)
                .addConnectClass(ConnectionService.class)
                .setMainActivity(MainActivity.class)
                .setDerbugMode(AppUtils.isDebuggable(this))
                .setPushToken(EmptyHelper.getBlank(this))
                .setDeviceId(new DeviceIdUtils(this).getDeviceId())
                .setConnectOneActivity(ConnectedOneDeviceActivity.class)
        ;

        // Runs after bindApplication because restoring the link type, router id and password
        // writes into NetWorkUtils.
        loadPreferences();
        // Caches the device MAC in the static Constants.PhoneMac field.
        Constants.PhoneMac = AppUtils.getDeviceMac(this);

        // Installed after instance has been set, because CrashHandler's static fields call
        // getInstance when the class loads.
        com.Melnorix.router.app.cons.CrashHandler.getInstance().init(this);

        // NetworkRequest and NetworkCallback exist only from Lollipop on, so older devices get no
        // network monitoring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 1. Declare connectivityManager first so it can be used in callbacks
            final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            // getSystemService can return null; in that case no callback is registered.
            if (connectivityManager != null) {
                // 2. Setup the request for Wi-Fi and cellular networks with internet access
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();

                // The request requires internet capability over Wi-Fi or cellular. Callback
                // methods run on a ConnectivityManager thread, not the UI thread.
                connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        Logger2.debug("tenapplication", "onAvailable ==>" + network.toString());
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);

                        // getNetworkInfo can return null; the state check below guards against
                        // that before any use.
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        Logger2.info("tenapplication", "NetworkInfo->" + networkInfo);

                        Logger2.debug("tenapplication", "onCapabilitiesChanged ==>" + networkCapabilities.toString());

                        // Only a CONNECTED state leads to re-verification; all other capability
                        // changes are only logged.
                        if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            Logger2.debug("WiFiReceiver", networkInfo.toString());

                            // Re-verification also needs a top activity on the stack and
                            // AppUtils.isOnNonExcludedPage to return true.
                            if (ActivityStackManager.getTheLastActvity() != null && AppUtils.isOnNonExcludedPage()) {

                                // runOnUiThread moves the verification onto the main thread, since
                                // this callback runs on a background thread.
                                ActivityStackManager.getTheLastActvity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The top activity is fetched again inside the runnable
                                        // because it may have changed meanwhile. It must still be
                                        // non-null and a BaseActivity; otherwise the call or the
                                        // cast throws.
                                        BaseActivity baseActivity = (BaseActivity) ActivityStackManager.getTheLastActvity();
                                        baseActivity.verifyRouterConnection(true);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);
                        Logger2.debug("tenapplication", "onLinkPropertiesChanged ==>" + linkProperties.toString());
                    }

                    @Override
                    public void onLosing(Network network, int maxMsToLive) {
                        super.onLosing(network, maxMsToLive);
                        // networkInfo may be null for a network that is going away; it is only
                        // logged, so a null value is harmless here.
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        Logger2.info("tenapplication", "NetworkInfo->" + networkInfo);
                        Logger2.debug("tenapplication", "onLosing ==>" + network.toString() + " max==>" + maxMsToLive);
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        Logger2.info("tenapplication", "NetworkInfo->" + networkInfo);
                        Logger2.debug("tenapplication", "onLost ==>" + network.toString());
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        Logger2.debug("tenapplication", "onUnavailable ==>");
                    }
                });
            }
        }
    }

    @Override
    public void onLowMemory() {
        // Saves state before calling super; the next onCreate restores it through loadPreferences.
        savePreferences();
        super.onLowMemory();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_COMPLETE triggers a save; every other level goes straight to super.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                savePreferences();
                break;
        }
        super.onTrimMemory(level);
    }

    public List<Advance.PortFwdCfg> getPortForwardConfigs() {
        return portForwardConfigs;
    }

    private List<Advance.PortFwdCfg> portForwardConfigs;

    public IRequestService getRequestService() {

        // Requires onCreate to have assigned requestManager.
        return requestManager.getRequestService();
    }

    public Protocal0100Parser getBaseInfo() {
        return NetWorkUtils.getInstence().getBaseInfo();
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    public String getStaticIp() {
        return staticIp;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getGateway() {
        return gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getUserName() {
        return NetWorkUtils.getInstence().getUserName();
    }

    private int passwordState;
    /**
     * Stays -1 until setFamilyRuleId is called.
     */
    private int currentFamilyRuleId = -1;
    private String supportType = "";
    private boolean highDeviceMode;
    private boolean troubleVisible;

    /**
     * 1 = the router has no admin password, 0 = one is set.
     */
    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public void setFamilyRuleId(int ruleId) {
        this.currentFamilyRuleId = ruleId;
    }

    public int getCurrentFamilyRuleId() {
        return currentFamilyRuleId;
    }

    public String getSupportType() {
        return supportType;
    }

    public void setHighDeviceMode(boolean highDeviceMode) {
        this.highDeviceMode = highDeviceMode;
    }

    public void setTroubleVisible(boolean troubleVisible) {
        this.troubleVisible = troubleVisible;
    }

    public int getBottomBarVisibility() {
        // Always returns View.VISIBLE, whatever the other fields hold.
        return View.VISIBLE;
    }

    public boolean isWanConnected() {
        return meshConnected;
    }

    public boolean isFeedbackEnabled() {
        // Always returns false, whatever the other fields hold.
        return false;
    }
}
