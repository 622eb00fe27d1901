/*
 * Draws rings that grow from a start radius to the smaller half-size of the view in an endless
 * three-second linear loop, spaced a third of a cycle apart. Each ring's colour is blended along
 * the colors array by how far it has grown, and its alpha is scaled by defaultAlpha.
 * startAnimation creates the animator once. Detaching cancels it and reattaching restarts it.
 * Nothing is drawn until at least two colours are set.
 */
package com.Melnorix.router.app.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Rings spreading out from the centre. Each ring takes its colour from the four colours of
 * setColors in turn as it grows (inner to outer), scaled by the default alpha.
 */
public class wheelView extends View {

    /**
     * Number of rings, which also fixes their spacing at 1/RINGS of a cycle.
     */
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int[] colors;
    /**
     * Kept in dp and multiplied by the display density on every draw. Defaults to 0, which makes
     * rings start at the centre.
     */
    private int defaultRadius;
    private int defaultAlpha = 255;
    private ValueAnimator animator;
    /**
     * Fraction of the current three-second cycle, from 0 to 1.
     */
    private float phase;

    public wheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * Radius in dp the rings start from.
     */
    public void setDefaultRadio(int radius) {
        defaultRadius = radius;
    }

    public void setDefaultAlpha(int alpha) {
        defaultAlpha = alpha;
    }

    public void startAnimation() {
        // Created only once. Later calls just restart the same animator if it is stopped.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = animation.getAnimatedFraction();
                    invalidate();
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only an animator that startAnimation already made, after onDetachedFromWindow
        // cancelled it.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private int colorAt(float fraction) {
        // With 4 colours and fraction 0.5, position is 1.5 and index 1, so the result lies halfway
        // between colors[1] and colors[2]. At fraction 1 the index is capped at 2, giving
        // colors[3].
        float position = fraction * (colors.length - 1);
        int index = Math.min((int) position, colors.length - 2);
        return (int) evaluator.evaluate(position - index, colors[index], colors[index + 1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors == null || colors.length < 2) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float minRadius = defaultRadius * getResources().getDisplayMetrics().density;
        float maxRadius = Math.min(cx, cy);
        // The youngest ring's fraction. For example, phase 0.5 gives 0.5 % 0.333 = 0.167, so the
        // rings sit at 0.167, 0.5 and 0.833, each below 1.
        float first = phase % (1f / RINGS);
        // outermost ring first, so the younger rings are drawn over it
        for (int i = RINGS - 1; i >= 0; i--) {
            float fraction = first + (float) i / RINGS;
            int color = colorAt(fraction);
            paint.setColor(color);
            // setColor also set the colour's own alpha. This scales that alpha by
            // defaultAlpha/255, so an opaque colour with defaultAlpha 128 draws at 128.
            paint.setAlpha(((color >>> 24) * defaultAlpha) / 255);
            // The radius runs from minRadius at fraction 0 up towards maxRadius as the fraction
            // nears 1.
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }
}
