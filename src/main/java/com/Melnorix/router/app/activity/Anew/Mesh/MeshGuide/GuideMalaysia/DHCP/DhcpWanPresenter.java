/*
 * Drives the DHCP WAN step of the mesh setup as a chain of router requests. setWanCfg sends the
 * config, a successful send starts queryWanDiag, and a CONNECTED diagnosis starts pollMeshId,
 * which asks for the mesh id until one arrives with a password. Each stage has its own retry
 * counter and delay: the config is resent after 1.5 seconds, the diagnosis is re-queried after 3
 * seconds, and the mesh id is polled every 3 seconds. When a limit is reached, a request fails or
 * a state is unexpected, resetState ends the run, sometimes followed by showError. A found mesh id
 * turns on cloud access when the user has a cloud login and hands the id to the view.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.DHCP;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.LocalICompletionListener;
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
import rx.schedulers.Schedulers;

public class DhcpWanPresenter extends BaseRequestHolder implements DhcpWanContract.Presenter {

    /**
     * The running mesh id poll, held so it can be stopped when an id arrives or the poll gives up.
     * Each pollMeshId call replaces it.
     */
    private Subscription subscription;
    DhcpWanContract.View2 view;
    /**
     * Retry counters, each checked against its own limit: 5 config resends, 10 diagnosis
     * re-queries and 8 mesh id requests.
     */
    private int setWanCfgRetryCount = 0;
    private int meshIdRetryCount = 0;
    private int diagRetryCount = 0;

    /**
     * The last config passed to setWanCfg, kept so retrySetWanCfg can resend it.
     */
    private Wan.WanCfg wanCfg;

    /**
     * Status and error code of the latest diagnosis reply. Each reply overwrites them, and they
     * are read only inside that reply's handler.
     */
    private Wan.MESH_CONN_STA connStatus;
    private Wan.MESH_CONN_ERR errCode;

    public DhcpWanPresenter(DhcpWanContract.View2 view){
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Resets the counters on every give-up path; a run that ends with a mesh id zeroes them too, so
     * a later setWanCfg starts with full counts.
     */
    private void resetState(){
        setWanCfgRetryCount = 0;
        meshIdRetryCount = 0;
        diagRetryCount = 0;
        view.showReset();
    }

    // Resends the last WAN config after a 1.5 second delay
    private void retrySetWanCfg(){
        // The subscription has no observeOn, so unlike scheduleWanDiag the resend is not moved to
        // the Android main thread.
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
                        // Worked timing: ticks at 3, 6 … 24 seconds send 8 requests while the
                        // count goes from 0 to 8. The ninth tick, at 27 seconds, finds 8, stops
                        // the interval and resets.
                        if(meshIdRetryCount < 8){
                            requestMeshId();
                            meshIdRetryCount ++;
                        } else {
                            if(subscription != null && !subscription.isUnsubscribed()){
                                subscription.unsubscribe();
                                subscription = null;
                            }
                            resetState();
                        }
                    }
                });
    }

    /**
     * Reads the router's WAN diagnosis and picks the next step, first from the error code and then
     * from the status. Every re-query goes through scheduleWanDiag.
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

                Logger2.debug("alexMorgan","dhcp GetWanDiag  onSuccess  mStatus="+connStatus+"errcode=="+errCode);

                // Any error code other than SUCCESS queries again after a delay, counting against
                // diagRetryCount, and ends the flow once the limit is reached.
                if(errCode != Wan.MESH_CONN_ERR.SUCCESS){
                    // Worked count: the first query comes from setWanCfg. With diagRetryCount
                    // going from 0 to 9, 10 re-queries are scheduled, about 30 seconds in all. The
                    // 11th failing reply resets without calling showError.
                    if(diagRetryCount < 10){
                        scheduleWanDiag();
                        diagRetryCount ++;
                    } else {
                        resetState();
                    }
                }
                else{
                    switch (connStatus) {
                        case CONNECTED:
                            // CONNECTED with SUCCESS is the only way on to the mesh id stage.
                            pollMeshId();
                            break;
                        case CONNECTING:
                        case DIALING:
                        case DISCONNECT:
                            // This counter is shared with the error-code branch above, so both
                            // kinds of reply draw on the same 10 re-queries.
                            if(diagRetryCount < 10){
                                scheduleWanDiag();
                                diagRetryCount ++;
                            } else {
                                resetState();
                                // Shown after showReset, with 0 as the error type and 3 as the
                                // code.
                                view.showError(0, 3);
                            }
                            break;
                        case UNPLUGED:
                            resetState();
                            // An unplugged WAN port ends the run on the first reply, with no
                            // retry, giving type 0 and code 0.
                            view.showError(0, 0);
                            break;
                        // Any status not listed resets without an error message.
                        default:
                            resetState();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int responseCode) {
                Logger2.warn("alexMorgan","GetWanDiag onFailure responseCode"+responseCode);
                // A failed diagnosis request ends the run at once, with no retry.
                resetState();
            }
        });
    }

    /**
     * Sends one mesh id request. A result counts only when both the id and the password are
     * non-empty. An empty value or a failed request does nothing, so the next pollMeshId tick asks
     * again until the limit.
     */
    public void requestMeshId() {
        Logger2.debug("alexMorgan","正在获取meshId");
        requestService.GetMeshIdInfo(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                Logger2.debug("alexMorgan","GetMeshIdInfo onSuccess=");
                BasicInfo.MeshIdInfo meshIdInfo = ((Protocal1605Parser) result).getMeshIdInfo();
                String meshId = meshIdInfo.getMeshId();

                if (meshId.length() > 0) {
                    String pwd = meshIdInfo.getMeshPwd();
                    if (pwd.length() > 0) {
                        // Stops further mesh id polls and zeroes the retry counts.
                        if (subscription != null && !subscription.isUnsubscribed()) {
                            subscription.unsubscribe();
                        }
                        setWanCfgRetryCount = 0;
                        meshIdRetryCount = 0;
                        diagRetryCount = 0;

                        enableCloud();

                        view.showMeshId(meshId);
                    }
                }
            }

            @Override
            public void onFailure(int responseCode) {
                Logger2.debug("alexMorgan","GetMeshIdInfo responseCode="+responseCode);
            }
        });
    }

    /**
     * Runs only when the app has a cloud login. setCloudEnable is sent with 1, and the account
     * update follows whether that call succeeds or fails.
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

    /**
     * Entry point of the flow. The config is stored before sending so every retry resends the same
     * one.
     */
    @Override
    public void setWanCfg(Wan.WanCfg wanCfg) {
        this.wanCfg = wanCfg;
        requestService.SetWanCfg(wanCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Logger2.debug("alexMorgan","dhcp SetWanCfg onSuccess");
                queryWanDiag();
            }

            @Override
            public void onFailure(int responseCode) {
                Logger2.verbose("alexMorgan","dhcp SetWanCfg onFailure responseCode="+responseCode);
                // Reconnects to the local router on every failure, including the last one, before
                // deciding whether to retry.
                AppUtils.reconnectLocalRouter();

                // Worked count: setWanCfgRetryCount going from 0 to 4 gives 5 resends, 6 sends in
                // all. The sixth failure calls resetState.
                if(setWanCfgRetryCount < 5){
                    retrySetWanCfg();
                    setWanCfgRetryCount ++;
                } else {
                    resetState();
                }
            }
        });
    }
}
