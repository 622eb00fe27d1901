/*
 * Carries out the Wi-Fi guide step's router requests through the inherited requestService. Each
 * successful result is cast to its protocol parser and the extracted value is passed to the view,
 * while each failure passes its error code. Guide-done failures are retried on a 1 s timer up to
 * seven times before the view hears of them; other failures are left to the view to retry. pause
 * cancels a pending guide-done retry, and resume issues a node status request.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1600Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class GuideWiFiPresenterImpl extends BaseRequestHolder implements GuideWiFiContract.GuideWiFiPresenter {

    /**
     * Receives every result; set once in the constructor.
     */
    GuideWiFiContract.GuideWiFiView view;
    /**
     * At most one pending guide-done retry. A newer retry replaces it, and pause
     * cancels it.
     */
    private Subscriber retrySubscription;
    /**
     * Counts failed guide-done attempts. It is reset to 0 after success or the final failure, so a later
     * call gets the full retry count again.
     */
    private int retryCount = 0;
    public GuideWiFiPresenterImpl(GuideWiFiContract.GuideWiFiView view) {
        this.view = view;

    }

    /**
     * Each retry makes a fresh setGuideDone call, and onStart replaces any retry still waiting.
     * The call is made whether the timer emits or errors. No observeOn is applied, so it runs on
     * the timer's thread rather than the main thread.
     */
    private void scheduleRetry() {//1秒后重试设置引导结束
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                            retrySubscription.unsubscribe();
                        }
                        retrySubscription = this;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        setGuideDone();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    public void onTick(Long id) {
                        setGuideDone();
                    }
                });
    }

    @Override
    public void loadWlanConfig() {
        // Passes the router's list unchanged; the activity reads its first two entries.
        requestService.GetWlanCfg(new ICompletionListener() {

            @Override
            public void onFailure(int errorcode) {
                view.onWlanLoadFailed(errorcode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                List<Wlan.WlanCfg> wlanCfgList = ((Protocal1901Parser) baseResult).getWlanCfgAll().getWlanList();
                view.showWlanCfgs(wlanCfgList);
            }
        });

    }

    @Override
    public void saveWlanConfig(Wlan.WlanCfgAll wlanCfgAll) {
        requestService.SetWlanCfg(wlanCfgAll, new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                view.onWlanSaveFailed(errorcode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Logger2.log("---------","设置wifi成功");
                view.onWlanSaved();
            }
        });

    }

    /**
     * Finds the first node with role 1. Its mode is a model name, which the view has no member
     * to receive (its int role ignores codes), so nothing is reported.
     */
    public void fetchNodeStatus() {//找到role为1的节点并回调其mode
        requestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                List<Node.MxpInfo> nodeList = ((Protocal1700Parser) baseResult).getMeshNodeList().getNodeList();
                if (nodeList != null && nodeList.size() > 0) {
                    for (Node.MxpInfo baseInfo : nodeList) {
                        if (1 == baseInfo.getRole()) {
                            break;
                        }

                    }

                }

            }
        });

    }

    @Override
    public void resume() {
        fetchNodeStatus();
    }

    @Override
    public void pause() {
        // Only the waiting retry is cancelled; retryCount is kept, so a later setGuideDone failure
        // continues the count instead of starting over.
        if (retrySubscription != null&&!retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
        }

    }

    @Override
    public void checkSuite() {//检测是不是套装
        requestService.GetIsSuilt(new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                view.onSuiteCheckFailed(errorcode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                boolean suiteStatus = ((Protocal1600Parser)result).getIsSuit().getStatus();
                view.showSuiteStatus(suiteStatus);
            }
        });
    }

    @Override
    public void setGuideDone() {
        // Allows seven retries, eight attempts in all. Example: the first failure finds retryCount
        // 0, schedules a retry and counts 1, and the seventh makes it 7. The eighth failure finds
        // 7, resets it to 0 and reports onGuideDoneFailed. retryCount is raised right after
        // scheduling, which is early enough because the retry fires 1 s later.
        requestService.SetGuideDone(new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                if (retryCount < 7) {
                    scheduleRetry();
                    retryCount++;
                } else {
                    retryCount = 0;
                    view.onGuideDoneFailed(errorcode);
                }
                Logger2.log("--------","failed");
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                retryCount = 0;
                view.onGuideDone();
            }
        });

    }

    @Override
    public void loadMeshId() {
        // A missing mesh_id is sent as an empty string, so the view always gets a non-null value,
        // and that value cannot match a non-empty expected id.
        requestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int errorcode) {
                view.onMeshIdFailed(errorcode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                String meshId = ((Protocal0100Parser) baseResult).mesh_id;
                if (meshId != null) {
                    view.showMeshId(meshId);
                }else{
                    view.showMeshId("");
                }
            }
        });
    }
}
