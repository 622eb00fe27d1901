/*
 * Screen for one family access rule. It shows the rule's name, whether the rule blocks access, how
 * many devices it covers and whether any linked time rule is active. The user can toggle blocking,
 * add or remove devices, open the linked schedules or delete the rule. onCreate takes the rule and
 * its list index from the intent, and onResume, when needRefresh is set, asks the presenter for
 * family rules, devices and time rules. Edits rebuild whole groups from the local copies and save
 * them, and each successful save triggers a reload that runs the matching show callback again.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev.AddOrRemoveActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList.SchdulesActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.AORGroupView;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ControlConnectDeviceActivity extends BaseActivity<ControlDeviceContract.ControlDevicePresenter> implements View.OnClickListener, ControlDeviceContract.ControlDeviceView {

    private PopupWindow popupWindow;
    /**
     * Devices this rule references, a subset of allDevices that showDevices rebuilds from
     * refUserIds.
     */
    private List<Family.DeviceInfo> selectedDevices = new ArrayList<>();
    /**
     * Every device in the user group as last loaded, with local additions or removals; it is saved
     * back whole as the user group.
     */
    private List<Family.DeviceInfo> allDevices = new ArrayList<>();
    private Family.familyRule familyRule;
    /**
     * Null until the first showTimeRules; deleteRule checks it before editing.
     */
    private List<Family.TimeRule> timeRules;
    /**
     * Null until showFamilyRules runs; the toggle, delete and device-click paths treat null as not
     * yet loaded.
     */
    private List<Family.familyRule> familyRules;
    /**
     * Device ids the rule references, first taken from the intent's rule and later replaced from
     * the reloaded rule.
     */
    private List<Integer> refUserIds;
    private List<Integer> refTimeIds;

    /**
     * Index of this rule in the family rule list, -1 when the intent carries none; edits replace
     * or remove the entry at this index.
     */
    private int position;
    /**
     * The rule's block flag as last shown; toggleAccess saves its opposite.
     */
    private boolean block;
    private final int itemTypeFirst = 0;
    private final int itemTypeSecond = 1;
    /**
     * Request codes that tell the add and remove results apart in onActivityResult.
     */
    private final int requestAddDevice = 5;
    private final int requestDeleteDevice = 10;
    /**
     * Used to find this rule again among reloaded family rules, because the list is rebuilt on
     * every reload.
     */
    private int ruleId;
    // set when the rule is deleted: leave once the refreshed device list arrives
    private boolean finishOnUpdate = false;
    /**
     * Recomputed from scratch on every showTimeRules.
     */
    private boolean hasTimeLimit = false;
    /**
     * Static and public, so it outlives a single instance; onCreate sets it so the first resume
     * loads, and onResume clears it after requesting data.
     */
    public static boolean needRefresh;


    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;

    @Bind(R.id.tv_title_name)
    TextView tvTitleName;

    @Bind(R.id.iv_bar_menu)
    ImageView ivBarMenu;

    @Bind(R.id.iv_access_control)
    ImageView ivAccessControl;

    @Bind(R.id.tv_access_info)
    TextView tvAccessInfo;

    @Bind(R.id.control_dev_num)
    TextView controlDevNum;

    @Bind(R.id.tv_time_rule)
    TextView tvTimeRule;

    @Bind(R.id.time_rule_layout)
    LinearLayout ruleLayout;




    @Bind(R.id.control_dev_list)
    AORGroupView controlDevList;


    @Override
    protected void initView() {
        presenter = new ControlDevicePresenterImpl(this);
    }


    @Override
    public void showError(int code) {
    }




    @Override
    public void setPresenter(ControlDeviceContract.ControlDevicePresenter controlDevicePresenter) {
    }


    @Override
    public void navigateTo(Class redirectActivity) {

    }


    @Override
    public void showDevices(List<Family.DeviceInfo> devices) {

        // Skipped while finishing, so a late reply does not touch a closing screen.
        if (!isFinishing()) {
            allDevices = new ArrayList<>();
            allDevices.addAll(devices);
            selectedDevices = new ArrayList<>();

            // Membership is tested against refUserIds, so onCreate or showFamilyRules must have
            // set it first; for example, ids [3, 7] with devices 3, 5 and 7 select 3 and 7.
            for (Family.DeviceInfo info : allDevices) {
                if (refUserIds.contains(info.getId())) {
                    selectedDevices.add(info);
                }
            }

            // The count text uses the selection size; two matching devices format the string with
            // 2.
            controlDevList.setData(selectedDevices);
            controlDevNum.setText(this.getString(R.string.control_dev_num, selectedDevices.size()));
            dismissLoadingDialog();
            // After a delete, the saved user group reloads into this method, and its arrival
            // closes the screen.
            if ( finishOnUpdate ){
                finish();
            }

        }

    }

    @Override
    public void onDeviceLoadError(int code) {
        dismissLoadingDialog();
        // A failed user-group save is reported here too, while the saving dialog is up.
        dismissSavingDialog();
        ToastUtil.showById(R.string.connectdevices_tip_timeout);
    }


    @Override
    public void showTimeRules(List<Family.TimeRule> timeRules) {

        if (!isFinishing()) {
            hasTimeLimit = false;
            this.timeRules = new ArrayList<>();
            this.timeRules.addAll(timeRules);
            for (Family.TimeRule timeRule : this.timeRules) {
                // Only enabled time rules that this rule links count; a linked but disabled rule
                // still shows as unlimited.
                if (refTimeIds.contains(timeRule.getId()) && timeRule.getEnable()) {
                    hasTimeLimit = true;
                }
            }

            if (hasTimeLimit) {
                tvTimeRule.setText(R.string.control_dev_limit);
            } else {
                tvTimeRule.setText(R.string.control_dev_unlimit);
            }
        }

    }

    @Override
    public void onTimeLoadError(int code) {

    }

    @Override
    public void showFamilyRules(List<Family.familyRule> familyRules) {

        if (!isFinishing()) {
            this.familyRules = new ArrayList<>();
            this.familyRules.addAll(familyRules);

            // The rule is found by id rather than by index; if no id matches, the previous
            // familyRule stays in use.
            for (Family.familyRule rule : this.familyRules) {
                if (ruleId == rule.getId()) {
                    familyRule = rule;
                    break;
                }
            }

            // Reference ids are refreshed so that showDevices and the schedule link use the
            // router's current rule.
            refTimeIds = familyRule.getRefTmIdList();
            refUserIds = familyRule.getRefUsrIdList();

            showRuleInfo();

            // Shares the fresh list with the application object and closes any saving dialog,
            // since a family-group save ends with this reload.
            app.setFamilyRules(this.familyRules);
            dismissSavingDialog();

        }


    }


    private void showDeletePopup(View view) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.mesh_popup_header_delete, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        Button headerDelete = (Button) contentView.findViewById(R.id.header_delete);
        headerDelete.setOnClickListener(this);

        // Looks up the platform status bar height so the popup sits just below it at the top
        // right; the offset stays 0 if the resource is absent.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, statusBarHeight);
    }

    private void setupViews() {

        ivGrayBack.setOnClickListener(this);
        ivBarMenu.setOnClickListener(this);
        ruleLayout.setOnClickListener(this);
        ivAccessControl.setOnClickListener(this);

        ivBarMenu.setImageResource(R.mipmap.ic_menu_more);
        controlDevList.setmOnItemClickListener(new AORGroupView.ItemClickListener() {
            @Override
            public void onItemClick(View view, int type) {
                // Null familyRules means the rule list has not loaded, and -1 means no index came
                // with the intent; in either case editing is refused.
                if (null == familyRules || position == -1) {
                    ToastUtil.showById(R.string.connectdevices_tip_timeout);
                } else {
                    Intent intent = new Intent(context, AddOrRemoveActivity.class);
                    // Passes the current selection; type 0 opens add mode and any other value
                    // opens remove mode, and the request code records which.
                    intent.putExtra("DEV", (Serializable) selectedDevices);
                    intent.putExtra("TYPE", type);
                    if (0 == type) {
                        startActivityForResult(intent, requestAddDevice);
                    } else {
                        startActivityForResult(intent, requestDeleteDevice);
                    }
                }
            }
        });

    }

    private void showRuleInfo() {


        String ruleName = familyRule.getName();
        block = familyRule.getBlock();

        tvTitleName.setText(ruleName);
        // A blocked rule shows the play icon and the not-access text; otherwise it shows the stop
        // icon and the access text.
        if (block) {
            ivAccessControl.setImageResource(R.mipmap.ic_big_play);
            tvAccessInfo.setText(R.string.family_acc_item_not_access);

        } else {
            ivAccessControl.setImageResource(R.mipmap.ic_big_stop);
            tvAccessInfo.setText(R.string.family_acc_item_access);
        }
    }

    private void toggleAccess() {
        if (null == familyRules || position == -1) {
            return;
        }

        // Replaces the entry at position with a copy whose block flag is flipped, keeping list
        // order; the screen updates only after the save succeeds and the family rules reload.
        this.familyRules.remove(position);
        Family.familyRule toggledRule = familyRule.toBuilder()
                .setBlock(!block)
                .build();
        this.familyRules.add(position, toggledRule);
        Family.familyGroup newFamilyRules = Family.familyGroup.newBuilder()
                .addAllFamilyRule(this.familyRules)
                .setTimestamp(System.currentTimeMillis())
                .build();
        presenter.saveFamilyGroup(newFamilyRules);
    }

    private void deleteRule() {

        // A missing list means a load has not finished; the dialog and flag set by the click are
        // undone so the screen stays open.
        if (null == familyRules || null == timeRules || null == allDevices || position == -1) {
            finishOnUpdate = false;
            dismissSavingDialog();
            ToastUtil.showById(R.string.connectdevices_tip_timeout);
            return;
        }

        // Removes by index, so position must still point at this rule in the reloaded list.
        Family.familyRule removedRule = familyRules.remove(position);

        List<Integer> refTimeList = removedRule.getRefTmIdList();
        List<Integer> refuserList = removedRule.getRefUsrIdList();

        // Devices and time rules referenced by the removed rule are dropped from the whole groups
        // as well.
        Iterator<Family.DeviceInfo> deviceInfoIterator = allDevices.iterator();
        while (deviceInfoIterator.hasNext()) {
            if (refuserList.contains(deviceInfoIterator.next().getId())) {
                deviceInfoIterator.remove();
            }
        }

        Iterator<Family.TimeRule> timeRuleIterator = timeRules.iterator();
        while (timeRuleIterator.hasNext()) {
            if (refTimeList.contains(timeRuleIterator.next().getId())) {
                timeRuleIterator.remove();
            }
        }

        Family.familyGroup newFamilyRules = Family.familyGroup.newBuilder()
                .addAllFamilyRule(this.familyRules)
                .setTimestamp(System.currentTimeMillis())
                .build();

        Family.UserGroup newDeviceGroup = Family.UserGroup.newBuilder()
                .addAllDev(allDevices)
                .setTimestamp(System.currentTimeMillis())
                .build();

        Family.TimeGroup newTimeGroup = Family.TimeGroup.newBuilder()
                .addAllTmRule(timeRules)
                .setTimestamp(System.currentTimeMillis())
                .build();

        // The three saves are sent one after another without waiting; each success reloads its own
        // group, and the device reload is the one that finishes the screen.
        presenter.saveFamilyGroup(newFamilyRules);
        presenter.saveUserGroup(newDeviceGroup);
        presenter.saveTimeGroup(newTimeGroup);
    }

    private void updateRuleDevices() {

        // Nothing is saved until the family rules have loaded, although the caller may already
        // have changed the local device lists.
        if (null == familyRules || null == familyRule || null == allDevices) {
            return;
        }

        List<Integer> userIDs = new ArrayList<>();
        for (Family.DeviceInfo deviceInfo : selectedDevices) {
            userIDs.add(deviceInfo.getId());
        }

        this.familyRules.remove(position);
        // Rebuilt from the current rule with userIDs as its device list; for example, selected
        // devices 3 and 9 give refUsrId [3, 9].
        Family.familyRule updatedRule = Family.familyRule.newBuilder()
                .setId(familyRule.getId())
                .setBlock(familyRule.getBlock())
                .setTmGrpEnable(familyRule.getTmGrpEnable())
                .setName(familyRule.getName())
                .addAllRefTmId(familyRule.getRefTmIdList())
                .addAllRefUsrId(userIDs)
                .build();

        this.familyRules.add(position, updatedRule);
        Family.familyGroup newFamilyRules = Family.familyGroup.newBuilder()
                .addAllFamilyRule(this.familyRules)
                .setTimestamp(System.currentTimeMillis())
                .build();
        Family.UserGroup newDeviceGroup = Family.UserGroup.newBuilder()
                .addAllDev(allDevices)
                .setTimestamp(System.currentTimeMillis())
                .build();

        // The dialog is closed by showFamilyRules after the family reload, or by onDeviceLoadError
        // if a save fails.
        showSavingDialog();
        presenter.saveFamilyGroup(newFamilyRules);
        presenter.saveUserGroup(newDeviceGroup);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestAddDevice && resultCode == RESULT_OK) {
            List<Family.DeviceInfo> newDevices = (List<Family.DeviceInfo>) data.getSerializableExtra("ADD_DEV");
            // Added devices join both the rule's selection and the whole user group before the
            // save.
            selectedDevices.addAll(newDevices);
            allDevices.addAll(newDevices);
            updateRuleDevices();
        }

        if (requestCode == requestDeleteDevice && resultCode == RESULT_OK) {
            List<Family.DeviceInfo> delDevices = (List<Family.DeviceInfo>) data.getSerializableExtra("DELETE_DEV");
            // Devices are matched by id rather than by object, then removed from both the whole
            // group and the selection.
            List<Integer> delIds = new ArrayList<>();

            for (Family.DeviceInfo deviceInfo : delDevices) {
                delIds.add(deviceInfo.getId());
            }

            Iterator<Family.DeviceInfo> deviceInfoIterator = allDevices.iterator();
            while (deviceInfoIterator.hasNext()) {
                if (delIds.contains(deviceInfoIterator.next().getId())) {
                    deviceInfoIterator.remove();
                }
            }

            Iterator<Family.DeviceInfo> deviceInfoIteratorSelect = selectedDevices.iterator();
            while (deviceInfoIteratorSelect.hasNext()) {
                if (delIds.contains(deviceInfoIteratorSelect.next().getId())) {
                    deviceInfoIteratorSelect.remove();
                }
            }

            updateRuleDevices();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_gray_back:
                this.finish();
                break;
            case R.id.iv_bar_menu:
                showDeletePopup(ivBarMenu);
                break;
            case R.id.iv_access_control:
                toggleAccess();
                break;
            case R.id.header_delete:
                // The dialog and flag are set before deleteRule, which undoes both if the data has
                // not loaded.
                showSavingDialog();
                finishOnUpdate = true;
                deleteRule();
                this.popupWindow.dismiss();
                break;

            case R.id.time_rule_layout:
                // Copied into an ArrayList because putIntegerArrayListExtra takes that type.
                if (refTimeIds != null) {
                    ArrayList<Integer> tmpLs = new ArrayList<>();
                    tmpLs.addAll(refTimeIds);

                    Intent intent = new Intent(context, SchdulesActivity.class);
                    intent.putIntegerArrayListExtra("TIME_RULE_LIST", tmpLs);
                    startActivity(intent);

                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_control_connect_device);
        ButterKnife.bind(this);

        needRefresh = true;

        // Requires the FAMILY_INFO extra; without it familyRule is null and the calls below fail.
        familyRule = (Family.familyRule) getIntent().getSerializableExtra("FAMILY_INFO");
        position = getIntent().getIntExtra("POSITION", -1);
        refUserIds = familyRule.getRefUsrIdList();
        refTimeIds = familyRule.getRefTmIdList();
        ruleId = familyRule.getId();

        app.setFamilyRuleId(ruleId);
        showRuleInfo();
        setupViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        Logger2.log("-----------isRefresh", needRefresh+"");

        // Loads only when the flag is set and then clears it, so returning from the add or remove
        // screen does not start another full load. The three loads run in parallel, and
        // showDevices can run first because onCreate has already set refUserIds.
        if (needRefresh) {
            showLoadingDialog2();
            presenter.loadFamilyRules();
            presenter.loadDevices();
            presenter.loadTimeRules();
            needRefresh = false;
        }



    }
}
