/*
 * Draws the whole overlay on each pass from the view size and ScanSettings, then schedules a
 * redraw of the frame area after ANIMATION_DELAY, which is what moves the slider. drawViewfinder
 * restarts the slider at the top.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.QR.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.Melnorix.router.app.activity.Anew.Mesh.QR.ScanSettings;

/**
 * Draws the scanner's mask around a centred square frame, its corner marks, a slider moving down
 * the frame and the tip text below it, styled by ScanSettings.
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 20L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * -1 is above any frame top, so the next draw puts the slider at the frame top.
     */
    private int sliderTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        sliderTop = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ScanSettings settings = ScanSettings.getInstance();
        Resources res = getResources();
        float density = res.getDisplayMetrics().density;
        int width = getWidth();
        int height = getHeight();
        // Example: a 1080 by 1920 view gives side 648 and a frame from (216, 636) to (864, 1284).
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setColor(settings.getMaskColor(res));
        // Four bands cover everything outside the frame without overlapping, so a translucent mask
        // colour stays even.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        Drawable background = settings.getBackgroundDrawable(res);
        if (background != null) {
            background.setBounds(frame);
            background.draw(canvas);
        }

        // Each corner is two bars, 20 dp long and 4 dp thick, converted to pixels by the screen
        // density.
        int length = (int) (20 * density);
        int thick = (int) (4 * density);
        paint.setColor(settings.getAngleColor(res));
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);

        // The slider moves down 2 dp per draw and jumps back to the top once it passes
        // frame.bottom minus its thickness, so it never draws below the frame.
        sliderTop = sliderTop < frame.top || sliderTop > frame.bottom - thick ? frame.top : sliderTop + (int) (2 * density);
        Drawable slider = settings.getSliderDrawable(res);
        if (slider != null) {
            slider.setBounds(frame.left, sliderTop, frame.right, sliderTop + thick);
            slider.draw(canvas);
        }

        paint.setColor(settings.getTipColor(res));
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // The tip's baseline sits getBottomMargin dp below the frame, centred across the view's
        // width.
        canvas.drawText(settings.getTipText(res), width / 2f, frame.bottom + settings.getBottomMargin() * density, paint);

        // Only the frame rectangle is invalidated, so the mask and the tip outside it repaint only
        // on a full invalidate.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
