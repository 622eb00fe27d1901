package com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.Melnorix.router.app.util.ImageCompressor;

import java.io.ByteArrayOutputStream;

/**
 * Loads and shrinks a picked image before the QR reader reads it.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * Returns a new bitmap: bitmap as JPEG of the given quality, sampled down by powers of two
     * while it stays at least maxWidth x maxHeight.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int quality, int maxWidth, int maxHeight) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] data = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bitmap.getWidth() / (options.inSampleSize * 2) >= maxWidth
                && bitmap.getHeight() / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Decodes the image file scaled to fit maxWidth x maxHeight; null when it is no image.
     */
    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        ImageCompressor.CompressOptions options = new ImageCompressor.CompressOptions();
        options.sourcePath = path;
        options.maxWidth = maxWidth;
        options.maxHeight = maxHeight;
        return new ImageCompressor().compressFile(null, options);
    }
}
