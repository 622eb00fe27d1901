/*
 * Fetches auto-safe state and safe-check info together and passes both, with the requested
 * auto-safe flag, to the view's startRestart. If the zipped call fails, the view gets new empty
 * parsers and false instead. resume always calls setAutoSafe(true), and pause does nothing.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1300Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;

import rx.Observable;

public class SafeStatusPresenter extends BaseRequestHolder implements SafeContract.RestartView {
    SafeContract.RestartPresenter view;

    public SafeStatusPresenter(SafeContract.RestartPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override public void setAutoSafe(boolean autoSafeChecked) {
        Observable.zip(mergeRequestService.getAutoSafeState(), mergeRequestService.getSafeCheckInfo(),
                (autoSafeInfo, safeInfo) -> {
                    view.startRestart(safeInfo, autoSafeInfo, autoSafeChecked);
                    // Only there to satisfy zip; the success callback ignores it.
                    return "";
                }).subscribe(s -> {
        }, e -> view.startRestart(new Protocal1300Parser(), new Protocal1302Parser(), false));
    }

    @Override
    public void resume() {
        setAutoSafe(true);
    }

    @Override
    public void pause() {

    }
}
