/*
 * Feeds a RecyclerView with router rows, drawing each router's name, brand logo, online state and
 * selection marks, and lets eligible rows be checked in a multi-select mode. Checked routers are
 * held in selectedRouters, and cloudBindSelected tracks whether any of them is both cloud-bound
 * and isSelected. Each check change reports the new count to the selection listener. Outside
 * select mode, row taps go to the click listener; in select mode they toggle the checkbox.
 * inflater, routers, resources and packageName are read directly by createHolder and bindHolder,
 * so they must be set before the first row is created.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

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

/**
 * Mesh Router列表适配器
 */

public class MeshRouterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used by createHolder; it must be non-null before the RecyclerView creates its first row.
     */
    LayoutInflater inflater;
    ArrayList<RouterData> routers;

    /**
     * resources and packageName are used together to look up a brand logo by resource name.
     */
    Resources resources;
    String packageName;

    /**
     * Both listeners are checked for null before use, so either may be left unset.
     */
    private OnRouterClickListener itemClickListener;
    private OnRouterSelectionListener selectionListener;

    /**
     * 是否多选模式
     */
    private boolean selectMode;

    /**
     * 选择的路由器
     */
    private ArrayList<RouterData> selectedRouters = new ArrayList<>();

    /**
     * 选择的路由器中有已绑定云端的
     */
    private boolean cloudBindSelected;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RouterHolder) holder, position);
    }

    public RouterHolder createHolder(ViewGroup parent, int viewType){

        // Inflating with a null parent drops the layout's root params, so they are set by hand
        // here: full width, with the height wrapping the content.
        View view = inflater.inflate(R.layout.mesh_item_router, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return new RouterHolder(view);
    }

    public void bindHolder(RouterHolder holder, final int position){
        RouterData routerData = routers.get(position);
        // An empty SSID falls back to the firm; getSsid must not return null, since equals is
        // called on it.
        holder.ssidView.setText(routerData.getSsid().equals("") ? routerData.getFirm() : routerData.getSsid());
        // Online routers use text_grey and offline ones use the lighter text_40grey.
        holder.ssidView.setTextColor(TenApplication.getInstance().getResources().getColor(routerData.isOnline() ? R.color.text_grey : R.color.text_40grey));

        // 1. 画路由器品牌 logo

        String firm ;
        int logoResId ;
        firm = routerData.getFirm().toLowerCase();
        // A router gets the nova logo when its firm is "mesh", its firm contains "nova", or its
        // mesh value is non-empty.
        if (firm.equalsIgnoreCase("mesh") || firm.contains("nova") || !TextUtils.isEmpty(routerData.getMesh()))
            logoResId = resources.getIdentifier("mesh_router_logo_nova", "mipmap", packageName);
        else {
            // Other brands map to a mipmap named after the lowercased firm; for example, firm
            // "Abc" looks up mesh_router_logo_abc, and getIdentifier returns 0 when no such
            // resource exists.
            logoResId = resources.getIdentifier("mesh_router_logo_" + routerData.getFirm().toLowerCase(), "mipmap", packageName);
            // A firm with no matching mipmap falls back to the unknown-router logo.
            if (logoResId == 0)
                logoResId = R.mipmap.mesh_router_logo_unkown;
        }

        //选择模式
        holder.selectedStateView.setVisibility(routerData.isSelected() ? View.VISIBLE: View.GONE);
        // The checkbox reflects whether the router is held in selectedRouters.
        holder.checkBox.setChecked(selectedRouters.contains(routerData));

        holder.logoView.setImageResource(logoResId);
        // 0xFF is fully opaque; 0x66 is 102 of 255, about 40% opacity, for offline routers.
        holder.logoView.setAlpha(routerData.isOnline() ? 0xFF : 0x66);
        // 只有未加入 Mesh 且非纯本地的路由器在多选模式下显示勾选框
        if(TextUtils.isEmpty(routerData.getMesh()) && (!routerData.isLocal()|| routerData.isLocalIsCloudBind())) {
            // In select mode the checkbox takes the logo's place on eligible rows; outside select
            // mode the logo shows and the box is hidden.
            holder.logoView.setVisibility(selectMode? View.GONE : View.VISIBLE);
            holder.checkBox.setVisibility(selectMode? View.VISIBLE : View.GONE);
        } else {
            // Routers already in a mesh, and local routers without a cloud binding, keep the logo
            // and can never be checked.
            holder.logoView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        }

        // cloudBindSelected changes only for routers that are both cloud-bound and isSelected.
        // Unchecking recomputes it from the routers still selected.
        holder.checkBox.setOnClickListener(View -> {
            // The click listener runs after the box has toggled, so isChecked is already the new
            // state.
            if(holder.checkBox.isChecked()) {
                selectedRouters.add(routerData);
                if(routerData.isLocalIsCloudBind() && routerData.isSelected()) cloudBindSelected = true;
            }else {
                selectedRouters.remove(routerData);
                cloudBindSelected = false;
                for (RouterData r : selectedRouters) if (r.isLocalIsCloudBind() && r.isSelected()) cloudBindSelected = true;
            }
            // Reports the size after every change; for example, checking two routers and then
            // unchecking one reports 1.
            if(selectionListener != null)
                selectionListener.onSelectionCountChanged(selectedRouters.size());
        });

        // The checkbox is visible only in select mode, so a tap either goes to the item listener
        // or toggles the box, never both.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null && !selectMode&& routers.size()>=1)
                itemClickListener.onItemClick(view, position);
            if(holder.checkBox.getVisibility() == View.VISIBLE){
                // performClick toggles the box and runs the checkbox listener above, so a row tap
                // updates the selection the same way a direct tap on the box does.
                holder.checkBox.performClick();
            }
        });
    }

    /**
     * Clears selectedRouters and cloudBindSelected but does not refresh the rows.
     */
    public void setSelectMode(boolean selectMode) {
        // Rows show or hide their checkboxes only when rebound, so the caller has to refresh the
        // list for a mode change to appear.
        this.selectMode = selectMode;
        clearSelection();
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public ArrayList<RouterData> getSelectedRouters() {
        // Returns the adapter's own list, so changes the caller makes also change the selection.
        return selectedRouters;
    }

    /**
     * Rows rebound after this read an empty selectedRouters and draw their boxes unchecked.
     */
    public void clearSelection() {
        selectedRouters.clear();
        cloudBindSelected = false;
    }

    public boolean isCloudBindSelected() {
        return cloudBindSelected;
    }

    @Override
    public int getItemCount() {
        // routers must already be set when the RecyclerView asks for a count.
        return routers.size();
    }


    public interface OnRouterClickListener{
        void onItemClick(View view,int postion);
    }

    public interface OnRouterSelectionListener{
        void onSelectionCountChanged(int count);
    }

    /**
     * Looks up the logo, SSID, selected-state and checkbox views once per inflated row.
     */
    class RouterHolder extends RecyclerView.ViewHolder {

        ImageView logoView;
        TextView ssidView;
        ImageView selectedStateView;

        CheckBox checkBox;

        public RouterHolder(View itemView){
            super(itemView);

            logoView = (ImageView) itemView.findViewById(R.id.id_item_router_logo);
            ssidView = (TextView) itemView.findViewById(R.id.id_item_router_ssid);
            selectedStateView = (ImageView) itemView.findViewById(R.id.id_router_selected_state);
            checkBox = (CheckBox) itemView.findViewById(R.id.id_item_router_select_checkbox);
        }
    }

}
