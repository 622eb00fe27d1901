/*
 * Creates a named family rule for the current host device. Free device ids (0..199) and rule ids
 * (0..9) are computed once at start from the device and rule lists obtained from app. In create
 * mode the host gets a new device entry: the device list is sent first, and the family group
 * holding the new rule is sent from onDeviceSaved once the device save succeeds. In edit mode, set
 * by the GROUP_FLAG and POSITION extras, the host's id is moved out of the rule at POSITION into a
 * new rule, and only the family group is sent. On success the pending lists replace the contents
 * of the lists from app, and the screen moves on to OneDeviceInfoActivity.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo.OneDeviceInfoActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddNewGroupActivity extends BaseActivity<AddNewGroupContract.AddNewGroupPresenterApi> implements View.OnClickListener, AddNewGroupContract.AddNewGroupView {

    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.btn_save_new_group)
    Button btnSaveNewGroup;
    @Bind(R.id.et_set_group_name)
    EditText mSetName;

    /**
     * The lists returned by app. onGroupSaved clears and refills them in place and never replaces
     * the references.
     */
    private List<Family.DeviceInfo> deviceList;
    private List<Family.familyRule> ruleList;
    /**
     * Filled once by collectFreeIds in ascending order, so index 0 always holds the lowest free
     * id.
     */
    private List<Integer> freeRuleIds = new ArrayList<>();
    private List<Integer> freeDeviceIds = new ArrayList<>();

    // Built by a save and copied into the lists above once the family group is stored.
    private List<Family.DeviceInfo> pendingDevices;
    private List<Family.familyRule> pendingRules;
    /**
     * Set only by createDeviceAndRule. onDeviceSaved reads it and clears it, and it is also
     * cleared on device-save failure and in edit mode.
     */
    private Family.familyGroup pendingFamilyGroup;

    private Onhosts.hostInfo hostInfo;
    private int newRuleId = 0;
    private int newDeviceId = 0;
    /**
     * Index into ruleList taken from the POSITION extra, or -1 when the extra is absent.
     */
    private int position;
    /**
     * Size of ruleList at start. onClick refuses a save once it reaches 10, which is also the
     * number of rule ids.
     */
    private int ruleCount = 0;

    private boolean editMode;
    private String groupName = "";

    private Family.familyRule currentRule;
    /**
     * Id of the deviceList entry whose MAC matches the host. If no entry matches, it keeps its
     * earlier value, which starts at 0.
     */
    private int deviceId;

    /**
     * Left empty. The presenter reports errors through onDeviceSaveFailed and onGroupSaveFailed
     * instead.
     */
    @Override
    public void showError(final int errCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_new_group);
        // Binding must come before initViews, because initViews uses the bound views.
        ButterKnife.bind(this);

        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The presenter reports every save result back to this activity.
        presenter = new AddNewGroupPresenter(this);
    }

    private void initViews() {
        // deviceList and ruleList must be set before collectFreeIds runs at the end of this
        // method.
        deviceList = app.getDeviceInfos();

        ruleList = app.getFamilyRules();
        ruleCount = ruleList.size();

        tvBarMenu.setVisibility(View.GONE);
        tvTitleName.setText(R.string.group_select_add_new);
        btnSaveNewGroup.setOnClickListener(this);
        ivGrayBack.setOnClickListener(this);

        hostInfo = app.getHostInfo();

        Intent intent = getIntent();
        // Without the extras, editMode is false and position is -1, which selects the create path
        // in onClick.
        editMode = intent.getBooleanExtra("GROUP_FLAG", false);
        position = intent.getIntExtra("POSITION", -1);

        collectFreeIds();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.btn_save_new_group:
                groupName = mSetName.getText().toString();

                // With 10 rules already, for example, the toast is shown and nothing is sent.
                if (ruleCount >= 10) {
                    ToastUtil.showById(R.string.family_acc_max_num);

                } else if (!hasVisibleText(groupName)) {
                    ToastUtil.showById(R.string.faimly_group_name_rule);

                } else {
                    showSavingDialog();
                    // The button stays disabled until a failure callback turns it back on, which
                    // blocks a second submission while the first is in flight.
                    btnSaveNewGroup.setEnabled(false);

                    // Edit mode needs both the flag and a real index. GROUP_FLAG with POSITION -1
                    // still takes the create path.
                    if (editMode && position != -1) {
                        addDeviceToExistingRule();

                    } else {
                        createDeviceAndRule();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Cuts the text at the index AppUtils.getMaxCharsWithinBytes returns for a 32-byte limit, then
     * removes semicolons. setText fires this watcher again, but the second pass finds no
     * semicolon, so it does not loop. The cursor is moved to the end, and save is enabled for any
     * non-empty text.
     */
    @OnTextChanged(value = R.id.et_set_group_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editableDevice) {

        editableDevice.delete(AppUtils.getMaxCharsWithinBytes(32, editableDevice.toString()), editableDevice.length());

        String name = mSetName.getText().toString();
        String newName = stripSemicolons(name);
        if (!name.equals(newName)) {
            mSetName.setText(newName);
            mSetName.setSelection(newName.length());
        }
        if (TextUtils.isEmpty(newName)) {
            btnSaveNewGroup.setEnabled(false);
        } else {
            btnSaveNewGroup.setEnabled(true);
        }
    }




    /**
     * Left empty, because initView assigns the presenter directly.
     */
    @Override
    public void setPresenter(AddNewGroupContract.AddNewGroupPresenterApi presenter) {

    }

    @Override
    public void onDeviceSaveFailed(int errCode) {
        // Cleared so that a later onDeviceSaved cannot send a family group built for this failed
        // attempt.
        pendingFamilyGroup = null;
        dismissSavingDialog();
        btnSaveNewGroup.setEnabled(true);
        ToastUtil.showById(R.string.save_failed);
    }

    /**
     * Only the family-group save closes the dialog and navigates. A successful user-group save
     * goes to onDeviceSaved instead.
     */
    @Override
    public void onGroupSaved() {
        dismissSavingDialog();

        // pendingDevices is null in edit mode, so the device list is left as it was.
        if (pendingDevices != null) {
            deviceList.clear();
            deviceList.addAll(pendingDevices);
        }
        if (pendingRules != null) {
            ruleList.clear();
            ruleList.addAll(pendingRules);
        }

        navigateTo(OneDeviceInfoActivity.class);
    }

    /**
     * The lists from app are left unchanged, and the next save rebuilds the pending lists.
     */
    @Override
    public void onGroupSaveFailed(int errCode) {
        dismissSavingDialog();
        btnSaveNewGroup.setEnabled(true);
        ToastUtil.showById(R.string.save_failed);
    }

    /**
     * Second step of the create path. In edit mode pendingFamilyGroup is null, so nothing is sent.
     * The field is cleared before sending so the group goes out once.
     */
    @Override
    public void onDeviceSaved() {
        if (pendingFamilyGroup != null) {
            Family.familyGroup familyGroup = pendingFamilyGroup;
            pendingFamilyGroup = null;
            presenter.saveFamilyGroup(familyGroup);
        }
    }

    // Device ids are taken from 0..199 and rule ids from 0..9; collect the unused ones.
    public void collectFreeIds() {

        // Example: devices with ids 0, 1 and 3 leave 2 and 4 through 199 free. Both loops append
        // without clearing first, which suits the single call from initViews.
        List<Integer> occupiedDeviceIds = new ArrayList<>();

        if (deviceList.size() > 0) {
            for (Family.DeviceInfo device :
                    deviceList) {
                int id = device.getId();
                occupiedDeviceIds.add(id);

            }
        }

        for (int i = 0; i < 200; ++i) {
            if (!occupiedDeviceIds.contains(i)) {
                freeDeviceIds.add(i);
            }
        }

        List<Integer> occupiedRuleIds = new ArrayList<>();

        if (ruleList.size() > 0) {
            for (Family.familyRule rule :
                    ruleList) {
                occupiedRuleIds.add(rule.getId());
            }
        }

        for (int i = 0; i < 10; ++i) {
            if (!occupiedRuleIds.contains(i)) {
                freeRuleIds.add(i);
            }
        }
    }

    /**
     * Appends the host to the device list under the lowest free device id and sends that list.
     * Then it adds a new unblocked rule holding only that id; the whole rule list is sent from
     * onDeviceSaved once the device list is stored.
     */
    private void createDeviceAndRule() {

        // freeDeviceIds.get(0) throws IndexOutOfBoundsException when all 200 device ids are taken.
        newDeviceId = freeDeviceIds.get(0);
        Family.DeviceInfo deviceInfo = Family.DeviceInfo.newBuilder().setEthaddr(hostInfo.getEthaddr()).setName(hostInfo.getName()).setId(newDeviceId).build();
        // Works on a copy, so deviceList stays unchanged until onGroupSaved runs.
        pendingDevices = new ArrayList<>(deviceList);
        pendingDevices.add(deviceInfo);
        Family.UserGroup userGroup = Family.UserGroup.newBuilder().addAllDev(pendingDevices).setTimestamp(System.currentTimeMillis()).build();
        // The request is sent before the rule is built, and its result comes back later through a
        // callback.
        presenter.saveUserGroup(userGroup);

        // The new rule refers to no time rules, is not blocked, and has its time group turned off.
        List<Integer> disabledRuleIds = new ArrayList<>();
        List<Integer> ruleDeviceIds = new ArrayList<>();
        ruleDeviceIds.add(newDeviceId);

        newRuleId = freeRuleIds.get(0);
        Family.familyRule rule = Family.familyRule.newBuilder().setBlock(false).setId(newRuleId).setName(groupName)
                .addAllRefTmId(disabledRuleIds).addAllRefUsrId(ruleDeviceIds).setTmGrpEnable(false).build();
        pendingRules = new ArrayList<>(ruleList);
        pendingRules.add(rule);
        // Not sent here. onDeviceSaved sends it after the device list is stored.
        pendingFamilyGroup = Family.familyGroup.newBuilder().addAllFamilyRule(pendingRules).setTimestamp(System.currentTimeMillis()).build();
    }

    private void addDeviceToExistingRule() {

        // Clearing both fields keeps onGroupSaved from touching the device list and keeps
        // onDeviceSaved from sending anything.
        pendingDevices = null;
        pendingFamilyGroup = null;
        currentRule = ruleList.get(position);

        // The loop has no break, so if several entries share the host's MAC, the last one wins.
        for (Family.DeviceInfo device :
                deviceList) {
            if (hostInfo.getEthaddr().equals(device.getEthaddr())) {
                deviceId = device.getId();
            }
        }

        List<Integer> ruleUserIds = new ArrayList<>();
        // The ids are copied into a new list because list getters on generated protobuf messages
        // return unmodifiable lists.
        ruleUserIds.addAll(currentRule.getRefUsrIdList());

        Iterator<Integer> iterator = ruleUserIds.iterator();
        while (iterator.hasNext()) {
            // The Integer is unboxed, so this compares values rather than references.
            if (iterator.next() == deviceId) {
                iterator.remove();
            }
        }

        // The old rule is rebuilt without the host's id and put back at the same index, which
        // keeps the order of the other rules.
        pendingRules = new ArrayList<>(ruleList);
        pendingRules.remove(position);
        Family.familyRule newOldRule = Family.familyRule.newBuilder().setId(currentRule.getId()).setName(currentRule.getName())
                .setBlock(currentRule.getBlock()).setTmGrpEnable(currentRule.getTmGrpEnable()).addAllRefTmId(currentRule.getRefTmIdList())
                .addAllRefUsrId(ruleUserIds).build();
        pendingRules.add(position, newOldRule);

        // The new rule gets the lowest free rule id and lists only the host's device id.
        newRuleId = freeRuleIds.get(0);
        List<Integer> disabledRuleIds = new ArrayList<>();
        Family.familyRule rule = Family.familyRule.newBuilder().setBlock(false).setId(newRuleId).setName(groupName)
                .addAllRefTmId(disabledRuleIds).addRefUsrId(deviceId).setTmGrpEnable(false).build();
        pendingRules.add(rule);
        Family.familyGroup familyGroup = Family.familyGroup.newBuilder().setTimestamp(System.currentTimeMillis()).addAllFamilyRule(pendingRules).build();
        // A single request is sent, and its result goes straight to onGroupSaved or
        // onGroupSaveFailed.
        presenter.saveFamilyGroup(familyGroup);

    }

    private String stripSemicolons(String toRemove) {

        // Example: "a;b;" becomes "ab".
        return !toRemove.contains(";") ? toRemove : toRemove.replaceAll(";", "");

    }

    private boolean hasVisibleText(String testString) {
        // The pattern \s matches every whitespace character, including tabs and newlines.
        testString = testString.replaceAll("\\s", "");
        return testString.length() > 0;
    }

    @Override
    public void navigateTo(Class openingActivity) {
        Intent intent = new Intent(context, openingActivity);
        startActivity(intent);
        // Finishing removes this screen, so going back from the new screen skips it.
        finish();
    }

}
