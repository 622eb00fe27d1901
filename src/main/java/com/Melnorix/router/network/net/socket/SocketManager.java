/*
 * Keeps one TCP connection per subclass, and each subclass supplies the address, the request
 * encoding and the header reader. connect opens the socket and starts a reader thread bound to
 * that connection's own Handler and pending map. send registers a timeout under the request id
 * before writing. The reader matches each reply's sequence number against that map, cancels the
 * timeout and hands a result code to deliver. Every outcome reaches the caller through reply,
 * which posts to the main thread and takes the listener out of NetWorkUtils, so a request is
 * answered at most once, whichever path wins.
 */
package com.Melnorix.router.network.net.socket;

import android.os.Handler;
import android.os.Looper;

import com.Melnorix.router.network.net.BytesUtils;
import com.Melnorix.router.network.net.EncryptUtils;
import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.netutil.MessageParser;
import com.Melnorix.router.network.net.data.netutil.NetUtils;
import com.Melnorix.router.network.net.data.netutil.ZLibUtils;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.ProtocolHeader;
import com.Melnorix.router.network.net.data.protocal.body.BaseProtoBufParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One persistent TCP connection. A reader thread per connection decrypts, decompresses and parses
 * each reply and hands it, on the main thread, to the listener waiting on its sequence number.
 * Requests still waiting when the connection ends get 4098, a reply that takes too long 4097.
 */
abstract class SocketManager {
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int REPLY_TIMEOUT = 15000;
	private static final short ROUTER_COMMAND = 213;

	private Socket mSocket;
	private Handler mHandler;
	/**
	 * Timeout runnables keyed by request id for the current connection; a fresh map is made on
	 * each connect so an old reader draining its map never touches a newer connection's requests.
	 */
	private ConcurrentHashMap<Integer, Runnable> mPending;

	abstract String host();

	abstract int port();

	abstract byte[] toBytes(BaseRequestData data);

	abstract ProtocolHeader readHeader(InputStream in, byte[] raw);

	/** Called when the current connection ends. */
	void closed() {
	}

	public synchronized boolean connect() {
		if (mSocket != null) {
			return true;
		}
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(host(), port()), CONNECT_TIMEOUT);
			mSocket = socket;
		} catch (Exception e) {
			LogUtil.e("socket", "connect " + host() + ":" + port() + " failed: " + e);
			return false;
		}
		final Socket socket = mSocket;
		// The reader thread and later timeouts capture this Handler and map, so they keep working
		// on this connection even after mSocket is replaced.
		final Handler handler = mHandler = new Handler(Looper.getMainLooper());
		final ConcurrentHashMap<Integer, Runnable> pending = mPending = new ConcurrentHashMap<Integer, Runnable>();
		new Thread(() -> read(socket, handler, pending), getClass().getSimpleName()).start();
		return true;
	}

	public synchronized void send(BaseRequestData data) {
		final int id = data.getId();
		if (!connect()) {
			reply(new Handler(Looper.getMainLooper()), id, null, 4098);
			return;
		}
		final Handler handler = mHandler;
		final ConcurrentHashMap<Integer, Runnable> pending = mPending;
		Runnable timeout = new Runnable() {
			@Override
			public void run() {
				// remove(id, this) succeeds only while this runnable is still the mapped value, so
				// a timeout firing after its reply arrived, or after a newer request reused the
				// id, stays silent.
				if (pending.remove(id, this)) {
					reply(handler, id, null, 4097);
				}
			}
		};
		// Registered before the write so an immediate reply finds it; if the reply wins the race
		// against postDelayed, the late timeout finds nothing to remove and does nothing.
		pending.put(id, timeout);
		try {
			mSocket.getOutputStream().write(toBytes(data));
			handler.postDelayed(timeout, REPLY_TIMEOUT);
		} catch (IOException e) {
			LogUtil.e("socket", "send failed: " + e);
			// The timeout stays in the map; closing the socket ends the reader thread, which then
			// fails it with 4098.
			resetSocket();
		}
	}

	public synchronized void resetSocket() {
		if (mSocket != null) {
			try {
				mSocket.close();
			} catch (IOException e) {
				LogUtil.e("socket", "close: " + e);
			}
			mSocket = null;
		}
		// Runs even when no socket was open, so subclasses clear their per-connection state on
		// every call.
		closed();
	}

	private void read(Socket socket, Handler handler, ConcurrentHashMap<Integer, Runnable> pending) {
		try {
			InputStream in = socket.getInputStream();
			while (true) {
				byte[] raw = new byte[16];
				ProtocolHeader header = readHeader(in, raw);
				// A null header or a zero first header byte ends this connection.
				if (header == null || raw[0] == 0) {
					break;
				}
				// The mask reads the length as unsigned 16 bits, so -1 gives 65535.
				int length = header.getLength() & 0xFFFF;
				byte[] body = NetUtils.readMessageBodyByteArray(in, length);
				// An empty body is allowed; a null body for a non-zero length means the stream
				// ended mid-message.
				if (length == 0) {
					body = new byte[0];
				} else if (body == null) {
					break;
				}
				if (header.getEncrypt() != 0) {
					// Decryption runs over header and body joined, then the body is cut back out:
					// for length 32 the joined 48 bytes are decrypted and bytes 16 to 47 kept.
					body = Arrays.copyOfRange(EncryptUtils.decryptInternal(BytesUtils.byteArrayJoin(raw, body), 16 + length), 16, 16 + length);
				}
				if (header.getCompress() != 0 && length > 0) {
					body = ZLibUtils.decompress(body);
				}
				// Only the low 8 bits, read unsigned, form the key, so a sequence number of -1
				// matches id 255.
				int id = header.getSeqNo() & 0xFF;
				Runnable timeout = pending.remove(id);
				// A reply with no waiting entry, such as one arriving after its timeout fired, is
				// dropped.
				if (timeout != null) {
					handler.removeCallbacks(timeout);
					deliver(handler, id, header, body);
				}
			}
		} catch (IOException e) {
			LogUtil.e("socket", "read: " + e);
		}
		synchronized (this) {
			// Resets only if this socket is still current, so the reader of a replaced connection
			// cannot close the new one.
			if (mSocket == socket) {
				resetSocket();
			}
		}
		// The requests left on this connection fail with 4098; the null check covers a timeout
		// taking the same entry at the same moment.
		for (Integer id : pending.keySet()) {
			Runnable timeout = pending.remove(id);
			if (timeout != null) {
				handler.removeCallbacks(timeout);
				reply(handler, id, null, 4098);
			}
		}
	}

	/** Router command replies fail on a non-zero resp_code, cloud replies on a JSON "resp_code" n (9000 + n). */
	private static void deliver(Handler handler, int id, ProtocolHeader header, byte[] body) {
		short messageType = header.getMessageType();
		BaseResult result = null;
		// Cloud bodies are checked for an error code first and are not parsed when one is found;
		// for example resp_code 3 becomes 9003.
		int code = messageType == ROUTER_COMMAND ? 0 : cloudCode(body);
		if (code != 0) {
			code += 9000;
		} else {
			try {
				result = MessageParser.parser(body, header.getRequestType(), messageType);
				if (messageType == ROUTER_COMMAND) {
					// The parsed message's own code becomes the outcome, so a non-zero value fails
					// the request even though parsing worked.
					code = ((BaseProtoBufParser) result).resp_code;
				}
			} catch (RuntimeException e) {
				LogUtil.e("socket", "parse " + messageType + "/" + header.getRequestType() + ": " + e);
				// Any runtime exception from parsing or from the cast is reported as 4098.
				code = 4098;
			}
		}
		reply(handler, id, result, code);
	}

	private static int cloudCode(byte[] body) {
		// Decoded with the platform default charset; non-JSON text, malformed JSON and a missing
		// resp_code all count as success (0).
		String text = new String(body);
		if (!text.startsWith("{")) {
			return 0;
		}
		try {
			return new JSONObject(text).optInt("resp_code");
		} catch (JSONException e) {
			return 0;
		}
	}

	private static void reply(Handler handler, final int id, final BaseResult result, final int code) {
		handler.post(() -> {
			// Taking the listener out makes a second reply for the same id do nothing.
			ICompletionListener listener = NetWorkUtils.removeListener(id);
			if (listener == null) {
				return;
			}
			if (code == 0) {
				listener.onSuccess(result);
			} else {
				listener.onFailure(code);
			}
		});
	}
}
