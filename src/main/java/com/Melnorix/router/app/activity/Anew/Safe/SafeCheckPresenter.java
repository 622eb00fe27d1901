/*
 * Fetches the router's auto-safe states and safe-check info together, turns them into per-item
 * scores and a single 0–100 score, and hands both to the view. startCheck zips the two requests,
 * and the zip function updates the view. Its Subscriber stores itself in subscription on start and
 * cancels any check still running, so only the newest check reports. onCheckFinished cancels the
 * current check. pause sets needsRefresh, and resume starts a new check that passes it on as the
 * isRefresh flag of setScore.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import rx.Observable;
import rx.Subscriber;

public class SafeCheckPresenter extends BaseRequestHolder implements SafeContract.CheckView {
    /**
     * The view this presenter drives; the constructor registers the presenter with it through
     * setPresenter.
     */
    SafeContract.CheckPresenter view;
    /**
     * The subscriber of the latest check, set in onStart so that a later check or onCheckFinished
     * can cancel it.
     */
    Subscriber subscription;
    boolean needsRefresh;

    public SafeCheckPresenter(SafeContract.CheckPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    // Score out of 100, lowered for each disabled auto state and for the admin and Wi-Fi password states
    private int computeScore(Protocal1300Parser safeInfo, Protocal1302Parser autoSafeInfo) {
        int score = 100;
        if (autoSafeInfo != null) {
            // A state of 1 costs nothing and any other value deducts. With all four states off the
            // deductions total 9 + 11 + 8 + 12 = 40, leaving 60.
            score -= autoSafeInfo.getAutoState(0) == 1 ? 0 : 9;
            score -= autoSafeInfo.getAutoState(1) == 1 ? 0 : 11;
            score -= autoSafeInfo.getAutoState(2) == 1 ? 0 : 8;
            score -= autoSafeInfo.getAutoState(3) == 1 ? 0 : 12;
        }
        // Values other than 0, 272 and 1 deduct nothing for the admin password.
        switch (safeInfo.auth_pwd_sta) {
            case 0:
                score -= 28;
                break;
            case 272:
                score -= 15;
                break;
            case 1:
                score -= 13;
                break;
        }
        // Both Wi-Fi states 0 cost 32 and exactly one 0 costs 22. Otherwise each band whose state
        // is 1 costs 10, so states 1 and 2 cost 10 and states 1 and 1 cost 20. Worst case: 100 -
        // 40 - 28 - 32 = 0.
        if (safeInfo.wifi_24_pwd_sta == 0 && safeInfo.wifi_50_pwd_sta == 0)
            score -= 32;
        else if (safeInfo.wifi_24_pwd_sta == 0 || safeInfo.wifi_50_pwd_sta == 0)
            score -= 22;
        else {
            if (safeInfo.wifi_24_pwd_sta == 1)
                score -= 10;
            if (safeInfo.wifi_50_pwd_sta == 1)
                score -= 10;
        }
        // Keeps the returned score at 0 or above.
        return score >= 0 ? score : 0;
    }

    @Override
    public void onCheckFinished() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    public void startCheck(boolean isRefresh) {
        Observable.zip(mergeRequestService.getAutoSafeState(), mergeRequestService.getSafeCheckInfo(),
                (autoSafeInfo, safeInfo) -> {
                    // A null auto-safe result falls back to text states, and computeScore then
                    // skips the auto deductions.
                    if (autoSafeInfo == null)
                        view.showStateTexts();
                    else
                        view.setScores(autoSafeInfo.getAutoState(0), autoSafeInfo.getAutoState(1),
                                autoSafeInfo.getAutoState(2), autoSafeInfo.getAutoState(3)
                        );

                    view.setScore(computeScore(safeInfo, autoSafeInfo), isRefresh);

                    // The value exists only to satisfy zip; onNext ignores it.
                    return "";
                }).subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        // After a failure the view still gets a result. When command 1302 is
                        // supported all four items show as on, and the overall score is a full
                        // 100, marked as a refresh.
                        if (AppUtils.isCmdSupported(1302))
                            view.setScores(1, 1, 1, 1);
                        else
                            view.showStateTexts();

                        view.setScore(100, true);
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Cancels an earlier check before this one takes its place, so a late
                        // reply from it does not reach the view.
                        if (subscription != null && !subscription.isUnsubscribed()) {
                            subscription.unsubscribe();
                        }
                        subscription = this;
                    }
                }
                );
    }

    @Override public void resume() {
        // Nothing shown clears needsRefresh, so after one pause every later resume passes
        // true.
        startCheck(needsRefresh);
    }

    @Override public void pause() {
        needsRefresh = true;
    }
}
