/*
 * Lists hosts in a RecyclerView for multi-selection. Each row shows a brand logo, or the short
 * brand name when there is no logo, plus the host's remark or name, an online or offline
 * background and the check state. Checks live in checkedStates keyed by list position:
 * toggleSelection flips one and redraws its row, and getSelectedHosts and getCheckedCount read
 * them back. A row tap calls the toggle listener and then reports getCheckedCount, so the count
 * includes the tap only if the toggle listener has already called toggleSelection. Both listeners
 * are used without null checks, so they must be set before rows are tapped or setHosts runs.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class SelecteDevAdapter extends RecyclerView.Adapter<SelecteDevAdapter.SelecteDevHolder> {

    private List<Onhosts.hostInfo> hosts;
    private Context context;

    /**
     * SparseBooleanArray.get returns false for a missing key, so a position never toggled reads as
     * unchecked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    private OnDeviceToggleListener itemClickListener;

    private List<Onhosts.DevicMarks> devMarks;
    /**
     * Overwritten on each bind with that row's remark from findRemark.
     */
    private String remark = "";

    private OnSelectionChangedListener selectionListener;

    public SelecteDevAdapter(Context context, List<Onhosts.hostInfo> hosts){
        this.context = context;
        this.hosts = hosts;
    }

    /**
     * Returns the remark of the first mark whose MAC equals ethaddr, or "" when there is no match
     * or no marks; ethaddr must be non-null, since equals is called on it.
     */
    private String findRemark(String ethaddr){
        if(devMarks != null){
            for(Onhosts.DevicMarks devicMarks : devMarks){
                if(ethaddr.equals(devicMarks.getEthaddr())){
                    return devicMarks.getRemark();
                }
            }
        }
        return "";
    }

    private boolean isChecked(int postion){
        return this.checkedStates.get(postion);
    }

    @Override
    public SelecteDevHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ms_select_dev_item, parent, false);
        return new SelecteDevHolder(view);
    }

    /**
     * Walks every index of the current list in order, so hosts come back in list order and checked
     * positions past the end are ignored.
     */
    public List<Onhosts.hostInfo> getSelectedHosts(){
        List<Onhosts.hostInfo> list = new ArrayList<>();
        for(int i = 0; i < hosts.size(); i++){
            if(isChecked(i)){
                list.add(hosts.get(i));
            }
        }
        return list;
    }

    /**
     * Flips the position's check and redraws only that row, which then reads the new state in
     * onBindViewHolder.
     */
    public void toggleSelection(int position){
        if (isChecked(position)) {
            checkedStates.put(position, false);
        } else {
            checkedStates.put(position, true);
        }
        notifyItemChanged(position);
    }


    @Override
    public void onBindViewHolder(SelecteDevHolder holder, int position) {
        Onhosts.hostInfo host = hosts.get(position);
        String ethaddr = host.getEthaddr();
        String devBrand = AppUtils.getFactoryByMac(ethaddr);
        // A logo id of 0 means no logo exists for this MAC's vendor.
        int logoRes = AppUtils.getLogoRes(ethaddr);
        // With no logo, the other-device icon is shown with the short brand name beside it;
        // otherwise the name is hidden, which also clears it from a reused row.
        if(logoRes == 0){
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(AppUtils.toShortLowerCase(devBrand));
            holder.mItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
        }else{
            holder.mOtherName.setVisibility(View.GONE);
            holder.mItemIcon.setImageResource(logoRes);
        }
        remark = findRemark(ethaddr);
        String name = host.getName();

        // The remark wins, then the host name, then the unknown-device string; for example, an
        // empty remark and an empty name show connect_dev_unknow.
        holder.mItemName.setText(remark.equals("") ? (name.equals("") ? context.getString(R.string.connect_dev_unknow): name) : remark);

        // Offline hosts get the offline background.
        holder.itemView.setBackgroundResource(host.getOnline() ? R.drawable.bg_item_commom : R.drawable.bg_offline_item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单击事件回调
                itemClickListener.onToggle(holder.getAdapterPosition());
                selectionListener.onSelectionChanged(getCheckedCount());
            }
        });

        // Both states are set because a reused row may still show another position's check.
        if(isChecked(position)){
            holder.mItemCheck.setChecked(true);
        }else{
            holder.mItemCheck.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return hosts == null ? 0 : hosts.size();
    }

    public void setItemClickListener(OnDeviceToggleListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectionListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public class SelecteDevHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.select_dev_item_icon)
        ImageView mItemIcon;
        @Bind(R.id.select_dev_item_name)
        TextView mItemName;
        @Bind(R.id.select_dev_item_check)
        CheckBox mItemCheck;
        @Bind(R.id.item_long_line)
        View itemLongLine;
        @Bind(R.id.dev_other_name)
        TextView mOtherName;

        public SelecteDevHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setHosts(List<Onhosts.hostInfo> hosts) {
        this.hosts = hosts;
        // Checks are kept by position, and a new list can hold other hosts there, so they start
        // over and the count shown is reset.
        checkedStates.clear();
        // The listener is called directly, so setSelectionListener must run before setHosts.
        selectionListener.onSelectionChanged(0);
        notifyDataSetChanged();
    }

    public int getCheckedCount(){
        int count = 0;
        // Every position of the current list is counted, as getSelectedHosts does.
        for(int i = 0; i < hosts.size(); i++){
            if(isChecked(i)){
                count++;
            }
        }
        return count;
    }

    /**
     * Remarks are looked up during bind, so every row is redrawn to pick up the new marks.
     */
    public void setDevMarks(List<Onhosts.DevicMarks> devMarks) {
        this.devMarks = devMarks;
        notifyDataSetChanged();
    }

    public interface OnSelectionChangedListener{
        void onSelectionChanged(int count);
    }

    public interface OnDeviceToggleListener{
        void onToggle(int position);
    }
}
