/*
 * Builds a grid of square icon-and-title cells inside a vertical LinearLayout, separated by
 * one-pixel grey lines. Callers chain setItems, setColumns, setItemSize and setShowTopDivider.
 * They then call render to build the grid once, or reload to discard all child views and rebuild.
 * buildGrid lays out full rows of columns cells, then a last row holding the remainder, and adds a
 * horizontal divider below each row. Cell clicks are gated by canClick at click time. The cell
 * showing the software-update icon keeps a handle on its update-state badge for
 * setUpdateStaueVisible.
 */
package com.Melnorix.router.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Melnorix.router.app.R;

import java.util.ArrayList;

public class MyGridView extends LinearLayout {
    private int columns = 3;
    /**
     * buildGrid recomputes this from the item count, so a value from setRows is overwritten on
     * render.
     */
    private int rows = 1;
    /**
     * Side of each square cell in pixels, which also sets divider lengths; it must be set before
     * render, since the default 0 gives empty cells.
     */
    private int itemSize = 0;
    private ArrayList<GridItem> items;
    private boolean showTopDivider = true;
    private boolean canClick = true; // 判断点击事件是否有效
    private String forbidTip; // 设置点击事情无效的提示信息
    /**
     * Badge of the last rendered cell whose icon is the software-update icon; stays null until
     * such a cell is built.
     */
    private RelativeLayout updateStateView;
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 创建单个item
     */
    private LinearLayout createItemView(GridItem item) {
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_router_action_unit, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
        ImageView imageView = itemView.findViewById(R.id.id_item_router_action_logo);
        TextView texView = itemView.findViewById(R.id.id_item_router_action_title);
        // A cell without a title gets no listener, icon or text, and stays as an empty inflated
        // cell that still takes its slot in the grid.
        if (item.title != null) {
            itemView.setOnClickListener(v -> {
                // canClick is read when the click happens, so a setCanClick call after render
                // takes effect without a rebuild.
                if (canClick) {
                    item.listener.onClick(v);
                } else {
                    // 不可点击则显示一个错误的提示信息
                    ToastUtil.showToast(getContext(), forbidTip);
                }

            });
            imageView.setImageResource(item.iconRes);
            texView.setText(item.title);
            if (item.iconRes == R.mipmap.toolbox_icon_soft_update) {
                // 更新状态标识
                updateStateView = itemView.findViewById(R.id.id_tool_box_update_state);
            }
        }
        return itemView;
    }

    private void buildGrid() {
        // items.size() / columns is integer division, so this always gives size/columns + 1. For
        // example, with 3 columns 7 items give 3 rows (3, 3, 1), and 6 items give 3 rows with an
        // empty last row.
        rows = (int) Math.ceil(items.size() / columns + 0.5);
        this.setOrientation(VERTICAL);
        // Replaces any layout params from XML, so the grid fills its parent's width and wraps the
        // height of its rows.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (showTopDivider)
            this.addView(createHorizontalDivider(columns));
        for (int i = 0; i < rows; i++) {
            if (i < rows - 1) {
                LinearLayout line = new LinearLayout(this.getContext());
                for (int j = 0; j < columns; j++) {
                    line.setOrientation(HORIZONTAL);
                    line.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemSize));
                    // The item index advances by columns per row.
                    line.addView(createItemView(items.get(i * columns + j)));

                    if (j < columns - 1)
                        line.addView(getVerticalDivider());
                }
                this.addView(line);
                this.addView(createHorizontalDivider(columns));
            } else {
                LinearLayout line = new LinearLayout(this.getContext());
                // The last row holds items.size() % columns cells; e.g. 7 items in 3 columns put
                // only item 6 (2 * 3 + 0) here.
                for (int j = 0; j < items.size() % columns; j++) {
                    line.setOrientation(HORIZONTAL);
                    line.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, itemSize));
                    line.addView(createItemView(items.get(i * columns + j)));

                    if (j < columns - 1)
                        line.addView(getVerticalDivider());
                }
                this.addView(line);
                // This divider spans only the cells in the last row, so it is 0px wide when that
                // row is empty.
                this.addView(createHorizontalDivider(items.size() % columns));
            }

        }
    }

    private View createHorizontalDivider(int cellCount) {
        View v = new ImageView(this.getContext());
        // One pixel tall and cellCount cells wide; e.g. itemSize 200 and 3 cells give a 600px
        // line.
        v.setLayoutParams(new ViewGroup.LayoutParams(itemSize * cellCount, 1));
        v.setBackgroundColor(getResources().getColor(R.color.device_info_line_gray));
        return v;
    }

    private View getVerticalDivider() {
        View v = new ImageView(this.getContext());
        // One pixel wide and one cell tall, placed between neighbouring cells of a row.
        v.setLayoutParams(new ViewGroup.LayoutParams(1, itemSize));
        v.setBackgroundColor(getResources().getColor(R.color.device_info_line_gray));
        return v;
    }

    public MyGridView setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public MyGridView setItems(ArrayList<GridItem> items) {
        this.items = items;
        return this;
    }

    public MyGridView setShowTopDivider(boolean showTopDivider) {
        this.showTopDivider = showTopDivider;
        return this;
    }

    public void render() {
        buildGrid();
    }

    public MyGridView setRows(int rows) {
        this.rows = rows;
        return this;
    }

    /**
     * Clearing first stops a second build from appending duplicate rows below the old ones.
     */
    public void reload() {
        this.removeAllViews();
        buildGrid();
    }

    public MyGridView setItemSize(int size) {
        this.itemSize = size;
        return this;
    }

    public static class GridItem {
        public int iconRes;
        public String title;
        public View.OnClickListener listener;

        /**
         * Factory taking the icon resource, click listener and title; a null title gives a blank
         * cell.
         */
        public static GridItem of(int iconRes, View.OnClickListener l, String title) {
            GridItem item = new GridItem();
            item.iconRes = iconRes;
            item.listener = l;
            item.title = title;
            return item;
        }
    }

    public void setCanClick(boolean canClick){
        this.canClick = canClick;
    }

    public void setForbidTip(String tip){
        this.forbidTip = tip;
    }

    /**
     * Takes a View visibility constant such as View.GONE, and does nothing if no software-update
     * cell has been built.
     */
    public void setUpdateStaueVisible(int visible){
        if(updateStateView != null)
            updateStateView.setVisibility(visible);
    }
}
