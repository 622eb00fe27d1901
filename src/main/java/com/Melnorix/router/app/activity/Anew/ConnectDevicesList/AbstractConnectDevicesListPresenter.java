/*
 * Base for presenters of the connected-devices list. It wraps the WAN speed request of
 * requestService in an Observable and reports results and errors to view, which is typed as
 * ConnectDevicesListContract.ConnectDevicesListPresenter. markActive and markInactive toggle the
 * active flag that gates failure reporting. markInactive and refresh both cancel the Subscriber
 * held in subscription. refresh then calls the subclass's load, so an old subscription stops
 * receiving results before loading starts again.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevicesList;

import android.view.View;

import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0602Parser;

import rx.Observable;
import rx.Subscriber;

public abstract class  AbstractConnectDevicesListPresenter extends com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder {
    Protocal0602Parser speedRateData;
    boolean autoRefresh= true;
    Subscriber subscription;
    ConnectDevicesListContract.ConnectDevicesListPresenter view;
    /**
     * Starts false; while it is false, request failures are dropped without reaching the
     * subscriber or the view.
     */
    boolean active;
    public AbstractConnectDevicesListPresenter(ConnectDevicesListContract.ConnectDevicesListPresenter presenter) {
        this.view = presenter;
    }

    /**
     * Emits one speed result per subscription and never completes. On failure the error message is
     * the status code, and the code is also passed to showError.
     */
    Observable<Protocal0602Parser> fetchWanSpeed() {
        return Observable.create((Observable.OnSubscribe<Protocal0602Parser>) subscriber -> {
            // Without support for command 602 report zero speed and hide the speed view
            if(!AppUtils.isCmdSupported(602)){
                subscriber.onNext(new Protocal0602Parser(0));
                view.setSpeedVisible(View.GONE);
                return;
            }

            // Success is forwarded whatever the active flag is; only failures check it.
            requestService.getWanSpeedRate(new ICompletionListener() {
                @Override
                public void onFailure(int statusCode) {
                    if (!active) {
                        return;
                    }
                    Logger2.error("----------", "\u83b7\u53d6\u901f\u5ea6\u5931\u8d25");
                    subscriber.onError(new Throwable(statusCode+""));
                    view.showError(statusCode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    subscriber.onNext((Protocal0602Parser) result);
                }
            });
        });


    }

    void markActive(){
        if(!active){
            active = true;
        }
    }
    void markInactive(){
        active = false;
        // Cancels the running subscription so results that arrive after the screen becomes
        // inactive no longer reach it.
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    public void refresh()
    {
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        load();
    }

    public abstract void load();

    public boolean isAutoRefresh() {
        return autoRefresh;
    }
}
