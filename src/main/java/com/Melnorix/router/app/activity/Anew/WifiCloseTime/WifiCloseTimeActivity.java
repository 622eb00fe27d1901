/*
 * Lets the user edit a wireless timer: a start and end time picked in five-minute steps, plus a
 * set of weekdays. onCreate binds the views and sets the picker ranges. It then loads the
 * Protocal0702Parser passed under bundle extra 0702 into the pickers and the day label. The
 * weekday choice is kept twice: as seven flags in weekDays and as a bitmask in timerParser.day.
 * parseWeekDays and encodeWeekDays convert between them, and the day dialog writes the mask only
 * on confirm. Saving checks that the times differ and a day is set, writes both times as minutes
 * since midnight into the parser, and hands it to the presenter.
 */
package com.Melnorix.router.app.activity.Anew.WifiCloseTime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.dialog.adapter.WeekDayAdapter;
import android.widget.NumberPicker;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0702Parser;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;

import java.text.DecimalFormat;

public class WifiCloseTimeActivity extends BaseActivity<WifiCloseTimePresenter> implements View.OnClickListener, WifiCloseTimeContract.WifiCloseTimeView {
    /**
     * Starts as an empty parser, but loadSettings replaces it with the intent's copy. If that copy
     * is null, the day confirm and the save do nothing.
     */
    Protocal0702Parser timerParser = new Protocal0702Parser();
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tv_save)
    TextView saveBtn;

    @Bind(R.id.start_hour)
    NumberPicker mStartHour;
    @Bind(R.id.start_minute)
    NumberPicker mStartMinute;
    @Bind(R.id.end_hour)
    NumberPicker mEndHour;
    @Bind(R.id.end_minute)
    NumberPicker mEndMinute;

    @Bind(R.id.wifi_close_time_tv_day_limit)
    TextView dayLimitTv;
    @Bind(R.id.wifi_close_time_layout_day)
    RelativeLayout dayLayout;

    private boolean isDifferentTime(int startHour, int startMinute, int endHour, int endMinute) {
        return (startHour != endHour) || (startMinute != endMinute);
    }

    /**
     * Returns true at the first flag equal to 1. An all-zero array, as when no settings were
     * loaded, blocks saving.
     */
    private boolean hasSelectedDay(int[] weekDays) {
        for (int weekDay : weekDays) {
            if (weekDay == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * For count 12 the labels step by five (00, 05 … 55), so minute-picker index i means i*5
     * minutes. For other counts, such as 24, label i is i zero-padded (00 … 23).
     */
    private String[] formatNumbers(int count) {
        String[] numbers = new String[count];
        for (int i = 0; i < count; i++) {
            numbers[i] = new DecimalFormat("00").format(count == 12 ? i * 5 : i);
        }
        return numbers;
    }

    private void initViews() {
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        headerTitle.setText(R.string.wificlose_headertitle_wificlose);
        dayLayout.setOnClickListener(this);

        // Ranges are set here, before loadSettings calls setValue, since NumberPicker clamps a
        // value to its range and needs at least max-min+1 displayed labels.
        mStartHour.setMinValue(0);
        mStartHour.setMaxValue(23);
        mStartHour.setDisplayedValues(formatNumbers(24));
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are picked by scrolling.
        mStartHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mStartMinute.setMinValue(0);
        mStartMinute.setMaxValue(11);
        mStartMinute.setDisplayedValues(formatNumbers(12));
        mStartMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mEndHour.setMinValue(0);
        mEndHour.setMaxValue(23);
        mEndHour.setDisplayedValues(formatNumbers(24));
        mEndHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        mEndMinute.setMinValue(0);
        mEndMinute.setMaxValue(11);
        mEndMinute.setDisplayedValues(formatNumbers(12));
        mEndMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private void loadSettings() {
        // Reads the serialized parser stored under key protocal0702Parser inside the bundle extra
        // 0702.
        timerParser = (Protocal0702Parser) getIntent().getBundleExtra("0702").getSerializable("protocal0702Parser");
        if (null != timerParser) {
            Logger2.log("protocal0702Parser", timerParser.status + "+" + timerParser.start_time + "+" + timerParser.end_time + "+" + timerParser.day);
            // Times arrive as minutes since midnight and are split into an hour and a
            // minute-picker index.
            int[] startHourMinute = toHourMinute(timerParser.start_time);
            int[] endHourMinute = toHourMinute(timerParser.end_time);
            mStartHour.setValue(startHourMinute[0]);
            mStartMinute.setValue(startHourMinute[1]);
            mEndHour.setValue(endHourMinute[0]);
            mEndMinute.setValue(endHourMinute[1]);

            // formatWeekDays also refills weekDays from the mask, which the save check and the day
            // dialog rely on.
            dayLimitTv.setText(formatWeekDays(timerParser.day));
        }
    }

    /**
     * Inverse of parseWeekDays: flags 0 to 5 give bits 32 down to 1, and flag 6 gives bit 64. For
     * example, flags at indexes 0 and 6 give 32 + 64 = 96. The array needs at least seven entries.
     */
    public int encodeWeekDays(int[] weekdays) {
        int result = 0;
        for (int i = 0; i < weekdays.length - 1; i++) {
            if (weekdays[i] == 1) {
                // The compound assignment narrows the double from Math.pow back to int.
                result += 1 * Math.pow(2, (6 - i) - 1);
            }
        }
        if (weekdays[6] == 1) {
            result = result + (int)Math.pow(2, 6);
        }
        return result;
    }

    @Override
    protected void initView() {
        this.presenter = new WifiCloseTimePresenter(this);
    }

    @Override
    public void showError(int leaf) {
        // Closes the saving dialog opened by the save click, since a failed save ends here.
        dismissSavingDialog();
        // Codes the shared handler deals with stop here. Of the remaining codes, only 9004 and
        // 9018 open the login dialog.
        if (ErrorDialogs.handleResponseCode(this, leaf)) {//通用处理
            return;
        }
        if ((leaf == 9004) || (leaf == 9018)) {
            DialogPlusFactory.getLoginDialog(context);
        }
    }

    /**
     * The argument is ignored; the presenter is created in initView.
     */
    @Override
    public void setPresenter(WifiCloseTimeContract.WifiCloseTimePresenterApi presenter) {

    }

    @Override
    public void navigateTo(Class activity) {
        dismissSavingDialog();
        finish();
    }

    /**
     * Minutes that are not on a five-minute step round down. For 495: min is 15, the index is 3,
     * and the hour is (495-3)/60 = 8, giving {8, 3}. Subtracting the index first never changes the
     * hour, since the index never exceeds the leftover minutes.
     */
    public int[] toHourMinute(int minutes) {
        int min = minutes % 60;
        int endMinuteIndex = min/5;
        int[] result = new int[] {(minutes-endMinuteIndex)/60, endMinuteIndex };
        return result;
    }

    /**
     * Seven 0/1 day flags read by the label, the save check and the day dialog adapter. They start
     * all zero, and each parseWeekDays call replaces the array with a new one.
     */
    int[] weekDays = new int[7];
    /**
     * Refills weekDays from the mask, then joins the short names of the days that are set. All
     * seven set gives the everyday string, and none set gives an empty string.
     */
    public String formatWeekDays(int week) {
        parseWeekDays(week);
        StringBuilder sb = new StringBuilder();
        String[] list = context.getResources().getStringArray(R.array.week_short);
        boolean everyDay = true;
        for (int i = 0; i < weekDays.length; i++) {
            if (weekDays[i] == 1) {
                sb.append(list[i] + " ");
            } else {
                everyDay = false;
            }
        }
        return everyDay ? getString(R.string.everyday) : sb.toString().length() == 0 ? ("") : sb.toString().substring(0, sb.toString().length() - 2);
    }

    WeekDayAdapter dayPicker;
    DialogPlus dialog;

    public void showDayPickerDialog() {
        // The dialog and its adapter are built once and reused on later taps. The adapter receives
        // the weekDays array that exists at that moment.
        if (dialog == null) {
            dayPicker = new WeekDayAdapter(getResources().getStringArray(R.array.week_everyday), weekDays, this);
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_headerview_chooseday, null);
            headerView.setMinimumHeight(AppUtils.dpToPx(context, 70.0F));
            dialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ListHolder())
                    .setHeader(R.layout.layout_headerview_chooseday)
                    .setFooter(R.layout.layout_footerview_chooseday)
                    .setAdapter(dayPicker)
                    .setCancelable(true)
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // Confirm turns the adapter's selection into the mask and redraws
                                // the label, which also refreshes weekDays.
                                case R.id.choose_day_btn_confirm:
                                    if (timerParser != null) {
                                        timerParser.day = encodeWeekDays(dayPicker.getSelectedDays());
                                        dayLimitTv.setText(formatWeekDays(timerParser.day));
                                    }
                                    dialog.dismiss();
                                    break;
                                // Cancel rebuilds weekDays from the unchanged mask, dropping the
                                // dialog's edits.
                                case R.id.choose_day_btn_cancel:
                                    if (timerParser != null) {
                                        parseWeekDays(timerParser.day);
                                    }
                                    dialog.dismiss();
                                    break;
                            }

                        }
                    }).create();
        }
        dialog.show();
    }

    /**
     * Turns a mask of up to seven bits into weekDays. The binary string is left-padded with zeros
     * to seven digits, then rotated left by one so the 64 bit lands at index 6. For 65, "1000001"
     * becomes 1,0,0,0,0,0,1; after rotation, flags 5 and 6 are set, which encodeWeekDays maps back
     * to 65.
     */
    public void parseWeekDays(int week) {
        String s = Integer.toBinaryString(week);
        if (null == s) {
            s = "1111111";
        }
        char[] c = s.toCharArray();
        int days = c.length;
        int[] daysTemp = new int[7];
        int[] dayOfWeek = new int[days];
        int[] dayNull = new int[7 - days];

        for (int i=0; i<days; i++) {
            dayOfWeek[i] = Integer.valueOf(c[i]+"");
        }

        for (int i=0; i<7-days; i++) {
            dayNull[i] = 0;
        }

        //拼成完整的 7天
        System.arraycopy(dayNull, 0, daysTemp, 0, dayNull.length);
        System.arraycopy(dayOfWeek, 0, daysTemp, dayNull.length, dayOfWeek.length);
        // move the first day to the end
        int w = daysTemp[0];
        for (int i=0; i<6; i++) {
            daysTemp[i] = daysTemp[i+1];
        }
        daysTemp[6] = w;

        weekDays = daysTemp;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                mStartHour.clearFocus();
                mStartMinute.clearFocus();
                mEndHour.clearFocus();
                mEndMinute.clearFocus();
                int startHour = mStartHour.getValue();
                // The minute pickers hold an index, so minutes are index*5. For example, hour 22
                // and index 6 give 22*60 + 30 = 1350.
                int startMin = mStartMinute.getValue() * 5;
                int startTime = startHour * 60 + startMin;
                int endHour = mEndHour.getValue();
                int endMin = mEndMinute.getValue() * 5;
                int endTime = endHour * 60 + endMin;
                // Equal start and end times are rejected with a toast, and nothing is sent.
                if (!isDifferentTime(startHour, startMin, endHour, endMin)) {
                    ToastUtil.showById(R.string.timepicker_tip_time_can_not_same);
                    break;
                }
                if (!hasSelectedDay(weekDays)) {
                    ToastUtil.showById(R.string.timepicker_tip_date_invalid);
                    break;
                }
                // With no loaded parser the save is skipped. Otherwise the saving dialog stays up
                // until navigateTo or showError dismisses it.
                if (timerParser != null) {
                    timerParser.start_time = startTime;
                    timerParser.end_time = endTime;
                    showSavingDialog();
                    presenter.saveWirelessTimer(timerParser);
                }
                break;
            case R.id.wifi_close_time_layout_day:
                //查日期
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                showDayPickerDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_close_time);
        // Binding must come before initViews and loadSettings, which use the bound fields.
        // initViews must also run before loadSettings so the picker ranges admit the loaded
        // values.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initViews();
        loadSettings();
    }
}
