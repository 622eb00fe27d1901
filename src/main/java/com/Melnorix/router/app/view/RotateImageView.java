/*
 * Spins the image one turn per second through an ObjectAnimator on the view's rotation property.
 * It starts only when the view is both visible and attached, and cancels when the view is hidden
 * or detached. The animator is created once and reused, and the isStarted check stops a second
 * start while it runs.
 */
package com.Melnorix.router.app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Spinner image: turns continuously while visible and attached.
 */
public class RotateImageView extends ImageView {

    private ObjectAnimator rotation;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startRotate() {
        if (rotation == null) {
            rotation = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotation.setDuration(1000);
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
        }
        if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    public void stopRotate() {
        if (rotation != null) {
            rotation.cancel();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // A visibility set before attach does not start the spin; onAttachedToWindow handles that
        // case.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            startRotate();
        } else if (visibility != VISIBLE) {
            // Both INVISIBLE and GONE stop the spin.
            stopRotate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startRotate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRotate();
        super.onDetachedFromWindow();
    }
}
