/*
 * Pairs the Wi-Fi timer screen with its presenter. The view shows a formatted time range with the
 * on/off state and hides its saving indicator.
 */
package com.Melnorix.router.app.activity.Anew.WifiTimeSwitch;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

/**
 * Wifi定时开关契约类
 */
public interface WifiTimeSwitchContract {

    interface Presenter extends PauseResumable {
    }

    interface View2 extends ResultCallback<Presenter> {
        void showTimerStatus(String timeRange, boolean isOpened);

        void hideLoading();
    }
}
