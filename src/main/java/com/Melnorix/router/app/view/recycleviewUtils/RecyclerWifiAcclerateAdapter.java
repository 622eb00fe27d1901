/*
 * Shows a list of strings as check rows. Each row has a rotating indicator, a name label, a done
 * label and a check image. Every bind resets a row to the in-progress look. addItem and removeItem
 * edit the shared list and tell RecyclerView about the one position that changed.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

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
import com.Melnorix.router.app.view.RotateImageView;

import java.util.ArrayList;

public class RecyclerWifiAcclerateAdapter extends RecyclerView.Adapter<RecyclerWifiAcclerateAdapter.MyHolder> {
    private Context context;
    private ArrayList<String> items;


    public RecyclerWifiAcclerateAdapter(Context context, ArrayList<String> items) {
        // Keeps the application context rather than the one passed in, and later uses it to
        // inflate rows.
        this.context = context.getApplicationContext();
        this.items = items;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.wif_acclerate_rotate_view)
        public RotateImageView mRotateImageView;
        @Bind(R.id.wifi_acclerate_tv_check_name)
        public TextView mCheckName;
        @Bind(R.id.wifi_acclerate_tv_check_done)
        public TextView mCheckDone;
        @Bind(R.id.wifi_acclerate_iv_check)
        public ImageView mCheckImageView;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.mCheckName.setText(items.get(position));
        // Both visibilities are set on every bind, so a recycled view never carries another row's
        // state into this one.
        holder.mRotateImageView.setVisibility(View.VISIBLE);
        holder.mCheckDone.setVisibility(View.GONE);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_acclerate, viewGroup, false);
        return new MyHolder(view);
    }

    public void addItem(String str, int position) {
        // position must be between 0 and the list size; otherwise ArrayList.add throws before any
        // notification.
        items.add(position,str);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // Removes by index, so position must point at an existing entry.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
