/*
 * Keeps one load chain at a time. The timer waits, the online-host request and the WAN-speed
 * request are zipped, the speed is kept in speedRateData, and the subscriber shows the hosts and
 * then schedules the next round. Shared state is subscription, speedRateData and the active and
 * autoRefresh flags. resume() and startLoading() set their flag before refresh(). pause() and
 * stopLoading() clear it, and stopLoading() also cancels the chain.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevicesList;

import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.protocal.body.BaseProtoBufParser;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1001Parser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the online hosts together with the WAN speed while active, and again 4 seconds after each
 * result while auto refresh is on. A router that stops answering sends the list back to the
 * connection flow.
 */
public class ConnectDevicesPresenter extends AbstractConnectDevicesListPresenter implements ConnectDevicesListContract.ConnectDevicesListView {

    /**
     * The presenter registers itself with the object it was given, so calls can go both ways.
     */
    public ConnectDevicesPresenter(ConnectDevicesListContract.ConnectDevicesListPresenter view) {
        super(view);
        view.setPresenter(this);
    }

    @Override
    public void load() {
        load(0);
    }

    /**
     * delaySeconds is 0 for a direct load and 4 for a scheduled reload. The active check runs when
     * the load is scheduled, not when the timer fires.
     */
    private void load(long delaySeconds) {
        if (!active) {
            return;
        }
        // Each call replaces subscription, so stopLoading can only cancel the newest chain.
        subscription = new Subscriber<BaseProtoBufParser>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // 4097 and 4098 mean no answer from the router: offline over the cloud, else
                // look for the router again.
                String code = e.getMessage();
                // The codes are compared as message strings. A 4097 or 4098 failure never
                // schedules a retry. Any other error retries in 4 s only while auto refresh is on.
                if ("4097".equals(code) || "4098".equals(code)) {
                    if (NetWorkUtils.getmLinkType() == Constants.LinkType.CLOUD_DIRECT_LINK) {
                        view.showOfflineTips();
                    } else {
                        view.showContent();
                    }
                } else if (isAutoRefresh()) {
                    load(4);
                }
            }

            @Override
            public void onNext(BaseProtoBufParser hosts) {
                // Only Protocal1001Parser is tested; any other result is read as a
                // Protocal1000Parser.
                ArrayList<OlHostDev> devices = hosts instanceof Protocal1001Parser
                        ? ((Protocal1001Parser) hosts).allBaseInfoHosts : ((Protocal1000Parser) hosts).olHostDevArray;
                view.showDevices(devices);
                view.showDeviceCount(String.valueOf(devices.size()));
                // speedRateData was set by the zip just before this result. Its first WAN entry is
                // shown only when the array has at least one entry.
                if (speedRateData != null && speedRateData.wanRateDetail.length > 0) {
                    view.showSpeed(speedRateData.wanRateDetail[0].cur_uplink, speedRateData.wanRateDetail[0].cur_downlink);
                }
                // The finished chain is released before load(4) builds a new subscriber.
                unsubscribe();
                if (isAutoRefresh()) {
                    load(4);
                }
            }
        };
        // zip waits for both responses and pairs the first of each. The combining function stores
        // the speed and passes the hosts on.
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(tick -> Observable.zip(mergeRequestService.getOnlineHost(), fetchWanSpeed(), (hosts, speed) -> {
                    speedRateData = speed;
                    return hosts;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscription);
    }

    @Override
    public void startLoading() {
        // autoRefresh is set first because onNext and onError read it to decide on the 4-second
        // reload.
        autoRefresh = true;
        refresh();
    }

    @Override
    public void stopLoading() {
        autoRefresh = false;
        // Clearing autoRefresh stops further reloads, and unsubscribing drops a pending one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void resume() {
        // The presenter is marked active first, because load returns early while inactive.
        markActive();
        refresh();
    }

    @Override
    public void pause() {
        // A chain that is already running still delivers its result, but its reload is dropped
        // because load now returns early.
        markInactive();
    }
}
