/*
 * Static helpers for rounding an int up to a multiple, hex-encoding bytes, zero-padding an array
 * and joining arrays.
 */
package com.Melnorix.router.app.util;

public class ByteUtils {
    /**
     * alignUp(10, 4): 10 % 4 is 2, so it returns (10 / 4 + 1) * 4 = 12; alignUp(8, 4) returns 8. A
     * roundto of zero throws ArithmeticException.
     */
    public static int alignUp(int value, int roundto) {
        return (value % roundto) == 0 ? (value) : ((value / roundto + 1) * roundto);
    }

    /**
     * Gives two lowercase hex digits per byte, padded with a leading zero, so {0x0A, (byte) 0xFF}
     * gives "0aff". Null or empty input returns null.
     */
    public static String toHexString(byte[] bts) {
        String des = "";
        String tmp = null;
        if (bts != null && bts.length > 0) {
            for (int i = 0; i < bts.length; i++) {
                tmp = (Integer.toHexString(bts[i] & 0xFF));
                if (tmp.length() < 2) {
                    des += 0;
                }
                des += tmp;
            }
        } else {
            des = null;
        }
        return des;
    }

    /**
     * Returns null when size is smaller than the input, the same array when they are equal, and
     * otherwise a copy with zero bytes after the input.
     */
    public static byte[] copyPadded(byte[] in, int size) {
        if (size < in.length) {
            return null;
        }
        if (size == in.length) {
            return in;
        }
        byte[] newbuf = new byte[size];
        System.arraycopy(in, 0, newbuf, 0, in.length);
        return newbuf;
    }

    /**
     * Null arguments are skipped; no arguments or only nulls give an empty array.
     */
    public static byte[] concat(byte[]... arr) {
        int n = 0;
        for (byte[] b : arr) {
            if (b != null) n += b.length;
        }
        byte[] output = new byte[n];
        n = 0;
        for (byte[] b : arr) {
            if (b != null) {
                System.arraycopy(b, 0, output, n, b.length);
                n += b.length;
            }
        }
        return output;
    }

}
