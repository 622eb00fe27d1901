/*
 * Lists routers, showing each one's name, vendor logo and selected marker, plus a checkbox that
 * can appear in edit mode. Checkbox clicks update selectedRouters and hasCloudBoundSelected, which
 * callers read through getSelectedRouters and hasCloudBoundSelected. Each click also reports the
 * new count to the selection listener. Outside edit mode a row tap goes to the item listener; when
 * the checkbox is shown, the tap is passed on to the checkbox. setEditMode and clearSelection
 * change only state, so rows change on screen only after the caller notifies the adapter.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.data.RouterData;

import java.util.ArrayList;

public class RouterListAdapter extends RecyclerView.Adapter {

    ArrayList<RouterData> routers;
    LayoutInflater inflater;
    private OnItemClickListener listener;
    private OnSelectionChangedListener selectionListener;
    /**
     * Together with packageName, used to look up logo images by name in the mipmap resources.
     */
    Resources resources;
    String packageName;

    // 编辑模式状态
    private boolean editMode = false;
    // 选中的路由器
    private ArrayList<RouterData> selectedRouters = new ArrayList<>();
    // 是否有绑定云的路由器被选中
    private boolean hasCloudBoundSelected = false;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedCount);
    }

    public RouterHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with no root drops the layout's root params, so width match-parent and height
        // wrap-content are set here directly.
        View view = inflater.inflate(R.layout.item_router, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RouterHolder(view);
    }

    public void bindHolder(RouterHolder holder, int position) {
        RouterData router = routers.get(position);

        // An empty SSID falls back to the firm name. getSsid must not be null, because equals is
        // called on it.
        holder.ssid.setText(router.getSsid().equals("") ? router.getFirm() : router.getSsid());
        holder.ssid.setTextColor(TenApplication.getInstance().getResources().getColor(router.isOnline() ? R.color.white : R.color.offline_router_s_white));

        int resId;

        String firm = router.getFirm().toLowerCase();

        // The nova logo is used when the firm is "mesh" (any case), contains "nova", or the router
        // has a mesh value.
        if (firm.equalsIgnoreCase("mesh") || firm.contains("nova") || !TextUtils.isEmpty(router.getMesh())) {
            resId = resources.getIdentifier("router_logo_nova" + (router.isOnline() ? "_selected" : ""), "mipmap", packageName);
        } else {
            // For example, an online router from firm "Foo" looks up "router_logo_foo_selected".
            resId = resources.getIdentifier("router_logo_" + router.getFirm().toLowerCase() + (router.isOnline() ? "_selected" : ""), "mipmap", packageName);
            // getIdentifier returns 0 when no such resource exists, so the unknown logo is used
            // instead.
            if (resId == 0) {
                resId = router.isOnline() ? R.mipmap.router_logo_unkown_selected : R.mipmap.router_logo_unkown;
            }
        }

        // This marker follows router.isSelected(), which is separate from the edit-mode checkbox
        // selection.
        holder.selectedState.setVisibility(router.isSelected() ? View.VISIBLE : View.GONE);

        // The checkbox reflects whether the router is held in selectedRouters.
        holder.checkBox.setChecked(selectedRouters.contains(router));

        holder.logo.setImageResource(resId);

        // 编辑模式下的处理
        if (!TextUtils.isEmpty(router.getMesh())) {
            // Mesh routers never show a checkbox, even in edit mode.
            holder.logo.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        } else {
            // 判断是否显示Logo还是Checkbox
            // 只有绑定云的设备(isLocalIsCloudBind=true)在编辑模式下才显示选择框
            // 或者网络设备(isLocal=false)也显示选择框
            if (router.isLocal() && !router.isLocalIsCloudBind()) {
                // 本地设备不显示选择框，只显示Logo
                holder.logo.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
            } else {
                // 绑定云的设备和网络设备，在编辑模式下显示选择框
                holder.logo.setVisibility(editMode ? View.GONE : View.VISIBLE);
                // Across all three branches, the checkbox is visible only in edit mode.
                holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            }
        }

        // 设置复选框点击事件
        holder.checkBox.setOnClickListener(v -> {
            // CompoundButton flips its checked state before calling the click listener, so
            // isChecked is already the new state.
            if (holder.checkBox.isChecked()) {
                selectedRouters.add(router);
                // The flag is set only for a router that is both cloud-bound and selected.
                if (router.isLocalIsCloudBind() && router.isSelected()) {
                    hasCloudBoundSelected = true;
                }
            } else {
                selectedRouters.remove(router);
                // When a router is unchecked, the flag is rebuilt by scanning the routers still
                // selected. remove(Object) takes out the first entry that is equal to this router.
                hasCloudBoundSelected = false;
                for (RouterData r : selectedRouters) {
                    if (r.isLocalIsCloudBind() && r.isSelected()) hasCloudBoundSelected = true;
                }
            }

            // 通知选择变化
            if (selectionListener != null) {
                // Reports the count after this change.
                selectionListener.onSelectionChanged(selectedRouters.size());
            }
        });

        holder.itemView.setOnClickListener(v -> {
            // 非编辑模式且有设备时点击
            if (listener != null && !editMode && routers.size() >= 1) {
                // Passes the position captured at bind time.
                listener.onItemClick(v, position);
            }
            // 编辑模式下点击选择框
            if (holder.checkBox.getVisibility() == View.VISIBLE) {
                // performClick flips the checkbox and runs its listener above, so tapping a row in
                // edit mode acts like tapping its checkbox.
                holder.checkBox.performClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    // 设置编辑模式
    public void setEditMode(boolean editMode) {
        // Rows are not rebound here, so checkboxes only appear or hide once the caller notifies
        // the adapter.
        this.editMode = editMode;
        // 切换编辑模式时清除选择
        clearSelection();
    }

    // 获取编辑模式状态
    public boolean isEditMode() {
        return editMode;
    }

    // 获取选中的路由器
    public ArrayList<RouterData> getSelectedRouters() {
        // Returns the live list, so changes the caller makes to it alter this adapter's selection.
        return selectedRouters;
    }

    // 清除选择
    public void clearSelection() {
        // Checked boxes stay as they are until rows are rebound.
        selectedRouters.clear();
        // Clearing the list also clears the cloud-bound flag, so the two stay in step.
        hasCloudBoundSelected = false;
    }

    // 是否有绑定云的设备被选中
    public boolean hasCloudBoundSelected() {
        return hasCloudBoundSelected;
    }

    @Override
    public int getItemCount() {
        return routers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns a RouterHolder.
        bindHolder((RouterHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search for
     * them again.
     */
    class RouterHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView ssid;
        ImageView selectedState;
        CheckBox checkBox;

        public RouterHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.id_item_router_logo);
            ssid = (TextView) view.findViewById(R.id.id_item_router_ssid);
            selectedState = (ImageView) view.findViewById(R.id.id_router_selected_state);
            checkBox = (CheckBox) view.findViewById(R.id.id_item_router_select_checkbox);
        }
    }
}
