package com.Melnorix.router.app.view.pickerview.wheel.adapter;

import android.graphics.Paint;

import com.Melnorix.router.app.view.pickerview.wheel.WheelView;

/**
 * <h1><b>Description:</b></h1>
 * <pre>
 *     WheelAdapter supplies the items drawn by a {@linkplain WheelView}
 *     and maps item indexes to values.
 * </pre>
 *
 */
public abstract class WheelAdapter {

    /**
     * Holds the owning WheelView, set by setWheelView.
     */
    private WheelView wheelView;

    /**
     * The item count of wheel view.
     */
    public abstract int getItemCount();


    /**
     * return a string item which will be draw on the specific
     * index.
     */
    public abstract String getItem(int index);

   public abstract int valueAt(int index);

    public void setWheelView(WheelView wheelView) {
        this.wheelView=wheelView;
    }

    /**
     * Returns the widest string under the given paint, or 0 with no items. It is measured on every
     * draw pass.
     */
    public float measureMaxWidth(Paint paint) {
        float wheelWidth=0.0F;
        for (int i = 0; i < getItemCount(); i++) {
            wheelWidth = Math.max(wheelWidth, paint.measureText(getItem(i)));
        }
        return wheelWidth;
    }

    public abstract int indexOf(int targetValue);

    public abstract void applyStartValue(int startValue);

    /**
     * setWheelView must have run first, as WheelView.setAdapter does, because wheelView is
     * dereferenced here.
     */
    public void refresh() {
        wheelView.computeContentBounds();
        wheelView.refreshView();
    }
}
