/*
 * Lets the user pick hosts to add to a family-access group, then saves that group to the router.
 * onCreate binds the views and runs setupViews, which reads the group name from the intent and the
 * cached rules and marks from the app, and computes free rule ids. onResume asks the presenter to
 * load data. showGroupDevices then turns the existing group devices into free device ids, and
 * showHostList fills the adapter. The bar menu button builds device entries for the selected
 * hosts, appends a new familyRule and sends both groups through the presenter. onSaveSuccess then
 * opens FamilyAccessActivity.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.SelecteDevAdapter;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceActivity extends BaseActivity<SelectDeviceContract.SelectDevicePresenter> implements SelectDeviceContract.SelectDeviceView, View.OnClickListener {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.select_dev_list)
    RecyclerView selectDevList;
    @Bind(R.id.select_dev_layout)
    LinearLayout selectDevLayout;
    @Bind(R.id.select_no_dev_layout)
    LinearLayout selectNoDevLayout;
    @Bind(R.id.select_online_num)
    TextView selectOnlineNum;


    private SelecteDevAdapter adapter;
    /**
     * Last loaded hosts, handed to the adapter; null until showHostList runs.
     */
    private List<Onhosts.hostInfo> hostInfos;
    private List<Onhosts.hostInfo> availableHosts;

    /**
     * The list returned by app.getFamilyRules; saveGroup appends the new rule to it.
     */
    private List<Family.familyRule> familyRules;
    /**
     * Devices already in the user group, copied in showGroupDevices; saveGroup appends the new
     * entries and sends the whole list.
     */
    private List<Family.DeviceInfo> deviceInfos;
    private List<Onhosts.DevicMarks> deviceMarks;
    private List<Integer> userIds;

    private String groupName;
    private String currentUserName;
    private int selectedCount = 0;
    private int onlineCount = 0;
    private List<Integer> refTmIds;

    /**
     * Filled by computeFreeRuleIds with the ids 0 to 9 that no existing rule uses, ascending;
     * saveGroup takes the first.
     */
    private List<Integer> ruleIds; //规则ID
    /**
     * Ids 0 to 199 not used by any current group device, ascending; saveGroup gives the i-th
     * selected host the i-th entry.
     */
    private List<Integer> newDeviceIds; //选择设备ID


    @Override
    public void setPresenter(SelectDeviceContract.SelectDevicePresenter selectDevicePresenter) {
    }

    @Override
    public void showError(int code) {
    }

    @Override
    public void showDeviceCount(String deviceCount) {
    }

    @Override
    public void showHostList(List<Onhosts.hostInfo> list) {
        // Drops results that arrive after the screen began closing.
        if (this.isFinishing())
            return;
        dismissLoadingDialog();
        hostInfos = list;
        // A null or empty list shows the no-device layout instead of the list.
        if (null != hostInfos && hostInfos.size() > 0) {
            selectDevLayout.setVisibility(View.VISIBLE);
            selectNoDevLayout.setVisibility(View.GONE);
        } else {
            selectDevLayout.setVisibility(View.GONE);
            selectNoDevLayout.setVisibility(View.VISIBLE);
        }
        adapter.setHosts(hostInfos);
        // Marks come from the app at setup and are passed again on each load.
        adapter.setDevMarks(deviceMarks);
    }

    @Override
    public void showLoadError(int code) {
        dismissLoadingDialog();
        ToastUtil.showById(R.string.mesh_toast_info_error);
    }

    @Override
    public void showGroupDevices(List<Family.DeviceInfo> list) {
        if (this.isFinishing())
            return;
        // Copied into a new list so that saveGroup can append to it.
        deviceInfos = new ArrayList<Family.DeviceInfo>();
        deviceInfos.addAll(list);
        List<Integer> deviceIds = new ArrayList<Integer>();
        // Cleared because every onResume reloads, and the ids would otherwise pile up.
        newDeviceIds.clear();
        if (null != deviceInfos) {
            for (Family.DeviceInfo info : deviceInfos) {
                deviceIds.add(info.getId());
            }
            // For example, existing ids 0 and 2 give newDeviceIds 1, 3, 4 and so on up to 199.
            for (int i = 0; i < 200; i++) {
                if (!deviceIds.contains(i)) {
                    newDeviceIds.add(i); // 判断 deviceId 可用之后均增加到列表中
                }
            }
        }
    }

    @Override
    public void onSaveSuccess() {
        dismissSavingDialog();
        navigateTo(FamilyAccessActivity.class);
    }


    @Override
    public void navigateTo(Class aClass) {
        Intent intent = new Intent(context, aClass);
        startActivity(intent);
    }

    @Override
    public void onSaveError(int code) {
        dismissSavingDialog();
        ToastUtil.showById(R.string.save_failed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                // Disabled first so a second tap cannot start another save; saveGroup enables it
                // again only in its early return.
                tvBarMenu.setEnabled(false);
                saveGroup();
                break;
        }
    }

    private void saveGroup() {
        // Both lists must have been loaded; otherwise the tap is undone and nothing is sent.
        if (null == deviceInfos || null == familyRules) {
            tvBarMenu.setEnabled(true);
            return;
        }
        showSavingDialog();
        availableHosts = adapter.getSelectedHosts();
        userIds = new ArrayList<Integer>();
        refTmIds = new ArrayList<Integer>();
        // Pairs the i-th selected host with the i-th free device id. With free ids 1, 3, 4 and two
        // hosts selected, the hosts get ids 1 and 3.
        for (int i = 0; i < availableHosts.size(); i++) {
            Onhosts.hostInfo host = availableHosts.get(i);
            int newDeviceId = newDeviceIds.get(i);
            Family.DeviceInfo deviceInfo = Family.DeviceInfo.newBuilder().setId(newDeviceId).setEthaddr(host.getEthaddr()).setName(host.getName()).build();
            deviceInfos.add(deviceInfo);
            userIds.add(newDeviceId);
        }
        // The user group carries the existing devices plus the new ones.
        Family.UserGroup userGroup = Family.UserGroup.newBuilder().addAllDev(deviceInfos).setTimestamp(System.currentTimeMillis()).build();

        // The new rule takes the lowest free rule id and the name from the intent, with block off
        // and time groups on. refTmIds stays empty, and refUsrId lists the device ids just
        // assigned.
        Family.familyRule familyRule = Family.familyRule.newBuilder().setId(ruleIds.get(0)).setName(groupName).setBlock(false).setTmGrpEnable(true).addAllRefTmId(refTmIds).addAllRefUsrId(userIds).build();
        familyRules.add(familyRule);
        // The family group holds every earlier rule plus the new one.
        Family.familyGroup familyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(familyRules).setTimestamp(System.currentTimeMillis()).build();
        // Success of the family group save moves on through onSaveSuccess; a failure of
        // either save reaches onSaveError.
        presenter.saveFamilyGroup(familyGroup);
        presenter.saveUserGroup(userGroup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_select_device);
        ButterKnife.bind(this);
        // Runs after bind so the views used in setupViews are already set.
        setupViews();
    }

    @Override
    protected void initView() {
        // The presenter keeps this activity as its view for all callbacks.
        presenter = new SelectDevicePresenterImpl(this);
    }

    private void setupViews(){
        ruleIds = new ArrayList<>();
        newDeviceIds = new ArrayList<>();
        currentUserName = AppUtils.readMacAddress();
        groupName = getIntent().getStringExtra("GROUP_NAME");
        deviceMarks = app.getDeviceMarks();
        familyRules = app.getFamilyRules();
        computeFreeRuleIds();

        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        // Save starts disabled and greyed until the selection listener sees at least one host.
        tvBarMenu.setEnabled(false);
        tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
        adapter = new SelecteDevAdapter(context, hostInfos);
        selectDevList.setLayoutManager(new LinearLayoutManager(context));
        selectDevList.setAdapter(adapter);
        adapter.setSelectionListener(new SelecteDevAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int count) {
                // Enabled for 1 to 20 selected hosts. At 21 or more it is disabled again and a
                // toast appears; 0 also disables it.
                if (count > 0) {
                    tvBarMenu.setEnabled(true);
                    tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_color));
                    if (count > 20) {
                        tvBarMenu.setEnabled(false);
                        tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
                        ToastUtil.showById(R.string.select_max_dev);
                    }
                } else {
                    tvBarMenu.setEnabled(false);
                    tvBarMenu.setTextColor(getResources().getColor(R.color.mesh_btn_save_disabled_color));
                }
            }
        });
        adapter.setItemClickListener(new SelecteDevAdapter.OnDeviceToggleListener() {
            @Override
            public void onToggle(int params) {
                // Flips the tapped item's selection in the adapter.
                adapter.toggleSelection(params);
            }
        });

    }

    private void computeFreeRuleIds() {
        List<Integer> stageIds = new ArrayList<>();
        // If the app has no rules, ruleIds stays empty, and saveGroup returns early since
        // familyRules is null.
        if (null != familyRules) {
            for (Family.familyRule familyRule : familyRules) {
                stageIds.add(familyRule.getId());
            }
            // Rule ids span 0 to 9; existing rules 0 and 1 leave ruleIds as 2 through 9.
            for (int i = 0; i < 10; i++) {
                if (!stageIds.contains(i)) {
                    ruleIds.add(i); //  rule ID 插入规则列表中 
                }
            }
        }
    }

    // 获取设备
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume. The dialog is closed by showHostList or showLoadError.
        showLoadingDialog2();
        presenter.loadDevices();
    }

}
