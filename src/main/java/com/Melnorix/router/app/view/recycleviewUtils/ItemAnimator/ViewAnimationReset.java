/*
 * Puts a view back to a neutral drawn state after property animations: full opacity, unit scale,
 * no translation or rotation, the pivot at its measured centre, and no interpolator or start delay
 * on its ViewCompat animator.
 */
package com.Melnorix.router.app.view.recycleviewUtils.ItemAnimator;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * 重置视图上被属性动画修改过的状态
 */
public final class ViewAnimationReset {

    public ViewAnimationReset(){

    }

    public static void resetViewState(View view){
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setScaleX(view, 1);

        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);

        // The pivot comes from the measured size, so it is 0,0 before the view is measured, and
        // integer division drops half pixels: a width of 101 gives 50.
        ViewCompat.setPivotY(view, view.getMeasuredHeight()/2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth()/2);

        ViewCompat.animate(view)
                .setInterpolator((Interpolator) null)
                .setStartDelay(0);
    }
}
