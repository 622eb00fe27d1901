/*
 * Reserves space for the theme's listDivider drawable and draws it between items of a linear list,
 * either vertical or horizontal. The orientation is set at construction and can be changed later.
 * getItemOffsets leaves the divider's height below each item, or its width to the right, and
 * onDraw paints the strip in that space. Vertical strips start paddingDp, converted to pixels, in
 * from the list's left padding. With extendLastRows, the strips of the last two attached children
 * start at the left padding instead.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Default inset in dp. It applies only to the left end of vertical strips and is converted to
     * pixels on each draw.
     */
    private int paddingDp = 14;
    /**
     * Counts the last two attached child views, which are the last two on screen and not
     * necessarily the last two adapter items.
     */
    private boolean extendLastRows = false;


    private Drawable divider;
    private int orientation;


    public LinearDividerDecoration(Context context, int orientation) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    public LinearDividerDecoration(Context context, int orientation, int paddingDp) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
        this.paddingDp = paddingDp;
    }

    public LinearDividerDecoration(Context context, int orientation, int paddingDp, boolean extendLastRows) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
        this.paddingDp = paddingDp;
        this.extendLastRows = extendLastRows;
    }

    /**
     * Only LinearLayoutManager.HORIZONTAL and VERTICAL are accepted; any other value throws. The
     * new orientation takes effect for offsets and drawing on the next layout and draw.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }


    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        // The right end stops at the list's right padding, so only the left end is inset.
        final int left = parent.getPaddingLeft() + AppUtils.dpToPx(TenApplication.getInstance(), paddingDp);
        final int right = parent.getWidth() - parent.getPaddingRight();


        final int childCount = parent.getChildCount();
        if (!extendLastRows) {
            for (int i = 0; i < childCount; ++i) {
                final View child = parent.getChildAt(i);
                RecyclerView view = new RecyclerView(parent.getContext());

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);

            }
        } else {
            // With fewer than three children, this loop draws nothing and the next loop covers
            // every child.
            for (int i = 0; i < childCount - 2; ++i) {
                final View child = parent.getChildAt(i);
                RecyclerView view = new RecyclerView(parent.getContext());

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);

            }
            // Math.max keeps the start at 0 when fewer than two children are attached. With one
            // child, that child gets a strip running from the left padding.
            for (int i = Math.max(childCount - 2, 0); i < childCount; ++i) {
                final View child = parent.getChildAt(i);
                RecyclerView view = new RecyclerView(parent.getContext());

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                // Uses the unpadded left edge, so these strips run wider than the ones above.
                divider.setBounds(parent.getPaddingLeft(), top, right, bottom);
                divider.draw(c);

            }
        }


    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        // Vertical strips span the full height inside the list's top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(final Rect outRect, final int itemPosition, final RecyclerView parent) {
        // Every item, the last one included, gets space on one side only: below it for vertical
        // lists, to its right for horizontal ones.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }
    }
}
