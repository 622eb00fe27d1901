/*
 * Builds the list of router hosts that can still be added to a family group, each given a free
 * group id. loadDevices fires the host-list request and the user-group request together and
 * combines their first results. It drops hosts whose access value is 3 or more and hosts whose MAC
 * address is already in the group. It then pairs each remaining host with an unused id and passes
 * the list to view.showDevices, while any failure goes to view.showError as a numeric code. The
 * user-group callback fills usedIds and availableIds, and onHostsReady reads them, so resume must
 * have created both lists before loadDevices runs.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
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

public class AddOrRemovePresenter extends BaseRequestHolder implements AddOrRemoveContract.Presenter {
    AddOrRemoveContract.View2 view;
    /**
     * Ids from 0 to 199 not taken by the group, in ascending order; the i-th filtered host
     * receives the i-th entry.
     */
    private List<Integer> availableIds;
    private List<Integer> usedIds;
    private List<Onhosts.hostInfo> filteredHosts;//用户过滤后的设备列表
    private List<Family.DeviceInfo> deviceInfos;

    public AddOrRemovePresenter(AddOrRemoveContract.View2 view) {
        this.view = view;
    }


    @Override
    public void loadDevices() {
        // zip waits until each source has emitted once, then runs the combining function on
        // whichever callback thread delivered the second result. observeOn moves the subscriber
        // onto the main thread, so the view calls below touch widgets from the UI thread.
        Observable.zip(
                hostListObservable(),
                userGroupObservable(),
                (hostListParser, userGroupParser) -> {
                    //获取路由器当前的host列表
                    List<Onhosts.hostInfo> routerHosts = hostListParser.getHostLists().getHostsList();
                    //获取当前家庭的用户组信息
                    List<Family.DeviceInfo> devList = userGroupParser.getUserGroup().getDevList();

                    //过滤host列表中无权限的设备、已经存在的设备
                    filteredHosts = new ArrayList<>();//过滤掉无法管理的设备后的设备列表
                    //第一个过滤，不能控制的host无法添加
                    for (Onhosts.hostInfo routerHost : routerHosts) {
                        // Only hosts with an access value below 3 are kept; 3 and above are
                        // dropped.
                        if (routerHost.getAccess() < 3) {
                            filteredHosts.add(routerHost);
                        }
                    }

                    //第二个过滤，不显示已经存在的设备
                    Iterator<Onhosts.hostInfo> hostIterator = filteredHosts.iterator();
                    // Removing through the iterator is what allows deleting from filteredHosts
                    // while looping over it.
                    while (hostIterator.hasNext()) {
                        Onhosts.hostInfo routerHost = hostIterator.next();
                        for (Family.DeviceInfo devInfo : devList) {
                            //如果路由器中的host列表中已经包含Mac地址相同的设备，不予显示
                            if (routerHost.getEthaddr().equals(devInfo.getEthaddr())) {
                                hostIterator.remove();
                            }
                        }
                    }
                    return filteredHosts;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Subscriber<List<Onhosts.hostInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        int code;
                        try {
                            // The request callbacks wrap the numeric error code as the message
                            // text, so it parses back here. Any other exception message, such as
                            // one thrown inside the combining function, becomes -10068.
                            code = Integer.parseInt(e.getMessage());
                        } catch (NumberFormatException ex) {
                            code = -10068;
                        }
                        view.showError(code);
                    }

                    @Override
                    public void onNext(List<Onhosts.hostInfo> hostInfos) {
                        onHostsReady(hostInfos);
                    }

                    public void onHostsReady(List<Onhosts.hostInfo> hostInfos) {
                        deviceInfos = new ArrayList<>();
                        //分配家长组设备id
                        for (int i = 0; i < hostInfos.size(); i++) {
                            Onhosts.hostInfo hostInfo = hostInfos.get(i);
                            // Example: if the group already uses ids 0, 1 and 3, availableIds
                            // starts 2, 4, 5, so the first host gets 2 and the second gets 4.
                            int id = availableIds.get(i);
                            //0-199的id号
                            Family.DeviceInfo devInfo = Family.DeviceInfo.newBuilder()
                                    .setId(id)
                                    .setName(hostInfo.getName())
                                    .setEthaddr(hostInfo.getEthaddr())
                                    .build();
                            deviceInfos.add(devInfo);
                        }
                        view.showDevices(deviceInfos);
                    }
                });
    }

    @Override
    public void resume(){
        // Both lists are rebuilt empty, so the user-group callback has somewhere to add ids.
        availableIds = new ArrayList<>();
        usedIds = new ArrayList<>();
    }

    //获取当前Onhosts列表
    Observable<Protocal2000Parser> hostListObservable() {
        return Observable.create(new Observable.OnSubscribe<Protocal2000Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal2000Parser> subscriber) {
                requestService.GetHostList(new ICompletionListener() {
                    @Override
                    public void onFailure(int errCode) {
                        // The code is turned into the message string so that onError in
                        // loadDevices can parse it back into an int.
                        subscriber.onError(new Throwable("" +errCode));
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        // The cast assumes the host-list request always returns this parser type.
                        Protocal2000Parser hostListParser = (Protocal2000Parser) baseResult;
                        subscriber.onNext(hostListParser);
                    }
                });
            }
        });
    }

    //获取当前家庭的用户组信息
    Observable<Protocal2202Parser> userGroupObservable() {
        return Observable.create(new Observable.OnSubscribe<Protocal2202Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal2202Parser> subscriber) {
                requestService.GetUsrGrp(new ICompletionListener() {
                    @Override
                    public void onFailure(int errCode) {
                        subscriber.onError(new Throwable("" +errCode));
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        //此处表示可能出现网络请求失败，返回无结果的baseResult
                        if(baseResult == null){
                            // This ends with an error, so the lambda in loadDevices gets no
                            // group result from this request.
                            subscriber.onError(new Throwable("" + -10068));
                            return;
                        }
                        //获取用户组设备列表与id列表
                        Protocal2202Parser userGroupParser = (Protocal2202Parser) baseResult;

                        //获取已有设备id列表
                        for (Family.DeviceInfo devInfo : userGroupParser.getUserGroup().getDevList()) {
                            int id = devInfo.getId();
                            usedIds.add(id);
                        }

                        //设备id范围在0-199之间，遍历完成可获得可用的id
                        for (int id = 0; id < 200; id++) {
                            if (!usedIds.contains(id)) {
                                availableIds.add(id);
                            }
                        }

                        // The parser is emitted only after both id lists are filled. zip needs
                        // this emission before it can run, so availableIds is complete by the time
                        // onHostsReady reads it.
                        subscriber.onNext(userGroupParser);
                    }
                });
            }
        });
    }

    @Override
    public void pause() {

    }
}
