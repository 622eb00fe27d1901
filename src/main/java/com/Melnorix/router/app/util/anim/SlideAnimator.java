/*
 * Slides a view vertically by one of its own heights over 500 ms, in or out, while switching it
 * between GONE and VISIBLE. Each call builds a new TranslateAnimation into a static field that all
 * views share, so that field only ever holds the latest animation. A call acts only when the view
 * is in the opposite state, so repeat calls on a view already shown or already hidden do nothing.
 */
package com.Melnorix.router.app.util.anim;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 滑入滑出动画
 *
 */

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SlideAnimator {
    private static TranslateAnimation showAnimation;
    private static TranslateAnimation hideAnimation;
    private static LayoutTransition layoutTransition = new LayoutTransition(); // 布局过渡动画管理类

    /**
     * @param view  动画view
     * @param direction true为从上方滑入
     */
    public static void slideIn(final View view, boolean direction) {

        // Y runs from -1 (one view height above) to 0 when direction is true, or from +1 (one
        // height below) to 0 otherwise, and X stays put.
        showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, direction ? -1f : 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        showAnimation.setDuration(500L);
        if (view.getVisibility() == View.GONE) {
            view.startAnimation(showAnimation);
            // Visibility is set right after the animation starts, so layout counts the view for
            // the whole slide in.
            view.setVisibility(View.VISIBLE);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

    }

    /**
     * @param view  执行动画view
     * @param direction true为向上滑出
     */
    public static void slideOut(final View view, boolean direction) {

        // Y runs from 0 to -1 (up by the view's own height) when direction is true, or to +1
        // (down) otherwise.
        hideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, direction ? -1f : 1f);
        hideAnimation.setDuration(500L);
        if (view.getVisibility() == View.VISIBLE) {
            view.startAnimation(hideAnimation);  // 开始动画
            // The view becomes GONE at once, but the started animation still draws it sliding
            // away, and the listener sets GONE again when the animation ends.
            view.setVisibility(View.GONE);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }
}
