/*
 * ViewGroup that inflates three copies of a layout, each holding a wheelView on which
 * startAnimation is called. It places the copies on a circle sized to the smaller of its two
 * measured sides, and draws a closed green outline joining their centres. onMeasure fixes the
 * container size and measures each visible child at two thirds of it. onLayout uses that size to
 * position the children and stores childSize, which onDraw then reuses. When the measure specs are
 * not both exact, the screen's smaller dimension serves as a fallback size.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.Melnorix.router.app.R;

public class NovaSignalDiffuseView extends ViewGroup {
    // 子嵌入布局文件Id
    private int itemLayout = R.layout.signal_diffuse_layout;
    /**
     * Smaller of the measured width and height; set in onMeasure and used by onLayout as the
     * diameter of the circle.
     */
    private int size;
    int measuredWidth = 0;
    int measuredHeight = 0;

    private Context context;
    /**
     * Once initViews finishes, this refers only to the wheel in the last inflated child.
     */
    private wheelView wheel;
    private int itemCount = 3;
    /**
     * ARGB colours passed to every wheel; the last two have alpha 0.
     */
    private int[] colors = {0xFFC0F49D, 0x90C0F49D, 0x00C0F49D, 0x00C0F49D};
    /**
     * Angle in degrees of the first child. onLayout advances it by 360 / child count per child and
     * never resets it, so with three children each layout pass adds a full 360 and the positions
     * repeat.
     */
    private double startAngle = 30;
    /**
     * Child side length as set by onLayout, read by onDraw to find each child's centre.
     */
    private int childSize;
    private Paint paint;
    /**
     * One twelfth of size, recomputed in each onMeasure.
     */
    private float ringGap;

    public NovaSignalDiffuseView(Context context) {
        this(context, null);
    }

    public NovaSignalDiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NovaSignalDiffuseView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
        // 需要设置才会调用onDraw（）
        this.setWillNotDraw(false);
        setPadding(0, 0, 0, 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.text_green));
    }

    private void initViews() {
        for (int i = 0; i < itemCount; i++) {
            // Inflated with this view as parent but not attached, so the root's XML layout params
            // are applied; addView then attaches it.
            View view = LayoutInflater.from(context).inflate(itemLayout, this, false);
            wheel = view.findViewById(R.id.wv_diffuse);
            wheel.setColors(colors);
            wheel.setDefaultRadio(5);
            wheel.setDefaultAlpha(120);
            wheel.startAnimation();
            addView(view);
        }
    }

    /**
     * 取屏幕宽高中的较小值作为默认大小
     */
    private int getDefaultWidth() {
        WindowManager systemService = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 x 2340 screen gives 1080.
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.reset();
        // Joins the child centres in order and closes the path, which gives a triangle for three
        // children.
        for (int i = 0; i < itemCount; i++) {
            View v = getChildAt(i);
            // childSize / 2 is integer division; with childSize 600 the centre lies 300px in from
            // the child's left and top edges.
            float cx = v.getLeft() + childSize / 2;
            float cy = v.getTop() + childSize / 2;
            if (i == 0)
                path.moveTo(cx, cy);
            else
                path.lineTo(cx, cy);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout children
        int childLeft, childTop;
        int left = 0, top = 0;
        // 表示容器当前的大小（指一个圆形）
        int allWidth = size;
        int count = getChildCount();
        if (count < 1)
            return;
        // Same two-thirds ratio as onMeasure; e.g. size 900 gives childSize 600.
        childSize = (int) (allWidth * 0.6666667f);
        if (count == 1) {
            childLeft = (int) (allWidth / 2 - childSize * 0.5f);
            childTop = (int) (allWidth / 2 - childSize * 0.5f);
            getChildAt(0).layout(childLeft, childTop, childLeft + childSize,
                    childTop + childSize);
        } else {
            // 360 / getChildCount() divides integers before widening, so 3 children give exactly
            // 120 degrees.
            float perDegree = 360 / getChildCount();
            for (int i = 0; i < count; i++) {
                View mChild = getChildAt(i);
                // Each child's centre sits on a circle of radius allWidth/2 - childSize/2; e.g.
                // with size 900 and a 900x900 measure the radius is 150, and at 30 degrees left =
                // 450 + round(150 * 0.866 - 300) = 280.
                left = measuredWidth / 2
                        + (int) Math.round(((allWidth / 2f - childSize / 2)
                        * Math.cos(Math.toRadians(startAngle)) - 0.5f
                        * childSize));
                // The centre is the middle of the measured width and height.
                top = measuredHeight / 2
                        + (int) Math.round(((allWidth / 2f - childSize / 2)
                        * Math.sin(Math.toRadians(startAngle)) - 0.5f
                        * childSize));
                // For the same child, top = 450 + round(150 * 0.5 - 300) = 225, which puts its
                // centre at (580, 525), 150px from (450, 450) at 30 degrees.
                mChild.layout(left, top, left + childSize, top + childSize);
                startAngle += perDegree;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 如果父容器大小为精准大小(match_parent,x精准数字)
        if (widthMode == MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
            measuredHeight = heightSize;
        } else {
            // The suggested minimum comes from the minimum size or the background; when it is 0
            // the screen's smaller side is used, even under an AT_MOST spec.
            measuredWidth = getSuggestedMinimumWidth();
            measuredWidth = measuredWidth == 0 ? getDefaultWidth()
                    : measuredWidth;
            measuredHeight = getSuggestedMinimumHeight();
            measuredHeight = measuredHeight == 0 ? getDefaultWidth()
                    : measuredHeight;
        }
        // 调用该方法保存测量结果
        this.setMeasuredDimension(measuredWidth, measuredHeight);
        // 此处表示容器自身的大小（指扇形区域）
        size = Math.min(measuredWidth, measuredHeight);
        int childCount = getChildCount();
        int childSize = (int) (size * 0.6666667f);
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int makeMeasureSpec = MeasureSpec.makeMeasureSpec(
                        childSize, MeasureSpec.EXACTLY);
                // Each visible child is measured square at exactly two thirds of size, matching
                // the childSize that onLayout computes.
                child.measure(makeMeasureSpec, makeMeasureSpec);
            }
        }
        ringGap = size * (1.f / 12.f);
    }
}
