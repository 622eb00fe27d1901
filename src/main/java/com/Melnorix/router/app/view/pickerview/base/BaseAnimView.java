/*
 * Animates a scroll position with a ValueAnimator that runs a fraction from 0 to 1, either as one
 * leg (smoothScrollTo, smoothScrollBy) or as a chain of AnimStep legs. On each frame the position
 * is interpolated linearly between the leg's ends, stored in currentX/currentY, handed negated to
 * the subclass's applyScroll and followed by a redraw. Only one animator is tracked at a time. Any
 * new scroll or chain cancels the current one first, and a cancelled leg ends its chain.
 */
package com.Melnorix.router.app.view.pickerview.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.LinkedList;

/**
 * View that animates a scroll position. Positions grow as content moves up; each frame hands the
 * subclass the matching content offset, applyScroll(-x, -y), and redraws.
 */
public abstract class BaseAnimView extends View {

    /**
     * Null leaves each ValueAnimator with its own default interpolator.
     */
    private Interpolator interpolator;
    /**
     * The animator now running, or null. The end listener clears it only when it still points at
     * its own animator, so the end of an older animator cannot wipe out a newer one.
     */
    private ValueAnimator animator;
    /**
     * Last position any animation reached, starting at 0. animateSteps begins its first leg from
     * here rather than from a given point.
     */
    private int currentX;
    private int currentY;

    public BaseAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs from the constructor, so a subclass override of init runs before that subclass's
        // own field initializers.
        init();
    }

    protected void init() {
    }

    public abstract void applyScroll(int x, int y);

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * For example, start (0, 100) with dx 0 and dy 50 scrolls from (0, 100) to (0, 150).
     */
    public void smoothScrollBy(int startX, int startY, int dx, int dy, int duration) {
        smoothScrollTo(startX, startY, startX + dx, startY + dy, duration);
    }

    public void smoothScrollTo(int fromX, int fromY, int toX, int toY, int duration) {
        stopAnimation();
        run(fromX, fromY, toX, toY, duration, null);
    }

    /**
     * Plays the steps one after another, starting where the last animation left off.
     */
    public void animateSteps(final LinkedList<AnimStep> steps) {
        stopAnimation();
        // Polls a copy, so the caller's list is not emptied as the legs play.
        runNext(new LinkedList<>(steps));
    }

    private void runNext(final LinkedList<AnimStep> steps) {
        // An empty queue ends the chain without starting anything.
        AnimStep step = steps.poll();
        if (step != null) {
            run(currentX, currentY, step.x, step.y, step.duration, steps);
        }
    }

    private void run(final int fromX, final int fromY, final int toX, final int toY, int duration,
                     final LinkedList<AnimStep> next) {
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(duration);
        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // For example, from 0 to 200 at f = 0.25 gives 50. Math.round keeps positions
                // whole pixels.
                currentX = Math.round(fromX + (toX - fromX) * f);
                currentY = Math.round(fromY + (toY - fromY) * f);
                applyScroll(-currentX, -currentY);
                redraw();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator.cancel also fires onAnimationEnd. This flag is what stops that end
                // callback from starting the next leg.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == anim) {
                    animator = null;
                }
                // A normally finished leg starts the next one from the currentX/currentY it
                // reached. A leg without a queue (smoothScrollTo) stops here.
                if (!canceled && next != null) {
                    runNext(next);
                }
            }
        });
        animator = anim;
        anim.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            ValueAnimator anim = animator;
            // Cleared before cancel, because cancel fires the end callback straight away and that
            // callback must find no animator to clear.
            animator = null;
            anim.cancel();
        }
    }

    public void redraw() {
        // Schedules the invalidate for the next animation frame instead of redrawing now.
        postInvalidateOnAnimation();
    }

    /**
     * Content changed size: measure and draw again.
     */
    public void refreshView() {
        requestLayout();
        invalidate();
    }
}
