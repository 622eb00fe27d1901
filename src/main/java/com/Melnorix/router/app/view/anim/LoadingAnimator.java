/*
 * Keeps one lazily created shared instance. Each startAnimation call builds a new 600 ms set that
 * scales the image to 125% on both axes and back to 100%.
 */
package com.Melnorix.router.app.view.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;

/**
 * Plays a short pop on an image: it swells and settles back to its size.
 */
public class LoadingAnimator {

    private static LoadingAnimator instance;

    public static LoadingAnimator getInstance(Context context) {
        if (instance == null) {
            instance = new LoadingAnimator();
        }
        return instance;
    }

    public void startAnimation(ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1.25f, 1f),
                ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1.25f, 1f));
        set.setDuration(600);
        set.start();
    }
}
