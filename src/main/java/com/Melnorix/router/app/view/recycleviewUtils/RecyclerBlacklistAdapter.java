/*
 * Shows OlHostDev entries as rows with a logo, an optional factory label, the alias and the
 * upper-cased MAC, and passes remove-button taps with the row position to an ItemClickListener.
 * The logo comes from a mipmap resource whose name is built from the device's factory name. When
 * no such resource exists, a generic logo and a visible text label stand in. The constructor keeps
 * the caller's list, while setData stores a shallow copy and rebinds every row.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

public class RecyclerBlacklistAdapter extends RecyclerView.Adapter<RecyclerBlacklistAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<OlHostDev> devices;
    private ItemClickListener itemClickListener;

    public RecyclerBlacklistAdapter(Context context, ArrayList<OlHostDev> devices) {
        this.context=context;
        this.devices = devices;
    }

    @Override
    public RecyclerBlacklistAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_item_black_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerBlacklistAdapter.MyViewHolder holder, final int position) {
        OlHostDev olHostDev = devices.get(position);
        String factoryName = AppUtils.resolveDeviceFactory(olHostDev);
        // getIdentifier returns 0 when no mipmap of that name exists, and both helpers below
        // branch on that 0.
        int logoResId=TenApplication.getInstance().getResources().getIdentifier("device_logo_"+olHostDev.getDeviceFactoryName()+"_no_shadow", "mipmap", TenApplication.getInstance( ).getPackageName());

        // The icon helper sets otherName's visibility on every bind, so a recycled row that kept
        // an old label hides it whenever a logo is found.
        perhapsSetDefaultIcon(holder, factoryName, logoResId);

        perhapsSetUnknownDeviceName(holder, factoryName, logoResId);

        holder.hostName.setText(olHostDev.getHost_alias());
        holder.hostMac.setText(olHostDev.getMac().toUpperCase());

        // The listener is looked up when the button is tapped, so it may be set after binding but
        // must be set by then; position is the one captured at bind time.
        holder.removeBtn.setOnClickListener(v -> {itemClickListener.onItemRemove(v,position);});

    }

    private void perhapsSetUnknownDeviceName(MyViewHolder holder, String factoryName, int logoResId) {
        if (logoResId==0){
            holder.otherName.setText(AppUtils.toShortLowerCase(factoryName));
        }
    }

    private void perhapsSetDefaultIcon(MyViewHolder holder, String factoryName, int logoResId) {
        if (logoResId==0){
            holder.hostIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);
        }else {
            holder.hostIcon.setImageResource(logoResId);
        }
        holder.otherName.setVisibility(logoResId!=0? View.GONE:View.VISIBLE);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener=listener;
    }

    public void setData(ArrayList<OlHostDev> devices) {
        // A shallow clone: the adapter's list no longer changes with the caller's, but the
        // OlHostDev objects are shared.
        this.devices = (ArrayList<OlHostDev>) devices.clone();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.black_list_item_iv_icon)
        ImageView hostIcon;

        @Bind(R.id.black_list_item_iv_other_name)
        TextView otherName;
        @Bind(R.id.black_list_item_tv_device_name)
        TextView hostName;

        @Bind(R.id.black_list_item_tv_mac)
        TextView hostMac;

        @Bind(R.id.black_list_item_btn_remove)
        Button removeBtn;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemRemove(View v, int position);
    }
}
