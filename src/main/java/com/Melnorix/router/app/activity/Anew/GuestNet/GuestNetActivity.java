/*
 * Lets the user edit the router's guest Wi-Fi: the on/off switch, the 2.4G and 5G SSIDs behind a
 * fixed prefix, the password, a time limit and a speed limit. onCreate binds the views and creates
 * GuestNetPresenter. onResume shows a loading dialog, resumes the presenter and attaches a
 * ToolBoxUpFragment whose save button calls saveGuestNet with the form values. The presenter
 * answers through GuestNetView: showGuestNetInfo fills the form, showMainWifiClosed locks the
 * switch, and the other calls drive the loading and saving dialogs. The limit dialogs write the
 * chosen value into the presenter's Protocal0503Parser through setGuestNetInfo and refresh the row
 * labels.
 */
package com.Melnorix.router.app.activity.Anew.GuestNet;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.ToolBoxUpFragment.ToolBoxUpFragment;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.dialog.adapter.ChoiceListAdapter;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0503Parser;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements two click interfaces: View.OnClickListener for the time and speed rows, and
 * DialogPlus's OnClickListener for the buttons of the hand-typed speed dialog.
 */
public class GuestNetActivity extends BaseActivity implements View.OnClickListener, GuestNetContract.GuestNetView, OnClickListener {

    @Bind(R.id.id_guest_net_switch)
    ToggleButton guestSwitch;
    @Bind(R.id.id_guest_net_24g_ssid)
    CleanableEditText m24Gssid;
    @Bind(R.id.id_guest_net_5g_ssid)
    CleanableEditText m5Gssid;
    @Bind(R.id.id_guest_net_password)
    DisplayPasswordEditText mPassword;
    @Bind(R.id.id_guest_net_limit_time)
    RelativeLayout limitTimeItem;
    @Bind(R.id.id_guest_net_limit_text)
    TextView limitTimeState;
    @Bind(R.id.id_guest_net_limit_speed)
    RelativeLayout limitSpeedItem;
    @Bind(R.id.id_guest_net_limit_speed_text)
    TextView limitSpeedState;
    @Bind(R.id.id_guestnet_setting_contatin)
    LinearLayout mSettingContatin;
    @Bind(R.id.tv_24g_prefix)
    TextView tv24gPrefix;
    @Bind(R.id.tv_5g_prefix)
    TextView tv5gPrefix;

    /**
     * Created in onCreate. This activity's setPresenter does nothing, so this field is the only
     * reference to the presenter.
     */
    private GuestNetContract.GuestNetPresenter guestNetPresenter;
    /**
     * Created in onCreate, and shown or hidden by the presenter through showLoadingDialog and
     * hideLoadingDialog.
     */
    private Dialog rebootWaitDialog;

    /**
     * Time labels in dialog order, which is the option list with its first entry moved to the end;
     * see showTimeOptionDialog.
     */
    private ArrayList<String> timeOptionLabels;
    ChoiceListAdapter timeAdapter;
    ChoiceListAdapter speedAdapter;
    com.orhanobut.dialogplus.DialogPlus timeDialog;
    com.orhanobut.dialogplus.DialogPlus speedDialog;
    com.orhanobut.dialogplus.DialogPlus handInputDialog;
    EditText handLimitInput;
    /**
     * Set when the last speed row is picked. The speed dialog's dismiss listener then opens the
     * hand input dialog instead of refreshing the speed label, and clears the flag.
     */
    boolean handLimitPending;
    ToolBoxUpFragment toolBoxFragment;


    /**
     * Fixed SSID prefixes from the router; an empty prefix means none is used. The edit fields
     * hold only the part after the prefix, and save joins the two back together.
     */
    private String prefix24g = "";
    private String prefix5g = "";
    private String ssid24g = "";
    private String ssid5g = "";

    /**
     * Turns an option value into a label. Values below 1 give the always-valid text, 1 to 59 give
     * 0 hours, and larger values are divided by 60, so 120 shows as 2 hours.
     */
    private String formatTimeOption(int option) {

        String str;
        if (option < 1) {
            return getString(R.string.mesh_guest_always_validity);
        } else if (option < 60) {
            str = getString(R.string.mesh_guest_hour, 0);
        } else {
            str = getString(R.string.mesh_guest_hour, option / 60);
        }
        return str;
    }

    private void addToolBoxFragment() {

        if (toolBoxFragment == null) {
            // After a recreate, the fragment manager may already hold the fragment under tag
            // "guest". It is reused and configured again so its save listener points at this
            // activity. Only a new fragment is added, which avoids a second copy.
            ToolBoxUpFragment restoredFragment = (ToolBoxUpFragment) getSupportFragmentManager().findFragmentByTag("guest");
            toolBoxFragment = restoredFragment != null ? restoredFragment : new ToolBoxUpFragment();
            toolBoxFragment.setTitle(getString(R.string.guestnet_headertitle_guestnet))
                    .setSaveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the switch and fields when save is clicked, so any edits made
                            // after the data loaded are what gets saved.
                            guestNetPresenter.saveGuestNet(guestSwitch.isChecked() ? 1 : 0, prefix24g + m24Gssid.getText().toString(), prefix5g + m5Gssid.getText().toString(), mPassword.getText().toString());
                        }
                    })
                    .setIconResource(R.mipmap.ic_guest_net)
                    .setTipsText(getString(R.string.guestnet_content_guesttip));

            if (restoredFragment == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.id_toolbox_up_contain, toolBoxFragment, "guest").commit();
            }
        }
    }


    private void showHandLimitDialog() {
        // The dialog is built once and reused. The input is cleared on every show, so an earlier
        // entry never reappears.
        if (handInputDialog == null) {
            View myView = getLayoutInflater().inflate(R.layout.new_layout_guest_hand_qos_dialogplus, null, false);
            handLimitInput = (EditText) myView.findViewById(R.id.id_dialogplus_hand_limit_guest_net);

            handInputDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(myView))
                    .setOnClickListener(this)
                    .setMargin(AppUtils.dpToPx(context, 38), 0, AppUtils.dpToPx(context, 38), 0)
                    .setGravity(Gravity.CENTER)
                    .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {

                            // Hides the soft keyboard left open by the number input when the
                            // dialog closes.
                            View focusedView = getCurrentFocus();
                            if (focusedView != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            }
                        }
                    }).create();


        }
        handInputDialog.show();
        handLimitInput.setText("");

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showError(int sw) {
        // With sw 0 the switch is also disabled; any other value only closes the loading dialog.
        dismissLoadingDialog();
        if (sw == 0 && guestSwitch != null) {
            guestSwitch.setEnabled(false);
        }
    }

    @Override
    public void setPresenter(GuestNetContract.GuestNetPresenter presenter) {

    }

    @Override
    public void showGuestNetInfo(Protocal0503Parser guestNetInfo) {
        dismissLoadingDialog();
        // A null parser only closes the loading dialog. toolBoxFragment is used without a check,
        // so this expects addToolBoxFragment in onResume to have run first.
        if (guestSwitch == null || guestNetInfo == null) {
            return;
        }

        guestSwitch.setEnabled(true);
        toolBoxFragment.setSaveEnabled(true);

        // Replaces the blocking touch listener set by showMainWifiClosed. Returning false lets
        // touches toggle the switch again.
        guestSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Prefixes are read first because each edit field gets its SSID with the prefix cut off by
        // length. For prefix "Guest-" and SSID "Guest-Home" the field shows "Home". This needs the
        // SSID to be at least as long as its prefix.
        prefix24g = guestNetInfo.getPrefix(true);
        prefix5g = guestNetInfo.getPrefix(false);
        guestSwitch.setChecked(guestNetInfo.getEnable(true) == 1);
        mSettingContatin.setVisibility(guestSwitch.isChecked() ? View.VISIBLE : View.GONE);

        ssid24g = guestNetInfo.getSsid(true);
        if ("".equals(prefix24g)) {
            m24Gssid.setHint(R.string.hint_name);
            m24Gssid.setText(ssid24g);
        } else {
            tv24gPrefix.setText(prefix24g);
            m24Gssid.setText(ssid24g.substring(prefix24g.length()));
        }

        ssid5g = guestNetInfo.getSsid(false);
        if ("".equals(prefix5g)) {
            m5Gssid.setHint(R.string.hint_name);
            m5Gssid.setText(ssid5g);
        } else {
            tv5gPrefix.setText(prefix5g);
            m5Gssid.setText(ssid5g.substring(prefix5g.length()));
        }

        // The password is filled only when the 5G SSID is non-empty, and it comes from
        // getPasswd(true).
        if (!guestNetInfo.getSsid(false).equals("")) {
            mPassword.setText(guestNetInfo.getPasswd(true));
        }

        String limitTimeStr = "";
        // 0 and -1 both mean no limit. Otherwise the value is divided by 60 to get hours, so 180
        // shows as 3. The time dialog's dismiss listener repeats the same rule.
        if (guestNetInfo.getLimitTime() == 0 || guestNetInfo.getLimitTime() == -1) {
            limitTimeStr = getString(R.string.guestnet_tip_nolimit);
        } else {
            limitTimeStr = getString(R.string.guestnet_text_hour, guestNetInfo.getLimitTime() / 60);
        }
        limitTimeState.setText(limitTimeStr);

        String limitSpeedStr = "";
        // Speed uses the same pattern: 0 or -1 means no limit, and otherwise the value is divided
        // by 128, so 1024 shows as 8. The speed dialog and the hand input use the same scale.
        if (guestNetInfo.getLimitRate() == 0 || guestNetInfo.getLimitRate() == -1) {
            limitSpeedStr = getString(R.string.guestnet_tip_nolimit_speed);
        } else {
            limitSpeedStr = getString(R.string.guestnet_text_speed, guestNetInfo.getLimitRate() / 128);
        }
        limitSpeedState.setText(limitSpeedStr);


        // Without rate options from the router, both limit rows are hidden, so neither limit
        // dialog can be opened.
        if (guestNetInfo.getRatetToptions().size() == 0) {
            limitTimeItem.setVisibility(View.GONE);
            limitSpeedItem.setVisibility(View.GONE);
        }

    }

    @Override
    public void navigateTo(Class activityClass) {

    }

    /**
     * timeOption is the row to select, or -1 for the last row. The dialog and its labels are built
     * on the first call, and on every call on API 15 or lower; otherwise later calls reuse them.
     */
    public void showTimeOptionDialog(int timeOption) {
        if (timeDialog == null || Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Protocal0503Parser guestNetInfo = guestNetPresenter.getGuestNetInfo();
            //可选时间列表
            ArrayList<Integer> timeOptions = guestNetInfo.getTimeoptions();
            timeOptionLabels = new ArrayList<>();

            // Builds the labels with the first option moved last: options [a, b, c, d] become [a],
            // then [b, a], then [b, c, a], then [b, c, d, a]. Row p before the last stands for
            // option p + 1, and the last row stands for option 0.
            for (int i = 0; i < timeOptions.size(); i++) {
                if (i == 0) {
                    timeOptionLabels.add(formatTimeOption(timeOptions.get(i)));
                } else {
                    timeOptionLabels.add(i - 1, formatTimeOption(timeOptions.get(i)));
                }
            }

            timeAdapter = new ChoiceListAdapter(timeOptionLabels, this);

            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_headerview_chooseday, null);
            TextView title = (TextView) headerView.findViewById(R.id.dialog_tv_header);
            title.setText(R.string.limit_time_tip_header);


            timeDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(context)
                    .setAdapter(timeAdapter)
                    .setHeader(headerView)
                    .setOnItemClickListener((dialog, item, view, position) -> {

                        if (position >= 0) {
                            timeAdapter.setSelectedPosition(position);

                            // The last row stores limit 0, the no-limit value. Any other row
                            // stores the option at position + 1, which matches the label order
                            // built above.
                            if (position == timeOptionLabels.size() - 1) {
                                guestNetPresenter.setGuestNetInfo(guestNetPresenter.getGuestNetInfo().setLimitTime(0));
                            } else {
                                guestNetPresenter.setGuestNetInfo(guestNetPresenter.getGuestNetInfo().setLimitTime(guestNetPresenter.getGuestNetInfo().getTimeoptions().get(position + 1)));
                            }
                            if (timeDialog != null) {
                                if (timeDialog.isShowing())
                                    timeDialog.dismiss();
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {

                            // The label refreshes on every dismiss by reading the limit back from
                            // the presenter, so it shows the stored value whether or not a row was
                            // picked.
                            Protocal0503Parser guestNetInfo = guestNetPresenter.getGuestNetInfo();
                            String limitTimeStr = "";

                            if (guestNetInfo.getLimitTime() == 0 || guestNetInfo.getLimitTime() == -1) {
                                limitTimeStr = getString(R.string.guestnet_tip_nolimit);
                            } else {
                                limitTimeStr = getString(R.string.guestnet_text_hour, guestNetInfo.getLimitTime() / 60);
                            }
                            limitTimeState.setText(limitTimeStr);
                        }
                    })
                    .create();

        }


        if (timeOption == -1) {
            timeAdapter.setSelectedPosition(timeOptionLabels.size() - 1);
        } else {
            timeAdapter.setSelectedPosition(timeOption);
        }
        timeDialog.show();
    }


    @Override
    public void showMainWifiClosed() {
        dismissLoadingDialog();
        // Unchecks the switch, hides the settings and disables save in the fragment, which must
        // already exist at this point.
        guestSwitch.setChecked(false);
        mSettingContatin.setVisibility(View.GONE);

        toolBoxFragment.setSaveEnabled(false);

        // This listener consumes every touch and shows a toast. The switch can't be toggled until
        // showGuestNetInfo installs a listener that returns false.
        guestSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ToastUtil.showById(R.string.guestnet_tip_mainnet_isclose);
                return true;
            }
        });
    }


    /**
     * speedOption is the row to select. The labels come from the guest_limit_net string array, and
     * the dialog follows the same rebuild rule as showTimeOptionDialog.
     */
    public void showSpeedOptionDialog(int speedOption) {
        if (speedDialog == null || Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            speedAdapter = new ChoiceListAdapter(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.guest_limit_net))), this);

            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_headerview_chooseday, null);
            TextView sdTitle = (TextView) headerView.findViewById(R.id.dialog_tv_header);
            sdTitle.setText(R.string.guest_net_share_speed);

            speedDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(context)
                    .setHeader(headerView)
                    .setAdapter(speedAdapter)
                    .setOnItemClickListener((dialog, item, view, position) -> {

                        if (position >= 0) {
                            speedAdapter.setSelectedPosition(position);
                            // Rows before the last rate option store 256 * 2^(position - 1).
                            // Math.pow(2, -1) is 0.5 and the int cast makes it 0, so row 0 stores
                            // 0, row 1 stores 256 and row 2 stores 512. The last row asks for a
                            // typed value instead.
                            if (position < guestNetPresenter.getGuestNetInfo().getRatetToptions().size() - 1) {
                                guestNetPresenter.setGuestNetInfo(guestNetPresenter.getGuestNetInfo().setLimitRate(256 * (int) Math.pow(2, position - 1)));
                            } else {
                                //手动限速
                                showHandLimitDialog();
                                handLimitPending = true;
                            }
                            if (speedDialog != null) {
                                if (speedDialog.isShowing())
                                    speedDialog.dismiss();
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {
                            Protocal0503Parser guestNetInfo = guestNetPresenter.getGuestNetInfo();

                            // If the last row was picked and the flag is still set, dismissing
                            // opens the hand input dialog and clears the flag. Otherwise it
                            // redraws the speed label from the stored rate using the /128 scale.
                            if (speedAdapter.getSelectedPosition() == guestNetPresenter.getGuestNetInfo().getRatetToptions().size() - 1
                                    && handLimitPending) {
                                showHandLimitDialog();
                                handLimitPending = false;
                            } else {
                                String limitSpeedStr = "";

                                if (guestNetInfo.getLimitRate() == 0 || guestNetInfo.getLimitRate() == -1) {
                                    limitSpeedStr = getString(R.string.guestnet_tip_nolimit_speed);
                                } else {
                                    limitSpeedStr = getString(R.string.guestnet_text_speed, guestNetInfo.getLimitRate() / 128);
                                }
                                limitSpeedState.setText(limitSpeedStr);
                            }
                        }
                    })
                    .create();
        }

        // The adapter is reused, so the selection is set on every call to match the current rate.
        speedAdapter.setSelectedPosition(speedOption);
        speedDialog.show();
    }


    @Override
    public void showProgress() {
        showSavingDialog();
    }

    @Override
    public void onDataError() {
        dismissSavingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        // Skips the dismiss when the dialog is missing, already hidden, or the activity is
        // finishing.
        if (rebootWaitDialog != null && rebootWaitDialog.isShowing() && !isFinishing()) {
            rebootWaitDialog.dismiss();
        }
    }


    @Override
    public void showLoadingDialog() {
        // Does nothing when the dialog has not been created, is already showing, or the activity
        // is finishing.
        if (rebootWaitDialog != null) {
            if (!(rebootWaitDialog.isShowing()) && !isFinishing()) {
                rebootWaitDialog.show();
            }
        }
    }

    @Override
    public void closeView() {
        // Hides the keyboard using the focused view's window token, then finishes. With no focused
        // view it finishes directly.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first. Until the presenter has data, the click does nothing else.
        Protocal0503Parser guestNetInfo = guestNetPresenter.getGuestNetInfo();

        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        if (guestNetInfo != null) {

            switch (v.getId()) {
                case R.id.id_guest_net_limit_speed:
                    // Selects the rate's option index minus 1 when the rate is in the option list;
                    // otherwise it selects row 4.
                    showSpeedOptionDialog(guestNetInfo.getRatetToptions().contains(guestNetInfo.getLimitRate()) ? guestNetInfo.getRatetToptions().indexOf(guestNetInfo.getLimitRate()) - 1 : 4);
                    break;
                case R.id.id_guest_net_limit_time:
                    // Limit 0 or -1 selects the last row through -1. Any other limit uses its option
                    // index minus 1, which matches the reordered labels.
                    showTimeOptionDialog(guestNetInfo.getLimitTime() == 0 || guestNetInfo.getLimitTime() == -1 ? -1 : guestNetInfo.getTimeoptions().indexOf(guestNetInfo.getLimitTime()) - 1);
                    break;
            }
        }

    }

    @Override
    public void onClick(com.orhanobut.dialogplus.DialogPlus dialog, View v) {
        switch (v.getId()) {
            case R.id.id_dialogplus_cancel: {
                dialog.dismiss();
                break;
            }
            case R.id.id_dialogplus_ok: {

                // An empty field counts as 0, which is the no-limit value.
                int handLimit = Integer.valueOf(handLimitInput.getEditableText().toString().equals("") ? 0 : Integer.valueOf(handLimitInput.getEditableText().toString()));

                String err_tip = getString(R.string.guest_speed_control_by_hand_err_tip);
                // The typed value is checked against the router's maximum on the same /128 scale.
                // On failure a toast shows that maximum, and the dialog stays open.
                if (!InputValidator.isNumberWithinMax(guestNetPresenter.getGuestNetInfo().getMaxLimit() / 128, "" + handLimit)) {
                    ToastUtil.showToast(String.format(err_tip, guestNetPresenter.getGuestNetInfo().getMaxLimit() / 128));
                    break;
                }

                if (guestNetPresenter.getGuestNetInfo() != null) {
                    // The typed value is stored times 128, so entering 5 stores 640 and the label
                    // shows 5, which matches the /128 display used elsewhere.
                    guestNetPresenter.setGuestNetInfo(guestNetPresenter.getGuestNetInfo().setLimitRate(handLimit * 128));
                }

                limitSpeedState.setText(handLimit == 0 ? getString(R.string.guestnet_tip_nolimit_speed) : getString(R.string.guestnet_text_speed, handLimit));

                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_guest_net);

        // Views are bound here, before any line below touches them.
        ButterKnife.bind(this);

        rebootWaitDialog = LoadingDialog.createLoadingDialog(this, getString(R.string.wifi_rebooting_wait));

        limitSpeedItem.setOnClickListener(this);
        limitTimeItem.setOnClickListener(this);

        guestNetPresenter = new GuestNetPresenter(this);

        // Toggling only shows or hides the settings container. The switch state is read again when
        // save is pressed.
        guestSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mSettingContatin.setVisibility(View.VISIBLE);
            } else {
                mSettingContatin.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        // Order: the loading dialog shows first, then the presenter resumes and its callbacks
        // close the dialog, then the toolbox fragment is attached or reused.
        showLoadingDialog2();
        guestNetPresenter.resume();
        addToolBoxFragment();
        super.onResume();
    }

}
