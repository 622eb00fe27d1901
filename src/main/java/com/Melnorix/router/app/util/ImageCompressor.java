/*
 * Downscales an image, given as a file path or as a content or file Uri, to fit the limits in
 * CompressOptions, and can write the result to a file. Each entry point first reads only the image
 * bounds, then uses calculateTargetSize to work out the final size and calculateSampleSize to
 * choose a power-of-two decode factor. After decoding, it scales to the exact target only if the
 * decoded bitmap is still larger. compressUri resolves a filesystem path only to read the bounds,
 * and decodes the pixels from the content resolver stream.
 */
package com.Melnorix.router.app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * API to compress image files.
 */
public class ImageCompressor {

    /**
     * Largest power of two not above the smaller of the two shrink ratios, so the decoded bitmap
     * is never smaller than the target in either direction. For example, 4000x3000 to 400x300
     * gives ratios 10 and 10, and n goes 1, 2, 4, 8, so the result is 8.
     */
    private static int calculateSampleSize(
        int width, int height, int desiredWidth, int desiredHeight) {
        double widthRatio = (double) width / desiredWidth;
        double heightRatio = (double) height / desiredHeight;
        double targetRatio = Math.min(widthRatio, heightRatio);
        float n = 1;
        while (n * 2 <= targetRatio) {
            n *= 2;
        }
        return (int)n;
    }

    /**
     * Only "content" and "file" schemes yield a path: content Uris are queried for the MediaStore
     * DATA column of the first row, and any other scheme returns null.
     */
    private String getFilePathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String filePath = null;

        if ("content".equalsIgnoreCase(scheme)) {
            Cursor cursor = context.getContentResolver().query(
                uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            // A null cursor means the query produced nothing usable, so no path is returned.
            if (cursor == null) {
                return null;
            }
            try {
                if (cursor.moveToNext()) {
                    int pathIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    filePath = cursor.getString(pathIndex);
                }
            } finally {
                cursor.close();
            }
        }
        if ("file".equalsIgnoreCase(scheme)) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Encodes the bitmap to options.outputFile with the chosen format and quality; if the file
     * cannot be opened, it only logs and returns.
     */
    private void writeBitmap(CompressOptions options, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(options.outputFile);
        } catch (FileNotFoundException e) {
            Log.e("ImageCompress", e.getMessage());
            return;
        }
        try {
            bitmap.compress(options.format, options.quality, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                Log.e("ImageCompress", "Could not close output file", e);
            }
        }
    }

    /**
     * Target size on the axis of width and originalWidth; callers swap the arguments to get the
     * other axis. A zero limit means no limit on that axis.
     */
    private static int calculateTargetSize(
        int width, int height, int originalWidth, int originalHeight) {
        // With no limits at all the original size is kept, and with only the other limit this axis
        // follows the original aspect ratio.
        if (width == 0 && height == 0) {
            return originalWidth;
        }
        if (width == 0) {
            return (int) ((double)height / originalHeight * originalWidth);
        }
        if (height != 0) {
            double originalRatio = ((double) originalHeight) / originalWidth;
            // If the width limit would make the other axis exceed its limit, the other limit
            // decides. For 4000x3000 with limits 400x800, width stays 400, and the swapped call
            // gives 800 times 4/3, which is over 400, so height is 400 divided by 4/3, which is
            // 300.
            if (width * originalRatio > height) {
                return (int) (height / originalRatio);
            }
        }

        return width;
    }

    /**
     * Compresses the image at options.sourcePath. It returns the resulting bitmap, or null if
     * decoding fails, and writes it out when outputFile is set.
     */
    public Bitmap compressFile(Context context, CompressOptions options) {
        String path = options.sourcePath;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight, so no pixel memory is allocated to learn
        // the original size.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOptions);
        int originalWidth = bitmapOptions.outWidth;
        int originalHeight = bitmapOptions.outHeight;
        int width = calculateTargetSize(
            options.maxWidth, options.maxHeight, originalWidth, originalHeight);
        int height = calculateTargetSize(
            options.maxHeight, options.maxWidth, originalHeight, originalWidth);
        bitmapOptions.inJustDecodeBounds = false;
        // Second pass decodes with the sampling factor, e.g. 4000x3000 sampled by 8 is decoded at
        // 500x375.
        bitmapOptions.inSampleSize = calculateSampleSize(
            originalWidth, originalHeight, width, height);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, bitmapOptions);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The file could not be decoded as an image
        if (bitmap == null) {
            return null;
        }

        // Sampling only reaches a power of two, so a bitmap still larger than the target is
        // rescaled to exactly width by height, and the larger source is recycled.
        if (bitmap.getWidth() > width || bitmap.getHeight() > height) {
            Bitmap compressed = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            bitmap = compressed;
        }
        if (options.outputFile != null) {
            writeBitmap(options, bitmap);
        }
        return bitmap;
    }

    /**
     * Same steps as compressFile but for options.sourceUri, returning null when no filesystem path
     * can be found for the Uri.
     */
    public Bitmap compressUri(Context context, CompressOptions options) {
        String path = getFilePathFromUri(context, options.sourceUri);
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapOptions);
        int originalWidth = bitmapOptions.outWidth;
        int originalHeight = bitmapOptions.outHeight;
        int width = calculateTargetSize(
            options.maxWidth, options.maxHeight, originalWidth, originalHeight);
        int height = calculateTargetSize(
            options.maxHeight, options.maxWidth, originalHeight, originalWidth);
        bitmapOptions.inJustDecodeBounds = false;
        bitmapOptions.inSampleSize = calculateSampleSize(
            originalWidth, originalHeight, width, height);
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(options.sourceUri);
            bitmap = BitmapFactory.decodeStream(in, null, bitmapOptions);
            if (bitmap == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("ImageCompress", "Could not close input stream", e);
                }
            }
        }

        if (bitmap.getWidth() > width || bitmap.getHeight() > height) {
            Bitmap compressed = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            bitmap = compressed;
        }
        if (options.outputFile != null) {
            writeBitmap(options, bitmap);
        }
        return bitmap;
    }

    /**
     * Settings for one compression. compressFile reads sourcePath and compressUri reads sourceUri.
     * A null outputFile skips writing the file.
     */
    public static class CompressOptions {
        public Uri sourceUri;
        public String sourcePath;
        public File outputFile;
        /**
         * Default limits of 400 by 800 pixels; setting one to 0 leaves that axis to follow the
         * aspect ratio.
         */
        public int maxWidth = 400;
        public int maxHeight = 800;
        public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        /**
         * Quality value passed to Bitmap.compress, on its 0 to 100 scale.
         */
        public int quality = 30;
    }
}
