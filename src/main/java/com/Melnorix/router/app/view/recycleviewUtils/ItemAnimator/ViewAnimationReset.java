package com.Melnorix.router.app.view.recycleviewUtils.ItemAnimator;

import android.support.v4.view.aj;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * 重置视图上被属性动画修改过的状态
 */
public final class ViewAnimationReset {

    public ViewAnimationReset(){

    }

    /**
     * Returns a view to its default state so values left by an earlier animation do not carry
     * over.
     */
    public static void resetViewState(View view){
        aj.c(view, 1);
        aj.h(view, 1);
        aj.g(view, 1);

        aj.b(view, 0);
        aj.a(view, 0);
        aj.d(view, 0);
        aj.f(view, 0);
        aj.e(view, 0);

        // Pivot comes from half the measured size, e.g. 200 high gives 100; an unmeasured view
        // gives 0.
        aj.j(view, view.getMeasuredHeight()/2);
        aj.i(view, view.getMeasuredWidth()/2);

        aj.q(view)
                .a((Interpolator) null)
                .b(0);
    }
}
