/*
 * Polls while the no-connection screen is resumed. resume starts a cycle: as long as the view is
 * not destroyed, it asks the view to start the connection service when a network is available,
 * then schedules the next attempt 6 seconds later. pause clears continueSend and cancels the
 * pending timer. One static instance is shared, and getInstance rebinds it to the latest view.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class NoConnectionPresenterImpl extends BaseRequestHolder implements NoConnectionContract.NoConnectionPresenter {
    private NoConnectionContract.NoConnectionView view;
    boolean continueSend;
    /**
     * The subscriber of the pending timer, captured in onStart so that pause and the next dispatch
     * can cancel it before another timer starts.
     */
    Subscriber subscription;

    public static NoConnectionPresenterImpl instance;
    public static NoConnectionPresenterImpl getInstance(NoConnectionContract.NoConnectionView view){
        if (instance == null){
            instance = new NoConnectionPresenterImpl();
        }
        instance.view = view;
        return instance;
    }

    /**
     * 每6秒发送一次
     *
     */
    private void scheduleSend(){
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if (continueSend){
            // No scheduler is given, so RxJava's timer emits on its computation scheduler, and
            // dispatchSend and the view callback run off the main thread.
            Observable.timer(6L, TimeUnit.SECONDS).subscribe(new Subscriber() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Kept so that pause can cancel the pending tick.
                    subscription = this;
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }


                @Override
                public void onNext(Object aLong) {
                    // Checked again because pause may clear the flag after the timer was
                    // scheduled.
                    if (continueSend){
                        dispatchSend();
                    }
                }
            });
        }
    }


    private void dispatchSend(){
        Logger2.warn("devtag3","isCuntinueSend = "+continueSend+" isDestroyView = "+view.isViewDestroyed());
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        // A destroyed view ends the cycle, since no new timer is scheduled.
        if (!view.isViewDestroyed()){
            if (AppUtils.isNetworkAvailable(context)){
                //开启 连接管理的service
                view.startConnectionService();

            }
            scheduleSend();
        }
    }

    @Override
    public void resume() {
        continueSend = true;
        dispatchSend();
    }

    @Override
    public void pause() {
        continueSend = false;
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
