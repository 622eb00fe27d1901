// Stands in for me.relex.photodraweeview.PhotoDraweeView (not served by any registry): a Fresco
// SimpleDraweeView whose image zooms with pinch and double tap, pans while zoomed, and reports
// single taps.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    /**
     * The maximum is fixed here, whereas the library lets setMaximumScale change it.
     */
    private static final float MAX_SCALE = 3f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean enableDraweeMatrix = true;
    private int imageWidth, imageHeight;
    private OnViewTapListener onViewTapListener;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between 2x and the base scale, unlike the library, which
                // steps to its medium (1.75x) and then maximum (3x) scale before going back to 1x.
                zoom(getScale() > 1f ? 1f / getScale() : 2f, e.getX(), e.getY());
                return true;
            }

            // Panning follows the finger only; unlike the library, a fling does not keep the image
            // moving.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (enableDraweeMatrix && getScale() > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    fitToBounds();
                }
                return true;
            }
        });
    }

    public void setEnableDraweeMatrix(boolean enable) {
        enableDraweeMatrix = enable;
        invalidate();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    /** Takes the loaded image's size and shows it whole again. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
        matrix.reset();
        invalidate();
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float focusX, float focusY) {
        if (!enableDraweeMatrix) {
            return;
        }
        float scale = getScale();
        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
        matrix.postScale(factor, factor, focusX, focusY);
        fitToBounds();
    }

    /** Keeps the zoomed image covering the view, or centred along an axis where it is smaller. */
    private void fitToBounds() {
        float width = getWidth(), height = getHeight();
        RectF image = new RectF(0, 0, width, height);
        if (imageWidth > 0 && imageHeight > 0) {
            float fit = Math.min(width / imageWidth, height / imageHeight);
            float w = imageWidth * fit, h = imageHeight * fit;
            image.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
        }
        matrix.mapRect(image);
        float dx = image.width() <= width ? width / 2 - image.centerX()
                : image.left > 0 ? -image.left : image.right < width ? width - image.right : 0;
        float dy = image.height() <= height ? height / 2 - image.centerY()
                : image.top > 0 ? -image.top : image.bottom < height ? height - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        if (enableDraweeMatrix) {
            canvas.concat(matrix);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
