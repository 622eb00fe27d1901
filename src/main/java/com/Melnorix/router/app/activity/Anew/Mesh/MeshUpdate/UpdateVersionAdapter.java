/*
 * RecyclerView adapter that draws one row per mesh device, with an icon, a location label, the
 * current firmware version and a new-version badge. It joins three lists by serial number: the
 * devices, version infos that give each serial's newest firmware, and node infos that give each
 * serial's status and location. Each setter calls notifyDataSetChanged so visible rows rebind. A
 * row click hands the listener that row's version_info_t, or null when none matches.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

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
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.List;

public class UpdateVersionAdapter extends RecyclerView.Adapter {
    private List<UcMOlUpgrade.fw_mesh_device_info_t> devices;
    private List<UcMOlUpgrade.version_info_t> versionInfos;
    private List<Node.MxpInfo> mxpInfos;
    private OnItemClickListener onItemClickListener;
    /**
     * Start of the fallback label, which is this prefix followed by the last four characters of
     * the serial.
     */
    private String snPrefix = "COSMO_";
    /**
     * When true, every row shows the badge and the per-device version comparison is skipped.
     */
    private boolean showNewVersionBadge = false;
    private boolean hideNewVersionBadge = false;
    private Context context;

    public UpdateVersionAdapter(List<UcMOlUpgrade.fw_mesh_device_info_t> devices, Context context) {
        this.devices = devices;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVersionHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVersionHolder((VersionHolder) holder, position);
    }

    public VersionHolder createVersionHolder(ViewGroup parent, int viewType) {
        return new VersionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ms_item_updata_version, parent, false));
    }

    /**
     * Binds one device row. The icon name depends on online status and model, the label comes from
     * getLocation, and the badge comes from the flag or from hasNewVersion.
     */
    public void bindVersionHolder(VersionHolder holder, int position) {
        UcMOlUpgrade.fw_mesh_device_info_t dev = devices.get(position);
        String product = dev.getProduct();
        String sn = dev.getSn();
        String version = dev.getVersion();

        String productWithVersion = AppUtils.resolveModelVersion(product, sn);

        String prefix = isOnline(sn) ? "ic_more_node_normal_" : "ic_more_node_trouble_";
        // Finds a mipmap by name. For example, an online node whose resolved model string is "x"
        // asks for "ic_more_node_normal_x". getIdentifier returns 0 when no resource has that
        // name.
        int resId = context.getResources().getIdentifier(prefix + productWithVersion, "mipmap", context.getPackageName());
        holder.ivDevIcon.setImageResource(resId);

        holder.tvNovaLocation.setText(getLocation(sn));

        if (showNewVersionBadge) {
            holder.ivNewVersion.setVisibility(View.VISIBLE);
        } else {
            holder.ivNewVersion.setVisibility(hasNewVersion(version, sn) ? View.VISIBLE : View.GONE);
        }

        if (hideNewVersionBadge) {
            holder.ivNewVersion.setVisibility(View.GONE);
        }

        // Fills the firmware_update_now_ver format string with the device's current version.
        String nowVersion = TenApplication.getInstance().getString(R.string.firmware_update_now_ver, version);
        holder.tvNovaVersion.setText(nowVersion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setDevices(List<UcMOlUpgrade.fw_mesh_device_info_t> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public void setShowNewVersion(boolean showOrNo) {
        showNewVersionBadge = showOrNo;
        notifyDataSetChanged();
    }

    public void setVersionInfos(List<UcMOlUpgrade.version_info_t> versionInfos) {
        this.versionInfos = versionInfos;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored, so the previous node infos and their labels and status stay in use.
     */
    public void setMxpInfos(List<Node.MxpInfo> mxpInfos) {
        if (mxpInfos != null) {
            this.mxpInfos = mxpInfos;
            notifyDataSetChanged();
        }
    }

    /**
     * Linear search by serial. Returns null if the version list is unset or has no matching
     * serial, and the click listener receives that null.
     */
    private UcMOlUpgrade.version_info_t getVersionInfo(int position) {
        String sn = devices.get(position).getSn();
        if (versionInfos != null) {
            for (int i = 0; i < versionInfos.size(); i++) {
                UcMOlUpgrade.version_info_t info = versionInfos.get(i);
                if (info.getSn().equals(sn)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Starts from the default label, then replaces it with the location of the node entry whose
     * serial matches. If that location is empty, the default is restored. For example, serial
     * "...1234" with no matching entry shows snPrefix followed by "1234".
     */
    private String getLocation(String sn) {
        String location;
        location = snPrefix + sn.substring(sn.length() - 4, sn.length());
        if (mxpInfos != null) {
            for (int i = 0; i < mxpInfos.size(); i++) {
                Node.MxpInfo mxpInfo = mxpInfos.get(i);
                if (sn.equals(mxpInfo.getSerialNum())) {
                    location = mxpInfo.getLocation();
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(location)) {
            location = snPrefix + sn.substring(sn.length() - 4, sn.length());
        }
        return location;
    }

    /**
     * The badge is shown only when a version entry with the same serial exists and its newest
     * version string differs from the current one. The comparison is plain string inequality, not
     * version ordering.
     */
    private boolean hasNewVersion(String currentVersion, String currentSn) {
        boolean result = false;
        if (versionInfos != null) {
            for (int i = 0; i < versionInfos.size(); i++) {
                UcMOlUpgrade.version_info_t info = versionInfos.get(i);
                if (info.getSn().equals(currentSn)) {
                    result = !currentVersion.equals(info.getNewestFwVer());
                    break;
                }
            }
        }
        return result;
    }

    // a node that is not in the list counts as online
    private boolean isOnline(String sn) {
        boolean can = true;
        for (int i = 0; mxpInfos != null && i < mxpInfos.size(); i++) {
            Node.MxpInfo device = mxpInfos.get(i);
            if (sn.equals(device.getSerialNum())) {
                // A matched entry counts as online only when its status equals 1; any other value
                // shows the trouble icon.
                can = device.getStatus() == 1;
                break;
            }
        }
        return can;
    }


    @Override
    public int getItemCount() {
        // With no device list, the RecyclerView shows zero rows.
        return devices == null ? 0 : devices.size();
    }

    public interface OnItemClickListener {
        void onItemClick(UcMOlUpgrade.version_info_t version);
    }

    class VersionHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_dev_icon)
        ImageView ivDevIcon;
        @Bind(R.id.tv_nova_location)
        TextView tvNovaLocation;
        @Bind(R.id.tv_nova_version)
        TextView tvNovaVersion;
        @Bind(R.id.iv_new_version)
        ImageView ivNewVersion;

        public VersionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the row's current position is
                    // used even after the list has changed.
                    onItemClickListener.onItemClick(getVersionInfo(getAdapterPosition()));
                }
            });
        }
    }
}
