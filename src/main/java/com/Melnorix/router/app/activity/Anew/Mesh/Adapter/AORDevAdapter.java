/*
 * Shows a list of Family.DeviceInfo rows, each with a vendor icon, a display name and a checkbox,
 * and tracks which positions are checked in checkedItems. bindHolder derives the icon from the
 * device MAC through AppUtils and the label from a remark, the device name or a fallback string. A
 * row click does not change selection itself: it passes the position to the toggle listener and
 * then the current count to the count listener, and checkedItems changes only in toggleItem and
 * setDevices. Both listeners must be set before a row is clicked, since onClick calls them without
 * a null check.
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
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists devices with a checkbox each. Selection is keyed by list position, not by device, so
 * setDevices clears it when a new device list arrives.
 */
public class AORDevAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<Family.DeviceInfo> devices;
    /**
     * Remarks matched to devices by MAC in findRemark; null means no device has a remark.
     */
    private List<Onhosts.DevicMarks> marks;
    private Context                  context;
    private ItemToggleListener       toggleListener;
    private SelectionCountListener   countListener;
    /**
     * Maps list position to checked state; positions never toggled have no entry.
     */
    private SparseBooleanArray       checkedItems = new SparseBooleanArray();

    public AORDevAdapter(Context context, List<Family.DeviceInfo> devices) {
        this.context = context;
        this.devices = devices;
    }

    /**
     * SparseBooleanArray.get returns false for a missing key, so untouched positions read as
     * unchecked.
     */
    private boolean isChecked(int position) {
        return checkedItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AORHolder aorHolder = (AORHolder) holder;
        bindHolder(aorHolder, position);
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    public AORHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_select_dev_item, parent,
                                                         false);
        return new AORHolder(view);
    }

    public void bindHolder(final AORHolder holder, final int position) {
        Family.DeviceInfo deviceInfo = devices.get(position);
        final String mac = deviceInfo.getEthaddr();
        String remarkName = findRemark(mac);
        String deviceName = deviceInfo.getName();

        String factoryName = AppUtils.getFactoryByMac(mac);
        int logo = AppUtils.getLogoRes(mac);

        // A logo of 0 means AppUtils has no icon for this MAC, so the generic icon is shown and
        // the shortened vendor name is written beside it; otherwise that label is hidden so a
        // recycled row does not keep it.
        if (logo == 0) {
            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(AppUtils.toShortLowerCase(factoryName));
            holder.mItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
        } else {
            //此处设备不存在未知情况
            holder.mOtherName.setVisibility(View.GONE);
            holder.mItemIcon.setImageResource(logo);
        }

        // Remark first, then device name, then the unknown-device string: remark "Kitchen" shows
        // "Kitchen"; remark "" with name "phone" shows "phone"; both "" shows connect_dev_unknow.
        holder.mItemName.setText(remarkName.equals("") ?
                                 (deviceName.equals("") ?
                                  context.getString(R.string.connect_dev_unknow) : deviceName) :
                                 remarkName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time rather than the bound position, since
                // the row may have moved since binding; the count is read after the listener
                // returns, so it includes any toggle the listener made.
                toggleListener.onItemToggled(holder.getAdapterPosition());
                countListener.onCountChanged(getSelectedCount());
            }
        });
        // Both branches set the checkbox because holders are reused, and a recycled row would
        // otherwise keep the previous row's check state.
        if (isChecked(position)) {
            holder.mItemCheck.setChecked(true);
        } else {
            holder.mItemCheck.setChecked(false);
        }
    }

    /**
     * Flips the entry and redraws only that row: position 3 with no entry becomes true, and a
     * second call stores false (the key stays, with value false).
     */
    public void toggleItem(int position) {
        if (isChecked(position)) {
            checkedItems.put(position, false);
        } else {
            checkedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the remark of the first mark whose MAC equals the device's, or "" when marks is null
     * or nothing matches; bindHolder treats "" as no remark.
     */
    private String findRemark(String mac) {
        if (marks != null) {
            for (Onhosts.DevicMarks remarks : marks) {
                if (mac.equals(remarks.getEthaddr())) {
                    return remarks.getRemark();
                }
            }
        }
        return "";
    }

    public void setToggleListener(ItemToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setCountListener(SelectionCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Redraws every row so labels pick up the new remarks.
     */
    public void setMarks(List<Onhosts.DevicMarks> marks) {
        this.marks = marks;
        notifyDataSetChanged();
    }

    public void setDevices(List<Family.DeviceInfo> devices) {
        this.devices = devices;
        checkedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Collects checked devices in list order by walking every position of the current list.
     */
    public List<Family.DeviceInfo> getSelectedDevices() {
        List<Family.DeviceInfo> deviceInfos = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            if (isChecked(i)) {
                deviceInfos.add(devices.get(i));
            }
        }
        return deviceInfos;
    }

    /**
     * Counts checked positions by walking the whole list, so the cost grows with the list length.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < devices.size(); i++) {
            if (isChecked(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Its fields are written directly by AORDevAdapter$AORHolder$$ViewBinder during
     * ButterKnife.bind, so they must stay visible to that class.
     */
    public class AORHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.select_dev_item_icon)
        ImageView mItemIcon;
        @Bind(R.id.select_dev_item_name)
        TextView mItemName;
        @Bind(R.id.select_dev_item_check)
        CheckBox mItemCheck;
        @Bind(R.id.dev_other_name)
        TextView mOtherName;

        public AORHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a clicked row.
     */
    public interface ItemToggleListener {
        void onItemToggled(int position);
    }

    /**
     * Receives the number of checked rows after each click.
     */
    public interface SelectionCountListener {
        void onCountChanged(int selectedCount);
    }
}
