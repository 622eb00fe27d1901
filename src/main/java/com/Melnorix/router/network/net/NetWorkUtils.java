/*
 * Holds networking state in two layers: statics shared by every caller (request deque, id pool,
 * listener map, link type) and a lazily created singleton set up through chained setters. The
 * singleton holds the application, the activity classes the library opens, credentials, the
 * current router and router lists. removeListener returns an id to the pool along with taking its
 * listener. initIdQueue rebuilds the pool from the ids that have no listener, so the two methods
 * together keep an id out of the pool while a request waits on it.
 */
package com.Melnorix.router.network.net;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Entry of the network library: the bound application, the link type, the request queue that
 * ConnectionService drains, the pool of request ids (one header byte) and their listeners.
 */
public class NetWorkUtils {
	/**
	 * Thread-safe deque. AuthAssignServerManager.send adds to its tail.
	 */
	public static final LinkedBlockingDeque<BaseRequestData> mRequestDeque = new LinkedBlockingDeque<BaseRequestData>();
	/**
	 * Ids 0 to 255, each fitting one byte. Refills and returns happen under the class lock,
	 * together with mListeners.
	 */
	public static final Queue<Integer> mIdQueue = new ConcurrentLinkedQueue<Integer>();
	/**
	 * A plain HashMap, only touched inside the synchronized static methods.
	 */
	private static final HashMap<Integer, ICompletionListener> mListeners = new HashMap<Integer, ICompletionListener>();
	/**
	 * Static, unlike the rest of the state, and read by isCloudDirectLink. Starts as LOCAL_LINK.
	 */
	private static Constants.LinkType mLinkType = Constants.LinkType.LOCAL_LINK;
	private static NetWorkUtils instence;

	private Application mMain;
	private Class<?> mLoginActivity;
	private Class<?> mPersonnelActivity;
	private Class<?> mSplashActivity;
	private Class<?> mForgetPasswordActivity;
	private Class<?> mMeshRoutersActivity;
	private Class<?> mConnectClass;
	private Class<?> mMainActivity;
	private Class<?> mConnectOneActivity;
	private String mPushToken;
	private String mDeviceId;
	private String mUserName;
	private String mPassWord;
	private String mRouterId;
	private String mRouterCloudPsw;
	private Protocal0100Parser mBaseInfo;
	private final HashMap<String, RouterData> mRouterDatas = new HashMap<String, RouterData>();
	private ArrayList<RouterData> mLocalRouters = new ArrayList<RouterData>();
	private View.OnClickListener mOfflineTips;

	public static synchronized NetWorkUtils getInstence() {
		if (instence == null) {
			instence = new NetWorkUtils();
		}
		return instence;
	}

	public static Constants.LinkType getmLinkType() {
		return mLinkType;
	}

	public static void setmLinkType(Constants.LinkType linkType) {
		mLinkType = linkType;
	}

	/** Fills the pool with the ids that no request is waiting on. */
	public static synchronized void initIdQueue() {
		// Clears before refilling so no id appears twice. With listeners waiting on 3 and 7, the
		// pool gets the other 254 ids.
		mIdQueue.clear();
		for (int i = 0; i < 256; i++) {
			if (!mListeners.containsKey(i)) {
				mIdQueue.offer(i);
			}
		}
	}

	public static synchronized void putListener(int id, ICompletionListener listener) {
		// Does not touch mIdQueue. A repeated id replaces the earlier listener.
		mListeners.put(id, listener);
	}

	/** Takes the listener waiting on id and gives the id back to the pool; null if none waits. */
	public static synchronized ICompletionListener removeListener(int id) {
		// Returns before offering, so an unknown id or a second answer for the same id cannot put
		// a duplicate id into the pool.
		if (!mListeners.containsKey(id)) {
			return null;
		}
		mIdQueue.offer(id);
		return mListeners.remove(id);
	}

	public NetWorkUtils bindApplication(Application application) {
		// Returns this so setup can chain, as in
		// getInstence().bindApplication(app).addloginActivity(cls). getMain stays null until this
		// is called.
		mMain = application;
		return this;
	}

	public Context getMain() {
		return mMain;
	}

	public NetWorkUtils addloginActivity(Class<?> clazz) {
		mLoginActivity = clazz;
		return this;
	}

	public NetWorkUtils addPersonnelActivity(Class<?> clazz) {
		mPersonnelActivity = clazz;
		return this;
	}

	public NetWorkUtils addSplashActivity(Class<?> clazz) {
		mSplashActivity = clazz;
		return this;
	}

	public NetWorkUtils setForgetPasswordActivity(Class<?> clazz) {
		mForgetPasswordActivity = clazz;
		return this;
	}

	public NetWorkUtils setMeshRoutersActivity(Class<?> clazz) {
		mMeshRoutersActivity = clazz;
		return this;
	}

	public NetWorkUtils addConnectClass(Class<?> clazz) {
		mConnectClass = clazz;
		return this;
	}

	public NetWorkUtils setMainActivity(Class<?> clazz) {
		mMainActivity = clazz;
		return this;
	}

	public NetWorkUtils setConnectOneActivity(Class<?> clazz) {
		mConnectOneActivity = clazz;
		return this;
	}

	public NetWorkUtils setDerbugMode(boolean debug) {
		LogUtil.sDebug = debug;
		return this;
	}

	public NetWorkUtils setPushToken(String pushToken) {
		mPushToken = pushToken;
		return this;
	}

	public NetWorkUtils setDeviceId(String deviceId) {
		mDeviceId = deviceId;
		return this;
	}

	public Class<?> getLoginActivity() {
		return mLoginActivity;
	}

	public Class<?> getForgetPasswordActivity() {
		return mForgetPasswordActivity;
	}

	public Class<?> getMeshRoutersActivity() {
		return mMeshRoutersActivity;
	}

	public Class<?> getMainActivity() {
		return mMainActivity;
	}

	public String getUserName() {
		return mUserName;
	}

	public NetWorkUtils setUserName(String userName) {
		mUserName = userName;
		return this;
	}

	public String getPassWord() {
		return mPassWord;
	}

	public NetWorkUtils setPassWord(String passWord) {
		mPassWord = passWord;
		return this;
	}

	public String getmRouterId() {
		return mRouterId;
	}

	public void setmRouterId(String routerId) {
		mRouterId = routerId;
	}

	public String getmRouterCloudPsw() {
		return mRouterCloudPsw;
	}

	public void setmRouterCloudPsw(String routerCloudPsw) {
		mRouterCloudPsw = routerCloudPsw;
	}

	public Protocal0100Parser getBaseInfo() {
		return mBaseInfo;
	}

	public void setBaseInfo(Protocal0100Parser baseInfo) {
		mBaseInfo = baseInfo;
	}

	public boolean isMeshDevices() {
		// False until setBaseInfo has been called. After that, true when
		// Utils.IsModleCmdAlive(1501) holds or mesh_id is non-empty.
		return mBaseInfo != null && (Utils.IsModleCmdAlive(1501) || !TextUtils.isEmpty(mBaseInfo.mesh_id));
	}

	public boolean isCloudDirectLink() {
		return mLinkType == Constants.LinkType.CLOUD_DIRECT_LINK;
	}

	/** Routers known on the LAN, keyed by IP. */
	public HashMap<String, RouterData> getRouterDatas() {
		// Returns the live map, so callers' changes act on this state.
		return mRouterDatas;
	}

	public void delRouter(RouterData router) {
		// Removes through the values view, which drops only the first entry whose value equals
		// router.
		mRouterDatas.values().remove(router);
	}

	public ArrayList<RouterData> getLocalRouters() {
		// Returns the live list that getLocalMeshRouter searches.
		return mLocalRouters;
	}

	public void setLocalRouters(ArrayList<RouterData> localRouters) {
		mLocalRouters = localRouters;
	}

	/** A mesh router of the last scan with this sn, or null. */
	public RouterData getLocalMeshRouter(String sn) {
		for (RouterData router : mLocalRouters) {
			// Only routers with a non-empty mesh value match. TextUtils.equals also treats two
			// nulls as equal.
			if (!TextUtils.isEmpty(router.getMesh()) && TextUtils.equals(sn, router.getSn())) {
				return router;
			}
		}
		return null;
	}

	/** A router known on the LAN with this sn, or null. */
	public RouterData getLocalRouter(String sn) {
		for (RouterData router : mRouterDatas.values()) {
			if (TextUtils.equals(sn, router.getSn())) {
				return router;
			}
		}
		return null;
	}

	/** The LAN routers are found by the gateway probe (RouterMeshManager); nothing to start here. */
	public void initNetWorkObserver() {
	}

	public View.OnClickListener getOfflineTips() {
		return mOfflineTips;
	}

	public void setOfflineTips(View.OnClickListener offlineTips) {
		// ErrorHandle.showRouterOfflineDialog runs this handler. Setting null turns that call into
		// a no-op.
		mOfflineTips = offlineTips;
	}

	public IRequestService getmRequestManager() {
		// Delegates to RequestManager's singleton on each call.
		return RequestManager.getRequestManager().getRequestService();
	}
}
