/*
 * Shows the MAC-filter rules as a RecyclerView list, one row per rule, each with a vendor logo, a
 * display name, the MAC and a remove button. The owner supplies rules through the constructor or
 * setRules and may add device remarks through setDevMarks; each setter refreshes the whole list.
 * While a row is bound, its name is chosen from a remark matched by MAC, then from the rule's own
 * name, then from a generic unknown label. Removal is left to the RemoveListener, which receives
 * the row's current adapter position.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class DevBlackNameAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * May be null; getItemCount then reports an empty list.
     */
    private List<Macfilter.mf_rule> rules;

    /**
     * Stays null until setDevMarks is called, and until then findRemark finds no remark for any
     * row.
     */
    private List<Onhosts.DevicMarks> devMarks;

    private RemoveListener removeListener;

    public DevBlackNameAdapter(Context context, List<Macfilter.mf_rule> rules) {
        this.context = context;
        this.rules = rules;
    }

    public BlackNameHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ms_dev_black_names_item, parent, false);

        return new BlackNameHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BlackNameHolder) holder, position);
    }

    public void bindHolder(final BlackNameHolder holder, int position) {

        Macfilter.mf_rule rule = rules.get(position);

        String mac = rule.getEthaddr();
        String name = rule.getName();

        // A zero result means there is no logo for this MAC. The generic icon is then shown, with
        // the vendor name from getFactoryByMac as text instead.
        int res = AppUtils.getLogoRes(mac);

        String otherName = AppUtils.getFactoryByMac(mac);


        if (res == 0) {
            holder.devBlackItemIcon.setImageResource(R.mipmap.device_logo_other_no_shadow);

            holder.mOtherName.setVisibility(View.VISIBLE);
            holder.mOtherName.setText(AppUtils.toShortLowerCase(otherName));

        } else {
            holder.devBlackItemIcon.setImageResource(res);
            holder.mOtherName.setVisibility(View.GONE);

        }


        // findRemark returns the marker "Unknow" when no mark matches, so a remark that is itself
        // "Unknow" is also treated as absent. Example: no mark and an empty rule name give the
        // unknown_product string; no mark and the name "Phone" give "Phone".
        String remark = findRemark(mac);


        holder.devBlackItemMac.setText(mac);
        holder.devBlackItemName.setText(remark.equals("Unknow") ?
                (TextUtils.isEmpty(name) ? TenApplication.getInstance().getString(R.string.unknown_product) : name) :
                remark);

        holder.devBlackItemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured in bind, so it follows
                // later inserts and removals. RecyclerView reports -1 if the row is no longer in
                // the adapter.
                removeListener.onRemove(v, holder.getAdapterPosition());
            }
        });
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setRules(List<Macfilter.mf_rule> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    public void setDevMarks(List<Onhosts.DevicMarks> marks) {
        this.devMarks = marks;
        notifyDataSetChanged();
    }

    /**
     * Scans the list in order and compares the full MAC string exactly; if several marks share a
     * MAC, the first match wins.
     */
    private String findRemark(String mac) {

        if (devMarks != null) {

            for (Onhosts.DevicMarks devicMarks : devMarks) {
                if (mac.equals(devicMarks.getEthaddr())) {
                    return devicMarks.getRemark();
                }
            }
        }

        return "Unknow";
    }

    @Override
    public int getItemCount() {
        return rules == null ? 0 : rules.size();
    }


    public class BlackNameHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dev_black_item_icon)
        ImageView devBlackItemIcon;

        @Bind(R.id.dev_black_item_name)
        TextView devBlackItemName;

        @Bind(R.id.dev_black_item_mac)
        TextView devBlackItemMac;

        @Bind(R.id.dev_black_item_remove)
        Button devBlackItemRemove;

        @Bind(R.id.black_list_item_long)
        View blackListItemLong;

        @Bind(R.id.black_list_item_short)
        View blackListItemShort;

        @Bind(R.id.dev_other_name)
        TextView mOtherName;

        public BlackNameHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public interface RemoveListener {
        void onRemove(View v, int position);
    }
}
