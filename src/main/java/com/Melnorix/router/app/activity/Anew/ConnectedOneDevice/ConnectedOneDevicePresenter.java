/*
 * Polls the router's online-host list for the one device whose MAC this presenter holds, and
 * pushes that device's name, action state, speeds and connection details to the view. resume()
 * sets running, bumps generation and starts a request. Each successful reply schedules a one-shot
 * 10 s timer, and that timer starts the next request only while running is true and the generation
 * captured at request time still matches. pause() clears running and unsubscribes the pending
 * timer. So an older chain left over from an earlier resume() ends at its next timer check.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectedOneDevicePresenter extends BaseRequestHolder implements ConnectedOneDeviceSpeedContract.SpeedFragmentPresenter{
    /**
     * The view that receives every update; this presenter registers itself with it in the
     * constructor.
     */
    ConnectedOneDeviceSpeedContract.SpeedFragmentView view;
    /**
     * The MAC to look for, compared with equals against each host's MAC from the reply.
     */
    String mac;

    /**
     * Hands itself to the view through setPresenter, so the view can call resume() and pause() on
     * it.
     */
    protected ConnectedOneDevicePresenter(ConnectedOneDeviceSpeedContract.SpeedFragmentView view,String mac) {
        super();
        this.view = view;
        this.mac = mac;
        this.view.setPresenter(this);
    }
    /**
     * Set by resume(), cleared by pause() and read when each timer completes; it decides whether
     * polling goes on.
     */
    boolean running;
    /**
     * Incremented on each resume(); each request keeps a copy, so a timer from an earlier round
     * sees a mismatch and stops.
     */
    int generation;
    /**
     * The most recent timer subscriber, stored in its onStart; pause() unsubscribes it so a wait
     * still pending never fires.
     */
    Subscriber refreshSubscription;
    /**
     * Only a successful reply schedules the next poll. After onFailure, polling stops until
     * resume() runs again.
     */
    private void refreshDeviceInfo() {
        // The generation at the moment this request starts, compared again when the timer after
        // the reply completes.
        final int gen = generation;
        requestService.getOlHosts(new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1000Parser result = (Protocal1000Parser) baseResult;
                ArrayList<OlHostDev> olHostDevArray = result.olHostDevArray;
                // The first host whose MAC matches updates the view and breaks. Only when no host
                // matches does the last element take the else branch and push offline defaults. An
                // empty list updates nothing, but the next poll is still scheduled.
                for(OlHostDev dev:olHostDevArray){
                    if(dev.getMac().equals(mac) ){
                        //初始化
                        view.setHeaderTitle(dev.getHostDeviceName());
                        // The second argument is 0 only when access_type is neither 0 nor 2 and
                        // the device is not OFFLINE; otherwise it is 8. For example, access_type 1
                        // while online gives 0, and access_type 2 gives 8.
                        view.setActionState(
                                dev.getTrust() == 0,
                                dev.getAccess_type() != 0 && dev.getAccess_type() != 2
                                        && dev.getState() != CmdRouterListAResult.DevInfo.OnlineState.OFFLINE ?
                                        0 :
                                        8);
                        // Rates are sent as decimal strings. The flag is 1 only for ONLINE, so any
                        // other state gives 0.
                        view.setSpeeds(
                                dev.getCurr_up_rate()+"",dev.getCurr_down_rate()+"",
                                dev.getState() == CmdRouterListAResult.DevInfo.OnlineState.ONLINE
                                        ? 1
                                        : 0
                        );
                        // An OFFLINE device is reported with access type -1 instead of its real
                        // one; the info fragment also treats -1 as offline.
                        view.setDeviceInfo(dev.getMac(),dev.getIp(),
                                dev.getState() == CmdRouterListAResult.DevInfo.OnlineState.OFFLINE ?
                                        -1 : dev.getAccess_type(),
                                dev.getOnline_time()
                        );
                        break;
                    }else{
                        // Reached only on the final element after no earlier match, because a
                        // match breaks out of the loop first.
                        if(olHostDevArray.indexOf(dev) == olHostDevArray.size()-1){
                            // The trust value of this placeholder is what feeds the first argument
                            // of setActionState below.
                            OlHostDev offlineDev = new OlHostDev(11);
                            offlineDev.setMac(mac);
                            offlineDev.setState(CmdRouterListAResult.DevInfo.OnlineState.OFFLINE);
                            view.setSpeeds(
                                    "0","0",0
                            );
                            view.setActionState(
                                    offlineDev.getTrust() == 0, 8
                            );
                            view.setDeviceInfo(
                                    mac,"0.0.0.0", -1,0
                            );
                        }
                    }
                }

                //10秒刷新一次
                Observable.timer(10L, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Long>() {
                            // The timer emits once, so onCompleted fires after 10 s. Checking
                            // running here stops a new round when pause() came during the wait or
                            // the request.
                            @Override
                            public void onCompleted() {
                                if(running && gen == generation) {
                                    refreshDeviceInfo();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onStart() {
                                // Kept so pause() can cancel a timer that has not fired yet.
                                refreshSubscription = this;
                                super.onStart();
                            }

                            @Override
                            public void onNext(Long aLong) {

                            }
                        });
            }
        });
    }


    @Override
    public void resume() {
        // Set before the request so the timer scheduled by its reply is allowed to continue the
        // chain.
        running = true;
        // Bumped before refreshDeviceInfo() so the new chain captures the new value and any chain
        // from an earlier resume() fails its gen check.
        generation++;
        refreshDeviceInfo();
    }

    @Override
    public void pause() {
        // Clearing the flag alone stops a chain whose request is still in flight; the unsubscribe
        // below covers a timer that is already waiting.
        running =false;
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }
}
