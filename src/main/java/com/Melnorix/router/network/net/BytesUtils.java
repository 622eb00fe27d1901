/*
 * Byte-array helpers: join two arrays, copy a range, and read four bytes as an int in either byte
 * order.
 */
package com.Melnorix.router.network.net;

import java.util.Arrays;

public class BytesUtils {

	public static byte[] byteArrayJoin(byte[] a, byte[] b) {
		// copyOf keeps a and pads it with zeros to the joined length. arraycopy then writes b into
		// that padding.
		byte[] result = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		return result;
	}

	public static byte[] subBytes(byte[] src, int from) {
		return Arrays.copyOfRange(src, from, src.length);
	}

	public static byte[] subBytes(byte[] src, int from, int count) {
		// For example, from 2 with count 3 copies indices 2 to 4. Running past the end pads with
		// zeros, and a from beyond the length throws.
		return Arrays.copyOfRange(src, from, from + count);
	}

	/** littleEndian false: big-endian, most significant byte first. */
	public static int bytesToInt(byte[] b, boolean littleEndian) {
		int value = 0;
		for (int i = 0; i < 4; i++) {
			// Bytes {1,2,3,4} give 0x01020304 big-endian and 0x04030201 little-endian. The & 0xFF
			// stops sign extension. Only the first four bytes are read.
			value = (value << 8) | (b[littleEndian ? 3 - i : i] & 0xFF);
		}
		return value;
	}
}
