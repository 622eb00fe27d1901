/*
 * Shows locally found routers in a RecyclerView, each row with a name, an icon and a manage
 * button. The name is the SSID, or the firm string when the SSID is empty. The icon is looked up
 * by resource name at bind time: from the mesh model version for mesh routers, and from the firm
 * otherwise. Taps on manage go to the ManageClickListener with the row's current position.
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
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.RouterData;

import java.util.List;

public class LocalRouterAdapter extends RecyclerView.Adapter {
    private List<RouterData> routers;
    private Context context;
    private ManageClickListener manageListener;
    /**
     * ssid and iconRes are scratch values rewritten on every bind, so they only hold the values of
     * the row bound most recently.
     */
    private String ssid;
    private int iconRes;


    public LocalRouterAdapter(List<RouterData> routers, Context context) {
        this.routers = routers;
        this.context = context;
    }

    public void setManageListener(ManageClickListener manageListener) {
        this.manageListener = manageListener;
    }


    @Override
    public int getItemCount() {
        return routers == null ? 0 : routers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouterData data = routers.get(position);
        if (holder instanceof LocalRouterHolder) {
            LocalRouterHolder routerHolder = (LocalRouterHolder) holder;
            ssid = data.getSsid();
            routerHolder.itemTvName.setText(TextUtils.isEmpty(ssid) ? data.getFirm() : ssid);
            /**设置路由器图标*/
            String mFirm = data.getFirm();
            String mSn = data.getSn();
            // A non-empty mesh field selects the mesh icon family, named "ic_mesh_cloud_" plus the
            // version that resolveModelVersion derives from the firm and the serial number.
            if(!TextUtils.isEmpty(data.getMesh())) {
                String modelVersion = AppUtils.resolveModelVersion(mFirm, mSn);
                iconRes = context.getResources().getIdentifier("ic_mesh_cloud_" + modelVersion, "mipmap", context.getPackageName());
            } else {
                // getIdentifier returns 0 when no mipmap has that name, so a firm without a
                // matching icon gets the unknown icon. Example: the firm "XY1" looks up
                // "ic_icon_small_xy1".
                iconRes = context.getResources().getIdentifier("ic_icon_small_" + mFirm.toLowerCase(), "mipmap", context.getPackageName());
                if (iconRes == 0) {
                    iconRes = R.mipmap.ic_icon_small_unknow;
                }
            }
            routerHolder.itemIvIcon.setImageResource(iconRes);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_router_list_unmanaged_layout, parent, false);
        return new LocalRouterHolder(view);
    }

    class LocalRouterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_iv_new)
        ImageView itemIvNew;
        @Bind(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @Bind(R.id.item_tv_name)
        TextView itemTvName;
        @Bind(R.id.item_btn_manage)
        Button itemBtnManage;

        public LocalRouterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder rather than on each bind. getAdapterPosition
            // supplies whichever row the recycled holder shows at the moment of the tap.
            itemBtnManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manageListener.onManageClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public interface ManageClickListener {
        void onManageClick(int position, View view);
    }
}
