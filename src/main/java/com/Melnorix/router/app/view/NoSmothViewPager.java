/*
 * ViewPager whose swipe paging can be turned off and whose one-argument setCurrentItem jumps to
 * the page without animation. While noScroll is true, which is the default, both touch hooks
 * return false. The pager then neither intercepts nor handles touches, so they stay with its
 * children or go back to its parent.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSmothViewPager extends ViewPager {

    //true:不能滑动
    private boolean noScroll = true;

    public NoSmothViewPager(Context context) {
        super(context);
    }

    public NoSmothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll to false; the two-argument form below still honours the caller's
        // choice.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

}
