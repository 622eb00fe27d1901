/*
 * Draws a picker wheel from a WheelAdapter and moves it with touch. currentItem and offset
 * together hold the scroll position: scrollBy folds every half row of offset into a step of
 * currentItem, so onDraw only draws rows around currentItem shifted by offset. onTouchEvent feeds
 * finger moves into scrollBy and, on release, hands the fling speed to settle. Settle's animator
 * drives scrollBy in small steps until the wheel lands on a whole row, then reports that row. A
 * new touch or setCurrentItem cancels a running settle first.
 */
package com.Melnorix.router.app.view.LoopWheel.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.Melnorix.router.app.view.LoopWheel.adapter.WheelAdapter;
import com.Melnorix.router.app.view.LoopWheel.listener.WheelItemSelectedListener;

/**
 * Vertical picker wheel: the selected item sits between two divider lines with neighbours above
 * and below. Dragging or flinging moves it; when it comes to rest on an item the listener is told.
 * Cyclic wheels wrap around at both ends.
 */
public class WheelView extends View {

    /**
     * Sets the measured height to five rows. onDraw draws three rows on each side of the
     * selection, so partly visible rows at the edges stay filled while scrolling.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelAdapter adapter;
    private WheelItemSelectedListener listener;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    /**
     * This can fall outside the adapter range after setCurrentItem or an adapter change. Every
     * read goes through getCurrentItem, which clamps it.
     */
    private int currentItem;
    /**
     * Pixels the items are drawn below their resting place, kept within half an item.
     */
    private float offset;
    /**
     * Y of the previous touch event, so each move becomes a delta since the last event.
     */
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outerPaint.set(centerPaint);
        outerPaint.setColor(0xFFA8A8A8);
        dividerPaint.setColor(0xFFD5D5D5);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    /**
     * Jumps without animation and without calling the listener. A running settle is canceled first
     * so it cannot move the wheel afterwards.
     */
    public void setCurrentItem(int index) {
        stopSettling();
        currentItem = index;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemCount();
        // Clamps to 0..count-1; for example, currentItem 9 with 5 items reads as 4. An empty
        // adapter gives 0.
        return count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Row height is the text height times the spacing multiplier; a 25 px ascent-to-descent
        // height with the default 1.6 gives 40 px rows.
        return (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        // The width fits the widest item's text so no row is clipped.
        for (int i = 0; i < itemCount(); i++) {
            maxWidth = Math.max(maxWidth, centerPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two dividers sit half a row above and below the vertical centre, framing the
        // selected row.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);

        int selected = getCurrentItem();
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Shifts the baseline so the text is centred vertically on y instead of sitting on it.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = selected + k;
            if (cyclic) {
                // Wraps negative and too-large indices; with 5 items, -1 becomes 4 and 6 becomes
                // 1.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight + offset;
            // The row within half a row of the centre gets the dark paint, so during a drag the
            // highlight moves to the row that will be selected.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y + baseline, paint);
        }
    }

    /**
     * Moves the items by dy pixels, stepping the selected item whenever half an item is passed.
     */
    private void scrollBy(float dy) {
        int count = itemCount();
        float itemHeight = itemHeight();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        // Re-clamps first so a stale index cannot be stepped further out of range.
        currentItem = getCurrentItem();
        offset += dy;
        // A positive dy moves rows down, so the row above becomes selected. With 40 px rows,
        // offset 15 plus dy 10 gives 25, which passes 20, so currentItem drops by one and offset
        // becomes -15.
        while (offset > itemHeight / 2) {
            // A non-cyclic wheel at its first item stops here with no offset instead of wrapping.
            if (!cyclic && currentItem == 0) {
                offset = 0;
                break;
            }
            currentItem = currentItem == 0 ? count - 1 : currentItem - 1;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2) {
            if (!cyclic && currentItem == count - 1) {
                offset = 0;
                break;
            }
            currentItem = currentItem == count - 1 ? 0 : currentItem + 1;
            offset += itemHeight;
        }
        // Keeps a non-cyclic wheel from being dragged past its first or last item, even by less
        // than half a row.
        if (!cyclic && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
            offset = 0;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            // One tracker serves each gesture; it is recycled and cleared on up or cancel.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                // Keeps scrolling parents from taking over vertical drags; this is released again
                // on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // The velocity in pixels per second, divided by four, becomes the glide distance;
                // a 1000 px/s fling glides about 250 px.
                settle(velocityTracker.getYVelocity() / 4);
                velocityTracker.recycle();
                velocityTracker = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        lastY = event.getY();
        // Returning true claims the whole gesture so move and up events keep arriving.
        return true;
    }

    /**
     * Glides on by about distance pixels and stops exactly on an item.
     */
    private void settle(float distance) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        // Rounds the landing point to a whole number of rows. With 40 px rows, offset 10 and
        // distance 75, (10 + 75) / 40 rounds to 2, so total is 80 - 10 = 70 and the wheel ends
        // exactly on a row.
        final float total = Math.round((offset + distance) / itemHeight) * itemHeight - offset;
        settleAnimator = ValueAnimator.ofFloat(0f, total);
        // The duration is 150 ms plus 60 ms per row travelled, capped at 800 ms; 70 px with 40 px
        // rows gives 255 ms.
        settleAnimator.setDuration((long) Math.min(800, 150 + Math.abs(total) / itemHeight * 60));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Passes only the change since the previous frame, because scrollBy adds to offset
                // rather than setting it.
                scrollBy(value - done);
                done = value;
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() from a new touch or from setCurrentItem also reaches onAnimationEnd.
                // This flag stops that end from reporting a selection.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the rounding left over from the animated steps so the row rests exactly
                // between the dividers.
                offset = 0;
                invalidate();
                if (!canceled && listener != null) {
                    listener.onItemSelected(getCurrentItem());
                }
            }
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }
}
