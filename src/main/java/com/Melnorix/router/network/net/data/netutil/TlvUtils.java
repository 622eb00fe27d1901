/*
 * Splits a byte array into TLV records, keyed by type.
 */
package com.Melnorix.router.network.net.data.netutil;

import com.Melnorix.router.network.net.cloud.Tlv;

import java.util.HashMap;

public class TlvUtils {

	public static HashMap<Tlv.TlvType, Tlv> parseByteArrayToTlvs(byte[] data) {
		HashMap<Tlv.TlvType, Tlv> tlvs = new HashMap<Tlv.TlvType, Tlv>();

		int offset = 0;

		Tlv.TlvType[] types = Tlv.TlvType.values();

		// Each record is a 2-byte big-endian type, a 2-byte length, then the body: 00 02 00 03 AA
		// BB CC gives type 2 with body AABBCC. A length of 0x8000 or more turns negative and stops
		// parsing.
		while (offset + 4 <= data.length) {
			short type = (short) (((data[offset] << 8) & 0xFF00) | (data[offset + 1] & 0xFF));
			offset += 2;
			short length = (short) (((data[offset] << 8) & 0xFF00) | (data[offset + 1] & 0xFF));
			offset += 2;
			if (length < 0 || length > data.length - offset) {
				break;
			}
			byte[] body = new byte[length];
			System.arraycopy(data, offset, body, 0, length);
			offset += length;

			// The type indexes Tlv.TlvType.values() by position; out-of-range types are skipped
			// after their body is consumed.
			if (type < 0 || type >= types.length) {
				continue;
			}

			Tlv tlv = new Tlv(types[type], body);

			tlvs.put(tlv.getType(), tlv);
		}
		return tlvs;
	}

}
