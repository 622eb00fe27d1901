/*
 * Lists the family rules and lets the user put a device, given by the MAC and NAME extras, into
 * one of them. At start it finds the device's id by MAC, the free device ids, and the rule that
 * already holds that id (groupIndex). Tapping the current rule just closes the screen. If the
 * device is in no rule, addDeviceToGroup sends the device list and then the rule list. Otherwise
 * moveDeviceToSelectedGroup moves the id from the old rule to the selected one and sends the rule
 * list. The screen finishes when the family-group save succeeds.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.Adapter.FamilyRuleAdapter;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupSelectActivity extends BaseActivity<GroupSelectContract.GroupSelectPresenterApi> implements
        View.OnClickListener, AdapterView.OnItemClickListener, GroupSelectContract.GroupSelectView {

    @Bind(R.id.btn_group_add)
    Button btnGroupAdd;
    @Bind(R.id.no_group_layout)
    LinearLayout noGroupLayout;
    @Bind(R.id.select_group_list)
    ListView selectGroupList;
    @Bind(R.id.select_group_layout)
    LinearLayout mGroupLayout;
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;

    /**
     * The lists returned by app. The save paths change them in place before any result arrives.
     */
    private List<Family.DeviceInfo> deviceList;
    private FamilyRuleAdapter adapter;

    private List<Family.familyRule> ruleList;
    private Family.familyRule selectedRule;
    /**
     * The rule that held deviceId when the screen started, or null when no rule holds it.
     */
    private Family.familyRule currentRule;

    private String macAddress;
    private String deviceName;

    /**
     * Both lists are rebuilt each time showRulesAndFindDevice runs.
     */
    private List<Integer> deviceIds = new ArrayList<>();
    private List<Integer> freeDeviceIds = new ArrayList<>();

    /**
     * Index of currentRule in ruleList, or -1 when the device is in no rule.
     */
    private int groupIndex = -1;
    private int selectedPosition = -1;
    /**
     * Stays -1 when the MAC is not in the device list.
     */
    private int deviceId = -1;
    private int newDeviceId = 0;


    @Override
    public void showError(final int errCode) {
        // The move path shows the saving dialog, the add path the loading dialog.
        dismissSavingDialog();
        dismissLoadingDialog();
        // Both the user-group and the family-group failures end up here.
        ToastUtil.showById(R.string.save_failed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_group_select);
        ButterKnife.bind(this);

        Intent intentFrom = getIntent();
        // The "MAC" extra must be present, because showRulesAndFindDevice calls equals on it.
        macAddress = intentFrom.getStringExtra("MAC");
        deviceName = intentFrom.getStringExtra("NAME");

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The presenter reports save results back to this activity.
        presenter = new GroupSelectPresenter(this);
    }

    private void initViews() {
        deviceList = app.getDeviceInfos();
        ruleList = app.getFamilyRules();

        tvTitleName.setText(R.string.group_select_title);

        ivGrayBack.setOnClickListener(this);

        ivBarMenu.setImageResource(R.mipmap.ic_menu_add);
        // Stays hidden until showRulesAndFindDevice finds at least one rule.
        ivBarMenu.setVisibility(View.GONE);
        ivBarMenu.setOnClickListener(this);
        btnGroupAdd.setOnClickListener(this);
        selectGroupList.setOnItemClickListener(this);

        // The adapter receives the same ruleList, so in-place changes to it show up in the list.
        adapter = new FamilyRuleAdapter(ruleList, context);
        selectGroupList.setAdapter(adapter);

        showRulesAndFindDevice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_group_add:
                // No extras are passed, so AddNewGroupActivity takes its create path.
                Intent intent = new Intent(context, AddNewGroupActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_bar_menu:
                // groupIndex is passed as POSITION. When it is -1, AddNewGroupActivity still takes
                // its create path.
                Intent editIntent = new Intent(context, AddNewGroupActivity.class);
                editIntent.putExtra("GROUP_FLAG", true);
                editIntent.putExtra("POSITION", groupIndex);
                startActivity(editIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        selectedPosition = position;

        adapter.setSelectedPosition(position);
        adapter.notifyDataSetInvalidated();

        // groupIndex is -1 or a valid index, so this matches only when the device's current rule
        // is tapped. In that case the screen closes without saving.
        if (groupIndex == selectedPosition) {
            finish();

        } else if (groupIndex == -1) {
            addDeviceToGroup();

        } else {
            moveDeviceToSelectedGroup();

        }
    }

    private void moveDeviceToSelectedGroup() {
        selectedRule = ruleList.get(selectedPosition);
        List<Integer> ruleUserIds = new ArrayList<>();
        ruleUserIds.addAll(selectedRule.getRefUsrIdList());
        // A rule holds at most 20 device ids. A rule with 20 already shows the toast and nothing
        // is sent.
        if (ruleUserIds.size() >= 20) {
            ToastUtil.showToast(getString(R.string.select_max_dev));
        } else {
            showSavingDialog();
            ruleUserIds.add(deviceId);
            Family.familyRule newRule = Family.familyRule.newBuilder().setId(selectedRule.getId()).setName(selectedRule.getName())
                    .setTmGrpEnable(selectedRule.getTmGrpEnable()).setBlock(selectedRule.getBlock()).addAllRefTmId(selectedRule.getRefTmIdList())
                    .addAllRefUsrId(ruleUserIds).build();
            // The selected rule is replaced at the same index, so ruleList keeps its order.
            ruleList.remove(selectedPosition);
            ruleList.add(selectedPosition, newRule);

            // currentRule still refers to the unchanged message from before the move, so its id
            // list is copied before removing the device.
            List<Integer> oldRuleUserIds = currentRule.getRefUsrIdList();
            List<Integer> oldRuleDeviceIds = new ArrayList<>();
            oldRuleDeviceIds.addAll(oldRuleUserIds);

            Iterator<Integer> iterator = oldRuleDeviceIds.iterator();
            while (iterator.hasNext()) {
                // The Integer is unboxed, so this compares values.
                if (iterator.next() == deviceId) {
                    iterator.remove();
                }
            }

            Family.familyRule newOldRule = Family.familyRule.newBuilder().setId(currentRule.getId()).setName(currentRule.getName())
                    .setBlock(currentRule.getBlock()).setTmGrpEnable(currentRule.getTmGrpEnable()).addAllRefTmId(currentRule.getRefTmIdList())
                    .addAllRefUsrId(oldRuleDeviceIds).build();
            // The old rule is replaced at groupIndex with a copy that no longer has the device's
            // id.
            ruleList.remove(groupIndex);
            ruleList.add(groupIndex, newOldRule);

            // The whole changed rule list goes out as one family group.
            Family.familyGroup newGroup = Family.familyGroup.newBuilder().addAllFamilyRule(ruleList).setTimestamp(System.currentTimeMillis()).build();

            presenter.saveFamilyGroup(newGroup);
        }
    }

    /**
     * Adds the device's id to the selected rule. A MAC not yet in the device list first gets a new
     * entry with the lowest free id. The device list is sent first, then the rule list.
     */
    private void addDeviceToGroup() {
        Family.familyRule selectedRule = ruleList.get(selectedPosition);
        List<Integer> selectedRuleUserIds = new ArrayList<>();
        selectedRuleUserIds.addAll(selectedRule.getRefUsrIdList());

        if (selectedRuleUserIds.size() >= 20) {
            ToastUtil.showToast(getString(R.string.select_max_dev));

        } else {
            showLoadingDialog2();

            // Example: with deviceId -1 and free ids starting at 2, the device gets id 2. A known
            // device keeps its id.
            newDeviceId = deviceId != -1 ? deviceId : freeDeviceIds.get(0);
            Family.DeviceInfo deviceInfo = Family.DeviceInfo.newBuilder().setId(newDeviceId).setEthaddr(macAddress).setName(deviceName).build();
            if (deviceId == -1) {
                // Only a MAC that was not in the list adds an entry, so known devices are not
                // listed twice.
                deviceList.add(deviceInfo);
            }

            Family.UserGroup userGroup = Family.UserGroup.newBuilder().addAllDev(deviceList).setTimestamp(System.currentTimeMillis()).build();

            selectedRuleUserIds.add(newDeviceId);

            Family.familyRule newRule = Family.familyRule.newBuilder().setBlock(selectedRule.getBlock())
                    .setTmGrpEnable(selectedRule.getTmGrpEnable()).setName(selectedRule.getName()).setId(selectedRule.getId())
                    .addAllRefTmId(selectedRule.getRefTmIdList()).addAllRefUsrId(selectedRuleUserIds).build();

            ruleList.remove(selectedPosition);
            ruleList.add(selectedPosition, newRule);
            Family.familyGroup newGroup = Family.familyGroup.newBuilder().addAllFamilyRule(ruleList).setTimestamp(System.currentTimeMillis()).build();

            // Both requests are sent back to back. The rule save does not wait for the device
            // save's result.
            presenter.saveUserGroup(userGroup);
            presenter.saveFamilyGroup(newGroup);
        }

    }

    @Override
    public void setPresenter(GroupSelectContract.GroupSelectPresenterApi presenter) {

    }

    /**
     * Left empty. Closing the screen waits for onGroupSaved.
     */
    @Override
    public void onDeviceSaved() {

    }

    /**
     * Finishing returns to the previous screen once the rule list is stored.
     */
    @Override
    public void onGroupSaved() {
        dismissSavingDialog();

        finish();
    }

    @Override
    public void navigateTo(Class openingActivity) {

    }

    /**
     * Shows either the rule list or the empty-state layout, hands the rules to the adapter, then
     * finds the device's id, the free ids and the rule that holds the device.
     */
    public void showRulesAndFindDevice() {
        if (ruleList != null && ruleList.size() > 0) {
            noGroupLayout.setVisibility(View.GONE);
            mGroupLayout.setVisibility(View.VISIBLE);
            ivBarMenu.setVisibility(View.VISIBLE);
        } else {
            noGroupLayout.setVisibility(View.VISIBLE);
            mGroupLayout.setVisibility(View.GONE);
            ivBarMenu.setVisibility(View.GONE);
        }

        adapter.setRules(ruleList);

        for (Family.DeviceInfo device :
                deviceList != null ? deviceList : new ArrayList<Family.DeviceInfo>()) {
            if (macAddress.equals(device.getEthaddr())) {
                deviceId = device.getId();
                break;
            }
        }
        deviceIds = new ArrayList<>();

        freeDeviceIds = new ArrayList<>();

        if (deviceList != null) {
            for (Family.DeviceInfo device : deviceList) {
                int id = device.getId();
                deviceIds.add(id);
            }

            // Example: ids 0 and 2 in use leave 1 and 3 through 199 free.
            for (int i = 0; i < 200; ++i) {
                if (!deviceIds.contains(i)) {
                    freeDeviceIds.add(i);
                }
            }
        }

        // Find the group the device currently belongs to.
        if (ruleList != null && ruleList.size() > 0) {

            // The first rule that contains deviceId wins. If none does, groupIndex and currentRule
            // keep their earlier values.
            for (Family.familyRule rule : ruleList) {

                List<Integer> ruleUserIds = rule.getRefUsrIdList();

                if (ruleUserIds.contains(deviceId)) {
                    currentRule = rule;

                    groupIndex = ruleList.indexOf(rule);
                    break;

                }
            }

            // The adapter gets groupIndex, which is -1 when the device is in no rule.
            adapter.setSelectedPosition(groupIndex);
            adapter.notifyDataSetInvalidated();
        }
        
    }
}
