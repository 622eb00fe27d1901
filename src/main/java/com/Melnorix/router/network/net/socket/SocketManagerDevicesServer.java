/*
 * Connection whose host and port are plain fields set from outside. host() and port() read them at
 * each connect, so a new address takes effect only once the current socket is gone.
 */
package com.Melnorix.router.network.net.socket;

import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.netutil.NetUtils;
import com.Melnorix.router.network.net.data.protocal.ProtocolHeader;

import java.io.InputStream;

/** The cloud relay to one router, at the address a cloud reply named (msg 202 DevInfo, msg 233). */
public class SocketManagerDevicesServer extends SocketManager {
	private static SocketManagerDevicesServer instance;
	/**
	 * Empty host and port 0 until an address is set.
	 */
	private String mHost = "";
	private int mPort;

	public static synchronized SocketManagerDevicesServer getInstance() {
		if (instance == null) {
			instance = new SocketManagerDevicesServer();
		}
		return instance;
	}

	/**
	 * Stores the new address and closes the current socket so the next send connects there.
	 */
	public synchronized void resetSocket(String ip, int port) {
		mHost = ip;
		mPort = port;
		resetSocket();
	}

	/**
	 * Unlike resetSocket(ip, port), the setters leave an open connection in place.
	 */
	public void setCloudHost(String host) {
		mHost = host;
	}

	public void setCloudPort(int port) {
		mPort = port;
	}

	public String getSocketHost() {
		return mHost;
	}

	public int getSocktPort() {
		return mPort;
	}

	@Override
	String host() {
		return mHost;
	}

	@Override
	int port() {
		return mPort;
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
