/*
 * Reserves space for the theme's listDivider drawable and draws it below and to the right of items
 * in a grid or staggered grid. getItemOffsets reads the span count from the layout manager. It
 * then uses isBottomItem and isRightmostItem to pick which sides of an item get space. onDraw
 * paints a horizontal strip under every attached child, then a vertical strip to the right of each
 * one. One drawable is shared, and its bounds are reset before each draw.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};


    private Drawable divider;


    public GridDividerDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Only grid and staggered grid managers give a real span count. Any other manager gets -1, and
     * both position checks then return false, so every item gets space on both sides.
     */
    private int resolveSpanCount(RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            return gridLayoutManager.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            return staggeredLayoutManager.getSpanCount();
        }
        return -1;
    }

    private boolean isRightmostItem(final RecyclerView recyclerView, final int position, final int numSpans, final int itemCount) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 3 spans, positions 2, 5 and 8 end a row.
            if ((position + 1) % numSpans == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            final int orientation = staggeredGridLayoutManager.getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((position + 1) % numSpans == 0) {
                    return true;
                }
            } else {
                // Horizontal staggered grid: with 10 items and 3 spans, the threshold is 10 - 1 =
                // 9, so only position 9 counts. With 9 items, the threshold is 9, so no position
                // counts.
                if (position >= itemCount - itemCount % numSpans) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Threshold is itemCount minus the size of the last row. With 10 items and 3 spans it is 9, so
     * only position 9 counts. With 9 items it is 6, so positions 6 to 8 count.
     */
    private boolean isBottomItem(final RecyclerView recyclerView, final int position, final int numSpans, final int itemCount) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (position >= itemCount - ((itemCount - 1) % numSpans + 1)) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            final int orientation = staggeredGridLayoutManager.getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (position >= itemCount - ((itemCount - 1) % numSpans + 1)) {
                    return true;
                }
            } else {
                // Horizontal staggered grid: every numSpans-th item counts as bottom, e.g.
                // positions 2 and 5 with 3 spans.
                if ((position + 1) % numSpans == 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * For each child, draws a strip of the divider's height just under its bottom margin. The
     * strip is widened by the divider's width so it also covers the corner beside the right-hand
     * strip.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * For each child, draws a strip of the divider's width just past its right margin, as tall as
     * the child plus its top and bottom margins.
     */
    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }


    @Override
    public void getItemOffsets(final Rect outRect, final int itemPosition, final RecyclerView parent) {
        int spanCount = resolveSpanCount(parent);
        // The parent must already have an adapter, because its item count sets where the last row
        // falls.
        final int itemCount = parent.getAdapter().getItemCount();
        // The bottom check runs first, so an item that is both bottom and rightmost only gets
        // right space. With 9 items and 3 spans, position 8 gets a right offset and no bottom
        // offset.
        if (isBottomItem(parent, itemPosition, spanCount, itemCount)) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isRightmostItem(parent, itemPosition, spanCount, itemCount)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Strips are drawn for every attached child, whatever offsets it was given.
        drawVerticalDividers(c, parent);
        drawHorizontalDividers(c, parent);
    }
}
