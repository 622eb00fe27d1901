/*
 * Draws one filled, anti-aliased circle centred in the view, taking its radius and colour from the
 * CircleView styled attributes or from the defaults below.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;

public class CircleView extends View {

    private Paint paint;
    /**
     * Default radius in dp, which initAttributes converts to px when no circleRadius attribute is
     * set.
     */
    private float radius = 3;
    /**
     * Default fill colour, an opaque grey, used when no circleColor attribute is set.
     */
    private int color = 0xff999999;
    private int width, height;

    private Context context;

    public CircleView(Context context) {
        super(context);
        this.context=context;
        initAttributes(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With a null AttributeSet, as from the one-argument constructor, the defaults above are
        // used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        // An attribute value is already in px.
        radius = typedArray.getDimension(R.styleable.CircleView_circleRadius, AppUtils.dpToPx(this.context, radius));
        color = typedArray.getColor(R.styleable.CircleView_circleColor, color);
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre uses integer halves of the size cached by onSizeChanged, so a 15 by 15 view
        // draws at (7, 7). The radius is not limited to the view's size.
        canvas.drawCircle(width / 2, height / 2, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is cached here for onDraw. Until the first size change both values are 0, so
        // the circle sits at the origin.
        height = h;
        width = w;
    }
}
