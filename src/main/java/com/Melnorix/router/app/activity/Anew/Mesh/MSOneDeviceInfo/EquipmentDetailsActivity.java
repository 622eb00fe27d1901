package com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

/**
 * Activity displaying a device details.
 */
public class EquipmentDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back button.
     */
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    /**
     * Label bar title.
     */
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Menu box to retrieve a menu containing actions.
     */
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    /**
     * The type of access the device uses to connect to Cosmo.
     */
    @Bind(R.id.tv_equipment_type)
    TextView mEquipmentType;
    /**
     * The node the device is currently connected to.
     */
    @Bind(R.id.tv_equipment_connect)
    TextView mEquipmentConnect;
    /**
     * The status (online/offline) of the device.
     */
    @Bind(R.id.tv_equipment_is_online)
    TextView mEquipmentIsOnline;
    /**
     * Device's current online or last seen time.
     */
    @Bind(R.id.tv_equipment_time)
    TextView mEquipmentTime;
    /**
     * An IP address mapped to the device.
     */
    @Bind(R.id.tv_equipment_ip)
    TextView mEquipmentIp;
    /**
     * A MAC address that has been mapped to the device.
     */
    @Bind(R.id.tv_equipment_mac)
    TextView mEquipmentMac;

    /**
     * Prefix of a node's default name.
     */
    private String connectPrefix = "COSMO_";
    /**
     * Node serial number.
     */
    private String serialNumber = "";
    /**
     * Location of the node the device is connected to.
     */
    private String location = "";
    /**
     * Label of the device's access type.
     */
    private String accessType;
    /**
     * hostInfo object containing data about the device we want to display.
     */
    private Onhosts.hostInfo hostInfo;
    /**
     * Whether the device is currently connected to Cosmo.
     */
    private boolean online;

    /**
     * All setup happens in setupViews, after the views are bound.
     */
    @Override
    protected void initView() {
        // NOP
    }

    /**
     * Set up the title bar, setup click handler on the back button, and place the device data passed in the intent
     * within the views.
     */
    private void setupViews() {
        tvBarMenu.setVisibility(View.INVISIBLE);
        ivGrayBack.setOnClickListener(this);
        tvTitleName.setText(R.string.equip_detail_title);
        // The starting intent must carry a serializable Onhosts.hostInfo under "ONE"; the next
        // line uses it at once.
        hostInfo = (Onhosts.hostInfo) getIntent().getSerializableExtra("ONE");
        online = hostInfo.getOnline();
        serialNumber = hostInfo.getAssocSn();

        // This lookup runs asynchronously. The connected node text is filled in later by
        // updateConnectLocation.
        loadNodeLocation(serialNumber);
        // An empty address is shown as "N/A".
        mEquipmentMac.setText(hostInfo.getEthaddr().equals("") ? "N/A" : hostInfo.getEthaddr());

        if (online) {   // device is online
            mEquipmentIp.setText(hostInfo.getIpaddr().equals("") ? "N/A" : hostInfo.getIpaddr());
            mEquipmentIsOnline.setText(R.string.equip_detail_online_time);
            // Access codes 3 and 4 share the custom label. Any other code leaves accessType as it
            // was, which is null on first setup.
            switch (hostInfo.getAccess()) {
                case 0:
                    accessType = TenApplication.getInstance().getString(R.string.connect_text_wiredaccess);
                    break;
                case 1:
                    accessType = TenApplication.getInstance().getString(R.string.connect_dev_24G_access);
                    break;
                case 2:
                    accessType = TenApplication.getInstance().getString(R.string.connect_dev_5G_access);
                    break;
                case 3:
                    accessType = TenApplication.getInstance().getString(R.string.connect_dev_custom_access);
                    break;
                case 4:
                    accessType = TenApplication.getInstance().getString(R.string.connect_dev_custom_access);
                    break;
            }
        } else {    // device is offline, set connectivity type to offline
            accessType = TenApplication.getInstance().getString(R.string.connect_text_offlineaccess);
            mEquipmentIsOnline.setText(R.string.equip_detail_offline_time);
            mEquipmentIp.setText("N/A");
        }

        mEquipmentType.setText(accessType);
        // An empty serial shows "N/A" right away. updateConnectLocation can overwrite it once the
        // node lookup returns.
        if (serialNumber.equals("")) {
            mEquipmentConnect.setText("N/A");
        }

        // The value is in seconds. For an online device it is shown as time connected; for an
        // offline one it is counted back from now to give the last-seen time.
        int connectTime = hostInfo.getCondtionTime();
        mEquipmentTime.setText(formatElapsed(connectTime));
    }

    /**
     * Helper to pad a number with leading zeros, ensuring at least 2 digits.
     *
     * @param n integer to format.
     * @return formatted string.
     */
    private String twoDigits(int n) {
        // For example, 7 gives "07" and 12 gives "12".
        return (n < 10) ? "0"+n : ""+n;
    }

    /**
     * Offline values become a month/day hour:minute stamp of now minus seconds. Calendar.MONTH is
     * zero-based, hence the +1. Online values become an elapsed-time string.
     */
    private String formatElapsed(int seconds) {
        String formatted;
        if (!online) {
            // format it as a date
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis() - seconds*1000L);
            formatted = twoDigits(cal.get(java.util.Calendar.MONTH)+1) + "/" + twoDigits(cal.get(java.util.Calendar.DAY_OF_MONTH))
                    + " " + twoDigits(cal.get(java.util.Calendar.HOUR_OF_DAY)) + ":" + twoDigits(cal.get(java.util.Calendar.MINUTE));
        } else {
            // Example: 5400 s is 90 min and 1 h, which shows 1 h 30 min. 90061 s is 1501 min, 25 h
            // and 1 day, which shows 1 day 1 h 1 min.
            int minutes = seconds / 60;
            int hours = minutes / 60;
            int days = hours / 24;
            if (minutes < 60) {
                // Anything under a minute, including 0, is shown as 1 minute.
                if (minutes <= 0) minutes = 1;
                formatted = getString(R.string.equip_detail_online_minu, minutes);
            } else if (hours < 1 || days >= 1) {
                hours = hours % 24;
                minutes = minutes % 60;
                formatted = getString(R.string.equip_detail_online_day, days, hours, minutes);
            } else {
                minutes = minutes % 60;
                formatted = getString(R.string.equip_detail_online_hour, hours, minutes);
            }
        }
        return formatted;
    }

    /**
     * Update connect location.
     */
    private void updateConnectLocation() {

        // The node lookup can answer after finish(), so views are updated only while the activity
        // is not finishing.
        if( ! isFinishing() )
        {
            if( online ) {
                // The node's location is used when found. Otherwise the prefix plus the last four
                // serial characters is shown, e.g. "AB12345678" gives "COSMO_5678". Serials
                // shorter than four characters show "N/A".
                mEquipmentConnect.setText( location.equals("") ? ( serialNumber.length() < 4 ? "N/A" : connectPrefix + serialNumber.substring( serialNumber.length() - 4, serialNumber.length() ) ) : location );
            } else {
                mEquipmentConnect.setText( "N/A" );
            }
        }
    }

    /**
     * Retrieve node status.
     *
     * @param serial a nodes serial number.
     */
    public void loadNodeLocation(final String serial) {
        requestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                List<Node.MxpInfo> list = ((Protocal1700Parser) result).getMeshNodeList().getNodeList();

                // The first node whose serial matches wins. An empty list or no match leaves
                // location as "".
                if(null != list && list.size() > 0) {
                    for(Node.MxpInfo node : list) {
                        if(serial.equals(node.getSerialNum())) {
                            location = node.getLocation();
                            break;
                        }
                    }
                }

                // This runs on both success and failure, so the connect text is always set once
                // the request completes.
                updateConnectLocation();
            }

            @Override
            public void onFailure(int code) {
                updateConnectLocation();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back: // finish activity and return to caller
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_equipment_details);
        ButterKnife.bind(this);

        setupViews();
    }

}
