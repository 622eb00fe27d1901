/*
 * Declares the view and presenter contracts for the safety check screens. Each presenter is a
 * ResultCallback typed on its own view: a RestartPresenter drives a RestartView and a
 * CheckPresenter drives a CheckView. Both view types are PauseResumable.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;

public class SafeContract {
    interface RestartPresenter extends ResultCallback<RestartView> {
        /**
         * Takes the parsed check result, the parsed guard result and the scanning flag in one
         * call, so the presenter receives the check data and the guard data together.
         */
        void startRestart(Protocal1300Parser parser, Protocal1302Parser guardParser, boolean isScanning);
    }

    interface CheckView extends PauseResumable {
        void onCheckFinished();
    }

    interface CheckPresenter extends ResultCallback<CheckView> {
        void setScores(int oneScore, int twoScore, int threeScore, int score1vn2);

        void setScore(int scoreFromIntent, boolean animate);

        void showStateTexts();
    }

    interface RestartView extends PauseResumable {
        void setAutoSafe(boolean animate);
    }
}
