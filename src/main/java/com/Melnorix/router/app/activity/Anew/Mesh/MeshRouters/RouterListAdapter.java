/*
 * Feeds a RecyclerView with one row per RouterData, choosing between two row layouts: routers
 * whose isLocal() is true get the unmanaged row with a manage button, all others the managed row
 * with status, remark and a menu icon. onBindViewHolder copies each router's name, icon and state
 * into the holder's views, while the holders' click listeners map getAdapterPosition() back to the
 * routers list and report through ItemClickListener. The menu goes through menuPosition: the menu
 * icon stores the row index, showMenu builds a popup, and its entries pass that router to
 * MenuActionListener. Both listeners are set from outside and must be in place before the first
 * tap.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.RouterData;

import java.util.ArrayList;
import java.util.List;

public class RouterListAdapter extends RecyclerView.Adapter {

    /**
     * Row types returned by getItemViewType and compared in onCreateViewHolder; the two values
     * only need to differ.
     */
    private static final int ROUTER_LIST_UNMANAGED = 1001;
    private static final int ROUTER_LIST_MANAGE = 1000;

    private Context context;
    private List<RouterData> routers;
    private List<String> serialNumbers;
    private ItemClickListener itemClickListener;
    private MenuActionListener menuListener;
    /**
     * Index into routers of the row whose menu was opened last; written by RouterHolder's menu
     * icon and read by showMenu and its entry handlers.
     */
    private int menuPosition;
    /**
     * ssid through isShared are scratch values: onBindViewHolder and showMenu overwrite them for
     * each row, so they only hold the last row handled.
     */
    private String ssid = "";
    private boolean online = false;
    private int iconResId = 0;
    private String mark = "";
    private boolean isShared = false;

    /**
     * Keeps the given list reference as is; a null list shows as zero rows.
     */
    public RouterListAdapter(Context context, List<RouterData> routers) {
        this.context = context;
        this.routers = routers;
    }

    /**
     * 显示菜单
     *
     * @param v 弹出的Popup位置
     */
    private void showMenu(View v) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.mesh_popup_item_menu, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 控制popupwindow点击屏幕其他地方消失
        mPopupWindow.setOutsideTouchable(true);
        // 与ouside有关
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 焦点
        mPopupWindow.setFocusable(true);

        TextView tv_rename = (TextView) contentView.findViewById(R.id.tv_menu_rename);
        TextView tv_unbind = (TextView) contentView.findViewById(R.id.tv_menu_unbind);
        TextView tv_unbind2 = (TextView) contentView.findViewById(R.id.tv_menu_unbind2);
        LinearLayout layoutMenu = (LinearLayout) contentView.findViewById(R.id.layout_menu);
        // Shared routers get only the tv_unbind2 entry visible with layout_menu hidden; other
        // routers get the reverse.
        isShared = routers.get(menuPosition).isShared;
        tv_unbind2.setVisibility(isShared ? View.VISIBLE : View.GONE);
        layoutMenu.setVisibility(isShared ? View.GONE : View.VISIBLE);

        // 设置按钮的点击事件
        tv_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Looks the router up again by menuPosition at click time, after dismissing the
                // popup, and calls menuListener only for a non-null entry.
                RouterData router = routers.get(menuPosition);
                if (router != null) {
                    menuListener.onRenameRequested(router);
                }

            }
        });

        // 设置按钮的点击事件
        tv_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

                RouterData router = routers.get(menuPosition);
                if (router != null) {
                    menuListener.onUnbindRequested(router);
                }
            }
        });
        // The shared-router entry routes to the same onUnbindRequested call as tv_unbind.
        tv_unbind2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

                RouterData router = routers.get(menuPosition);
                if (router != null) {
                    menuListener.onUnbindRequested(router);
                }
            }
        });
        // Anchors the popup under the tapped menu icon.
        mPopupWindow.showAsDropDown(v);

    }

    public void setMenuListener(MenuActionListener listener) {
        this.menuListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Redraws every row, which also refreshes the count-dependent guide layout in
     * onBindViewHolder.
     */
    public void setRouters(List<RouterData> routers) {
        this.routers = routers;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds serialNumbers from the given list in order, duplicates included, reusing the list
     * object after the first call; a null argument leaves it empty.
     */
    public void updateSerialNumbers(List<RouterData> routerList) {
        if (serialNumbers == null) {
            serialNumbers = new ArrayList<>();
        } else {
            serialNumbers.clear();
        }
        if (routerList != null) {
            for (int i = 0; i < routerList.size(); i++) {
                serialNumbers.add(routerList.get(i).getSn());
            }
        }
    }

    @Override
    public int getItemCount() {
        return routers == null ? 0 : routers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Local routers map to ROUTER_LIST_UNMANAGED and all others to ROUTER_LIST_MANAGE;
        // onCreateViewHolder inflates the matching layout.
        if (routers != null) {
            RouterData routerData = routers.get(position);
            if (routerData.isLocal()) {
                return ROUTER_LIST_UNMANAGED;
            } else {
                return ROUTER_LIST_MANAGE;
            }
        }
        return ROUTER_LIST_MANAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouterData routerData = routers.get(position);
        ssid = routerData.getSsid();
        String product = routerData.getFirm();
        Logger2.debug("kamisama", "routerList product = " + product);
        String serialNumber = routerData.getSn();
        mark = routerData.getMark();
        online = routerData.isOnline();
        isShared = routerData.isShared();
        if (holder instanceof RouterHolder) {
            RouterHolder routerHolder = (RouterHolder) holder;
            // The SSID is shown when present, otherwise the product from getFirm(); an empty SSID
            // with product R1 shows R1.
            String showName = TextUtils.isEmpty(ssid) ? product : ssid;
            routerHolder.itemTvName.setText(showName);
            // Mesh routers take the icon named ic_mesh_cloud_ plus
            // AppUtils.resolveModelVersion(product, serialNumber); other routers look up
            // ic_icon_small_ plus the lowercased product, so product R1 resolves ic_icon_small_r1
            // among the app's mipmaps.
            if (!TextUtils.isEmpty(routerData.getMesh())) {
                String meshProduct = AppUtils.resolveModelVersion(product, serialNumber);
                iconResId = context.getResources().getIdentifier("ic_mesh_cloud_" + meshProduct, "mipmap",
                        context.getPackageName());
            } else {
                iconResId = context.getResources().getIdentifier("ic_icon_small_" + product.toLowerCase(),
                        "mipmap", context.getPackageName());
                // getIdentifier returns 0 when no resource has that name, so unmatched products
                // fall back to ic_icon_small_unknow.
                if (iconResId == 0) {
                    iconResId = R.mipmap.ic_icon_small_unknow;
                }
            }
            if (online) {
                routerHolder.itemTvStatus.setBackgroundResource(R.drawable.ms_text_green_solid_bg);
                routerHolder.itemTvStatus.setText(R.string.master_device_status_online);
            } else {
                routerHolder.itemTvStatus.setBackgroundResource(R.drawable.ms_text_gray_solid_bg);
                routerHolder.itemTvStatus.setText(R.string.master_device_status_offline);
            }
            routerHolder.tvRemark.setText(mark);
            routerHolder.itemIvIcon.setImageResource(iconResId);

            // A lone router gets the guide and an 80dp top margin on its icon; with more rows the
            // margin is 40dp and the guide hidden. Both branches set margin and visibility because
            // a recycled holder keeps the values from its previous row.
            if (getItemCount() == 1) {
                routerHolder.itemGuideLayout.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) routerHolder.iconLayout.getLayoutParams();
                layoutParams.setMargins(0, AppUtils.dpToPx(context, 80.0F), 0, 0);
                routerHolder.iconLayout.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) routerHolder.iconLayout.getLayoutParams();
                layoutParams.setMargins(0, AppUtils.dpToPx(context, 40.0F), 0, 0);
                routerHolder.iconLayout.setLayoutParams(layoutParams);
                routerHolder.itemGuideLayout.setVisibility(View.GONE);
            }

        } else if (holder instanceof UnmanageRouterHolder) {

            UnmanageRouterHolder unmanageRouterHolder = (UnmanageRouterHolder) holder;
            String deviceName = TextUtils.isEmpty(ssid) ? product : ssid;
            unmanageRouterHolder.itemTvName.setText(deviceName);
            // Same icon lookup as the managed row, with the unknow fallback only for non-mesh
            // products.
            if (!TextUtils.isEmpty(routerData.getMesh())) {
                String meshProduct = AppUtils.resolveModelVersion(product, serialNumber);
                iconResId = context.getResources().getIdentifier("ic_mesh_cloud_" + meshProduct, "mipmap",
                        context.getPackageName());
            } else {
                iconResId = context.getResources().getIdentifier("ic_icon_small_" + product.toLowerCase(),
                        "mipmap", context.getPackageName());
                if (iconResId == 0) {
                    iconResId = R.mipmap.ic_icon_small_unknow;
                }
            }
            unmanageRouterHolder.itemIvIcon.setImageResource(iconResId);
            // The new-device marker is shown on every unmanaged row.
            unmanageRouterHolder.itemIvNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ret;
        // Any viewType other than ROUTER_LIST_MANAGE inflates the unmanaged layout; attachToRoot
        // is false so RecyclerView attaches the row itself.
        if (viewType == ROUTER_LIST_MANAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_router_list_manage_layout, parent, false);
            ret = new RouterHolder(view);
        } else {// ROUTER_LIST_UNMANAGED
            View view = LayoutInflater.from(context).inflate(R.layout.item_router_list_unmanaged_layout,
                    parent, false);
            ret = new UnmanageRouterHolder(view);
        }
        return ret;
    }


    /**
     * Managed-router row; its fields are filled by ButterKnife.bind in the constructor and can
     * only be used after it.
     */
    class RouterHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @Bind(R.id.iv_item_menu)
        ImageView itemMenu;
        @Bind(R.id.item_tv_status)
        TextView itemTvStatus;
        @Bind(R.id.item_tv_name)
        TextView itemTvName;
        @Bind(R.id.tv_item_remark)
        TextView tvRemark;
        @Bind(R.id.item_guide_layout)
        LinearLayout itemGuideLayout;
        @Bind(R.id.icon_layout)
        FrameLayout iconLayout;

        public RouterHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);


            // Tapping anywhere on the row reports the router at the holder's current adapter
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger2.debug("---------", "onclic");
                    int position = getAdapterPosition();
                    // getAdapterPosition returns -1 while the row is being removed or awaiting
                    // layout, so such taps are dropped instead of indexing routers with -1.
                    if (position >= 0) {
                        itemClickListener.onRouterClicked(routers.get(position), v);
                    }
                }
            });

            // The menu icon only records the row index and opens the popup; the chosen action is
            // reported later from showMenu's entries.
            itemMenu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    menuPosition = position;
                    showMenu(v);
                }
            });
        }

    }


    /**
     * Row for local routers; only the manage button reacts to taps, reporting through the same
     * onRouterClicked as a managed row.
     */
    class UnmanageRouterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_iv_new)
        ImageView itemIvNew;
        @Bind(R.id.item_iv_icon)
        ImageView itemIvIcon;
        @Bind(R.id.item_tv_name)
        TextView itemTvName;
        @Bind(R.id.item_btn_manage)
        Button itemBtnManage;

        public UnmanageRouterHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemBtnManage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        itemClickListener.onRouterClicked(routers.get(position), v);
                    }
                }
            });
        }
    }


    /**
     * Receives the tapped router and the clicked view, either the whole managed row or the manage
     * button.
     */
    public interface ItemClickListener {
        void onRouterClicked(RouterData routerData, View view);
    }

    /**
     * Actions picked from a managed row's popup; both unbind entries lead to onUnbindRequested.
     */
    public interface MenuActionListener {
        void onRenameRequested(RouterData router);

        void onUnbindRequested(RouterData router);
    }


}
