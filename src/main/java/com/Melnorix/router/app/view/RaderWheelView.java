/*
 * Draws 36 short tick marks evenly around the view's edge and turns the whole ring once every six
 * seconds, using a repeating animator started on attach. stopWheel cancels the animator and sets a
 * flag so a later attach does not start a new one. A detach alone cancels the animator but leaves
 * the flag clear, so reattaching starts turning again from angle 0.
 */
package com.Melnorix.router.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ring of tick marks turning behind the radar until stopWheel.
 */
public class RaderWheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float rotation;
    private boolean stopped;

    public RaderWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x80FFFFFF);
        paint.setStrokeWidth(3);
    }

    public void stopWheel() {
        stopped = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!stopped) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(6000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // An angle in degrees, 0 to 360 per cycle, which onDraw applies to the canvas.
                    rotation = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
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

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.rotate(rotation, cx, cy);
        for (int i = 0; i < 36; i++) {
            // Each tick runs inward from the edge by 8% of the radius. Rotating 10 degrees after
            // each of the 36 ticks covers the full circle.
            canvas.drawLine(cx, cy - radius, cx, cy - radius * 0.92f, paint);
            canvas.rotate(10, cx, cy);
        }
    }
}
