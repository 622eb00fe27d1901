/*
 * Loads and saves the router's wireless timer for a View2. loadTimer stores the reply in
 * timerParser and turns its start and end minutes and day bits into text such as "08:00~22:30 | "
 * followed by day names. saveTimerStatus sends only the new on/off state together with the stored
 * times and days, so it relies on a load having succeeded first. The activity reads the same
 * stored reply through getTimerConfig.
 */
package com.Melnorix.router.app.activity.Anew.WifiTimeSwitch;

import android.text.TextUtils;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0702Parser;

/**
 * Wifi定时器表示器
 */
public class WifiTimeSwitchPresenter extends BaseRequestHolder implements WifiTimeSwitchContract.Presenter {
    private final WifiTimeSwitchContract.View2 view;
    private Protocal0702Parser timerParser;

    public WifiTimeSwitchPresenter(WifiTimeSwitchContract.View2 view) {
        this.view = view;
    }

    /**
     * Splits a minute count into hours and minutes, then zero-pads both. For 605 it gets min 5 and
     * h 10, giving "10:05".
     */
    private String formatMinutes(int minutes) {
        int min = minutes % 60;
        int h = (minutes - min) / 60;
        return padTime(String.valueOf(h) + ":" + String.valueOf(min));
    }

    /**
     * Reformats an "h:m" string as two-digit hours and minutes. It returns an empty string when
     * the input does not have exactly two parts or either part is not a number.
     */
    private String padTime(String time) {
        String timeStr = "";
        String[] _timeStrs = time.split(":");
        if (_timeStrs.length != 2) {
            return "";
        }
        try {
            int h = Integer.parseInt(_timeStrs[0]);
            int min = Integer.parseInt(_timeStrs[1]);
            timeStr = String.format("%1$02d:%2$02d", h, min);
            return timeStr;
        } catch (NumberFormatException e) {
            Logger2.debug("NumberFormatException", e.toString());
        }
        return "";
    }

    /**
     * Turns a day bit mask into day names. The binary digits are left-padded with zeros to seven
     * places, then rotated left by one, and each set position j picks week_short[j]. For days 5,
     * "101" pads to 0000101 and rotates to 0001010, selecting entries 3 and 5. When all seven bits
     * are set, it returns the everyday string instead.
     */
    private String formatDays(int days) {
        String _days = Integer.toBinaryString(days);
        if (_days == null) {
            _days = "1111111";
        }
        char[] d = _days.toCharArray();
        int temp;
        int[] _d = new int[d.length];
        int[] fill = new int[7 - d.length];
        // 转成int数组
        for (int i = 0; i < _d.length; i++) {
            _d[i] = Integer.valueOf(d[i] + "");
        }
        // 需要填充的数组
        for (int j = 0; j < fill.length; j++) {
            fill[j] = 0;
        }

        int fix[] = new int[7];
        System.arraycopy(fill, 0, fix, 0, fill.length);
        System.arraycopy(_d, 0, fix, fill.length, _d.length);

        // 把第一位移到末尾
        temp = fix[0];
        // The rotation moves the mask's highest bit, bit 6, to the last index, and shifts bits 5
        // down to 0 to indices 0 through 5.
        for (int i = 0; i < fix.length - 1; i++) {
            fix[i] = fix[i + 1];
        }
        fix[fix.length - 1] = temp;
        // 星期选择
        StringBuilder result = new StringBuilder();
        String[] strs = context.getResources().getStringArray(R.array.week_short);
        boolean isSameDays = true;
        for (int j = 0; j < 7; j++) {
            if (fix[j] == 1) {
                result.append(strs[j] + " ");
            } else {
                isSameDays = false;
            }
        }

        return isSameDays ? context.getString(R.string.everyday)
                : TextUtils.isEmpty(result.toString()) ? "" : result.toString().substring(0, result.toString().length() - 2);
    }

    public Protocal0702Parser getTimerConfig() {
        return timerParser;
    }

    public void saveTimerStatus(final boolean isChecked) {
        // Sends the chosen state with the times and days from the last load, and only loadTimer
        // sets timerParser.
        requestService.setWirelessTimer(isChecked, timerParser.start_time, timerParser.end_time, timerParser.day, new
                ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        view.hideLoading();
                        ToastUtil.showById(R.string.save_successfully);
                        // The stored status changes only after the router accepts the save, so a
                        // later failure can restore the last accepted state.
                        timerParser.status = isChecked;
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        ToastUtil.showById(R.string.save_failed);
                        // Re-shows the last accepted range and status, which sets the toggle back
                        // to the state stored before this tap.
                        view.showTimerStatus(formatMinutes(timerParser.start_time) + "~"
                                + formatMinutes(timerParser.end_time) + " | " + formatDays(timerParser.day),
                                timerParser.status);
                        view.showError(errorCode);
                    }
                });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public void loadTimer() {
        requestService.getWirelessTimer(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                timerParser = (Protocal0702Parser) result;
                Logger2.debug("0702", result.toString());
                String s = formatMinutes(timerParser.start_time);
                String e = formatMinutes(timerParser.end_time);
                String d = formatDays(timerParser.day);
                view.showTimerStatus(s + "~" + e + " | " + d, timerParser.status);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }
}
