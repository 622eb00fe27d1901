/*
 * Keeps OvershootItemAnimator's bookkeeping but moves rows sideways instead of scaling them. A new
 * row is placed one root-view width to the right and slides to translation 0, and a removed row
 * slides out to that same offset.
 */
package com.Melnorix.router.app.view.recycleviewUtils.ItemAnimator;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * Rows slide in from the right edge and slide out to it.
 */
public class SlideItemAnimator extends OvershootItemAnimator {

    public SlideItemAnimator(Interpolator interpolator) {
        super(interpolator);
    }

    @Override
    protected void prepareAdd(View view) {
        // Uses the root view's width rather than the row's, so a narrower row still starts past
        // the right edge of the window.
        view.setTranslationX(view.getRootView().getWidth());
    }

    @Override
    protected ViewPropertyAnimator animateIn(View view) {
        return view.animate().translationX(0f);
    }

    @Override
    protected ViewPropertyAnimator animateOut(View view) {
        return view.animate().translationX(view.getRootView().getWidth());
    }
}
