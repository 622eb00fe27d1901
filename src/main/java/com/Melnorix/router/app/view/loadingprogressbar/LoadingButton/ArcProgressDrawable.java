/*
 * Draws a stroked circular arc that starts at the top and sweeps by an angle supplied from
 * outside, inside a fixed square of `size` pixels. The arc rectangle and the paint are built on
 * the first draw and then cached, so size, stroke width and colour are fixed after construction.
 * Only the sweep angle changes between draws. The path is rebuilt on every draw and shifted to the
 * top-left corner of the drawable's bounds.
 */
package com.Melnorix.router.app.view.loadingprogressbar.LoadingButton;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class ArcProgressDrawable extends Drawable {
    private Paint paint;
    private Path path;

    private RectF arcBounds;

    private int size;
    private int strokeWidth;
    private int color;

    private float sweepAngle;
    private float startAngle;

    public ArcProgressDrawable(int size, int strokeWidth, int color) {
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;

        // In Android, 0 degrees points to 3 o'clock and angles grow clockwise, so -90 puts the
        // start at 12 o'clock; a sweep of 0 draws nothing visible.
        this.startAngle = -90f;
        this.sweepAngle = 0f;
    }

    private RectF createArcBounds() {
        if (arcBounds == null) {
            // The stroke is centred on the arc line, so insetting by half of it keeps the stroke
            // inside the square; e.g. size 40 and stroke 4 give a rectangle from 2 to 38.
            int halfStroke = strokeWidth / 2;
            arcBounds = new RectF(
                    halfStroke, halfStroke,
                    getSize() - halfStroke, getSize() - halfStroke
            );
        }
        return arcBounds;
    }

    private Paint createPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
        }
        return paint;
    }

    public int getSize() {
        return size;
    }

    /**
     * The drawable does not redraw itself here, so the new angle shows only after the caller
     * triggers a redraw.
     */
    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        if (path == null) {
            path = new Path();
        }

        path.reset();
        path.addArc(createArcBounds(), startAngle, sweepAngle);
        // The arc is built at the origin and only moved to the bounds' top-left; the bounds' width
        // and height are not used.
        path.offset(bounds.left, bounds.top);

        canvas.drawPath(path, createPaint());
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter cf) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
