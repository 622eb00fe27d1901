/*
 * Runs the WAN step of the mesh setup guide: it sends a WAN config, follows the router's diagnosis
 * until the link is up, then polls for a mesh id and hands it to the view. The save is not
 * retried; a failed save shows a toast and the error view. After a successful save, checkWanDiag
 * re-checks on timers, with separate limits for server errors and for a link that is not yet
 * connected. Once connected, startDiagPolling calls fetchMeshId every 3 seconds. The three
 * counters are shared and are cleared together when the flow finishes either way.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideRussia;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1605Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1804Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.functions.Action1;

public class RussiaGuidePresenter extends BaseRequestHolder implements WanGuideContract.Presenter {
    /**
     * Error code and status of the latest diagnosis entry.
     */
    private Wan.MESH_CONN_ERR errCode;
    private Wan.MESH_CONN_STA connStatus;
    /**
     * cfgRetryCount counts mesh id polls, up to 8; diagRetryCount counts not-connected re-checks,
     * up to 10; authRetryCount counts server or no-response retries, up to 5.
     */
    private int cfgRetryCount = 0;
    private int diagRetryCount = 0;
    private int authRetryCount = 0;

    WanGuideContract.View2 view;
    /**
     * Mesh id polling subscription, stopped by fetchMeshId on success or by the poll limit.
     */
    private Subscription retrySubscription;

    public RussiaGuidePresenter(WanGuideContract.View2 view) {
        this.view = view;
    }

    /**
     * The lifecycle hooks do nothing here, so polling keeps running while the screen is paused.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Sends the config once; success starts checkWanDiag, and failure ends the flow.
     */
    @Override
    public void saveWanConfig(Wan.WanCfg wanCfg) {
        requestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                // Error code 4098 also reconnects to the local router.
                if (errCode == 4098) {
                    AppUtils.reconnectLocalRouter();
                }
                ToastUtil.showById(R.string.usb_tip_operation_failed);
                view.showError();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                checkWanDiag();
            }
        });

    }

    /**
     * Failures are ignored, and the next poll tick retries. Both the mesh id and the password must
     * be non-empty to finish.
     */
    public void fetchMeshId() {
        Logger2.log("---------", "正在获取meshId");
        requestService.GetMeshIdInfo(new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {

            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1605Parser parser = (Protocal1605Parser) baseResult;
                BasicInfo.MeshIdInfo meshInfo = parser.getMeshIdInfo();
                String meshId = meshInfo.getMeshId();
                if (meshId.length() > 0 && meshInfo.getMeshPwd().length() > 0) {
                    if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                        retrySubscription.unsubscribe();
                    }
                    resetCounters();
                    view.onMeshIdReady(meshId);
                }
            }
        });
    }

    // Polls the mesh id every 3 seconds, up to 8 times
    private void startDiagPolling() {
        // Ticks at 3 to 24 seconds fetch the mesh id; the ninth tick, at 27 seconds, stops polling
        // and fails unless a mesh id came first.
        retrySubscription = Observable.interval(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (cfgRetryCount < 8) {
                            fetchMeshId();
                            cfgRetryCount++;
                        } else {
                            if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                                retrySubscription.unsubscribe();
                            }
                            resetAndShowError();
                        }
                    }

                });
    }

    /**
     * A failed diagnosis request fails the flow with no retry.
     */
    private void checkWanDiag() {
        requestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                resetAndShowError();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1804Parser deParser = (Protocal1804Parser) baseResult;
                // Only the first diagnosis entry is examined. A reply with none counts as not
                // connected yet, so it is re-checked like DISCONNECT.
                Wan.WanDiag wanDiag = deParser.getnWanDiag().getDiagsCount() > 0 ? deParser.getnWanDiag().getDiags(0)
                        : Wan.WanDiag.newBuilder().setStatus(Wan.MESH_CONN_STA.DISCONNECT).build();
                connStatus = wanDiag.getStatus();
                errCode = wanDiag.getErrcode();
                if (errCode == Wan.MESH_CONN_ERR.AUTH_ERROR) {
                    // An auth error is reported at once with no retry; the retry counters are reset first.
                    resetCounters();
                    view.showAuthError(0);
                } else if (errCode == Wan.MESH_CONN_ERR.SERVER_ERROR || errCode == Wan.MESH_CONN_ERR.NORESP) {
                    // Allows five retries 3 seconds apart; the sixth such error fails with the
                    // SERVER_ERROR ordinal and status -1.
                    if (authRetryCount < 5) {
                        scheduleWanDiagRetry();
                        authRetryCount++;
                    } else {
                        resetAndShowError();
                        view.showWanStatus(Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), -1);
                    }
                } else {
                    switch (connStatus) {
                        case CONNECTED:
                            // The link is up, so mesh id polling starts.
                            startDiagPolling();
                            break;
                        case CONNECTING:
                        case DIALING:
                        case DISCONNECT:
                            // Allows the first check plus 10 re-checks; the eleventh not-connected
                            // reply fails with status 3.
                            if (diagRetryCount < 10) {
                                scheduleWanDiagRetry();
                                diagRetryCount++;
                            } else {
                                resetAndShowError();
                                view.showWanStatus(0, 3);
                            }
                            break;
                        // An unplugged cable fails at once with status 0.
                        case UNPLUGED:
                            resetAndShowError();
                            view.showWanStatus(0, 0);
                            break;
                        default:
                            resetAndShowError();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Calls checkWanDiag on the main thread after 3 seconds, and also when the timer errors.
     */
    private void scheduleWanDiagRetry() {
        Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        checkWanDiag();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        checkWanDiag();
                    }
                });
    }

    /**
     * Failure exit: clears the counters so a later save starts fresh, then shows the generic
     * error.
     */
    private void resetAndShowError() {
        resetCounters();
        view.showError();
    }

    /**
     * Clears all three budgets together, since polling and both diagnosis paths share them.
     */
    private void resetCounters() {
        cfgRetryCount = 0;
        diagRetryCount = 0;
        authRetryCount = 0;
    }
}
