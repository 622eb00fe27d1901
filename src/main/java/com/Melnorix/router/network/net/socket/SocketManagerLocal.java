/*
 * LAN connection that uses the local variants of request encoding and header reading on both
 * sides. Its compress and encrypt getters are constant off, unlike the cloud connection's
 * per-connection flags. The host falls back to the Wi-Fi gateway when none is set.
 */
package com.Melnorix.router.network.net.socket;

import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.netutil.NetUtils;
import com.Melnorix.router.network.net.data.netutil.WifiClient;
import com.Melnorix.router.network.net.data.protocal.ProtocolHeader;

import java.io.InputStream;

/** The router on the LAN: the given host, else the Wi-Fi gateway; port 9000 (system property melnorix.router.port). */
public class SocketManagerLocal extends SocketManager {
	private static SocketManagerLocal instance;
	/**
	 * null means use the gateway, looked up again on each connect.
	 */
	private String mHost;

	public static synchronized SocketManagerLocal getInstance() {
		if (instance == null) {
			instance = new SocketManagerLocal();
		}
		return instance;
	}

	/**
	 * Sets the host and drops the connection; passing null returns to the gateway.
	 */
	public synchronized void resetSocket(String ip) {
		mHost = ip;
		resetSocket();
	}

	public String getSocketHost() {
		return mHost;
	}

	/** The local link is neither compressed nor encrypted. */
	public boolean isCompress() {
		return false;
	}

	public boolean isEncrypt() {
		return false;
	}

	public byte getCompress() {
		return 0;
	}

	public byte getEncrypt() {
		return 0;
	}

	@Override
	String host() {
		return mHost != null ? mHost : WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
	}

	@Override
	int port() {
		// A missing or non-numeric property falls back to the default.
		return Integer.getInteger("melnorix.router.port", 9000);
	}

	@Override
	byte[] toBytes(BaseRequestData data) {
		// The local encoding pairs with getHeaderLocal below, so requests and replies on this link
		// use the same local framing.
		return data.toByteArrayLocal(data.getId());
	}

	@Override
	ProtocolHeader readHeader(InputStream in, byte[] raw) {
		return NetUtils.getHeaderLocal(in, raw);
	}
}
