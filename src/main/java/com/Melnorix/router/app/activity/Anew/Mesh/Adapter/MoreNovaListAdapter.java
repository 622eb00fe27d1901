/*
 * Lists mesh nodes in a RecyclerView, showing for each node an icon that reflects its model and
 * status, a location label and its serial number. The list is empty until setNodes supplies nodes,
 * since the constructor takes only the context. Taps on a row go to the NovaClickListener with the
 * row's current position.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class MoreNovaListAdapter extends RecyclerView.Adapter {

    private List<Node.MxpInfo> nodes;
    private Context context;
    private NovaClickListener clickListener;
    /**
     * The prefix of the fallback label used when a node has no location.
     */
    private String prefix = "COSMO_";

    public MoreNovaListAdapter(Context context) {
        this.context = context;
    }

    public MoreNovaListHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.ms_more_nova_item, parent, false);
        return new MoreNovaListHolder(rootView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MoreNovaListHolder) holder, position);
    }

    public void bindHolder(final MoreNovaListHolder holder, int position) {
        Node.MxpInfo nodeInfo = nodes.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onNovaClick(v, holder.getAdapterPosition());
            }
        });

        String model = nodeInfo.getMode();
        String sn = nodeInfo.getSerialNum();
        String location = nodeInfo.getLocation();
        String modelVersion = AppUtils.resolveModelVersion(model, sn);
        // Only status 1 counts as normal; every other value picks the trouble icon set. The icon
        // resource is then found by name: the sign plus the model version, for example
        // "ic_more_node_normal_" followed by whatever resolveModelVersion returns for this mode
        // and serial.
        boolean status = nodeInfo.getStatus() == 1;
        String sign = status ? "ic_more_node_normal_" : "ic_more_node_trouble_";

        int novaIcon = context.getResources().getIdentifier(sign + modelVersion, "mipmap", context.getPackageName());
        holder.ivNovaMoreIcon.setImageResource(novaIcon);
        // An empty location falls back to the prefix plus the last four characters of the serial,
        // so the serial needs at least four characters here. Example: the serial "AB123456" gives
        // "COSMO_3456".
        holder.tvNovaMoreLocation.setText(TextUtils.isEmpty(location) ? (prefix + sn.substring(sn.length() - 4, sn.length())) : location);
        holder.tvNovaMoreSn.setText(sn);
    }

    public void setClickListener(NovaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the given list itself and redraws every row. Later changes to that list only show
     * after another notify.
     */
    public void setNodes(List<Node.MxpInfo> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return nodes == null ? 0 : nodes.size();
    }

    public class MoreNovaListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_nova_more_icon)
        ImageView ivNovaMoreIcon;

        @Bind(R.id.tv_nova_more_location)
        TextView tvNovaMoreLocation;

        @Bind(R.id.tv_nova_more_sn)
        TextView tvNovaMoreSn;

        public MoreNovaListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface NovaClickListener {
        void onNovaClick(View v, int position);
    }
}
