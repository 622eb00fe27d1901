/*
 * Adapter for the router's connected-device list. Each OlHostDev becomes a row with a maker logo
 * or maker name, a display name, a download speed, an access type, a marker for this phone and a
 * last-online text. Online state drives the row's background, title colour and which lines are
 * shown. The last-online text counts the device's online_time seconds back from the moment the
 * current list was set, so setItems both swaps the data and resets that reference time.
 */
package com.Melnorix.router.app.view.recycleviewUtils.New;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.SpeedFormatter;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;
import java.util.Calendar;

public class DevicesListRecyclerViewAdapter extends BaseRecyclerAdapter<DevicesListRecyclerViewAdapter.DevicesListViewHolder,OlHostDev> {
    Resources resources;
    String selfMac;
    /**
     * Reference instant that online_time seconds are subtracted from; it starts at construction
     * and is reset by setItems.
     */
    long startTimeMillis=Calendar.getInstance().getTimeInMillis();
    public DevicesListRecyclerViewAdapter(ArrayList<OlHostDev> items, Context context) {
        super(items, context);

        resources=context.getResources();
        selfMac = AppUtils.getDeviceMac(context);
    }
    /**
     * Pads to two digits, e.g. 7 gives "07" and 12 gives "12".
     */
    private String formatTwoDigits(int time){
        if(time<10){
            return "0"+time;
        }else{
            return ""+time;
        }
    }
    /**
     * 根据在线时长计算上次连接时间的显示文本
     */
    private String formatLastOnline(OlHostDev hostDev){
        long onlineSecond=hostDev.online_time;
        String result="";
        Calendar last=Calendar.getInstance();
        // last is the reference instant minus the online seconds; 5400 s online gives a time 1.5
        // hours before the list was set.
        last.setTimeInMillis(startTimeMillis-onlineSecond*1000);
        // Offline devices always show month/day and hour:minute; Calendar.MONTH counts from zero,
        // hence the +1.
        if (hostDev.state ==CmdRouterListAResult.DevInfo.OnlineState.OFFLINE) {
            result=(last.get(Calendar.MONTH)+1)+"/"+last.get(Calendar.DAY_OF_MONTH)+" "+formatTwoDigits(last.get(Calendar.HOUR_OF_DAY))+":"+formatTwoDigits(last.get(Calendar.MINUTE));
        }
        else{
            // Over 7200 s shows month/day and time. From 3601 to 7200 s, ONLINE shows the same
            // date form and any other state shows only hour and minute through the time format
            // string.
            if(onlineSecond>60*60*2){
                result=(last.get(Calendar.MONTH)+1)+"/"+last.get(Calendar.DAY_OF_MONTH)+" "+formatTwoDigits(last.get(Calendar.HOUR_OF_DAY))+":"+formatTwoDigits(last.get(Calendar.MINUTE));
            }else if(onlineSecond>60*60){
                if (hostDev.state == CmdRouterListAResult.DevInfo.OnlineState.ONLINE) {
                    result=(last.get(Calendar.MONTH)+1)+"/"+last.get(Calendar.DAY_OF_MONTH)+" "+formatTwoDigits(last.get(Calendar.HOUR_OF_DAY))+":"+formatTwoDigits(last.get(Calendar.MINUTE));
                }else{
                    result= TenApplication.getInstance().getString(R.string.connectdevices_text_timeformat,formatTwoDigits(last.get(Calendar.HOUR_OF_DAY)),formatTwoDigits(last.get(Calendar.MINUTE)));
                }
            }
            else if(onlineSecond>60*5){
                result=TenApplication.getInstance().getString(R.string.connectdevices_text_timeformat_min,onlineSecond/60);
            }
            else if(onlineSecond>0){
                result=TenApplication.getInstance().getString(R.string.connectdevices_text_just);
            }
        }
        return result;
    }
    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches holder
     * views itself.
     */
    public DevicesListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.new_item_device_list_view,parent,false);
        return new DevicesListViewHolder(view);
    }

    @Override
    protected void onItemBound(DevicesListViewHolder viewHolder) {
        super.onItemBound(viewHolder);
    }

    @Override
    void bindItem(DevicesListViewHolder holder, int position) {
        OlHostDev hostDev=items.get(position);
        holder.itemView.setBackgroundResource(hostDev.getState()==CmdRouterListAResult.DevInfo.OnlineState.ONLINE?R.drawable.bg_item_commom:R.drawable.bg_offline_item);
        // Looks up a mipmap named device_logo_<factory>_no_shadow by name at runtime.
        // getIdentifier returns 0 when no such resource exists, and that case selects the generic
        // logo and shows the shortened factory name as text instead.
        int factoryLogo= TenApplication.getInstance().getResources().getIdentifier("device_logo_"+AppUtils.resolveDeviceFactory(hostDev)+"_no_shadow","mipmap",TenApplication.getInstance().getPackageName());
        holder.deviceLogo.setImageResource(factoryLogo==0?R.mipmap.device_logo_other_no_shadow:factoryLogo);
        holder.otherName.setVisibility(factoryLogo==0?View.VISIBLE:View.GONE);
        if(factoryLogo==0){
            holder.otherName.setText(AppUtils.toShortLowerCase(AppUtils.resolveDeviceFactory(hostDev)));
        }
        holder.deviceName.setText(hostDev.getHostDeviceName());
        holder.deviceName.setTextColor(resources.getColor(hostDev.state==CmdRouterListAResult.DevInfo.OnlineState.ONLINE?R.color.online_item_title_color:R.color.offline_item_title_coclor));
        holder.downSpeed.setText(SpeedFormatter.formatSpeed(hostDev.curr_down_rate));
        boolean isOnLine=hostDev.getState()== CmdRouterListAResult.DevInfo.OnlineState.ONLINE;
        holder.downSpeed.setVisibility(isOnLine?View.VISIBLE:View.GONE);
        // Shows the marker on the row whose MAC matches this phone's, compared case-insensitively;
        // both getMac() and selfMac must be non-null here.
        if(hostDev.getMac().toLowerCase().equals(selfMac.toLowerCase())){
            holder.yoursafeMac.setVisibility(View.VISIBLE);
        }else{
            holder.yoursafeMac.setVisibility(View.GONE);
        }
        String typeStr="";
        if(isOnLine){
            // Codes 0, 1, 10 and 11 each pick their own label, 12 and 13 share the guest label,
            // and any other code leaves the label empty.
            switch (hostDev.getAccess_type()){
                case 0:
                    typeStr=TenApplication.getInstance().getString(R.string.connect_text_wiredaccess);
                    break;
                case 1:
                    typeStr=TenApplication.getInstance().getString(R.string.connect_text_wirelessacces);
                    break;
                case 10:
                    typeStr=TenApplication.getInstance().getString(R.string.connect_text_24gaccess);
                    break;
                case 11:
                    typeStr=TenApplication.getInstance().getString(R.string.connect_text_50gaccess);
                    break;
                case 12:
                case 13:
                    typeStr=TenApplication.getInstance().getString(R.string.connect_text_guestaccess);
                    break;
                default:
                    break;
            }
            holder.lastConnectTime.setVisibility(View.VISIBLE);
        }else{
            typeStr=TenApplication.getInstance().getString(R.string.connect_text_offlineaccess);
        }
        holder.netAccessType.setText(typeStr);
        // An online_time of -100 hides the time line for online and offline rows alike, overriding
        // the visibility set in the online branch.
        holder.lastConnectTime.setVisibility(hostDev.getOnline_time()==-100?View.GONE:View.VISIBLE);
        holder.lastConnectTime.setText(formatLastOnline(hostDev));
    }
    @Override
    public void setItems(ArrayList<OlHostDev> items) {
        super.setItems(items);
        // Rows bound from the new list compute their last-online text from this new instant.
        startTimeMillis=Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public DevicesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through the generated ViewBinder;
     * they are not private, so that binder can assign them.
     */
    protected class DevicesListViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.id_item_connect_devices_log)
        ImageView deviceLogo;
        @Bind(R.id.id_item_connect_devices_other_name)
        TextView otherName;
        @Bind(R.id.id_item_connect_devices_connect_type)
        TextView netAccessType;
        @Bind(R.id.id_item_devices_list_last_connected_time)
        TextView lastConnectTime;
        @Bind(R.id.id_item_connect_devices_down_rate)
        TextView downSpeed;
        @Bind(R.id.id_item_connect_devices_alias)
        TextView deviceName;
        @Bind(R.id.id_item_connect_devices_yourself_mac)
        ImageView yoursafeMac;
        public DevicesListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
