package com.Melnorix.router.app.view.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.DrawableUtils;

/**
 * Draws a ring: a full grey track, then a clockwise arc from twelve o'clock whose length is level
 * out of 10000.
 */
public class ProgressDrawable extends Drawable {
    // the maximum level of the drawable
    private int maxLevel = 10000;
    // the current level of the drawable
    private int level;
    // the center x of the drawable bounds
    private int centerX;
    // the center y of the drawable bounds
    private int centerY;
    // radius of the arc. This indicates the radius of the center of the stroke
    private float arcRadius;

    // color of the progressbar track
    private int trackColor;
    //color of the progress indicator
    private int progressColor;
    // inner radius of the progressbackground
    private float innerRadius;
    // width of the progress stroke
    private float strokeWidth;

    // paint to draw the track of the progressbar
    private Paint trackPaint;
    //paint to draw the progress indicator of the progressbar
    private Paint progressPaint;

    public ProgressDrawable() {
        initDefaults();
    }

    private void initDefaults() {
        innerRadius = 36;
        strokeWidth = 8;
        trackColor = 0xffadadad;
        progressColor = 0xff0eb6d2;
        // The stroke is centred on arcRadius: 36 + 8 / 2 = 40, so the ring spans radius 36 to 44.
        arcRadius = innerRadius + strokeWidth / 2.0f;
        createPaints();
    }

    //draw the progress arc on the canvas based on the parameters.
    private void drawProgressArc(Canvas canvas, int level, Paint paint) {
        // draw the arc using the canvas provided by draw(canvas)
        if (level > 0) {
            // get the bounds of the view
            Rect vBounds = getBounds();
            // get the center of the view bounds
            centerX = vBounds.centerX();
            centerY = vBounds.centerY();
            // instantiate the rect object which will hold the bounds of the
            // progress arc
            RectF rect = new RectF();
            // set the x,y co-ordinates of the rectangle representing the arc
            // center.
            rect.left = centerX - arcRadius;
            rect.top = centerY - arcRadius;
            // This works out to centre plus arcRadius, giving a square 2 * arcRadius wide around
            // the bounds centre.
            rect.right = (centerX - arcRadius) + arcRadius * 2;
            rect.bottom = (centerY - arcRadius) + arcRadius * 2;
            // The float cast keeps the ratio from truncating to 0; level 2500 gives a 90 degree
            // sweep.
            canvas.drawArc(rect, -90f, 360f * ((float) level / maxLevel), false, paint);
        }
    }

    // create the paint objects
    private void createPaints() {
        // create the track paint
        trackPaint = new Paint();
        // enable the flag ANTI_ALIAS for smooth rendering
        trackPaint.setAntiAlias(true);
        // set the color of track paint
        trackPaint.setColor(trackColor);
        // set the style of the paint as a stroke. This will draw the line for the track
        trackPaint.setStyle(Paint.Style.STROKE);
        // set the width of the stroke (width of the track)
        trackPaint.setStrokeWidth(strokeWidth);

        // create the progress paint
        progressPaint = new Paint();
        // enable the flag ANTI_ALIAS for smooth rendering
        progressPaint.setAntiAlias(true);
        //set the color of progress paint
        progressPaint.setColor(progressColor);
        // set the style of the paint as a stroke. This will draw the line for the progress
        progressPaint.setStyle(Paint.Style.STROKE);
        // set the width of the stroke (width of the progress indicator)
        progressPaint.setStrokeWidth(strokeWidth);
    }

    // draw the view on given canvas
    @Override
    public void draw(Canvas canvas) {
        // draw the track arc. maxLevel is used so that track drawn is a full cirle.
        drawProgressArc(canvas, maxLevel, trackPaint);
        // draw the progress arc for the current level
        drawProgressArc(canvas, level, progressPaint);

        // ensures the drawable is animated only if the current level is less than the maxlevel
        if (level < maxLevel) {
            // request a redraw, which will call draw() again
            invalidateSelf();
        }
    }

    /**
     * Opacity follows the progress colour only; the track paint is not consulted.
     */
    @Override
    public int getOpacity() {
        return DrawableUtils.getOpacityFromColor(progressPaint.getColor());
    }

    @Override
    protected boolean onLevelChange(int level) {
        // set the current level
        this.level = level;
        // if the current level is in between 0 and maxlevel invalidate self to redraw
        if ((level > 0) && (level < maxLevel)) {
            // request a redraw, which will call draw() again
            invalidateSelf();
            // notify callers that this Drawable's state has changed
            return true;
        } else {
            // Ignore the state change. This is important not to invalidate if level is greater than maxLevel
            return false;
        }
    }

    /**
     * Alpha and colour filter reach only the progress paint; the track keeps its own colour.
     */
    @Override
    public void setAlpha(int alpha) {
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        progressPaint.setColorFilter(cf);
    }
}
