/*
 * Declares both sides of the time-limit screen: View2 is given days and times to show and told to
 * close, and Presenter takes saves and resume calls.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlTimeLimit;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class ParentControlTimeLimitContract {
    interface View2 extends ResultCallback<Presenter> {

        public void finish2();

        public void showDays(String days);

        /**
         * Four values in this order: start hour, start minute index, end hour, end minute index.
         */
        public void showTimes(int[] times);
    }

    interface Presenter extends PauseResumable {

        public void saveRule(String days, String timeDesc);
    }
}
