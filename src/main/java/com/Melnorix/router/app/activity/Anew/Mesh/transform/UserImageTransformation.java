/*
 * Crops the centre square of a bitmap and paints it as a circle on a transparent bitmap for
 * Picasso.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the user's avatar to a circle.
 */
public class UserImageTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // createBitmap can hand back source itself, and recycling it then would destroy the
        // square.
        if (square != source) {
            source.recycle();
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // Only the circular copy is returned, so the square is no longer needed.
        square.recycle();
        return result;
    }

    @Override
    public String key() {
        // The fixed key makes Picasso cache results of this transformation under one name.
        return "circle";
    }
}
