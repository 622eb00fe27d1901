/*
 * Wraps a GradientDrawable and keeps its stroke width and colour as fields, because `setStroke`
 * must always receive both values together. Both fields start at 0, so setting the width first
 * strokes with colour 0, which is transparent, until the colour is set.
 */
package com.Melnorix.router.app.view.loadingprogressbar.LoadingButton;

import android.graphics.drawable.GradientDrawable;

public class StrokeStyle {

    private GradientDrawable drawable;
    private int strokeWidth;
    private int strokeColor;

    public StrokeStyle(GradientDrawable drawable) {
        this.drawable = drawable;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }



    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        drawable.setStroke(strokeWidth,getStrokeColor());
    }



    public int getStrokeColor() {
        return strokeColor;
    }



    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        drawable.setStroke(getStrokeWidth(),strokeColor);
    }

    public GradientDrawable getDrawable() {
        return drawable;
    }
}
