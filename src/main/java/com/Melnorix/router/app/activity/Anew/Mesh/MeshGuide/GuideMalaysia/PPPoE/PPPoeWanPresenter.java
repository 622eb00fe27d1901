/*
 * Drives the PPPoE WAN step of the mesh setup. loadWanCfg fills the view with the router's first
 * WAN port config. setWanCfg sends a new config and follows it through diagnosis queries and mesh
 * id polling. A failed send is retried after 1.5 seconds, the diagnosis is re-queried after 3
 * seconds, and the mesh id is polled every 3 seconds, each with its own counter. Diagnosis replies
 * are sorted by error code first: an authentication error stops with showAuthError, server errors
 * and no response have their own retry budget, and every other code is judged by connection
 * status. Giving up calls resetState, which zeroes all counters and reports showSuccess to the
 * view.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.PPPoE;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.AppUtils;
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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PPPoeWanPresenter extends BaseRequestHolder implements PPPoeContract.Presenter{
    /**
     * The running mesh id poll. Each pollMeshId call replaces it, and it is stopped when an id is
     * found or the poll gives up.
     */
    private Subscription subscription;
    PPPoeContract.View2 view;
    /**
     * Retry limits: 5 config resends, 5 re-queries for server errors or no response, 8 mesh id
     * requests and 10 re-queries while not yet connected.
     */
    private int setWanCfgRetryCount = 0;
    private int authRetryCount = 0;
    private int meshIdRetryCount = 0;
    private int diagRetryCount = 0;

    /**
     * The last config sent, reused by retrySetWanCfg.
     */
    private Wan.WanCfg wanCfg;

    /**
     * Fields for the latest diagnosis reply. They are overwritten on each reply and read only
     * inside its handler.
     */
    private Wan.MESH_CONN_STA connStatus;
    private Wan.MESH_CONN_ERR errCode;

    public PPPoeWanPresenter(PPPoeContract.View2 view){
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Zeroes the counters, as the auth error and mesh id paths also do. It also calls showSuccess,
     * which the error paths below trigger before their own showError call.
     */
    private void resetState(){
        resetCounters();
        view.showSuccess();
    }

    /**
     * Clears the counters without any view call, for paths where the view gets a more specific
     * message.
     */
    private void resetCounters(){
        setWanCfgRetryCount = 0;
        authRetryCount = 0;
        meshIdRetryCount = 0;
        diagRetryCount = 0;
    }

    // Resends the last WAN config after a 1.5 second delay
    private void retrySetWanCfg(){
        // There is no observeOn, so the resend is not moved to the Android main thread.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(wanCfg != null){
                            setWanCfg(wanCfg);
                        }
                        else{
                            resetState();
                        }
                    }
                });
    }

    // Queries the WAN diagnosis again after 3 seconds, also when the timer fails
    private void scheduleWanDiag(){
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        queryWanDiag();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        queryWanDiag();
                    }
                });
    }

    // Asks for the mesh id every 3 seconds, at most 8 times
    private void pollMeshId(){
        subscription = Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Long aLong) {
                        // Worked timing: the count goes from 0 to 8 on the ticks at 3 through 24
                        // seconds. The ninth tick, at 27 seconds, stops polling and calls
                        // resetState, so the view gets showSuccess with no mesh id.
                        if(meshIdRetryCount < 8){
                            requestMeshId();
                            meshIdRetryCount ++;
                        } else {
                            if(subscription != null && !subscription.isUnsubscribed()){
                                subscription.unsubscribe();
                            }
                            resetState();
                        }
                    }
                });
    }

    /**
     * The two diagnosis counters are separate. A run can spend 5 re-queries on server errors and
     * another 10 on not-connected states, about 45 seconds in all, before giving up.
     */
    private void queryWanDiag(){
        requestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only the first diagnosis entry is read. A reply with none counts as not
                // connected yet, so it is re-queried like DISCONNECT.
                Wan.nWanDiag nWanDiag = ((Protocal1804Parser)result).getnWanDiag();
                Wan.WanDiag diag1 = nWanDiag.getDiagsCount() > 0 ? nWanDiag.getDiags(0)
                        : Wan.WanDiag.newBuilder().setStatus(Wan.MESH_CONN_STA.DISCONNECT).build();

                connStatus = diag1.getStatus();
                errCode = diag1.getErrcode();

                Logger2.debug("alexMorgan", "pppoe GetWanDiag  onSuccess  mStatus="+connStatus+"errcode=="+errCode);

                // Checked before the status switch. An authentication error shows its message and
                // stops here, with no retry; the counters are reset.
                if(errCode == Wan.MESH_CONN_ERR.AUTH_ERROR){
                    resetCounters();
                    view.showAuthError();
                }
                else if(errCode == Wan.MESH_CONN_ERR.SERVER_ERROR || errCode == Wan.MESH_CONN_ERR.NORESP){
                    // SERVER_ERROR and NORESP share authRetryCount. Worked count: 0 to 4 gives 5
                    // delayed re-queries, and the sixth such reply resets. The error type sent is
                    // SERVER_ERROR's ordinal, even for NORESP, so its number follows the enum's
                    // declaration order.
                    if(authRetryCount < 5){
                        scheduleWanDiag();
                        authRetryCount ++;
                    } else {
                        resetState();
                        view.showError(Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal(), -1);
                    }
                }
                else{
                    // Every other error code, including SUCCESS, is judged by status alone.
                    switch (connStatus) {
                        case CONNECTED:
                            pollMeshId();
                            break;
                        case CONNECTING:
                        case DIALING:
                        case DISCONNECT:
                            // Worked count: 10 re-queries about 3 seconds apart. The 11th
                            // not-connected reply gives showSuccess followed by showError(0, 3).
                            if(diagRetryCount < 10){
                                scheduleWanDiag();
                                diagRetryCount ++;
                            } else {
                                resetState();
                                view.showError(0, 3);
                            }
                            break;
                        case UNPLUGED:
                            resetState();
                            // An unplugged port ends the run on the first reply, with no retry.
                            view.showError(0, 0);
                            break;
                        default:
                            resetState();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int responseCode) {
                // A failed diagnosis request gives up at once.
                resetState();
            }
        });
    }

    /**
     * Shows only the first port's config. A null config, an empty port list or a failed request
     * all give the view null.
     */
    @Override
    public void loadWanCfg() {
        requestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Wan.WanCfg wanCfg = ((Protocal1802Parser) result).getWanCfg();
                if(null != wanCfg){
                    List<Wan.WanPortCfg> wans = wanCfg.getWanList();
                    if(null != wans && wans.size() > 0){
                        Wan.WanPortCfg cfg = wans.get(0);
                        view.showWanPortCfg(cfg);
                        return;
                    }
                }
                view.showWanPortCfg(null);
            }

            @Override
            public void onFailure(int responseCode) {
                view.showWanPortCfg(null);
            }
        });
    }

    @Override
    public void setWanCfg(Wan.WanCfg wanCfg) {
        // Stored before sending so that retries resend the same config.
        this.wanCfg = wanCfg;
        requestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                queryWanDiag();
            }

            @Override
            public void onFailure(int responseCode) {
                // Worked count: 5 resends, 6 sends in all. The sixth failure calls resetState.
                if(setWanCfgRetryCount < 5){
                    retrySetWanCfg();
                    setWanCfgRetryCount ++;
                } else {
                    resetState();
                }
            }
        });
    }

    /**
     * A result counts only when both the id and the password are non-empty. Otherwise the poll's
     * next tick asks again.
     */
    public void requestMeshId() {
        Logger2.debug("---------","正在获取meshId");
        requestService.GetMeshIdInfo(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                BasicInfo.MeshIdInfo meshIdInfo = ((Protocal1605Parser) result).getMeshIdInfo();
                String meshId = meshIdInfo.getMeshId();

                if (meshId.length() > 0) {
                    String pwd = meshIdInfo.getMeshPwd();
                    if (pwd.length() > 0) {
                        if (subscription != null && !subscription.isUnsubscribed()) {
                            subscription.unsubscribe();
                        }
                        resetCounters();

                        enableCloud();

                        view.showMeshId(meshId);
                    }
                }
            }

            // A failed request is ignored, and the next poll tick tries again.
            @Override
            public void onFailure(int responseCode) {}
        });
    }

    /**
     * Runs only with a cloud login. The account update follows setCloudEnable whether that call
     * succeeds or fails.
     */
    private void enableCloud(){
        if(AppUtils.hasCloudLogin()) {
            requestService.setCloudEnable(1, new LocalICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    updateCloudAccount();
                }

                @Override
                public void onFailure(int responseCode) {
                    updateCloudAccount();
                }
            });
        }
    }

    private void updateCloudAccount(){
        // Sends the app's user name, and both outcomes are ignored.
        requestService.requestUpdateCloudAccount(app.getUserName(), new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {}

            @Override
            public void onFailure(int responseCode) {}
        });
    }
}
