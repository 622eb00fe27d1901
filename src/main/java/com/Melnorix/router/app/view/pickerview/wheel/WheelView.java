/*
 * Draws every item of a WheelAdapter as a vertical column that the user can drag and fling, then
 * settles so one item lies between two divider lines. onMeasure derives the item step, center band
 * and clip bands from styled attributes and the item count. onDraw paints all items in three
 * passes, each with its own paint and clip. Drags change scrollOffset directly, while a release
 * starts a base-class scroll animation that reports through applyScroll, followed by a delayed
 * snap to the nearest item. The adapter must be set before the index and value getters or
 * setStartValue are called, since each dereferences it.
 */
package com.Melnorix.router.app.view.pickerview.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.pickerview.base.AnimStep;
import com.Melnorix.router.app.view.pickerview.base.BaseAnimView;
import com.Melnorix.router.app.view.pickerview.util.DimenUtils;
import com.Melnorix.router.app.view.pickerview.wheel.adapter.WheelAdapter;

import java.util.LinkedList;

/**
 * A wheel-like picker view that scrolls vertically through the items
 * supplied by a {@link WheelAdapter}.
 */
public class WheelView extends BaseAnimView implements View.OnClickListener{
    /**
     * Milliseconds used as the fling and snap animation length and as the delay before the
     * post-fling snap; onFlingRelease also multiplies the per-millisecond velocity by it to get
     * the fling distance.
     */
    private static final int FLING_DURATION = 250;
    private WheelAdapter adapter;
    private float textSize;
    private float itemPadding;
    /**
     * Distance between consecutive item baselines, textSize plus the scaled itemPadding, and the
     * unit for turning scrollOffset into an item index.
     */
    private float itemHeight;
    /**
     * centerTop and centerBottom bound the band of the selected item; clipTop and clipBottom lie
     * one itemHeight outside that band and form the second draw pass's clip.
     */
    private float centerTop;
    private float centerBottom;
    private float clipTop;
    private float clipBottom;
    private float textY;
    /**
     * Largest allowed magnitude of a negative scrollOffset, count*textSize +
     * (count-1)*itemPadding; with 5 items, textSize 40 and itemPadding 10 it is 240, while the
     * last item centers at -200, so the wheel can be pulled 40 past it.
     */
    private float maxScroll;
    private float dividerPadding;
    private float dividerSpacing;
    /**
     * Vertical shift added to every item's baseline: 0 centers item 0, -i*itemHeight centers item
     * i, and clampScrollOffset keeps it within [-maxScroll, itemPadding].
     */
    private float scrollOffset;
    /**
     * 0 centers each string on its own width; any other value, including the default -1, aligns
     * strings to the right edge of the widest item.
     */
    private int textGravity;
    /**
     * Y of the previous touch event, so ACTION_MOVE can compute the step since then.
     */
    private float lastTouchY;
    /**
     * Obtained in init, recycled and set to null on detach, and obtained again on attach if null.
     */
    private VelocityTracker velocityTracker;
    private Paint lowerPaint;
    private Paint centerPaint;
    private Paint upperPaint;
    private Paint dividerPaint;

    public WheelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(final AttributeSet attrs) {
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.wheel);

        // A default color of -1 is opaque white as an Android color int.
        int textColorCenter = ta.getColor(R.styleable.wheel_wheelTextColorCenter, -1);
        int textColorOutside = ta.getColor(R.styleable.wheel_wheelTextColorOutside, -1);
        int textColorLight = ta.getColor(R.styleable.wheel_wheelTextColorLight, -1);
        textSize = ta.getDimension(R.styleable.wheel_wheelTextSize, -1.0f);
        int dividerColor = ta.getColor(R.styleable.wheel_wheelDividerColor, -1);
        itemPadding = ta.getDimension(R.styleable.wheel_wheelItemPadding, -1.0f);
        // Only itemPadding goes through DimenUtils.scale; textSize and the divider values are used
        // as read.
        itemPadding = DimenUtils.scale(itemPadding);
        // Example: textSize 40 and scaled padding 10 give an itemHeight of 50; it is fixed here
        // and not recomputed later.
        itemHeight = textSize + itemPadding;
        dividerPadding = ta.getDimension(R.styleable.wheel_wheelDividerPadding, .0f);
        dividerSpacing = ta.getDimension(R.styleable.wheel_wheelDividerSpacing, .0f);
        textGravity = ta.getInt(R.styleable.wheel_wheelTextGravity, -1);

        // Recycled only after the last read, because a recycled TypedArray must not be read again.
        ta.recycle();

        centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(textColorCenter);

        // The copies share centerPaint's anti-alias flag and text size, so the three passes differ
        // only in color.
        upperPaint = new TextPaint(centerPaint);
        lowerPaint = new TextPaint(centerPaint);

        upperPaint.setColor(textColorOutside);
        lowerPaint.setColor(textColorLight);

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    /**
     * init registers the view as its own click listener, so a click runs this four-step sequence
     * through the base view's animateSteps.
     */
    @Override
    public void onClick(final View v) {
        LinkedList<AnimStep> list = new LinkedList<>();

        list.add(AnimStep.of(200, 200, 2000));
        list.add(AnimStep.of(- 200, - 200));
        list.add(AnimStep.of(200, - 200));
        list.add(AnimStep.of(0, 0));

        // plays a fixed sequence of animation steps
        animateSteps(list);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super.onMeasure runs first so getMeasuredWidth and getMeasuredHeight, read by both
        // helpers, hold this pass's values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeContentBounds();
        computeLayout();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Without this guard drawItems would dereference a null adapter; with zero items there is
        // nothing to place.
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }

        drawDividers(canvas);
        // draw the central string.
        canvas.save();
        // Each pass is wrapped in save and restore because drawItems translates the canvas down
        // once per item; without restore the next pass would start shifted by count*itemHeight.
        drawItems(canvas, centerPaint);
        canvas.restore();

        // Later passes paint over earlier ones inside their clip, so text between the dividers
        // ends in the wheelTextColorLight color, text elsewhere in the clipTop to clipBottom range
        // in wheelTextColorOutside, and the rest in wheelTextColorCenter.
        canvas.save();
        final Rect clipRect = new Rect(0, (int) clipTop, getMeasuredWidth(), (int) clipBottom);
        canvas.clipRect(clipRect);
        drawItems(canvas, upperPaint);
        canvas.restore();

        canvas.save();
        clipRect.left = 0;
        clipRect.right = getMeasuredWidth();
        // Same y values as drawDividers, so this clip is exactly the band between the two divider
        // lines.
        clipRect.top = (int) (centerTop - dividerPadding);
        clipRect.bottom = (int) (centerBottom + dividerSpacing);
        canvas.clipRect(clipRect);
        drawItems(canvas, lowerPaint);
        canvas.restore();

    }

    private void drawDividers(final Canvas canvas) {
        // assume the color line is just below the bottom font.
        // so it has a bit offset than the bottom text which is aligned.
        canvas.drawLine(0, centerTop - dividerPadding, getMeasuredWidth(),
                centerTop - dividerPadding, dividerPaint);
        canvas.drawLine(0, centerBottom + dividerSpacing, getMeasuredWidth(),
                centerBottom + dividerSpacing, dividerPaint);
    }

    /**
     * Every item is drawn at the same y, textY + scrollOffset, but the canvas moves down
     * itemHeight after each one, so item i lands i*itemHeight lower; with itemHeight 50 and
     * scrollOffset -100, item 2 sits at textY, the center position.
     */
    private void drawItems(final Canvas canvas, final Paint paint) {
        final float maxWidth = adapter.measureMaxWidth(paint);

        final int size = adapter.getItemCount();
        final int thisWidth = getMeasuredWidth();
        for (int i = 0; i < size; i++) {
            final String content = adapter.getItem(i);

            float textWidth = paint.measureText(content);
            final float contentPosX = calcTextX(maxWidth, thisWidth, textWidth);
            canvas.drawText(content, contentPosX, textY + scrollOffset, paint);
            canvas.translate(0, itemHeight);
        }
    }

    /**
     * Returns the left x for drawText, and thisWidth / 2 is integer division. With thisWidth 300,
     * maxWidth 100, textWidth 60 and no padding, nonzero gravity gives 150 - 50 + 100 - 60 = 140,
     * so the text ends at 200, the right edge of a 100-wide column centered at 150; gravity 0
     * gives 150 - 30 = 120.
     */
    private float calcTextX(final float maxWidth, final int thisWidth, final float textWidth) {
        float x;
        if (textGravity != 0) {
            // align the text to the right edge of the widest item, which is centered
            x=thisWidth / 2 - maxWidth / 2.0F + maxWidth - textWidth + getPaddingLeft() - getPaddingRight();
        } else {
            x=thisWidth / 2 - textWidth / 2.0F + getPaddingLeft() - getPaddingRight();

        }
        return x ;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void init() {
        super.init();
        setInterpolator(new DecelerateInterpolator());
        setOnClickListener(this);

        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-obtained only when detach has recycled and cleared it, so the tracker from init is
        // not replaced.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * setWheelView gives the adapter the reference that WheelAdapter.refresh dereferences; a null
     * argument throws at that call after the field is already set.
     */
    public void setAdapter(final WheelAdapter wheelAdapter) {
        adapter = wheelAdapter;
        redraw();
        adapter.setWheelView(this);
    }

    public void scrollToItem(final int index) {
        // Example: index 3 with itemHeight 50 gives -150; unlike the touch path, this value is not
        // clamped.
        scrollOffset = -itemOffset(index);
        redraw();
    }

    /**
     * Receives the animated scroll position; only the y value is used.
     */
    @Override
    public void applyScroll(final int x, final int y) {
        // The animated y replaces scrollOffset outright and is then held within [-maxScroll,
        // itemPadding].
        scrollOffset = y;

        clampScrollOffset();
    }

    /**
     * Rounds the offset to the nearest item. With itemHeight 50, -130 gives 2 with remainder 30 >
     * 25, so 3, while -125 stays 2 because the truncated remainder must exceed half. A positive
     * offset gives 0, and results past the last index are capped, which with zero items gives -1.
     */
    public int getCurrentItemIndex() {
        if (scrollOffset > 0.0f) {
            return 0;
        }

        int i = (int) (Math.abs(scrollOffset) / itemHeight);
        final int remainder = (int) (Math.abs(scrollOffset) % itemHeight);
        if (remainder > itemHeight / 2.0f) i += 1;
        if (i > adapter.getItemCount() - 1) i = adapter.getItemCount() - 1;
        return i;
    }

    public String getCurrentItemString() {
        return adapter.getItem(getCurrentItemIndex());
    }

    public int getCurrentValue() {
        return adapter.valueAt(getCurrentItemIndex());
    }

    /**
     * The scroll offset of the item at the given index.
     */
    private float itemOffset(final int index) {
        return (itemHeight) * index;
    }

    /**
     * Also called by WheelAdapter.refresh; with no adapter or no items it leaves the previous
     * values in place.
     */
    public void computeContentBounds() {
        if (adapter != null && adapter.getItemCount() > 0) {
            // re-computes the scroll length.
            final int size = adapter.getItemCount();
            maxScroll = size * textSize + (size - 1) * itemPadding;

            // re-computes the drawing text coordinates.
            final Paint.FontMetrics fontMetrics = centerPaint.getFontMetrics();
            // -fontMetrics.top is the distance from the text top to its baseline, so textY is the
            // baseline of an item whose top sits textSize/2 above the view's vertical center.
            textY = (-fontMetrics.top) + getMeasuredHeight() / 2 - textSize / 2.0f;
        }
    }

    /**
     * Example: measured height 300, textSize 40 and itemPadding 10 give centerTop 130,
     * centerBottom 175, clipTop 80 and clipBottom 225. Runs only from onMeasure, not from refresh.
     */
    private void computeLayout() {
        if (adapter != null && adapter.getItemCount() > 0) {
            // remain space is cut in half
            // top bound of center text
            centerTop = (getMeasuredHeight() / 2) - textSize / 2;
            // bottom bound of center text
            centerBottom = centerTop + textSize + itemPadding / 2;

            // top bound of upper text
            clipTop = centerTop - itemHeight;
            // bottom bound of lower text
            clipBottom = centerBottom + itemHeight;
        }
    }

    private int getCurrentY() {
        return (int) -scrollOffset;
    }

    /**
     * computeCurrentVelocity(1000, ...) yields pixels per second, capped at the system maximum.
     * Example: 2000 px/s downward gives a distance of 2000/1000*250 = 500. A downward (positive)
     * velocity moves toward the top, limited by |scrollOffset|; otherwise it moves toward the end,
     * limited by maxScroll - |scrollOffset|. With scrollOffset -100 that downward fling becomes
     * targetDx -100.
     */
    private void onFlingRelease() {
        velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
        final float yVelocity = velocityTracker.getYVelocity();

        final int startY = getCurrentY();
        // the distance that fling operation will roll.
        final int distance = (int) ((yVelocity / 1000) * FLING_DURATION);
        final int direction = yVelocity > 0 ? -1 : 1;
        // infimumDx limits the length of the scroll before
        // the scroll view hits the boundary.
        final int infimumDx = (int)
                (yVelocity > 0 ? Math.abs(scrollOffset) : maxScroll - Math.abs(scrollOffset));
        final int targetDx = direction * Math.min(Math.abs(distance), infimumDx);

        // if ySpeed is lower than ViewConfiguration.getMinimumFlingVelocity,
        // just snap to the current item.
        if (Math.abs(yVelocity) < ViewConfiguration.getMinimumFlingVelocity()) {
            // Slow releases, including plain taps, skip the fling and animate straight to the
            // nearest item.
            snapToCurrentItem();
        } else {
            smoothScrollBy(0, startY, 0, targetDx, FLING_DURATION);
            // The snap is posted to run after the fling's duration, so it starts from where the
            // fling ended.
            scheduleSnapToCurrent(FLING_DURATION);
        }
    }

    private void scheduleSnapToCurrent(final int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                snapToCurrentItem();
            }
        }, delay);
    }

    /**
     * Example: scrollOffset -130 rounds to index 3, so with itemHeight 50 the animation runs from
     * 130 to 150.
     */
    private void snapToCurrentItem() {
        final int roundItem = (int) itemOffset(getCurrentItemIndex());
        smoothScrollTo(0, - (int) scrollOffset, 0, roundItem, FLING_DURATION);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        super.onTouchEvent(event);

        final int action = event.getAction();
        final float y = event.getY();

        // Every event is fed to the tracker before the switch, so the release velocity includes
        // the final movement.
        velocityTracker.addMovement(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Stops any fling or snap so the finger takes over from the current offset.
                stopAnimation();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float deltaY = y - lastTouchY;
                // The delta is truncated to whole pixels before adding, so a 3.7 px move adds 3.
                scrollOffset += (int) deltaY;
                clampScrollOffset();

                redraw();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // Cancel, up and outside all end the gesture the same way, through a fling or a snap.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE: {
                onFlingRelease();
                break;
            }
        }

        // Updated after the switch so the next ACTION_MOVE measures from this event.
        lastTouchY = y;
        // Returning true consumes the gesture, so the view keeps receiving the events that follow
        // ACTION_DOWN.
        return true;
    }

    private void clampScrollOffset() {
        // The positive limit itemPadding lets item 0 be pulled slightly below the center band.
        if (scrollOffset > itemPadding) {
            scrollOffset = itemPadding;
        } else if (scrollOffset < - maxScroll) {
            scrollOffset = - maxScroll;
        }
    }

    /**
     * refresh recomputes the content bounds and refreshes the view, and it depends on setAdapter
     * having linked the adapter to this view.
     */
    public void setStartValue(int startValue) {
        adapter.applyStartValue(startValue);
        adapter.refresh();
    }

    public void setCurrentValue(int targetValue) {
        // The index from the adapter goes to scrollToItem without a range check.
        int index = adapter.indexOf(targetValue);
        scrollToItem(index);
    }
}
