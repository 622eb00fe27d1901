/*
 * Backs the mesh internet screen by sending requests through requestService and passing each reply
 * to the view. initView fetches the WAN config for display, loadWlanSsid shows the first WLAN's
 * SSID, and loadWanDiag shows the first diagnostic's status. onWanConfig saves a config and, on
 * failure, resends the stored wanCfg after a one-second delay, up to three times, before reporting
 * onSaveFailed. resume and pause toggle retryEnabled, which decides whether a new retry is
 * scheduled.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1804Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MeshInternetPresenter extends BaseRequestHolder implements MeshInternetContract.Presenter {

    MeshInternetContract.View2 view;
    /**
     * Counts failed saves since the last success. It is reset by a successful save and when a
     * failure is reported.
     */
    private int retryCount = 0;
    /**
     * False until resume is first called, so a failure before that schedules no resend.
     */
    private boolean retryEnabled;
    /**
     * Held so a retry can resend the config without the view passing it again; a success does not
     * clear it.
     */
    Wan.WanCfg wanCfg;

    public MeshInternetPresenter(MeshInternetContract.View2 view) {
        this.view = view;
    }

    // Re-sends the last WAN config after one second while retrying is enabled.
    private void scheduleRetry() {
        if (retryEnabled) {
            Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {

                // wanCfg is read when the tick fires, so the most recent config is the one resent.
                // retryEnabled is checked only when scheduling, so a tick already scheduled still
                // resends after pause.
                public void onTick(Long l) {
                    if (wanCfg != null) {
                        onWanConfig(wanCfg);
                    }
                }

                @Override
                public void call(Object o) {
                    onTick((Long) o);
                }
            });
        }
    }

    @Override
    public void initView() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.showError(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The reply is cast to Protocal1802Parser without a check, so this relies on
                // GetWanCfg delivering that parser type.
                Protocal1802Parser body = (Protocal1802Parser) result;
                view.showWanConfig(body);
            }
        });

    }

    @Override
    public void onWanConfig(Wan.WanCfg wanCfg) {
        this.wanCfg = wanCfg;
        // retryCount is not reset here, so a new save started during a retry run continues that
        // run's count.
        requestService.SetWanCfg(wanCfg, new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult baseResult) {
                Logger2.log("-----------", "成功");
                retryCount = 0;
                view.onSaveSuccess();
            }

            @Override
            public void onFailure(int responseCode) {
                Logger2.log("---------retry", "重试第" + retryCount + "次--responseCode=" + responseCode);
                // retryCount is read before it is incremented, so failures at counts 0, 1 and 2
                // each schedule a resend and the fourth failure in a row is reported, which makes
                // one send plus three retries. Because the timer waits one second, the increment
                // lands before the resend fires.
                if (retryCount < 3) {
                    scheduleRetry();
                    retryCount++;
                } else {
                    retryCount = 0;
                    view.onSaveFailed(responseCode);
                }
            }
        });
    }

    @Override
    public void resume() {
        retryEnabled = true;
    }

    @Override
    public void pause() {
        retryEnabled = false;
    }

    @Override
    public void loadWlanSsid() {

        requestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {

            }

            @Override
            public void onSuccess(BaseResult result) {
                // Only the first WLAN entry is used; a null config or an empty list shows no SSID.
                Wlan.WlanCfgAll wlanCfgAll = ((Protocal1901Parser) result).getWlanCfgAll();
                if (wlanCfgAll != null) {
                    List<Wlan.WlanCfg> mWlanCfgList = wlanCfgAll.getWlanList();
                    if (mWlanCfgList != null && mWlanCfgList.size() > 0) {
                        Wlan.WlanCfg MeshWlanCfg = mWlanCfgList.get(0);
                        final String connStaSsid = MeshWlanCfg.getSsid();

                        view.showSsid(connStaSsid);
                    }
                }

            }
        });


    }

    @Override
    public void loadWanDiag() {
        requestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {

            }

            @Override
            public void onSuccess(BaseResult result) {
                // Shows the status of the first diag entry. A reply with no entries shows nothing.
                Wan.nWanDiag wanDiag = ((Protocal1804Parser) result).getnWanDiag();
                if (wanDiag.getDiagsCount() == 0) {
                    return;
                }
                Wan.MESH_CONN_STA status = wanDiag.getDiags(0).getStatus();
                view.showConnStatus(status);
            }
        });
    }

}
