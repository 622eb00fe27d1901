/*
 * Renders Onhosts.hostInfo entries as rows with a vendor icon, display name, access type, connect
 * time and download rate, styling online and offline hosts differently. Hosts and remarks arrive
 * separately through setHosts and setMarks, each redrawing the whole list, and remarks are matched
 * to hosts by MAC at bind time. The rate column is hidden when the application's link state was 16
 * at construction; that value is read once, so a later change of link state does not show or hide
 * rates. Row clicks go to the ItemClickListener, which must be set before a row can be clicked.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.SpeedFormatter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.Calendar;
import java.util.List;

/**
 * 类描述：连接设备适配器
 * <p>
 */
public class ConnectDeviceListAdapter extends RecyclerView.Adapter {
    private List<Onhosts.hostInfo> hosts;
    private List<Onhosts.DevicMarks> marks;
    private Context context;
    private ItemClickListener clickListener;
    /**
     * Fixed in the constructor; see the link-state check there.
     */
    private boolean hideRate = false;

    public ConnectDeviceListAdapter(Context context) {
        this.context = context;
        Calendar.getInstance();
        hideRate = TenApplication.getInstance().getLinkState() == 16;
    }

    /**
     * Left-pads to two digits for date and time fields: 7 gives "07", 12 gives "12".
     */
    private String padTwo(int data) {
        String ret = "";
        if (data < 10) {
            ret = "0" + data;
        } else {
            ret += data;
        }
        return ret;
    }

    /**
     * 格式化连接时间
     */
    private String formatConnectTime(Onhosts.hostInfo info) {
        // cTime is in seconds; the 1000L makes the product a long, since int arithmetic would
        // overflow once cTime passes 2,147,483 seconds.
        int cTime = info.getCondtionTime();
        Calendar inst = Calendar.getInstance();
        inst.setTimeInMillis(System.currentTimeMillis() - cTime * 1000L);
        // Calendar.MONTH counts from 0, hence the +1 for display.
        int month = inst.get(Calendar.MONTH) + 1;

        // Offline hosts always show the absolute time, month/day hour:minute, of now minus cTime.
        if (!info.getOnline()) {
            return padTwo(month) + "/" + padTwo(inst.get(Calendar.DAY_OF_MONTH)) + " " + padTwo(
                    inst.get(Calendar.HOUR_OF_DAY)) + ":" + padTwo(inst.get(Calendar.MINUTE));
        }

        // Online hosts under 360 seconds show the just-connected text; 360 to 3599 show whole
        // minutes, e.g. 1500 gives 25, so the smallest minute value shown is 6; 3600 and above
        // fall back to the absolute time.
        if (cTime < 360) {
            return TenApplication.getInstance().getString(R.string.connect_dev_just);
        }

        if (cTime < 3600) {
            return TenApplication.getInstance().getString(R.string.connect_dev_minute_ago, cTime / 60);
        } else {
            return padTwo(month) + "/" + padTwo(inst.get(Calendar.DAY_OF_MONTH)) + " " + padTwo(
                    inst.get(Calendar.HOUR_OF_DAY)) + ":" + padTwo(inst.get(Calendar.MINUTE));
        }
    }

    /**
     * Returns "Unknow" rather than "" when no remark matches; bindHolder compares against that
     * exact string, so a remark literally equal to it is treated as no remark.
     */
    private String findRemark(String mac) {
        if (marks != null) {
            for (Onhosts.DevicMarks remarks : marks) {
                if (mac.equals(remarks.getEthaddr())) {
                    return remarks.getRemark();
                }
            }
        }
        return "Unknow";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceListHolder deviceListHolder = (DeviceListHolder) holder;
        bindHolder(deviceListHolder, position);
    }

    @Override
    public int getItemCount() {
        return hosts == null ? 0 : hosts.size();
    }

    public DeviceListHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ms_dev_connect_item, parent,
                false);
        return new DeviceListHolder(view);
    }

    public void bindHolder(final DeviceListHolder holder, int position) {
        final Onhosts.hostInfo info = hosts.get(position);
        String recordMarkName = findRemark(info.getEthaddr());
        // The phone's own Wi-Fi MAC, compared with each host's MAC below to mark the user's own
        // device.
        String localMac = AppUtils.getWifiMacAddress();
        // Background is set in both branches because holders are reused across online and offline
        // rows.
        if (info.getOnline()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_commom);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_offline_item);
        }

        final String mac = info.getEthaddr();
        String factoryName = AppUtils.getFactoryByMac(mac);
        int logo = AppUtils.getLogoRes(mac);
        if (localMac.equals(mac)) {
            holder.macImg.setVisibility(View.VISIBLE);
        } else {
            holder.macImg.setVisibility(View.GONE);
        }

        // A logo of 0 means AppUtils has no icon for this MAC, so the generic icon and the
        // shortened vendor name are shown instead.
        if (logo == 0) {
            holder.mOtherName.setVisibility(View.VISIBLE);
            String factory = AppUtils.toShortLowerCase(factoryName);
            holder.mOtherName.setText(factory);
            holder.mLog.setImageResource(R.mipmap.device_logo_other_no_shadow);
        } else {
            //此处设备不存在未知情况
            holder.mLog.setImageResource(logo);
            holder.mOtherName.setVisibility(View.GONE);
        }

        // Remark first, then the host name, then the unknown-device string when the name is "".
        holder.mDevName.setText(
                recordMarkName.equals("Unknow") ? (info.getName().equals("") ? context.getString(
                        R.string.connect_dev_unknow) : info.getName()) : recordMarkName);
        String mTime = formatConnectTime(info);
        holder.mConnectTime.setText(mTime);
        holder.mDownRate.setText(SpeedFormatter.formatUploadSpeed(info.getDownrate()));
        // Visible only when the host is online and hideRate is false; offline rows and link state
        // 16 both hide it.
        holder.mDownRate.setVisibility(info.getOnline() ? !hideRate ? View.VISIBLE : View.GONE : View
                .GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's position at click time, since the row may have moved since
                // binding.
                clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        // connectType starts as "" and setText always runs, so an online host with an access code
        // outside 0 to 4 shows an empty label rather than a recycled row's old one.
        String connectType = "";
        if (info.getOnline()) {
            // 0 is wired, 1 is 2.4G, 2 is 5G, and 3 and 4 both map to the custom access string.
            switch (info.getAccess()) {
                case 0:
                    connectType = TenApplication.getInstance().getString(R.string.connect_text_wiredaccess);
                    break;
                case 1:
                    connectType = TenApplication.getInstance().getString(R.string.connect_dev_24G_access);
                    break;
                case 2:
                    connectType = TenApplication.getInstance().getString(R.string.connect_dev_5G_access);
                    break;
                case 3:
                    connectType = TenApplication.getInstance().getString(R.string.connect_dev_custom_access);
                    break;
                case 4:
                    connectType = TenApplication.getInstance().getString(R.string.connect_dev_custom_access);
                    break;
                default:
                    break;
            }
        } else {
            connectType = TenApplication.getInstance().getString(R.string.connect_text_offlineaccess);
        }
        holder.mConnectType.setText(connectType);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the given list itself and redraws every row.
     */
    public void setHosts(List<Onhosts.hostInfo> hosts) {
        this.hosts = hosts;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so names pick up the new remarks.
     */
    public void setMarks(List<Onhosts.DevicMarks> marks) {
        this.marks = marks;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are written directly by ConnectDeviceListAdapter$DeviceListHolder$$ViewBinder
     * during ButterKnife.bind, so they must stay visible to that class.
     */
    public class DeviceListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ms_dev_connect_item_line)
        View mTopLine;
        @Bind(R.id.ms_dev_connect_item_log)
        ImageView mLog;
        @Bind(R.id.ms_dev_connect_item_devices_alias)
        TextView mDevName;
        @Bind(R.id.ms_dev_connect_item_type)
        TextView mConnectType;
        @Bind(R.id.ms_dev_connect_item_time)
        TextView mConnectTime;
        @Bind(R.id.ms_dev_connect_item_down_rate)
        TextView mDownRate;
        @Bind(R.id.id_item_connect_devices_other_name)
        TextView mOtherName;
        @Bind(R.id.id_item_connect_devices_yourself_mac)
        ImageView macImg;

        public DeviceListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
