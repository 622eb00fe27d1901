/*
 * Shows and edits one parental-control time limit through four number pickers and a day list
 * chosen in a dialog. The presenter fills it on resume through showDays and showTimes. Save turns
 * the pickers into an HH:MM-HH:MM range and the selected days into a "#"-joined list of day
 * numbers 1 to 7, then passes both to saveRule. The days string and the dialog's WeekDayAdapter
 * carry the selection between these steps, and an existing adapter takes precedence over the
 * string.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlTimeLimit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.dialog.adapter.WeekDayAdapter;
import android.widget.NumberPicker;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;

import java.text.DecimalFormat;

public class ParentControlTimeLimitFragment extends BaseFragment implements
        View.OnClickListener, ParentControlTimeLimitContract.View2 {

    ParentControlTimeLimitContract.Presenter presenter;
    @Bind(R.id.header_title)
    TextView mHeaderTitle;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    WeekDayAdapter dayAdapter;

    @Bind(R.id.id_time_limit_start_hour)
    NumberPicker startHourPicker;
    @Bind(R.id.id_time_limit_start_minute)
    NumberPicker startMinutePicker;
    @Bind(R.id.id_time_limit_end_hour)
    NumberPicker endHourPicker;
    @Bind(R.id.id_time_limit_end_minute)
    NumberPicker endMinutePicker;
    @Bind(R.id.id_time_limit_days_text)
    TextView daysText;
    @Bind(R.id.id_time_limit_item)
    RelativeLayout daysItem;
    @Bind(R.id.tv_save)
    TextView btn_save;

    /**
     * Built once and reused; set back to null on cancel so the next opening rebuilds it.
     */
    com.orhanobut.dialogplus.DialogPlus dialog;

    /**
     * Last committed day selection as "#"-joined 1-based numbers, for example "1#3"; read by
     * parseDays whenever no adapter exists.
     */
    String days = "";

    /**
     * Blocking descendant focus keeps the picker's text field from taking focus, so values change
     * only by scrolling; the label array has max-min+1 entries to match the range, for example 12
     * labels for 0 to 11.
     */
    private void setupPicker(NumberPicker picker, int min, int max, int defaultValue) {
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(buildDisplayValues(max - min + 1));
        picker.setValue(defaultValue);
    }

    /**
     * Takes seven 0/1 flags, index i matching entry i of week_short; when all seven are 1 the
     * everyday string is returned instead of a list, and with none set the result is empty.
     */
    private String formatDays(int[] dayNo) {
        StringBuilder sb = new StringBuilder();
        String[] shortValues = activity.getResources().getStringArray(R.array.week_short);
        boolean allSelect = true;
        for (int i = 0; i < 7; ++i) {
            if (dayNo[i] == 1) {
                sb.append(shortValues[i] + " ");
            } else {
                allSelect =  false;
            }
        }
        return allSelect ? getString(R.string.everyday) :
                sb.toString().length() == 0 ? "" :
                        sb.toString().substring(0, sb.toString().length()- 2);
    }

    /**
     * A count of 12 gives five-minute labels "00", "05" up to "55"; any other count, such as 24,
     * gives "00" up to "23".
     */
    private String[] buildDisplayValues(int count) {
        String[] dispVal = new String[count];
        for (int i = 0; i < count; ++i) {
            DecimalFormat df = new DecimalFormat("00");
            dispVal[i] = df.format(count == 12 ? i * 5 : i);
        }
        return dispVal;
    }

    /**
     * For example 7 gives "07" and 15 gives "15".
     */
    private String padTwoDigits(int i) {
        return i < 10 ? ("0" + i) : ("" +i);
    }

    /**
     * "1#3" sets the flags at index 0 and 2; pieces that are not numbers are logged and skipped.
     */
    private int[] parseDays() {
        String[] values = days.split("#");
        int[] days = new int[7];
        for (String s : values) {
            try {
                days[Integer.valueOf(s) - 1] = 1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // An open adapter's flags win over the parsed string, so callers see the dialog's current
        // selection.
        return (this.dayAdapter != null) ? this.dayAdapter.getSelectedDays() : days;
    }

    /**
     * Minute pickers hold indexes, multiplied by 5 here: hour 18, index 6, hour 20, index 0 gives
     * "18:30-20:00".
     */
    private String formatTimeRange() {
        return padTwoDigits(startHourPicker.getValue()) + ":" +
                padTwoDigits(startMinutePicker.getValue() * 5) + "-" +
                padTwoDigits(endHourPicker.getValue()) +   ":" +
                padTwoDigits(endMinutePicker.getValue() * 5);
    }

    /**
     * Creates the adapter from the days string if none exists yet, so an untouched selection is
     * saved unchanged; flags [1,0,1,0,0,0,0] give "1#3", the trailing "#" is dropped and no
     * selection gives an empty string.
     */
    private String serializeDays() {
        if (this.dayAdapter == null) {
            this.dayAdapter = new WeekDayAdapter(getResources().getStringArray(R.array.week_everyday), parseDays(), getActivity());
        }
        int[] selectedDays = dayAdapter.getSelectedDays();
        StringBuilder sb = new StringBuilder();

        for(int i = 0, len = selectedDays.length; i < len; i++) {
            if (selectedDays[i] == 1) {
                int weekDayNumber = i + 1;
                sb.append(weekDayNumber + "#");
            }
        }
        return sb.length() == 0 ? "" : sb.substring(0,sb.length()-1).toString();
    }
    @Override
    public void finish2() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showError(int rc) {
        // A false result from handleResponseCode means the code was not handled there; only then
        // do the two listed codes open the login dialog.
        if (!ErrorDialogs.handleResponseCode(getActivity(), rc) && (rc == 9004 || rc == 9018)) {
            DialogPlusFactory.getLoginDialog(activity);
        }
    }

    @Override
    public void setPresenter(ParentControlTimeLimitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateTo(Class klass) {

    }

    @Override
    public void showDays(String days) {
        // Stored before formatting because parseDays reads this field, though an existing
        // adapter's selection is what gets shown.
        this.days = days;
        daysText.setText(formatDays(parseDays()));
    }

    @Override
    public void showTimes(int[] times) {
        // Values must lie within the ranges set in onActivityCreated; minutes arrive as
        // five-minute indexes from the presenter.
        startHourPicker.setValue(times[0]);
        startMinutePicker.setValue(times[1]);
        endHourPicker.setValue(times[2]);
        endMinutePicker.setValue(times[3]);
    }

    public void showDayDialog() {
        if (this.dialog  == null) {
            this.dayAdapter =  new WeekDayAdapter(getResources().getStringArray(R.array.week_everyday), parseDays(), getActivity());
            this.dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
                    .setContentHolder(new ListHolder())
                    .setHeader(R.layout.layout_headerview_chooseday)
                    .setFooter(R.layout.layout_footerview_chooseday)
                    .setAdapter(dayAdapter)
                    .setCancelable(true)
                    .setOnCancelListener((OnCancelListener) dialogPlus -> {// dismiss listener
                        // Cancelling discards unconfirmed picks: the adapter is nulled first so
                        // parseDays rebuilds it from the committed days string.
                        dialog = null;
                        dayAdapter = null;
                        dayAdapter =  new WeekDayAdapter(getResources().getStringArray(R.array.week_everyday),
                                parseDays(), getActivity());
                    })
                    .setOnClickListener(new OnClickListener() {// click listener
                        @Override
                        public void onClick(com.orhanobut.dialogplus.DialogPlus dialogPlus, View view) {
                            int[] selected = dayAdapter.getSelectedDays();
                            // The loop stops at the first selected day, for example at i=2 for
                            // [0,0,1,...]; reaching i==6 means all seven are 0. The check runs
                            // before either button is handled.
                            for (int i = 0; i < 7 && selected[i] != 1; ++i) {
                                if (i == 6) {
                                    // no day selected
                                    ToastUtil.showById(R.string.timepicker_tip_date_invalid);
                                    return;
                                }
                            }
                            switch (view.getId()) {
                                case R.id.choose_day_btn_cancel:
                                    // cancel
                                    dialogPlus.dismiss();
                                    dialog = null;
                                    dayAdapter = null;
                                    dayAdapter = new WeekDayAdapter(getResources().
                                            getStringArray(R.array.week_everyday), parseDays(), getActivity());
                                    break;
                                case R.id.choose_day_btn_confirm:
                                    int[] arrays = dayAdapter.getSelectedDays();
                                    int[] tmp = new int[7];
                                    if (arrays.equals(tmp)) {
                                        // not select day
                                        ToastUtil.showById(R.string.timepicker_tip_date_invalid);
                                    } else {
                                        // set result
                                        daysText.setText(formatDays(dayAdapter.getSelectedDays()));
                                        // The adapter is still set, so serializeDays reads the
                                        // confirmed selection; dialog and adapter stay cached, so
                                        // reopening shows these picks.
                                        days = serializeDays();
                                        dialogPlus.dismiss();
                                    }
                                    break;
                            }

                        }
                    }).create();
        }
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_time_limit;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults are 18:00 to 20:00, and minute pickers run 0 to 11 as five-minute steps. This
        // runs before onResume, so ranges are set before the presenter fills in values.
        setupPicker(startHourPicker, 0, 23, 18);
        setupPicker(startMinutePicker,  0, 11, 0);
        setupPicker(endHourPicker, 0, 23, 20);
        setupPicker(endMinutePicker, 0, 11, 0);
        daysItem.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        mHeaderTitle.setText(R.string.parenttime_headertitle_limittime);
        backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Only an exactly equal start and end is rejected; other ranges go straight to the
                // presenter.
                if(startHourPicker.getValue() == endHourPicker.getValue() && startMinutePicker.getValue() == endMinutePicker.getValue()) {
                    ToastUtil.showById(R.string.timepicker_tip_time_can_not_same);
                } else {
                    presenter.saveRule(serializeDays(), formatTimeRange());
                }
                break;
            case R.id.id_time_limit_item:

                showDayDialog();
                break;
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is absent until the activity builds it; each resume refills days and
        // pickers from the presenter's rule, replacing any unsaved picker changes.
        if (presenter != null) {
            presenter.resume();
        }
    }
}
