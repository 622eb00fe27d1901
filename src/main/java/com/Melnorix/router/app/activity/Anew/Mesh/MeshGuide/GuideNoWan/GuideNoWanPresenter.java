/*
 * Waits for the WAN cable to be up and then reads the WAN configuration for the no-WAN guide
 * screen. checkWanLine asks whether the line is up. A down line, a null result or a failed request
 * schedules another check 2.5 seconds later. An up line calls loadWanCfg, which hands the first
 * WAN port config, or null when there is none, to the view. Delayed retries run only while active
 * is true, which resume and pause toggle, and pause also cancels the pending retry.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideNoWan;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1807Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class GuideNoWanPresenter extends BaseRequestHolder implements GuideNoWanContract.NoWanPresenter {

    GuideNoWanContract.WanPortView view;

    public GuideNoWanPresenter(GuideNoWanContract.WanPortView view) {
        this.view = view;
    }

    /**
     * Holds only the most recently scheduled retry, so pause can cancel it.
     */
    private Subscriber<Long> retrySubscription;

    /**
     * Set by resume and cleared by pause. It starts false, so no delayed retry fires until resume
     * has been called.
     */
    private boolean active;

    private void scheduleWanLineCheck() {
        Observable.timer(2500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // active is read when the value arrives, so a retry scheduled before
                        // pause does nothing if it arrives after.
                        if (active) {
                            checkWanLine();

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribing, before the timer starts, so an older
                        // pending retry is cancelled here and at most one retry waits at a time.
                        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                            retrySubscription.unsubscribe();
                        }
                        retrySubscription = this;
                    }
                });
    }

    @Override
    public void checkWanLine() {
        requestService.IsWanLineUp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1807Parser netConnect = (Protocal1807Parser) result;

                // A null result is handled like a line that is down.
                if (netConnect == null) {
                    scheduleWanLineCheck();
                } else {
                    if (netConnect.status) {
                        loadWanCfg();
                    } else {
                        scheduleWanLineCheck();
                    }
                }

            }

            @Override
            public void onFailure(int error) {
                scheduleWanLineCheck();
            }
        });
    }





    @Override
    public void resume() {
        active = true;
    }

    @Override
    public void pause() {
        active = false;
        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
        }
    }

    public void loadWanCfg() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1802Parser parser = (Protocal1802Parser) result;
                Wan.WanCfg wanCfg = parser.getWanCfg();
                // A missing config or an empty port list still reports to the view with null, so
                // the screen can move on. Only port 0 is used when several exist.
                if (wanCfg != null) {
                    List<Wan.WanPortCfg> wanPortCfgList = wanCfg.getWanList();
                    if (wanPortCfgList != null && wanPortCfgList.size() > 0) {
                        Wan.WanPortCfg config = wanPortCfgList.get(0);
                        view.onWanPortCfg(config);
                        return;
                    }
                }

                view.onWanPortCfg(null);

            }

            @Override
            public void onFailure(int error) {
                // A failed config read goes back through the delayed line check, which does
                // nothing while paused.
                scheduleWanLineCheck();
            }
        });
    }


}
