/*
 * Runs the two-round handshake as requests on NetWorkUtils' queue. The proof request is sent only
 * from the hello request's success callback. Its answer's compress and encrypt flags are stored,
 * together with the mode, on the SocketManagerAssignServer singleton, which later doAuth calls
 * consult. A failure code from either round goes straight to onAuthFailed. The lazily created
 * singleton itself holds no state.
 */
package com.Melnorix.router.network.net;

import com.Melnorix.router.network.net.cloud.CmdAppCloudAuthAResult;
import com.Melnorix.router.network.net.cloud.CmdAppCloudAuthLResult;
import com.Melnorix.router.network.net.cloud.CmdAppEncryptAResult;
import com.Melnorix.router.network.net.cloud.CmdAppEncryptLResult;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.netutil.BaseRequestData;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * Authenticates the assign-server connection. CLOUD_ACCOUNT_AUTH: request 14 {"USER"} answered by
 * 15 (random number), then 16 {"USER", "PROOF"} answered by 17 (compress/encrypt flags).
 * VERSION_AUTH: 18 answered by 19, then 20 {"PROOF"} answered by 21. PROOF is the lower-case hex
 * MD5 of the random bytes followed by the account password (as stored, UTF-8) or, for
 * VERSION_AUTH, by the built-in frame key.
 */
public class AuthAssignServerManager {
	private static AuthAssignServerManager instance;

	public enum AuthMode {
		CLOUD_ACCOUNT_AUTH, VERSION_AUTH
	}

	public interface OnAuthSuccessListener {
		void onAuthSuccess();

		void onAuthFailed(int code);
	}

	public static synchronized AuthAssignServerManager getInstance() {
		if (instance == null) {
			instance = new AuthAssignServerManager();
		}
		return instance;
	}

	/**
	 * reuse true: succeed at once when the current connection already passed this authentication
	 * (account authentication also covers VERSION_AUTH); false: always authenticate afresh.
	 */
	public void doAuth(final AuthMode mode, boolean reuse, final OnAuthSuccessListener listener) {
		final SocketManagerAssignServer socket = SocketManagerAssignServer.getInstance();
		AuthMode done = socket.getAuthMode();
		// For example, with the socket done as CLOUD_ACCOUNT_AUTH, a reuse request for
		// VERSION_AUTH succeeds without sending anything. Done as VERSION_AUTH, a
		// CLOUD_ACCOUNT_AUTH request runs the full handshake.
		if (reuse && (done == mode || done == AuthMode.CLOUD_ACCOUNT_AUTH)) {
			listener.onAuthSuccess();
			return;
		}
		final boolean account = mode == AuthMode.CLOUD_ACCOUNT_AUTH;
		final String user = NetWorkUtils.getInstence().getUserName();
		HashMap<String, Object> hello = new HashMap<String, Object>();
		// VERSION_AUTH sends its hello with an empty map.
		if (account) {
			hello.put("USER", user);
		}
		send(account ? 14 : 18, hello, new ICompletionListener() {
			@Override
			public void onSuccess(BaseResult result) {
				byte[] rand = account ? ((CmdAppCloudAuthAResult) result).randNum.getValue()
						: ((CmdAppEncryptAResult) result).randNum.getValue();
				String password = NetWorkUtils.getInstence().getPassWord();
				HashMap<String, Object> proof = new HashMap<String, Object>();
				if (account) {
					proof.put("USER", user);
				}
				// A null password is hashed as the empty string.
				proof.put("PROOF", proof(rand, account ? (password == null ? "" : password).getBytes() : EncryptUtils.KEY));
				send(account ? 16 : 20, proof, new ICompletionListener() {
					@Override
					public void onSuccess(BaseResult result) {
						if (account) {
							CmdAppCloudAuthLResult flags = (CmdAppCloudAuthLResult) result;
							// Recording the mode is what lets a later doAuth with reuse skip the
							// handshake.
							socket.setAuthResult(mode, flags.compress, flags.encrypt);
						} else {
							CmdAppEncryptLResult flags = (CmdAppEncryptLResult) result;
							socket.setAuthResult(mode, flags.compress, flags.encrypt);
						}
						listener.onAuthSuccess();
					}

					@Override
					public void onFailure(int code) {
						listener.onAuthFailed(code);
					}
				});
			}

			@Override
			public void onFailure(int code) {
				listener.onAuthFailed(code);
			}
		});
	}

	private static void send(int messageType, HashMap<String, Object> data, ICompletionListener listener) {
		// Only queues the request, with a second field of 0. The listener is called later, when
		// the answer is handled.
		NetWorkUtils.mRequestDeque.offer(new BaseRequestData((short) messageType, (short) 0, data, listener));
	}

	private static String proof(byte[] rand, byte[] secret) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(rand);
			// digest(secret) feeds the secret after the random bytes and completes the hash,
			// giving MD5(rand followed by secret).
			byte[] digest = md5.digest(secret);
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xFF gives two hex digits for negative bytes, for example -1
				// becomes "ff". 16 digest bytes make 32 characters.
				hex.append(String.format("%02x", b & 0xFF));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// MD5 is a required algorithm on every Java platform, so this path is not expected to
			// run.
			throw new IllegalStateException(e);
		}
	}
}
