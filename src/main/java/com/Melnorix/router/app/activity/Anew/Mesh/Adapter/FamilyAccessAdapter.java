/*
 * Lists family access rules in a RecyclerView; each row shows the rule name, whether access is
 * allowed and a toggle image. The owner passes rules through the constructor or setRules. It
 * registers an ItemClickListener for taps on the whole row and an AccessToggleListener for taps on
 * the image. The adapter never changes a rule itself: it reports the requested new state and the
 * position. The shown state changes only when new rules arrive through setRules.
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
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class FamilyAccessAdapter extends RecyclerView.Adapter {

    private Context context;

    // 规则列表
    private List<Family.familyRule> rules;

    private AccessToggleListener toggleListener;

    private ItemClickListener itemListener;

    public FamilyAccessAdapter(Context context, List<Family.familyRule> rules) {
        this.context = context;
        this.rules = rules;
    }

    public FamilyHolder createHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.ms_family_access_item, parent, false);
        return new FamilyHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FamilyHolder) holder, position);
    }

    public void bindHolder(final FamilyHolder holder, int position) {

        Family.familyRule rule = rules.get(position);

        // Captured once per bind, so the toggle below sends the opposite of what this row shows.
        // Example: a blocked rule shows the not_access text and the play image, and tapping that
        // image calls onToggle(false, position).
        final boolean block = rule.getBlock();

        if (block) {

            holder.mInfo.setText(R.string.family_acc_item_not_access);
            holder.mImg.setImageResource(R.mipmap.ic_normal_play);

        } else {
            holder.mInfo.setText(R.string.family_acc_item_access);
            holder.mImg.setImageResource(R.mipmap.ic_normal_stop);

        }

        holder.mName.setText(rule.getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it follows changes made after
                // bind; -1 means the row has left the adapter.
                itemListener.onItemClick(v, holder.getAdapterPosition());
            }
        });

        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleListener.onToggle(!block, holder.getAdapterPosition());
            }
        });

    }

    public void setToggleListener(AccessToggleListener l) {
        this.toggleListener = l;
    }

    public void setItemListener(ItemClickListener l) {
        this.itemListener = l;
    }

    /**
     * Keeps the given list reference and redraws every row. A row's text and image change only
     * after new rules are passed here.
     */
    public void setRules(List<Family.familyRule> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rules == null ? 0 : rules.size();
    }


    public class FamilyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.family_acc_item_icon)
        ImageView mIcon;

        @Bind(R.id.family_acc_item_name)
        TextView mName;

        @Bind(R.id.family_acc_item_allow_info)
        TextView mInfo;

        @Bind(R.id.family_acc_item_img)
        ImageView mImg;


        public FamilyHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);

        }
    }


    public interface AccessToggleListener {

        void onToggle(boolean block, int position);

    }


    public interface ItemClickListener {

        void onItemClick(View v, int position);
    }

}
