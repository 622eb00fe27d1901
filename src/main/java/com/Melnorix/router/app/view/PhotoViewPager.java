/*
 * ViewPager whose two touch hooks catch IllegalArgumentException from the ViewPager handling and
 * print its stack trace. They then report the event as neither intercepted nor handled by
 * returning false; any other exception still propagates.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/*
 * 捕获触摸事件处理中的IllegalArgumentException，避免崩溃
 */
public class PhotoViewPager extends ViewPager {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, since the try block returns on success.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    protected PhotoViewPager() {
        super(null);
    }

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
