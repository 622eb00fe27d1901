/*
 * Cloud connection whose authentication state, the auth mode plus the compress and encrypt flags,
 * is set from outside after connecting. That state is wiped in closed on every reset, so each new
 * connection starts unauthenticated, uncompressed and unencrypted.
 */
package com.Melnorix.router.network.net.socket;

import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.netutil.NetUtils;
import com.Melnorix.router.network.net.data.protocal.ProtocolHeader;

import java.io.InputStream;

/**
 * The cloud assign server: host assign.cloud.melnorix.com port 1821 (system properties
 * melnorix.cloud.host, melnorix.cloud.port). Compress/encrypt start off on every connection and
 * are set by AuthAssignServerManager; the devices connection uses them too.
 */
public class SocketManagerAssignServer extends SocketManager {
	/**
	 * Created lazily under the class lock; getInstance returns the same object from then on.
	 */
	private static SocketManagerAssignServer instance;
	/**
	 * volatile because these fields are written by setAuthResult and the reset path and may be
	 * read from other threads.
	 */
	private volatile boolean mCompress;
	private volatile boolean mEncrypt;
	private volatile AuthAssignServerManager.AuthMode mAuthMode;

	public static synchronized SocketManagerAssignServer getInstance() {
		if (instance == null) {
			instance = new SocketManagerAssignServer();
		}
		return instance;
	}

	public boolean isCompress() {
		return mCompress;
	}

	public boolean isEncrypt() {
		return mEncrypt;
	}

	public byte getCompress() {
		// Byte form of the flag: 1 when on, 0 when off.
		return (byte) (mCompress ? 1 : 0);
	}

	public byte getEncrypt() {
		return (byte) (mEncrypt ? 1 : 0);
	}

	/** The authentication the current connection passed, null if none. */
	public AuthAssignServerManager.AuthMode getAuthMode() {
		return mAuthMode;
	}

	public void setAuthResult(AuthAssignServerManager.AuthMode mode, boolean compress, boolean encrypt) {
		mAuthMode = mode;
		mCompress = compress;
		mEncrypt = encrypt;
	}

	@Override
	void closed() {
		setAuthResult(null, false, false);
	}

	@Override
	String host() {
		// Read on every connect, so changing the property affects only the next connection.
		return System.getProperty("melnorix.cloud.host", "assign.cloud.melnorix.com");
	}

	@Override
	int port() {
		// Integer.getInteger falls back to the default when the property is missing or not a
		// number.
		return Integer.getInteger("melnorix.cloud.port", 1821);
	}

	@Override
	byte[] toBytes(BaseRequestData data) {
		return data.toByteArray(data.getId());
	}

	@Override
	ProtocolHeader readHeader(InputStream in, byte[] raw) {
		return NetUtils.getHeader(in, raw);
	}
}
