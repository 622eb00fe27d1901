/*
 * Shows a read-only detail page for one mesh node passed in by another screen through the intent.
 * onCreate sets the layout, binds the views and then fills them in setupViews. setupViews copies
 * the node's fields into string fields and writes each one to its view, substituting N/A or a
 * default string for empty values. Firmware version and IP address are shown only when the STATUS
 * extra is positive. The back icon is the only click handled, and it closes the page.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

public class MoreInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.more_info_title)
    TextView mTitle;
    @Bind(R.id.more_info_software_version)
    TextView mSoftwareVersion;
    @Bind(R.id.more_info_ip_address)
    TextView mIpAddress;
    @Bind(R.id.more_info_mac_address)
    TextView mMacAddress;
    @Bind(R.id.more_info_2G_wifi)
    TextView m2GWifi;
    @Bind(R.id.more_info_5G_wifi)
    TextView m5GWifi;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.more_info_lan_address)
    TextView mLanAddress;
    @Bind(R.id.tv_serial_num)
    TextView tvSerialNum;
    @Bind(R.id.tv_nova_location)
    TextView tvNovaLocation;
    /**
     * Stays -1 when the STATUS extra is absent, which counts as not positive.
     */
    private int status = -1;
    /**
     * The string fields start empty so the isEmpty fallbacks below apply when no node was passed.
     */
    private String serialNum = "";
    private String location = "";
    private String firmwareVersion = "";
    private String ipAddress = "";
    private String ethAddressL = "";
    private String ethAddressR = "";
    private String bssid2G = "";
    private String bssid5G = "";
    private String productName = "";

    private Node.MxpInfo mxpInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_more_info);
        // Binding must come after setContentView and before setupViews, because setupViews uses
        // the bound views at once.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void initView() {

    }

    private void setupViews() {
        mxpInfo = (Node.MxpInfo) getIntent().getSerializableExtra("MxpInfo");
        status = getIntent().getIntExtra("STATUS", -1);
        if (mxpInfo != null) {
            serialNum = mxpInfo.getSerialNum();
            location = mxpInfo.getLocation();
            // The node's mode is only logged; the title comes from the fixed name set on the next
            // line.
            Logger2.debug("infolog", "product = " + mxpInfo.getMode());
            productName = "COSMO";
            firmwareVersion = mxpInfo.getFwversion();
            ipAddress = mxpInfo.getIpaddr();
            ethAddressL = mxpInfo.getEthaddrL();
            ethAddressR = mxpInfo.getEthaddrR();
            bssid2G = mxpInfo.getBssidNband();
            bssid5G = mxpInfo.getBssidAband();
        }

        tvBarMenu.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.master_device_more_info);
        ivGrayBack.setOnClickListener(this);

        // With a node passed, the title is the fixed name. Without one, productName stays empty
        // and the unknown-product string is shown.
        mTitle.setText(TextUtils.isEmpty(productName) ? getString(R.string.unknown_product) : productName);
        // For example, STATUS 0 or a missing extra gives N/A for both fields even when the node
        // carries a firmware version and an IP.
        if (status > 0) {
            mSoftwareVersion.setText(TextUtils.isEmpty(firmwareVersion) ? "N/A" : firmwareVersion);
            mIpAddress.setText(TextUtils.isEmpty(ipAddress) ? "N/A" : ipAddress);
        } else {
            mSoftwareVersion.setText("N/A");
            mIpAddress.setText("N/A");
        }
        // The LAN field shows ethaddrL and the MAC field shows ethaddrR.
        mLanAddress.setText(TextUtils.isEmpty(ethAddressL) ? "N/A" : ethAddressL);
        mMacAddress.setText(TextUtils.isEmpty(ethAddressR) ? "N/A" : ethAddressR);
        m2GWifi.setText(TextUtils.isEmpty(bssid2G) ? "N/A" : bssid2G);
        m5GWifi.setText(TextUtils.isEmpty(bssid5G) ? "N/A" : bssid5G);

        // the cached values stay empty when no node info was passed
        tvSerialNum.setText(TextUtils.isEmpty(serialNum) ? "N/A"
                : serialNum);
        tvNovaLocation.setText(TextUtils.isEmpty(location) ? getString(R.string.master_device_location_default)
                : location);


    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any other id falls through to default.
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            default:
                break;
        }
    }
}
