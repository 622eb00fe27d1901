/*
 * Shows the state of one mesh node passed in the launching Intent and lets the user change its
 * LED, change its location, open more details or remove it from the mesh. initData reads the node
 * and refreshView renders it. The presenter made in initView is asked for fresh node data on the
 * first onResume, and again after returning from the LED or location screens; showSelectedNode
 * accepts new node data and renders it again. Link quality comes from the strongest per-band RSSI
 * among associated nodes, mapped to icon and text by updateSignalLevel. Deletion runs from popup
 * menu to confirmation dialog to presenter request, then to timed success or failure handling.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.CustomToast;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MasterDeviceActivity extends BaseActivity<MasterDeviceContract.Presenter>
        implements View.OnClickListener, MasterDeviceContract.MasterDeviceView {
    @Bind(R.id.master_device_tv_status)
    TextView mDeviceStatus;
    @Bind(R.id.tv_offline_info)
    TextView tvOfflineInfo;
    @Bind(R.id.master_device_tv_connec_details)
    TextView mConnecDetails;
    @Bind(R.id.iv_connec_detail)
    ImageView ivConnecDetail;
    @Bind(R.id.master_device_tv_serial_num)
    TextView mSerialNum;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;
    @Bind(R.id.group_layout)
    LinearLayout groupLayout;
    @Bind(R.id.tv_set_location)
    TextView tvSetLocation;
    @Bind(R.id.device_location_layout)
    RelativeLayout locationLayout;
    @Bind(R.id.tv_set_switch)
    TextView tvSetSwitch;
    @Bind(R.id.switch_layout)
    RelativeLayout switchLayout;
    @Bind(R.id.more_info_layout)
    RelativeLayout moreInfoLayout;
    @Bind(R.id.tv_gate_way)
    TextView tvGateWay;
    @Bind(R.id.tv_help_info)
    TextView tvHelpInfo;

    private Node.MxpInfo mxpInfo;
    private DialogPlus deleteDialog;
    /**
     * Node status as refreshView reads it: 0 is offline, 1 is online, and -1 holds until a node is
     * read. Any other value leaves the status area untouched.
     */
    private int mxpStatus = -1;
    private String serialNum = "";
    /**
     * Role 1 is treated as the gateway. It shows the gateway label, reports a wired link and picks
     * the gateway wording in the delete dialog.
     */
    private int role = -1;
    /**
     * Set by showNodeCount and 1 until then. At 1, a delete clears the saved managed mesh and the
     * dialog uses the last-node text.
     */
    private int nodeCount = 1;
    /**
     * True on creation so the first onResume queries the node. It is set again before opening the
     * LED or location screens so that returning reloads the node.
     */
    private boolean needRefresh = true;


    private Node.MxpManageList mxpManageList;
    private Node.MxpManage mxpManage;
    private List<Node.AssocNodeInfo> assocNodes;
    private List<Integer> wl2GRssiList;
    private List<Integer> wl5GRssiList;
    /**
     * Copied from Constants.HAS_5G in initData; it chooses between the 5G and 2G thresholds in
     * updateSignalLevel.
     */
    private boolean supportsBand5G = false;
    private String cosmoPrefix = "COSMO_";

    /**
     * Used for a band with no readings. -1000 is below every threshold in updateSignalLevel, so
     * that band never meets a condition.
     */
    private final int  defaultRssi2G = -1000;
    private final int  defaultRssi5G = -1000;
    private final int  defaultNodeCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_master_device);
        // Views must be bound before initData writes to them and before setupListeners attaches
        // click handlers.
        ButterKnife.bind(this);
        initData();
        setupListeners();
    }

    /**
     * Maps RSSI in dBm to status, icon, text and help-hint visibility. A 5G value of -70 or above
     * is very good whatever the band support. Otherwise 5G-capable setups use 5G thresholds of -73
     * and -80, others use 2G thresholds of -60, -70 and -80, and anything below -80 shows offline.
     * Example: no 5G support, 5G -1000 and 2G -65 fails -70, fails -60, passes -70 and shows
     * normal with the help hint.
     */
    private void updateSignalLevel(int signal5g,int signal2g){
        if(signal5g >= -70){
            setOnlineStatus();
            ivConnecDetail.setImageResource(R.mipmap.ic_master_signal5);
            mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
            tvHelpInfo.setVisibility(View.GONE);

        }else if(supportsBand5G){
            if(signal5g >= -73){
                setOnlineStatus();
                ivConnecDetail.setImageResource(R.mipmap.ic_master_signal4);
                mConnecDetails.setText(getString(R.string.master_device_connect_good));
                tvHelpInfo.setVisibility(View.GONE);

            }else if(signal5g >= -80){
                setOnlineStatus();
                ivConnecDetail.setImageResource(R.mipmap.ic_master_signal2);
                mConnecDetails.setText(getString(R.string.master_device_connect_bad));
                tvHelpInfo.setVisibility(View.VISIBLE);

            }else {
                setOfflineStatus();
                tvHelpInfo.setVisibility(View.GONE);
            }
        }else {
            if(signal2g >= -60){
                setOnlineStatus();
                ivConnecDetail.setImageResource(R.mipmap.ic_master_signal4);
                mConnecDetails.setText(getString(R.string.master_device_connect_good));
                tvHelpInfo.setVisibility(View.GONE);

            }else if(signal2g >= -70){
                setOnlineStatus();
                ivConnecDetail.setImageResource(R.mipmap.ic_master_signal3);
                mConnecDetails.setText(getString(R.string.master_device_connect_normal));
                tvHelpInfo.setVisibility(View.VISIBLE);

            }else if(signal2g >= -80){
                setOnlineStatus();
                ivConnecDetail.setImageResource(R.mipmap.ic_master_signal2);
                mConnecDetails.setText(getString(R.string.master_device_connect_bad));
                tvHelpInfo.setVisibility(View.VISIBLE);

            }else {
                setOfflineStatus();
                tvHelpInfo.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Shows a dropdown with one delete button at the top-right of the window, just below the
     * status bar. Choosing delete opens the confirmation dialog and closes the popup.
     */
    private void showPopupMenu(View view) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.mesh_popup_header_delete,
                null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // PopupWindow needs a background drawable to dismiss on outside touches on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        Button button = (Button) contentView.findViewById(R.id.header_delete);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
                popupWindow.dismiss();
            }
        });
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the dimen is not found the id is 0, the height stays 0 and the popup sits at the very
        // top.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, statusBarHeight);
    }

    /**
     * Rebuilds the per-band RSSI lists from the associated nodes and shows the best signal, only
     * when the status is non-zero. A wired association ends the scan at once as very good. The
     * lists sort ascending, so the last entry is the strongest: 2G readings of -75 and -62 give
     * -62. If no node reports any RSSI, no branch runs and the earlier display stays.
     */
    private void updateSignalFromNodes(List<Node.AssocNodeInfo> assocNodes) {
        wl2GRssiList = new ArrayList<>();
        wl5GRssiList = new ArrayList<>();
        if(0 != mxpStatus &&assocNodes.size() > 0){
            for (Node.AssocNodeInfo assocNode : assocNodes) {
                if(assocNode.hasWiredEn() && assocNode.getWiredEn()){
                    mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
                    ivConnecDetail.setImageResource(R.mipmap.ic_wired);
                    setOnlineStatus();
                    return;
                }
                if(assocNode.hasWl2GRssi()){
                    wl2GRssiList.add(assocNode.getWl2GRssi());
                }
                if(assocNode.hasWl5GRssi()){
                    wl5GRssiList.add(assocNode.getWl5GRssi());
                }
            }

            if(wl5GRssiList.size() > 0 && wl2GRssiList.size() > 0){
                Collections.sort(wl5GRssiList);
                Collections.sort(wl2GRssiList);
                Integer max5GRssi = wl5GRssiList.get(wl5GRssiList.size()-1);
                Integer max2GRssi = wl2GRssiList.get(wl2GRssiList.size()-1);
                updateSignalLevel(max5GRssi, max2GRssi);
            }else if(wl5GRssiList.size() > 0){
                Collections.sort(wl5GRssiList);
                Integer max5GRssi = wl5GRssiList.get(wl5GRssiList.size()-1);
                updateSignalLevel(max5GRssi, defaultRssi2G);
            }else if(wl2GRssiList.size() > 0){
                Collections.sort(wl2GRssiList);
                Integer max2GRssi = wl2GRssiList.get(wl2GRssiList.size()-1);
                updateSignalLevel(defaultRssi5G, max2GRssi);
            }

        }else if(0 != mxpStatus && assocNodes.size() == 0){
            // A node with non-zero status and no associations shows N/A and hides the signal icon.
            setOnlineStatus();
            mConnecDetails.setText("N/A");
            ivConnecDetail.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        // queryNodeInfo in onResume depends on this presenter existing.
        presenter = new MasterDevicePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            presenter.queryNodeInfo(serialNum);
            needRefresh = false;
        }

    }

    @Override
    public void setPresenter(MasterDeviceContract.Presenter presenter) {

    }

    @Override
    public void showError(int state) {

    }

    @Override
    public void showSelectedNode(Node.MxpInfo node) {
        // Stops updates once the activity is closing, so no view is written after finish has
        // begun.
        if(isFinishing()){
            return;
        }
        // Only the stored node, its associations and its status change here; role and serialNum
        // keep the values read in initData.
        if(node!= null){
            mxpInfo = node;
            assocNodes = mxpInfo.getAssocListList();
            mxpStatus = mxpInfo.getStatus();
            refreshView();
        }
    }

    @Override
    public void navigateTo(Class activity) {

    }

    @Override
    public void onDeleteSuccess() {
        // Removing the last node clears the saved managed mesh
        if(nodeCount == 1){
            // Flags the main mesh screen to reload and blanks the saved serial, mesh id and SSID
            // keys.
            MeshMainActivity.isRefreshing = true;
            PrefsUtils.putPref(CommonKeyValue.ManageSnDir,CommonKeyValue.lastManageSnkey,"");
            PrefsUtils.putPref(CommonKeyValue.ManageSnDir,CommonKeyValue.lastManageMeshIdkey,"");
            PrefsUtils.putPref(CommonKeyValue.ManageSnDir,CommonKeyValue.lastManageSsid,"");

        }
        // Waits 8 s, then marks the loading popup as saved with the success text, then waits
        // another 1.1 s before closing. The screen closes about 9.1 s after success.
        Observable.timer(8000L,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    LoadingPopup.markSaved(true, R.string.normal_pop_delete_success);
                    Observable.timer(1100L,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            finish();
                        }
                    });

                }});
    }

    @Override
    public void onQueryFailure(int errCode) {

    }

    @Override
    public void onDeleteFailure(int errCode) {
        // After 6 s the loading popup is dismissed and a delete-failure toast is shown; the screen
        // stays open.
        Observable.timer(6L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                LoadingPopup.dismiss();
                CustomToast.ShowCustomToast(R.string.mesh_toast_delete);
            }
        });
    }

    @Override
    public void showNodeCount(int Scanning_Node) {
        // Stored for showDeleteDialog and onDeleteSuccess, which branch on whether this node is
        // the last one.
        this.nodeCount = Scanning_Node;
        Logger2.debug("-----------节点数量" , "" + Scanning_Node );

    }

    private void setupListeners() {
        switchLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);
        moreInfoLayout.setOnClickListener(this);
    }

    private void initData() {
        // Without the MxpInfo extra, serialNum stays empty and role stays -1. The gateway label is
        // then hidden, the serial is blank and refreshView is skipped, because refreshView reads
        // mxpInfo.
        mxpInfo = (Node.MxpInfo) getIntent().getSerializableExtra("MxpInfo");
        if(mxpInfo != null){
            serialNum = mxpInfo.getSerialNum();
            role = mxpInfo.getRole();
            mxpStatus = mxpInfo.getStatus();
            assocNodes = mxpInfo.getAssocListList();

        }
        if(role == 1){
            tvGateWay.setVisibility(View.VISIBLE);
        }else {
            tvGateWay.setVisibility(View.GONE);
        }

        mSerialNum.setText(serialNum);
        // Must be set before refreshView, since updateSignalLevel reads it.
        supportsBand5G = Constants.HAS_5G;
        if(mxpInfo != null){
            refreshView();
        }


    }

    /**
     * Needs a non-null mxpInfo, and both callers check for that. Status 0 shows offline. Status 1
     * shows a wired very-good link for the gateway role, or derives quality from the associated
     * nodes. Location, title and LED text are set for every status.
     */
    private void refreshView(){


        switch (mxpStatus){
            case 0:
                setOfflineStatus();
                break;
            case 1:
                if(role ==1 ){
                    mConnecDetails.setText(getString(R.string.master_device_connect_very_good));
                    ivConnecDetail.setImageResource(R.mipmap.ic_wired);
                    setOnlineStatus();
                }else {
                    updateSignalFromNodes(assocNodes);

                }

                break;
        }
        tvSetLocation.setText(TextUtils.isEmpty(mxpInfo.getLocation())?
                getString(R.string.master_device_location_default): mxpInfo.getLocation());
        // The title is the location when one is set. Otherwise it is the prefix plus the last four
        // serial characters, so a serial ending 5678 gives the prefix then 5678. With no location
        // and a serial shorter than four characters the title is left unchanged, which also keeps
        // substring in range.
        if(serialNum.length() >= 4 || !TextUtils.isEmpty(mxpInfo.getLocation())){
            tvTitleName.setText(TextUtils.isEmpty(mxpInfo.getLocation())? cosmoPrefix + serialNum.substring(serialNum.length()-4,serialNum.length())
                    : mxpInfo.getLocation());
        }
        tvSetSwitch.setText(mxpInfo.getLed() == 1? getString(R.string.master_device_led_open):getString(R.string.master_device_led_closed));
    }

    /**
     * Leaves the connection text to the caller; only the status line, icon visibility and offline
     * hint change.
     */
    private void setOnlineStatus() {
        mDeviceStatus.setText(R.string.master_device_status_online);
        mDeviceStatus.setTextColor(getResources().getColor(R.color.text_green));
        ivConnecDetail.setVisibility(View.VISIBLE);
        tvOfflineInfo.setVisibility(View.GONE);
    }

    /**
     * Overwrites the connection text and hides the signal icon, so a later online result must set
     * both again.
     */
    private void setOfflineStatus() {
        mDeviceStatus.setText(R.string.master_device_status_offline);
        mDeviceStatus.setTextColor(getResources().getColor(R.color.text_red));
        tvOfflineInfo.setVisibility(View.VISIBLE);
        mConnecDetails.setText(getString(R.string.master_device_status_offline));
        ivConnecDetail.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_layout:
                // Set before leaving so onResume reloads the node when the LED or location screen
                // returns. The more-info screen does not set it.
                needRefresh = true;
                Intent ledintent = new Intent(context, LEDSettingActivity.class);
                ledintent.putExtra("MxpInfo", mxpInfo);
                startActivity(ledintent);
                break;
            case R.id.device_location_layout:
                needRefresh = true;
                Intent locationintent = new Intent(context, LocationListSelectActivity.class);
                locationintent.putExtra("Select", mxpInfo.getLocation());
                locationintent.putExtra("SN",mxpInfo.getSerialNum());
                startActivity(locationintent);
                break;
            case R.id.iv_bar_menu:
                showPopupMenu(ivBarMenu);
                break;
            case R.id.iv_gray_back:
                this.finish();
                break;
            case R.id.more_info_layout:
                Intent intent = new Intent(context,MoreInfoActivity.class);
                intent.putExtra("MxpInfo",mxpInfo);
                intent.putExtra("STATUS",mxpStatus);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the bottom confirmation dialog, with a title chosen by nodeCount and role. Several
     * nodes pick the gateway or non-gateway text, exactly one picks the last-node text, and a
     * count below one keeps the layout's own title.
     */
    private void showDeleteDialog() {
        View deleteView = LayoutInflater.from(context).inflate(R.layout.ms_dialog_bottom_selecte, null);
        TextView dialog_title = (TextView) deleteView.findViewById(R.id.dialog_title);
        if(nodeCount >1){
            if(role == 1){
                dialog_title.setText(R.string.master_device_delete_info_gateway);
            }else {
                dialog_title.setText(R.string.master_device_delete_info_not_gateway);
            }
        }else if(nodeCount == 1 ){
            dialog_title.setText(R.string.master_device_delete_info_gateway_last);
        }

        TextView confirm = (TextView) deleteView.findViewById(R.id.tv_confirm);
        confirm.setText(R.string.master_device_remove);
        confirm.setTextColor(getResources().getColor(R.color.text_red));

        deleteDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(deleteView))
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.tv_confirm:
                                // Confirm sends the request and then closes the dialog; cancel
                                // only closes it.
                                sendDeleteRequest();
                                dialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        deleteDialog.show();
    }

    /**
     * Shows the loading popup, then asks the presenter to remove this node. The request holds one
     * MxpManage entry with opt 1 and this serial, stamped with the current time. onDeleteSuccess
     * and onDeleteFailure are where that popup is later marked saved or dismissed.
     */
    private void sendDeleteRequest() {
        LoadingPopup.show(context,getWindow().getDecorView(),R.string.normal_pop_delete);
        mxpManage = Node.MxpManage.newBuilder().setOpt(1).setSerialNum(serialNum).build();
        mxpManageList = Node.MxpManageList.newBuilder().addMxp(mxpManage)
                .setTimestamp(System.currentTimeMillis()).build();
        presenter.deleteNodes(mxpManageList);
    }
}
