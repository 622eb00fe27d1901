/*
 * Shows and edits the router's parental-control rule for the one device whose MAC arrives in the
 * "mac" intent extra. Each onResume reloads the rules through requestService.getParentControl and
 * keeps the result in parser, appending a disabled default rule if none exists. Only rule 0 drives
 * the switch, the visibility of the time and URL rows, and their summary texts. Tapping the switch
 * sends rule 0 back with the new flag, and rolls parser and the switch back if saving fails.
 * Tapping a row opens the time or URL editor with rule 0, and no click does anything until a load
 * has succeeded.
 */
package com.Melnorix.router.app.activity.Anew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ParentControlTimeLimit.ParentControlTimeLimitActivity;
import com.Melnorix.router.app.activity.Anew.ParentControlUpFragment.ParentControlUpFragment;
import com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit.ParentControlUrlLimitActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1200Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;

import java.util.ArrayList;
import java.util.Arrays;

public class ParentControlActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.id_parent_control_switch)
    ToggleButton parentControlSwitch;
    @Bind(R.id.id_parent_control_time_text)
    TextView timeState;
    @Bind(R.id.id_parent_control_url_limit_text)
    TextView urlState;
    @Bind(R.id.id_parent_control_time_item)
    RelativeLayout timeItem;
    @Bind(R.id.id_parent_control_url_limit_item)
    RelativeLayout urlItem;

    /**
     * Result of the latest successful load; it holds the protobuf rules sent on save (info) and
     * the OlHostDev list read for display (ruleArray), and stays null until the first load
     * succeeds.
     */
    Protocal1200Parser parser;

    /**
     * Taken from the "mac" extra; it selects the device in the query and is written into the
     * default rule.
     */
    String macAddress;

    ParentControlUpFragment upFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_parent_control);
        // Binding has to come before initListeners, which dereferences the bound fields.
        ButterKnife.bind(this);

        macAddress = getIntent().getStringExtra("mac");

        initListeners();

        showUpFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, refreshes the summaries after returning
        // from the time or URL editor started in onClick.
        loadRules();
    }

    private void initListeners() {
        // The switch gets two listeners: onCheckedChanged only shows or hides the rows and also
        // fires on programmatic setChecked calls, while onClick, which fires on user taps, is the
        // one that saves.
        parentControlSwitch.setOnCheckedChangeListener(this);
        parentControlSwitch.setOnClickListener(this);
        timeItem.setOnClickListener(this);
        urlItem.setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    private void showUpFragment(){
        upFragment = new ParentControlUpFragment();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.id_parent_control_up_contain, upFragment, "up")
                .commit();
    }

    private void loadRules() {
        showLoadingDialog2();
        // PARENT_CONTROL_OPT_GET_SPEC together with the MAC asks for this device's rules; the
        // loading dialog shown above is dismissed in both callbacks.
        requestService.getParentControl(UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC, macAddress, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                dismissLoadingDialog();
                if (parentControlSwitch != null) {
                    parentControlSwitch.setEnabled(true);
                }

                // The cast assumes this request always yields a Protocal1200Parser.
                parser = (Protocal1200Parser) result;

                // No rule for this device yet: add a disabled default rule
                if (parser.ruleArray.size() == 0) {
                    UcMParentControl.parent_control_rule rule = UcMParentControl.parent_control_rule.newBuilder()
                            .setPcFlag(0)
                            .setDays("1#2#3#4#5#6#7")
                            .setMac(macAddress)
                            .setDevName("")
                            .setTimeDesc("19:00-21:00")
                            .setUrls("")
                            .setRestricted(0)
                            .build();
                    // The default rule goes into both info and ruleArray, so the rule displayed
                    // here and the rule onClick later saves describe the same entry.
                    parser.info = parser.info.toBuilder().addRule(rule).build();

                    OlHostDev host = new OlHostDev(7);
                    host.setMac(macAddress);
                    host.setDays("1#2#3#4#5#6#7");
                    // The unpadded "19:0-21:0" still displays as "19:00-21:00" because formatTime
                    // pads each part below 10.
                    host.setTime_desc("19:0-21:0");
                    host.setUrls("");
                    host.setRestricted(0);
                    host.setPc_flag(0);
                    parser.ruleArray.add(host);
                }

                // Only the first rule is used; any further rules returned for the device are
                // neither shown nor saved.
                OlHostDev rule = parser.ruleArray.get(0);

                if (parentControlSwitch != null) {
                    // pc_flag 1 means enabled; any other value shows the switch off and hides both
                    // rows.
                    parentControlSwitch.setChecked(rule.getPc_flag() == 1);
                    timeItem.setVisibility(rule.getPc_flag() == 1 ? View.VISIBLE : View.GONE);
                    urlItem.setVisibility(rule.getPc_flag() == 1 ? View.VISIBLE : View.GONE);
                    timeState.setText(describeRule(rule));
                    // Only restricted == 1 shows the restricted tip; every other value shows the
                    // unrestricted one.
                    urlState.setText(rule.getRestricted() == 1 ? getString(R.string.parentcontrol_tip_restrict) : getString(R.string.parentcontrol_tip_norestrict));
                }
            }

            @Override
            public void onFailure(int respCode) {
                dismissLoadingDialog();

                if (parentControlSwitch != null) {
                    // Disabling the switch blocks toggling after a failed load, but parser keeps
                    // whatever an earlier load stored, so the rows still open the editors if a
                    // load once succeeded.
                    parentControlSwitch.setEnabled(false);
                }

                // handleResponseCode returns true when it dealt with the code itself; otherwise
                // only 9004 and 9018 lead to the login dialog, and other codes get no further
                // handling.
                if (!ErrorDialogs.handleResponseCode(ParentControlActivity.this, respCode)) {
                    switch (respCode) {
                        case 9004:
                        case 9018:
                            DialogPlusFactory.getLoginDialog(context);
                    }
                }
            }
        });
    }

    /**
     * Builds the summary "HH:MM-HH:MM | days" from the rule's time_desc and its "#"-separated day
     * numbers.
     */
    private String describeRule(OlHostDev rule) {
        StringBuilder builder = new StringBuilder();
        String time = formatTime(rule.getTime_desc());
        builder.append(time).append(" | ");


        String[] dayArr = rule.days.split("#");
        // Any seven entries count as every day, so "1#2#3#4#5#6#7" gives "19:00-21:00 | " followed
        // by the every-day string, returned at the end.
        if (dayArr.length == 7) {
            builder.append(getString(R.string.everyday));
        } else {
            // Each entry equal to one of "1" to "7" appends that day's string plus a space, and
            // other entries add nothing; "1#3" appends the tips for one and three in that order.
            for (String i : dayArr) {
                builder.append(i.equals("1") ? getString(R.string.parentcontrol_tip_one) + " " : "")
                        .append(i.equals("2") ? getString(R.string.parentcontrol_tip_two) + " " : "")
                        .append(i.equals("3") ? getString(R.string.parentcontrol_tip_three) + " " : "")
                        .append(i.equals("4") ? getString(R.string.parentcontrol_tip_four) + " " : "")
                        .append(i.equals("5") ? getString(R.string.parentcontrol_tip_five) + " " : "")
                        .append(i.equals("6") ? getString(R.string.parentcontrol_tip_six) + " " : "")
                        .append(i.equals("7") ? getString(R.string.parentcontrol_tip_seven) + " " : "");
            }
            // This branch returns here, with the final two characters of the built string removed.
            return builder.toString().length() == 0 ? "" : builder.toString().substring(0, builder.toString().length() - 2);
        }

        return builder.toString();
    }

    /**
     * Turns a range such as "19:0-21:0" into "19:00-21:00": it splits on "-" and then ":",
     * zero-pads every numeric part below 10, and rejoins with ":" after part 0, "-" after part 1
     * and ":" after part 2.
     */
    private String formatTime(String time_desc) {
        ArrayList<String> time = new ArrayList<String>();
        ArrayList<String> timeArr = new ArrayList(Arrays.asList(time_desc.split("-")));
        for (int i = 0; i < timeArr.size(); i++) {
            time.addAll(new ArrayList<String>(Arrays.asList(timeArr.get(i).split(":"))));
        }
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < time.size(); i++) {
            // Integer.valueOf throws NumberFormatException on a non-numeric part; parts of 10 or
            // more, such as "21", are copied unchanged, and "09" comes out as "09" again via its
            // value 9.
            builder.append(Integer.valueOf(time.get(i)) < 10 ? "0" + Integer.valueOf(time.get(i)) : time.get(i));
            switch (i){
                case 0:
                    builder.append(":");
                    break;
                case 1:
                    builder.append("-");
                    break;
                case 2:
                    builder.append(":");
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for user taps and for the setChecked calls in loadRules and in the save-failure
        // path, so the rows follow the switch state.
        timeItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        urlItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Nothing can be saved or edited before a load has filled parser.
        if (parser == null) {
            return;
        }
        Intent intent;

        switch (v.getId()){
            case R.id.id_parent_control_switch:
                // A ToggleButton toggles before its click listener runs, so this is already the
                // requested new state.
                final boolean checked = parentControlSwitch.isChecked();
                // parser.setPcSwitch for rule 0 runs before parser.info.getRule(0) is read for the
                // request, and the failure path calls it again with the opposite value.
                parser.setPcSwitch(0, checked ? 1 : 0);
                showSavingDialog();
                requestService.setParentControl(parser.info.getRule(0), new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        dismissSavingDialog();
                        ToastUtil.showById(R.string.save_successfully);
                    }

                    @Override
                    public void onFailure(int respCode) {
                        dismissSavingDialog();
                        ToastUtil.showById(R.string.save_failed);
                        // On failure the flag goes back to its previous value and the switch is
                        // flipped back, which also restores row visibility through
                        // onCheckedChanged.
                        parser.setPcSwitch(0, checked ? 0 : 1);

                        if (parentControlSwitch != null) {
                            parentControlSwitch.setChecked(!parentControlSwitch.isChecked());
                        }

                        if (ErrorDialogs.handleResponseCode(ParentControlActivity.this, respCode)) {
                            return;

                        } else {
                            switch (respCode) {
                                case 9004:
                                case 9018:
                                    DialogPlusFactory.getLoginDialog(context);
                            }
                        }
                    }
                });
                break;
            case R.id.id_parent_control_time_item:
                intent = new Intent(this, ParentControlTimeLimitActivity.class);
                // Both editors receive rule 0 as the protobuf message under the "rule" extra, not
                // the OlHostDev used for display; their changes appear after return because
                // onResume reloads.
                intent.putExtra("rule", parser.info.getRule(0));
                startActivity(intent);
                break;
            case R.id.id_parent_control_url_limit_item:
                intent = new Intent(this, ParentControlUrlLimitActivity.class);
                intent.putExtra("rule", parser.info.getRule(0));
                startActivity(intent);
                break;
        }
    }
}
