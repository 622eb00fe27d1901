/*
 * Reads framed replies from a socket stream: a fixed 16-byte header, then a body. getHeader and
 * getHeaderLocal differ only in which socket manager's encryption flag they check.
 * readMessageBodyByteArray then reads a body whose length the caller supplies.
 */
package com.Melnorix.router.network.net.data.netutil;

import com.Melnorix.router.network.net.EncryptUtils;
import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.data.protocal.ProtocolHeader;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import org.apache.http.util.ByteArrayBuffer;

public class NetUtils {
	private static final String TAG = "NetUtils";

	private static final int BUFFER_SIZE = 4096;

	public static ProtocolHeader getHeader(InputStream in, byte[] header) {
		byte[] data = new byte[16];
		ProtocolHeader result = null;
		try {
			// readFully blocks until all 16 bytes arrive; a stream that ends first raises
			// EOFException and yields a null header.
			new DataInputStream(in).readFully(data);
		} catch (EOFException e) {
			return null;
		} catch (SocketException e) {
			LogUtil.e("socket", "header头部异常");
			ThrowableExtension.printStackTrace(e);
			return null;
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}

		// The raw bytes are copied out before any decryption, so the header array must hold at
		// least 16 bytes.
		for (int i = 0; i < data.length; i++) {
			header[i] = data[i];
		}
		SocketManagerAssignServer socketManager = SocketManagerAssignServer.getInstance();
		if (socketManager.isEncrypt()) {
			data = EncryptUtils.decryptInternal(data, data.length);
		}

		// After optional decryption, a zero first byte yields null instead of a header.
		if (data[0] == 0) {
			result = null;
		} else {
			result = new ProtocolHeader(data);
		}
		return result;
	}

	public static ProtocolHeader getHeaderLocal(InputStream in, byte[] header) {
		byte[] data = new byte[16];
		ProtocolHeader result = null;
		try {
			new DataInputStream(in).readFully(data);
		} catch (EOFException e) {
			return null;
		} catch (SocketException e) {
			LogUtil.e("ddddaaa", "ddadfadsfa");
			ThrowableExtension.printStackTrace(e);
			return null;
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}

		for (int i = 0; i < data.length; i++) {
			header[i] = data[i];
		}
		SocketManagerLocal socketManager = SocketManagerLocal.getInstance();
		if (socketManager.isEncrypt()) {
			data = EncryptUtils.decryptInternal(data, data.length);
		}

		if (data[0] == 0) {
			result = null;
		} else {
			result = new ProtocolHeader(data);
		}
		return result;
	}

	public static byte[] readMessageBodyByteArray(InputStream in, int bodyLength) {
		byte[] ret = null;
		if (bodyLength == 0) {
			ret = null;
		} else {
			byte[] buf = new byte[BUFFER_SIZE];
			ByteArrayBuffer bab = new ByteArrayBuffer(BUFFER_SIZE);
			int nRead = 0;
			// Asks for at most 4096 bytes per read and stops once the requested count is met. For
			// 10000 bytes with full reads the chunks are 4096, 4096 and 1808; short reads just
			// take more rounds.
			int nWant = Math.min(bodyLength, BUFFER_SIZE);
			try {
				while ((nRead = in.read(buf, 0, nWant)) != -1) {
					bab.append(buf, 0, nRead);
					bodyLength -= nRead;
					if (bodyLength <= 0) {
						break;
					}
					nWant = Math.min(bodyLength, BUFFER_SIZE);
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
				return null;
			}
			// The stream ended before the full body arrived, so the partial data is dropped and
			// null is returned.
			if (bodyLength > 0) {
				return null;
			}
			ret = bab.toByteArray();
		}
		return ret;
	}

}
