/*
 * onCreate reads the extras, fills the editor and asks the presenter for the time rules and family
 * rules. saveRule checks the input and needs both lists. It builds the rule and sends the whole
 * time group. onTimeSaved then, for a new rule only, adds the rule id to the current family rule
 * and sends the family group. onSaved ends the screen. The time group is always saved before the
 * family group, and savedRuleId carries the id between the two steps.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice.ControlConnectDeviceActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a time rule to the current family rule (IS_NEW) or edits the one passed under TIME_RULE.
 * A new rule is saved into the time group first, then its id is added to the family rule.
 */
public class AddSchduleActivity extends BaseActivity<AddScheduleContract.AddSchedulePresenter> implements View.OnClickListener, AddScheduleContract.AddScheduleView {
    @Bind(R.id.iv_gray_back)
    ImageView ivGrayBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_bar_menu)
    TextView tvBarMenu;
    @Bind(R.id.et_schdule_name)
    EditText etSchduleName;
    @Bind(R.id.tp_schdule_begin)
    TimePicker tpBegin;
    @Bind(R.id.tp_schdule_end)
    TimePicker tpEnd;
    @Bind(R.id.schdule_week_layout)
    LinearLayout weekLayout;

    /**
     * From IS_NEW, default false; false means edit the rule passed under TIME_RULE.
     */
    private boolean isNew;
    private Family.TimeRule editRule;
    /**
     * Null until the presenter delivers it. saveRule refuses to run while either list is null.
     */
    private List<Family.TimeRule> timeRules;
    private List<Family.familyRule> familyRules;
    /**
     * Set in saveRule and read by onTimeSaved to link the new rule.
     */
    private int savedRuleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_add_schdule);
        ButterKnife.bind(this);
        isNew = getIntent().getBooleanExtra("IS_NEW", false);
        editRule = (Family.TimeRule) getIntent().getSerializableExtra("TIME_RULE");
        initViews();
        // Only showTimeRules dismisses this dialog; the arrival of the family rules does not.
        showLoadingDialog2();
        presenter.loadTimeRules();
        presenter.loadFamilyRules();
    }

    @Override
    protected void initView() {
        presenter = new AddSchedulePresenterImpl(this);
    }

    private void initViews() {
        tvTitleName.setText(R.string.schdule_title);
        tvBarMenu.setText(R.string.save);
        ivGrayBack.setOnClickListener(this);
        tvBarMenu.setOnClickListener(this);
        tpBegin.setIs24HourView(true);
        tpEnd.setIs24HourView(true);
        // Edit mode only. For example, beginInMin 510 shows 8:30.
        if (!isNew && editRule != null) {
            etSchduleName.setText(editRule.getDesc());
            tpBegin.setCurrentHour(editRule.getBeginInMin() / 60);
            tpBegin.setCurrentMinute(editRule.getBeginInMin() % 60);
            // A midnight end stored as 1440 gives 24 % 24 = 0, so it shows as 00:00.
            tpEnd.setCurrentHour(editRule.getEndInMin() / 60 % 24);
            tpEnd.setCurrentMinute(editRule.getEndInMin() % 60);
            // week holds '#'-separated day numbers, 1 = Monday ... 7 = Sunday
            for (String day : editRule.getWeek().split("#")) {
                // Empty pieces are skipped, so an empty week checks nothing. Day "3" checks child
                // index 2.
                if (!day.isEmpty()) {
                    ((CheckBox) weekLayout.getChildAt(Integer.parseInt(day) - 1)).setChecked(true);
                }
            }
        }
    }

    private void saveRule() {
        String name = etSchduleName.getText().toString();
        // A whitespace-only name is rejected like an empty one.
        if (name.trim().isEmpty()) {
            ToastUtil.showById(R.string.alias_empty);
            return;
        }
        // The lists may not have arrived yet; the timeout toast shows instead of saving.
        if (null == timeRules || null == familyRules || (!isNew && null == editRule)) {
            ToastUtil.showById(R.string.connectdevices_tip_timeout);
            return;
        }
        StringBuilder week = new StringBuilder();
        for (int i = 0; i < weekLayout.getChildCount(); i++) {
            if (((CheckBox) weekLayout.getChildAt(i)).isChecked()) {
                // Checked days are joined with '#' in child order. Checked indices 0, 2 and 4 give
                // "1#3#5"; none checked gives "".
                week.append(week.length() > 0 ? "#" : "").append(i + 1);
            }
        }
        // A new rule gets the lowest free id and starts enabled. An edit keeps editRule's id and
        // other fields.
        Family.TimeRule.Builder builder = isNew
                ? Family.TimeRule.newBuilder().setId(freeRuleId()).setEnable(true)
                : editRule.toBuilder();
        // An end of 00:00 is stored as 24*60, so 22:00 to 00:00 is saved as 1320 to 1440. A begin
        // of 00:00 stays 0.
        int endInMin = tpEnd.getCurrentHour() * 60 + tpEnd.getCurrentMinute();
        Family.TimeRule rule = builder.setDesc(name)
                .setBeginInMin(tpBegin.getCurrentHour() * 60 + tpBegin.getCurrentMinute())
                .setEndInMin(endInMin == 0 ? 24 * 60 : endInMin)
                .setWeek(week.toString())
                .build();
        savedRuleId = rule.getId();
        // Copies the rules in order and swaps in the one with the same id. A new rule's id is
        // free, so nothing is swapped and the rule is appended.
        List<Family.TimeRule> rules = new ArrayList<>();
        for (Family.TimeRule timeRule : timeRules) {
            rules.add(timeRule.getId() == savedRuleId ? rule : timeRule);
        }
        if (isNew) {
            rules.add(rule);
        }
        showSavingDialog();
        // The full time group is sent with the current time as its timestamp.
        presenter.saveTimeGroup(Family.TimeGroup.newBuilder()
                .addAllTmRule(rules)
                .setTimestamp(System.currentTimeMillis())
                .build());
    }

    /**
     * The lowest id no time rule of the router uses.
     */
    private int freeRuleId() {
        // Used ids 0, 1 and 3 give 2; an empty list gives 0.
        List<Integer> usedIds = new ArrayList<>();
        for (Family.TimeRule timeRule : timeRules) {
            usedIds.add(timeRule.getId());
        }
        int id = 0;
        while (usedIds.contains(id)) {
            id++;
        }
        return id;
    }

    private void onSaved() {
        dismissSavingDialog();
        // the family rule screen shows whether a time limit applies, so it reloads on return
        ControlConnectDeviceActivity.needRefresh = true;
        finish();
    }

    @Override
    public void showTimeRules(List<Family.TimeRule> timeRules) {
        // The list is copied, so saveRule works on this activity's own list.
        this.timeRules = new ArrayList<>(timeRules);
        dismissLoadingDialog();
    }

    @Override
    public void showFamilyRules(List<Family.familyRule> familyRules) {
        this.familyRules = new ArrayList<>(familyRules);
    }

    @Override
    public void onTimeSaved() {
        // An edit only changes the time group; the family group is not sent.
        if (!isNew) {
            onSaved();
            return;
        }
        // Only the family rule whose id matches the current one gets the reference and an enabled
        // time group. If none matches, the group is sent unchanged.
        int ruleId = app.getCurrentFamilyRuleId();
        List<Family.familyRule> rules = new ArrayList<>();
        for (Family.familyRule rule : familyRules) {
            rules.add(rule.getId() == ruleId
                    ? rule.toBuilder().addRefTmId(savedRuleId).setTmGrpEnable(true).build()
                    : rule);
        }
        presenter.saveFamilyGroup(Family.familyGroup.newBuilder()
                .addAllFamilyRule(rules)
                .setTimestamp(System.currentTimeMillis())
                .build());
    }

    @Override
    public void onFamilySaved() {
        onSaved();
    }

    @Override
    public void setPresenter(AddScheduleContract.AddSchedulePresenter presenter) {

    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void navigateTo(Class target) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the Save text are handled; other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_gray_back:
                finish();
                break;
            case R.id.tv_bar_menu:
                saveRule();
                break;
        }
    }
}
