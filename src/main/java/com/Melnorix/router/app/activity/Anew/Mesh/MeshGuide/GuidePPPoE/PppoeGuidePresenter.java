/*
 * Drives the PPPoE step of the mesh setup guide: it reads the router's first WAN port config for
 * the view, writes a new config, then follows the router's WAN diagnosis until the link is up and
 * a mesh id is available. A save flows saveWanConfig → checkWanDiag → startDiagPolling →
 * fetchMeshId. The save and diagnosis steps retry on timers, each capped by its own counter. All
 * four counters are shared state and are zeroed together whenever the flow ends in success, auth
 * error or failure. Results reach the view through showWanConfig, showAuthError, showWanStatus,
 * showError and onMeshIdReady.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuidePPPoE;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1605Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1804Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.functions.Action1;

public class PppoeGuidePresenter extends BaseRequestHolder implements PppoeGuideContract.Presenter {
    /**
     * Last config passed to saveWanConfig, kept so that scheduleWanCfgRetry can resend it after a
     * failed save.
     */
    private Wan.WanCfg wanCfg;
    /**
     * Error code and status of the latest diagnosis entry read in checkWanDiag.
     */
    private Wan.MESH_CONN_ERR errCode;
    private Wan.MESH_CONN_STA connStatus;
    /**
     * Retry budgets: 5 config resends, 5 retries on server or no-response errors, 10 diagnosis
     * re-checks while not connected, and 8 mesh id polls.
     */
    private int cfgRetryCount = 0;
    private int authRetryCount = 0;
    private int diagRetryCount = 0;
    private int serverRetryCount = 0;

    PppoeGuideContract.View2 view;
    /**
     * Active mesh id polling; pause cancels it, and fetchMeshId or the poll limit unsubscribes it.
     */
    private Subscription retrySubscription;
    /**
     * Set only when pause actually cancelled a running poll, so resume restarts polling in just
     * that case.
     */
    private boolean pollingPaused;

    public PppoeGuidePresenter(PppoeGuideContract.View2 view) {
        this.view = view;
    }

    /**
     * Restarts polling without resetting serverRetryCount, so the 8-poll limit also counts the
     * polls made before the pause.
     */
    @Override
    public void resume() {
        if (pollingPaused) {
            pollingPaused = false;
            startDiagPolling();
        }
    }

    @Override
    public void pause() {
        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
            pollingPaused = true;
        }
    }

    /**
     * Hands the view the first WAN port config, or null when the request fails, the reply has no
     * config or the port list is empty.
     */
    @Override
    public void loadWanConfig() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                view.showWanConfig(null);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1802Parser protocal1802Parser = (Protocal1802Parser) baseResult;
                Wan.WanCfg wancfg = protocal1802Parser.getWanCfg();
                if (wancfg != null) {
                    List<Wan.WanPortCfg> cfgs = wancfg.getWanList();
                    if (cfgs != null && cfgs.size() > 0) {
                        Wan.WanPortCfg cfg = cfgs.get(0);
                        view.showWanConfig(cfg);
                        return;
                    }
                }
                view.showWanConfig(null);
            }
        });

    }

    /**
     * Stores the config for retries and sends it. On success the diagnosis check starts; on
     * failure the config is resent after 1.5 seconds, up to 5 times, so the sixth failure in a row
     * ends in showError.
     */
    @Override
    public void saveWanConfig(Wan.WanCfg param) {
        this.wanCfg = param;
        requestService.SetWanCfg(param, new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                // Error code 4098 also triggers a reconnect to the local router before the retry
                // is scheduled.
                if (errCode == 4098) {
                    AppUtils.reconnectLocalRouter();
                }
                if (cfgRetryCount < 5) {
                    scheduleWanCfgRetry();
                    cfgRetryCount++;
                } else {
                    resetCountersAndFail();
                }
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                checkWanDiag();
            }
        });

    }

    // Polls the mesh id every 3 seconds, up to 8 times
    private void startDiagPolling() {
        // Ticks are handled on the main thread. With 8 allowed polls, fetches go out at 3 to 24
        // seconds, and the tick at 27 seconds stops polling and reports failure unless a mesh id
        // arrived first.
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
                        if (serverRetryCount < 8) {
                            fetchMeshId();
                            serverRetryCount++;
                        } else {
                            if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                                retrySubscription.unsubscribe();
                            }
                            resetCountersAndFail();
                        }
                    }

                });
    }

    /**
     * A failed request is ignored, and the next poll tick tries again.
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
                // Both the mesh id and its password must be non-empty; otherwise polling simply
                // continues.
                if (meshId.length() > 0 && meshInfo.getMeshPwd().length() > 0) {
                    if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                        retrySubscription.unsubscribe();
                    }
                    // Polling is stopped and the counters are cleared before the cloud sync starts
                    // and the view is given the mesh id.
                    resetCounters();
                    enableCloudAndSync(meshId);
                    view.onMeshIdReady(meshId);
                }
            }
        });
    }

    /**
     * Does nothing unless a cloud login exists; the account sync runs whether enabling cloud
     * succeeds or fails.
     */
    private void enableCloudAndSync(final String meshId) {//打开cloud并同步账户信息
        if (AppUtils.hasCloudLogin()) {
            requestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult baseResult) {
                    syncCloudAccount(meshId);
                }

                @Override
                public void onFailure(int errCode) {
                    syncCloudAccount(meshId);
                }
            });
        }
    }

    /**
     * Sends the current user name to the router; only on success is a
     * CommonKeyValue.ManageShareDir preference written with the mesh id and "0".
     */
    private void syncCloudAccount(String meshId) {
        requestService.requestUpdateCloudAccount(app.getUserName(), new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                PrefsUtils.putPref(CommonKeyValue.ManageShareDir, meshId, "0");
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    /**
     * The timer runs on the io scheduler, so the resend starts off the main thread; with no stored
     * config the flow fails at once.
     */
    private void scheduleWanCfgRetry() {
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (wanCfg != null) {
                            saveWanConfig(wanCfg);
                        } else {
                            resetCountersAndFail();
                        }
                    }
                });
    }

    /**
     * Re-runs checkWanDiag on the main thread after 3 seconds; a timer error also triggers the
     * check.
     */
    private void scheduleDiagRetry() {
        Observable.timer(3, TimeUnit.SECONDS)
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
     * A failed diagnosis request ends the flow at once with showError, with no retry.
     */
    private void checkWanDiag() {
        requestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                resetCountersAndFail();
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
                // An auth error is reported at once with no retry; the counters are reset.
                if (errCode == Wan.MESH_CONN_ERR.AUTH_ERROR) {
                    resetCounters();
                    view.showAuthError();
                } else if (errCode == Wan.MESH_CONN_ERR.SERVER_ERROR || errCode == Wan.MESH_CONN_ERR.NORESP) {
                    // Allows five retries 3 seconds apart; the sixth server or no-response error
                    // fails and shows the SERVER_ERROR ordinal with status -1.
                    if (authRetryCount < 5) {
                        scheduleDiagRetry();
                        authRetryCount++;
                    } else {
                        resetCountersAndFail();
                        view.showWanStatus(Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), -1);
                    }
                } else {
                    // Reached only when there is no auth, server or no-response error, so the
                    // connection status decides the next step.
                    switch (connStatus) {
                        case CONNECTED:
                            // The link is up, so polling for the mesh id begins.
                            startDiagPolling();
                            break;
                        case CONNECTING:
                        case DIALING:
                        case DISCONNECT:
                            // Allows the first check plus 10 re-checks; the eleventh not-connected
                            // reply fails and shows status 3.
                            if (diagRetryCount < 10) {
                                scheduleDiagRetry();
                                diagRetryCount++;
                            } else {
                                resetCountersAndFail();
                                view.showWanStatus(0, 3);
                            }
                            break;
                        // An unplugged cable is reported at once as status 0, with no retry.
                        case UNPLUGED:
                            resetCountersAndFail();
                            view.showWanStatus(0, 0);
                            break;
                        default:
                            resetCountersAndFail();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Common failure exit: zeroes every counter so a later save starts with full retry budgets,
     * then shows the generic error.
     */
    private void resetCountersAndFail() {
        resetCounters();
        view.showError();
    }

    /**
     * Clears all four budgets together, since the flow shares them across the save, diagnosis and
     * polling steps.
     */
    private void resetCounters() {
        cfgRetryCount = 0;
        authRetryCount = 0;
        diagRetryCount = 0;
        serverRetryCount = 0;
    }

}
