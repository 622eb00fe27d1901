/*
 * Draws a card with a filled background, a trapezoid band at one edge and four lines of text: a
 * logo string in a font loaded from the app assets, a title, and start and end times. orientation
 * picks the band's side: true puts it at the right edge with text right-aligned to its left, and
 * false puts it at the left edge. Values come from field defaults, from XML attributes in the
 * two-argument constructor, or from the setters. Each setter stores its value and calls
 * invalidate, so the next draw shows it.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.Melnorix.router.app.R;

/**
 * 展示宣传卡片的梯形view
 */
public class TrapezoidView extends View {

    /**
     * 画笔
     */
    Paint fillPaint;
    /**
     * 背景paint
     */
    Paint backgroundPaint;
    /**
     * logo画笔
     */
    Paint logoPaint;
    /**
     * 标题画笔
     */
    Paint titlePaint;
    /**
     * 开始时间画笔
     */
    Paint startTimePaint;
    /**
     * 结束时间画笔
     */
    Paint endTimePaint;

    /**
     *应用title
     */
    String appName = "QQ";
    /**
     * 开始时间
     */
    String startTime = "10:00";
    /**
     *结束时间
     */
    String endTime = "12:00";
    /**
     * 绘制方向 true表示向右，反之向左
     */
    boolean orientation = true;
    /**
     * logo
     */
    String logo = "";

    public TrapezoidView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Only this constructor reads the styled attributes. All three constructors call initPaints.
     */
    public TrapezoidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Absent attributes leave the field defaults in place via orDefault; orientation defaults
        // to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrapezoidView);
        logo = orDefault(typedArray.getString(R.styleable.TrapezoidView_logo), logo);
        startTime = orDefault(typedArray.getString(R.styleable.TrapezoidView_startTime), startTime);
        endTime = orDefault(typedArray.getString(R.styleable.TrapezoidView_endTime), endTime);
        appName = orDefault(typedArray.getString(R.styleable.TrapezoidView_appTitle), appName);
        orientation = typedArray.getBoolean(R.styleable.TrapezoidView_orientation,true);
        // Must come after every read, since the array cannot be used once recycled.
        typedArray.recycle();
        initPaints();
    }

    public TrapezoidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Returns the fallback only for null, so an empty string from XML is kept.
     */
    private static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /**
     * Paints are created once per instance and reused by every onDraw; setTrapezoidColor changes
     * fillPaint and titlePaint in place.
     */
    private void initPaints(){
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLUE);

        logoPaint = new Paint();
        logoPaint.setColor(Color.RED);
        logoPaint.setTextSize(50);
        // Loaded from assets on every construction; logoPaint centers the logo text on its x
        // coordinate.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(),"app_logo_icon.ttf");
        logoPaint.setAntiAlias(true);
        logoPaint.setTextAlign(Paint.Align.CENTER);
        logoPaint.setTypeface(typeface);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFE7DCDC);
        backgroundPaint.setAntiAlias(true);

        titlePaint = new Paint();
        titlePaint.setColor(Color.RED);
        titlePaint.setTextSize(40);
        titlePaint.setFakeBoldText(true);
        titlePaint.setAntiAlias(true);

        startTimePaint = new Paint();
        startTimePaint.setColor(Color.BLACK);
        startTimePaint.setTextSize(32);
        startTimePaint.setAntiAlias(true);

        endTimePaint = new Paint();
        endTimePaint.setColor(Color.GRAY);
        endTimePaint.setTextSize(32);
        endTimePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (orientation){
            //绘制背景
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backgroundPaint);
            Path path = new Path();
            // Integer math on the view size; e.g. 1000 by 400 gives corners (800, 300), (1000,
            // 400), (1000, 0) and (800, 100), a band narrowing toward the card's interior.
            path.moveTo(getWidth() / 5 * 4, getHeight() / 4 * 3);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth() / 5 * 4, getHeight() / 4);
            path.close();
            canvas.drawPath(path, fillPaint);
            // Right alignment makes the text end at two thirds of the width, left of the band.
            titlePaint.setTextAlign(Paint.Align.RIGHT);
            startTimePaint.setTextAlign(Paint.Align.RIGHT);
            endTimePaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(logo, getWidth() / 10 * 9, getHeight() / 2, logoPaint);
            // Baselines sit at 5/16, 9/16 and 13/16 of the height, e.g. 125, 225 and 325 for a 400
            // px view; x is 2w/3, which is 666 for width 1000.
            canvas.drawText(appName, getWidth() / 3 * 2, getHeight() / 16 * 5, titlePaint);
            canvas.drawText(startTime, getWidth() / 3 * 2, getHeight() / 16 * 9, startTimePaint);
            canvas.drawText(endTime, getWidth() / 3 * 2, getHeight() / 16 * 13, endTimePaint);
        }
        else {
            //绘制背景
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), backgroundPaint);
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(0, getHeight());
            // Mirror of the right-facing band, running from the left edge to one fifth of the
            // width.
            path.lineTo(getWidth() / 5, getHeight() / 4 * 3);
            path.lineTo(getWidth() / 5, getHeight() / 4);
            path.close();
            canvas.drawPath(path, fillPaint);
            // Logo at one tenth of the width, and the other text anchored at one third.
            canvas.drawText(logo, getWidth() / 10, getHeight() / 2, logoPaint);
            canvas.drawText(appName, getWidth() / 3, getHeight() / 16 * 5, titlePaint);
            canvas.drawText(startTime, getWidth() / 3, getHeight() / 16 * 9, startTimePaint);
            canvas.drawText(endTime, getWidth() / 3, getHeight() / 16 * 13, endTimePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置应用名称
     * @param appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
        invalidate();
    }

    /**
     * 设置结束时间
     * @param endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        invalidate();
    }

    /**
     * 设置logo
     * @param logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
        invalidate();
    }

    /**
     * true从左到右绘图，反之从右到左
     * @param orientation
     */
    public void setOrientation(boolean orientation) {
        this.orientation = orientation;
        invalidate();
    }

    /**
     * 设置开始时间
     * @param startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        invalidate();
    }

    /**
     * 设置梯形和title颜色
     * @param color
     */
    public void setTrapezoidColor(int color){
        // The band and the title share one color.
        fillPaint.setColor(color);
        titlePaint.setColor(color);
        invalidate();
    }
}
