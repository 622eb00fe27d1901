/*
 * Draws two white bars 4 dp tall, one from 0 to 30 dp and one from 38 to 56 dp, leaving an 8 dp
 * gap, and always measures itself as 56 by 4 dp whatever the parent allows.
 */
package com.Melnorix.router.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.Melnorix.router.app.R;

public class ZeroLineView extends View {
    public ZeroLineView(Context context) {
        super(context);
        initPaint(context);
    }

    public ZeroLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public ZeroLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ZeroLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint(context);
    }

    private void initPaint(Context context){
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.white));
        paint.setAntiAlias(true);
        density = context.getResources().getDisplayMetrics().density;
    }

    Paint paint;

    float density;

    /**
     * Rounds to the nearest pixel; e.g. density 2.75 turns 30 dp into 82.5 + 0.5 = 83 px.
     */
    public int dpToPx(float dp) {
        return (int) (density * dp + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, dpToPx(30), dpToPx(4), paint);
        canvas.drawRect(dpToPx(38), 0.0f, dpToPx(56), dpToPx(4), paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores both specs and skips super, reporting a fixed size.
        setMeasuredDimension(dpToPx(56), dpToPx(4));
    }
}
