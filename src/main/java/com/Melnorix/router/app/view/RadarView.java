/*
 * Draws a fixed outer circle, a ring that grows from the centre while fading, and a filled sector,
 * all redrawn from one repeating two-second animator. While rotation is on, the animator also
 * drives the sector's start angle, sweeping a 60 degree wedge one full turn per pulse.
 * setStopRoate(true) freezes that angle, and the wedge then spans codeAngle degrees.
 */
package com.Melnorix.router.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Radar of the Wi-Fi acceleration check: a ring pulses out while a sector sweeps round. Once the
 * sweep is stopped, setCodeangel shows the score as a sector of that many degrees from the start
 * angle.
 */
public class RadarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float pulse;
    private int startAngle;
    private int codeAngle;
    private boolean stopRotate;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
    }

    public void startAnimation() {
        // The animator is built once and reused; release() drops it, so the next start builds a
        // new one.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The fraction runs from 0 to 1 in each 2000 ms cycle; at 0.25 the start angle
                    // is 90.
                    pulse = animation.getAnimatedFraction();
                    if (!stopRotate) {
                        startAngle = (int) (pulse * 360);
                    }
                    invalidate();
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void release() {
        stopAnimation();
        animator = null;
    }

    public void setStart(int angle) {
        startAngle = angle;
        invalidate();
    }

    public void setStopRoate(boolean stop) {
        stopRotate = stop;
    }

    public void setCodeangel(int degrees) {
        codeAngle = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - paint.getStrokeWidth();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x80FFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        // The ring's alpha falls as it grows: at pulse 0.5 the alpha is 64 of 255 and the radius
        // is half the outer one.
        paint.setAlpha((int) (0x80 * (1 - pulse)));
        canvas.drawCircle(cx, cy, radius * pulse, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x40FFFFFF);
        // Canvas angles start at three o'clock, so subtracting 90 puts angle 0 at twelve o'clock.
        canvas.drawArc(oval, startAngle - 90, stopRotate ? codeAngle : 60, true, paint);
    }
}
