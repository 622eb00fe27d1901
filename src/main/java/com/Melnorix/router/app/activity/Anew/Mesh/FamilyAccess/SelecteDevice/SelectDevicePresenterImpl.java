/*
 * Loads the hosts a user may add to a group and saves user and family groups through
 * requestService, inherited from BaseRequestHolder. loadDevices wraps the host-list and user-group
 * requests as observables and zips them, so filtering runs only when both answers are in. The
 * result reaches the view on the main thread together with an online count. Each request's failure
 * also calls showLoadError directly. The two save methods send their messages independently, and
 * only the family group's success leads to onSaveSuccess.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2202Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SelectDevicePresenterImpl extends BaseRequestHolder implements SelectDeviceContract.SelectDevicePresenter {


    SelectDeviceContract.SelectDeviceView view;
    /**
     * Rebuilt on each zip; holds the last filtered host list.
     */
    private List<Onhosts.hostInfo> availableHostList;
    public SelectDevicePresenterImpl(SelectDeviceContract.SelectDeviceView view) {
        this.view =view;
    }

    @Override
    public void loadDevices() {
        // If either source errors, zip ends and the empty onError drops it; the view has already
        // heard through showLoadError.
        Observable.zip(getHostListObservable(), getUserGroupObservable(), (hosts, group) -> {
            List<Onhosts.hostInfo> updateHosts = hosts.getHostLists().getHostsList();
            List<Family.DeviceInfo> deviceInfos = group.getUserGroup().getDevList();
            availableHostList = new ArrayList<>();
            for (Onhosts.hostInfo host : updateHosts) { // 仅保留 access 小于 3 的设备
                // Keeps hosts with access 0, 1 or 2; 3 and above are dropped.
                if (host.getAccess() < 3){
                    availableHostList.add(host);
                }
            }
            // Removes through the iterator so the list can shrink during the walk. A host whose
            // MAC address equals a group device's is taken out.
            Iterator<Onhosts.hostInfo> iterator = availableHostList.iterator();
            while (iterator.hasNext()){
                Onhosts.hostInfo hostInfo = iterator.next();
                for (Family.DeviceInfo deviceInfo : deviceInfos){ // 剔除已参与设备
                     if (hostInfo.getEthaddr().equals(deviceInfo.getEthaddr())){
                         iterator.remove();
                     }
                }
            }
            return availableHostList;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber gets Object; the zip function always returns the
                        // filtered host list.
                        handleHosts((List<Onhosts.hostInfo>)o);
                    }

                    public void handleHosts(List<Onhosts.hostInfo> hosts) {
                        view.showHostList(hosts);
                        // Counts online hosts; 5 hosts with 3 online format connect_dev_equipment
                        // with 3 and 5.
                        int onlineDevs = 0;
                        for (Onhosts.hostInfo host : hosts) {
                            if (host.getOnline())
                                onlineDevs++;
                        }
                        int totalDevs = hosts.size();
                        view.showDeviceCount( context.getString(R.string.connect_dev_equipment,onlineDevs,totalDevs));
                    }
                });
    }

    @Override
    public void saveUserGroup(Family.UserGroup userGroup) {
        // Failures are logged and reported to the screen through onSaveError.
        requestService.SetUsrGrp(userGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
            }

            @Override
            public void onFailure(int errorCode) {
                Logger2.log("----------", "***: " +errorCode);
                view.onSaveError(errorCode);
            }
        });

    }

    @Override
    public void saveFamilyGroup(Family.familyGroup familyGroup) {
        // This save alone drives the screen. Success leaves through onSaveSuccess, and
        // failure goes to onSaveError.
        requestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onSaveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                Logger2.log("----------", "###: " +errorCode);
                view.onSaveError(errorCode);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    /**
     * Wraps GetHostList, which starts when zip subscribes. Success emits the parser, and failure
     * errors the stream and tells the view.
     */
    Observable<Protocal2000Parser> getHostListObservable() {
        return  Observable.create(new Observable.OnSubscribe<Protocal2000Parser>() {
            @Override
            public void call(Subscriber<? super Protocal2000Parser> subscriber) {
                requestService.GetHostList(new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Assumes the host-list request answers with a Protocal2000Parser.
                        Protocal2000Parser parser = (Protocal2000Parser) result;
                        subscriber.onNext(parser);
                    }
                    @Override
                    public void onFailure(int errorCode) {
                        subscriber.onError(new Throwable(errorCode + ""));
                        view.showLoadError(errorCode);

                    }
                });
            }
        });
    }

    /**
     * Wraps GetUsrGrp in the same way, and on success also passes the group's devices to the view.
     */
    Observable<Protocal2202Parser> getUserGroupObservable() {
        return  Observable.create(new Observable.OnSubscribe<Protocal2202Parser>() {
            @Override
            public void call(Subscriber<? super Protocal2202Parser> subscriber) {
                requestService.GetUsrGrp(new ICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        Protocal2202Parser parser = (Protocal2202Parser) result;
                        subscriber.onNext(parser);
                        // Sent apart from the zip so the screen can compute free device ids even
                        // though the zip only delivers hosts.
                        List<Family.DeviceInfo> list = parser.getUserGroup().getDevList();
                        view.showGroupDevices(list);
                    }
                    @Override
                    public void onFailure(int errorCode) {
                        subscriber.onError(new Throwable(errorCode+""));
                        view.showLoadError(errorCode);

                    }
                });
            }
        });
    }
}
