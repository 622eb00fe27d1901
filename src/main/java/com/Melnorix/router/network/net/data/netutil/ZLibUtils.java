/*
 * Compresses and decompresses zlib data with java.util.zip, for whole arrays and for streams. The
 * array versions return their input unchanged when an exception occurs. The InputStream version
 * rethrows the exception as a RuntimeException.
 */
package com.Melnorix.router.network.net.data.netutil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class ZLibUtils {

	/**
	 * 压缩
	 */
	public static byte[] compress(byte[] data) {
		byte[] output = null;
		Deflater compresser = new Deflater();
		compresser.reset();
		compresser.setInput(data);
		compresser.finish();
		// The loop drains output in 1 KB steps until the finished stream is fully written; end
		// then frees the deflater's native memory.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			while (!compresser.finished()) {
				int i = compresser.deflate(buf);
				bos.write(buf, 0, i);
			}
			output = bos.toByteArray();
		} catch (Exception e) {
			output = data;
			ThrowableExtension.printStackTrace(e);
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		compresser.end();
		return output;
	}

	/**
	 * 压缩
	 */
	public static void compress(byte[] data, OutputStream os) {
		Deflater deflater = new Deflater();
		DeflaterOutputStream dos = new DeflaterOutputStream(os, deflater);
		try {
			dos.write(data, 0, data.length);
			// finish writes the zlib trailer; the target stream is left open for its owner.
			dos.finish();
			dos.flush();
		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
		} finally {
			deflater.end();
		}
	}

	/**
	 * 解压缩
	 */
	public static byte[] decompress(byte[] data) {
		byte[] output = null;
		Inflater decompresser = new Inflater();
		decompresser.reset();
		decompresser.setInput(data);
		ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			while (!decompresser.finished()) {
				int i = decompresser.inflate(buf);
				// Zero output while the inflater needs input or a dictionary means the data is
				// truncated or needs a preset dictionary. Throwing ends what would otherwise loop
				// forever, and the catch then returns the input unchanged.
				if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					throw new IOException("incomplete zlib data");
				}
				o.write(buf, 0, i);
			}
			output = o.toByteArray();
		} catch (Exception e) {
			output = data;
			ThrowableExtension.printStackTrace(e);
		} finally {
			try {
				o.close();
			} catch (IOException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
		decompresser.end();
		return output;
	}

	/**
	 * 解压缩
	 */
	public static byte[] decompress(InputStream is) {
		InflaterInputStream iis = new InflaterInputStream(is);
		ByteArrayOutputStream o = new ByteArrayOutputStream(1024);
		try {
			int i = 1024;
			byte[] buf = new byte[i];

			// Reading stops when read returns -1 at the end of the compressed stream; an
			// IOException is rethrown unchecked.
			while ((i = iis.read(buf, 0, i)) > 0) {
				o.write(buf, 0, i);
			}

		} catch (IOException e) {
			ThrowableExtension.printStackTrace(e);
			throw new RuntimeException(e);
		}
		return o.toByteArray();
	}
}
