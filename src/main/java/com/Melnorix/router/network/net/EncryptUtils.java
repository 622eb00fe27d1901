package com.Melnorix.router.network.net;

/**
 * Frame cipher: out[i] = in[i] ^ KEY[i % 16], counted from the first header byte, so it keeps
 * the length and the first 16 bytes can be decrypted alone.
 */
public class EncryptUtils {
	static final byte[] KEY = "Melnorix-Router1".getBytes();

	public static byte[] encryptInternal(byte[] message) {
		return decryptInternal(message, message.length);
	}

	public static byte[] decryptInternal(byte[] data, int len) {
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			result[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
		}
		return result;
	}
}
