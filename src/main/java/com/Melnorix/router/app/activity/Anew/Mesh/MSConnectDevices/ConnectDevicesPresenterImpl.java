/*
 * Loads the router's host list and MAC filter list together, drops each host whose MAC matches a
 * filter rule, and hands the rest to the view with an online/total title. The two requests are
 * wrapped as observables and zipped, so the result is built only once both have answered; a
 * failure in either reaches the view through onLoadFailed and through the zip's error path. While
 * autoRefresh is set, each successful load schedules another load four seconds later, and pause
 * cancels the pending one. Device remarks are fetched separately through loadDeviceMarks.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSConnectDevices;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2002Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2100Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectDevicesPresenterImpl extends BaseRequestHolder implements ConnectDevicesContract.ConnectDevicesPresenter {
    /**
     * Set by resume and cleared by pause; read after each successful load to decide whether to
     * schedule the next one.
     */
    private boolean autoRefresh;
    ConnectDevicesContract.ConnectDevicesView view;
    /**
     * Subscriber of the pending refresh timer, kept so that pause or a newer timer can cancel it.
     */
    private Subscriber refreshSubscription;
    /**
     * Scratch flag that loadData resets for each host; filteredHosts is replaced by a new list on
     * every load.
     */
    private boolean inFilter;
    private List<Onhosts.hostInfo> filteredHosts;

    public ConnectDevicesPresenterImpl(ConnectDevicesContract.ConnectDevicesView view) {
        this.view = view;
    }

    /**
     * Waits interval seconds, then calls loadData on the main thread; the timer emits a single
     * value and then completes.
     */
    private void scheduleRefresh(int interval) {
        Observable.timer(interval, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // The emitted Long is passed along but refresh ignores it.
                refresh((Long) o);
            }

            @Override
            public void onStart() {
                // 刷新前，清除之前的订阅
                if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
                    refreshSubscription.unsubscribe();
                }
                // Storing this subscriber after cancelling the previous one leaves only the newest
                // timer pending, so repeated calls do not start several refresh loops.
                refreshSubscription = this;
            }

            private void refresh(Long tick) {
                loadData();
            }
        });
    }

    private List<Onhosts.DevicMarks> deviceMarks;

    @Override
    public void loadData() {
        // combine the host list with the MAC filter list and drop filtered hosts
        Observable.zip(hostListRequest(), macFilterRequest(), (Protocal2000Parser hostListParser, Protocal2100Parser macFilterParser) -> {
                    List<Onhosts.hostInfo> hosts = hostListParser.getHostLists().getHostsList();
                    Macfilter.mf_lists maclist = macFilterParser.getMf_lists();
                    filteredHosts = new ArrayList<>();
                    if (maclist != null) {
                        List<Macfilter.mf_rule> rules = maclist.getRulesList();
                        // Example: hosts with MACs aa:01, aa:02 and aa:03 and one rule for AA:02
                        // give a list of the first and third hosts, because the match ignores
                        // case.
                        for (Onhosts.hostInfo device : hosts) {
                            String mac = device.getEthaddr();
                            // Reset for each host because the flag is a field shared across
                            // iterations.
                            inFilter = false;
                            for (Macfilter.mf_rule r : rules) {
                                if (mac.equalsIgnoreCase(r.getEthaddr())) {
                                    inFilter = true;
                                }
                            }
                            if (!inFilter) {
                                filteredHosts.add(device);
                            }
                        }
                    } else {
                        // With no filter list, every host is kept.
                        filteredHosts.addAll(hosts);
                    }
                    return filteredHosts;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Onhosts.hostInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the title shows zero of zero, and the list already shown in the
                        // view is left unchanged.
                        view.showTitle(String.format(TenApplication.getInstance().getString(R.string.connect_dev_equipment), 0, 0));
                    }

                    @Override
                    public void onNext(List<Onhosts.hostInfo> hostList) {

                        view.showHostList(hostList);
                        int online = 0;
                        for (Onhosts.hostInfo h : hostList) {
                            if (h.getOnline()) {
                                online += 1;
                            }
                        }

                        // Example: three hosts, two online, give format(connect_dev_equipment, 2,
                        // 3); an empty list gives 0 and 0, the same as the error path.
                        if (hostList.size() > 0) {
                            view.showTitle(String.format(context.getString(R.string.connect_dev_equipment), online, hostList.size()));
                        } else {
                            view.showTitle(String.format(context.getString(R.string.connect_dev_equipment), 0, 0));
                        }
                        // Only a successful load reschedules, so an error stops the refresh loop
                        // until loadData is called again.
                        if (autoRefresh) {
                            scheduleRefresh(4);
                        }
                    }
                });
    }

    @Override
    public void resume() {
        // Only sets the flag; nothing is scheduled here, so the loop starts with the next
        // successful loadData.
        autoRefresh = true;
    }

    @Override
    public void pause() {
        autoRefresh = false;
        // Cancelling the timer stops the next scheduled load; a load already in flight can still
        // finish, but it will not reschedule because the flag is now false.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    public void loadDeviceMarks() {
        requestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                view.onMarksFailed(errCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal2002Parser par = (Protocal2002Parser) result;
                Onhosts.DeviceMarkList marks = par.getDeviceMarkList();
                // A missing list is reported as code -1, so the view never receives null.
                if (marks != null) {
                    deviceMarks = marks.getMarksList();
                } else {
                    view.onMarksFailed(-1);
                    return;
                }
                view.showDeviceMarks(deviceMarks);
            }
        });
    }

    /**
     * Each subscription sends one GetHostList request; success emits the parsed result, and
     * failure emits an error whose message is the code and also notifies the view.
     */
    Observable<Protocal2000Parser> hostListRequest() {
        return Observable.create(new Observable.OnSubscribe<Protocal2000Parser>() {
            @Override
            public void call(Subscriber<? super Protocal2000Parser> subscriber) {
                requestService.GetHostList(new ICompletionListener() {
                    @Override
                    public void onFailure(int errCode) {
                        subscriber.onError(new Throwable("" + errCode));
                        view.onLoadFailed(errCode);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal2000Parser) result);
                    }
                });
            }
        });
    }

    /**
     * Same pattern as hostListRequest, for the MAC filter list through GetMacfilter.
     */
    Observable<Protocal2100Parser> macFilterRequest() {
        return Observable.create(new Observable.OnSubscribe<Protocal2100Parser>() {
            @Override
            public void call(Subscriber<? super Protocal2100Parser> subscriber) {
                requestService.GetMacfilter(new ICompletionListener() {
                    @Override
                    public void onFailure(int errCode) {
                        subscriber.onError(new Throwable("" + errCode));
                        view.onLoadFailed(errCode);
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal2100Parser) result);
                    }
                });
            }
        });
    }
}
