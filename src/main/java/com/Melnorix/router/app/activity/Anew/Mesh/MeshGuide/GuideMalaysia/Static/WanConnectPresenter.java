/*
 * Applies a WAN configuration and then follows the router until mesh credentials are available.
 * setWanCfg sends the config, and on success queryWanDiag reads WAN diagnostics and then
 * re-queries, schedules another check 3 seconds later, gives up through resetState, or on
 * CONNECTED starts pollMeshId. pollMeshId calls fetchMeshId every 3 seconds until a reply carries
 * both a mesh ID and a password. That reply stops the poll, clears the retry counters, turns on
 * the cloud function and hands the ID to the view. The counters are shared across these callbacks
 * and are cleared only by resetState or a successful fetch.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.Static;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1605Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1804Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WanConnectPresenter extends BaseRequestHolder implements WanConnectContract.Presenter {
    private Wan.WanCfg wanCfg;

    private Subscription subscription;
    private Wan.MESH_CONN_STA connStatus;
    private Wan.MESH_CONN_ERR connErr;

    WanConnectContract.View2 view;
    public WanConnectPresenter(WanConnectContract.View2 view) {
        this.view = view;
    }


    private int checkCount = 0;
    /**
     * pollCount for querying meshId
     */
    private int pollCount = 0;
    /**
     * int connectRetryCount for retrying requesting connection status
     */
    private int connectRetryCount = 0;
    /**
     * int DiagRetryCount for retrying requesting Wan Diag Info
     */
    private int diagRetryCount = 0;


    /**
     * Clears every retry counter so the next setWanCfg starts fresh, and tells the view that
     * checking has ended. Each stopping path in queryWanDiag and pollMeshId ends here.
     */
    private void resetState() {
        checkCount = 0;
        pollCount = 0;
        connectRetryCount = 0;
        diagRetryCount = 0;

        view.onCheckStopped();
    }


    /**
     * Waits 3 seconds on the main thread before the next diagnostic read. The error handler also
     * queries, so a failed timer does not end the chain.
     */
    private void scheduleWanDiag() {
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>(){
                    @Override
                    public void call(Long time) {
                        queryWanDiag();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        queryWanDiag();
                    }
                });
    }

    private void pollMeshId() {

        //每隔3秒去取一次MeshId
        //如果3秒的间隔取MeshId连续8次，都取不到，就认为是网络出现了问题
        //恢复到能初始状态
        subscription = Observable.interval(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks arrive every 3 seconds. Ticks 1 to 8 (about 3 to 24 seconds) each
                        // send one fetch, and the ninth tick, at about 27 seconds, stops the poll
                        // and resets, unless a fetch succeeded first and unsubscribed.
                        if (pollCount < 8) {
                            fetchMeshId();
                            pollCount++;
                        } else {//多次请求都取不到meshId
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                            resetState();
                        }
                    }
                });

    }

    //获取Wan口的运行状态
    private void queryWanDiag() {

        requestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only the first diagnostic entry is read. A reply with none counts as not
                // connected yet, so it is re-checked like DISCONNECT.
                Wan.nWanDiag nWanDiag = ((Protocal1804Parser) result).getnWanDiag();
                Wan.WanDiag wanDiag = nWanDiag.getDiagsCount() > 0 ? nWanDiag.getDiags(0)
                        : Wan.WanDiag.newBuilder().setStatus(Wan.MESH_CONN_STA.DISCONNECT).build();


                connStatus = wanDiag.getStatus();
                connErr = wanDiag.getErrcode();


                // A non-SUCCESS error code is re-queried at once, without the 3-second delay. That
                // allows up to 5 extra reads, and the sixth bad reply resets. The count is not
                // cleared when a later reply is good.
                if (connErr != Wan.MESH_CONN_ERR.SUCCESS) {
                    if (diagRetryCount < 5) {
                        queryWanDiag();
                        diagRetryCount++;
                    }else{//多次请求都没有返回正确的错误代码
                        resetState();
                    }
                } else {
                    switch (connStatus) {
                        case CONNECTED:
                            pollMeshId();//每隔几秒取一次MeshId
                            break;
                        case CONNECTING:
                        case DISCONNECT:
                        case DIALING:
                            // Not connected yet: up to 10 delayed re-checks, roughly 30 seconds at
                            // 3 seconds each. The 11th such reply resets and reports status 0, 3
                            // to the view.
                            if (connectRetryCount < 10) {
                                scheduleWanDiag();
                                connectRetryCount++;
                            } else {//多次检查后仍未连接成功
                                resetState();
                                view.onWanStatus(0, 3);
                            }



                            break;
                        // An unplugged cable stops at once and reports status 0, 0 without
                        // retrying.
                        case UNPLUGED:
                           resetState();
                            view.onWanStatus(0, 0);

                            break;
                        // Any other status ends the check without a status report to the view.
                        default:
                            resetState();
                            break;
                    }
                }

            }

            @Override
            public void onFailure(int error) {
                // A failed request stops the whole check rather than retrying.
                resetState();
            }
        });


    }

    //enable Mesh AP's Cloud function
    private void enableCloud() {
        // Runs only when AppUtils reports a cloud login. The account upload follows whether
        // enabling succeeds or fails.
        if (AppUtils.hasCloudLogin()) {
            requestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    uploadCloudAccount();
                }

                @Override
                public void onFailure(int error) {
                    uploadCloudAccount();
                }
            });
        }

    }


    /**
     * 上传云账号，返回结果不做处理
     */
    private void uploadCloudAccount() {

        requestService.requestUpdateCloudAccount(app.getUserName(),
                new LocalICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult result) {}

                    @Override
                    public void onFailure(int error) {
                    }
                });

    }




    /**
     * 获取MeshId，取到后停止轮询并开启云功能
     */
    public void fetchMeshId() {
        Logger2.log("---------","正在获取meshId");
        requestService.GetMeshIdInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1605Parser parser = (Protocal1605Parser) result;
                BasicInfo.MeshIdInfo info = parser.getMeshIdInfo();
                String meshId = info.getMeshId();

                // An empty ID or password leaves the poll running, so the next tick asks again. On
                // success the counters are cleared here instead of through resetState, so the view
                // gets onMeshIdReceived rather than onCheckStopped.
                if(meshId.length() > 0 && info.getMeshPwd().length() > 0) {
                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }

                    checkCount = 0;
                    pollCount = 0;
                    connectRetryCount = 0;
                    diagRetryCount = 0;

                    enableCloud();

                    view.onMeshIdReceived(meshId);
                }

            }

            @Override
            public void onFailure(int error) {
            }
        });
    }


    @Override
    public void setWanCfg(final Wan.WanCfg wanCfg) {
        // The request result drives the flow: success starts the diagnostic chain, and failure
        // reports the error code and starts no checking.
        this.wanCfg = wanCfg;

        requestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                queryWanDiag();
            }

            @Override
            public void onFailure(int error) {
                view.onSetWanCfgFailed(error);
            }
        });


    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
