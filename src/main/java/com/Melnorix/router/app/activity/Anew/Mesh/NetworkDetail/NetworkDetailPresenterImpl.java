package com.Melnorix.router.app.activity.Anew.Mesh.NetworkDetail;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1804Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1808Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Presenter for the WAN detail screen. Traffic and diagnostics each repeat by scheduling a new
 * refresh after every response while polling is set; pause ends both loops.
 */
public class NetworkDetailPresenterImpl extends BaseRequestHolder implements NetworkDetailContract.NetworkDetailPresenter {



    NetworkDetailContract.NetworkDetailView view;
    public NetworkDetailPresenterImpl(NetworkDetailContract.NetworkDetailView view) {
        this.view = view;
    }

    /**
     * Each field holds the latest pending refresh of its loop so pause can cancel it.
     */
    private Subscriber trafficSubscription;
    private Subscriber diagSubscription;
    private boolean polling;
    private boolean paused;
    private int tickCount = 0;
    private int totalUpRate = 0;
    private int totalDownRate = 0;
    private int failureCount = 0;
    private int reservedCount = 0;
    private int spareCount = 0;

    private void scheduleTrafficRefresh(){
        Observable.timer(5, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object aLong) {
                loadConnStatus();
            }

            // Any earlier traffic refresh still pending is unsubscribed before this one is stored,
            // so at most one is held and the loop never runs twice in parallel.
            @Override
            public void onStart() {
                super.onStart();
                if(trafficSubscription!=null){
                    if(!trafficSubscription.isUnsubscribed()){
                        trafficSubscription.unsubscribe();
                    }
                }
                trafficSubscription = this;
            }
        });
    }

    private void scheduleDiagRefresh(){
        Observable.timer(8, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object aLong) {
                startSpeedMonitor();
            }

            // Same single-pending rule as the traffic loop, for diagnostics.
            @Override
            public void onStart() {
                super.onStart();
                if(diagSubscription!=null){
                    if(!diagSubscription.isUnsubscribed()){
                        diagSubscription.unsubscribe();
                    }
                }
                diagSubscription = this;
            }
        });
    }

    @Override
    public void loadWanStatus() {
        requestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onFailure(int result) {
                Logger2.log("--------获取wan口数据失败：" , result+"");
                view.showLoadError(result);

            }

            @Override
            public void onSuccess(BaseResult result) {
                List<Protocal1800Parser.WanPortStatus> wan = ((Protocal1800Parser)result).getWan();
                if(wan != null && !wan.isEmpty()) {
                    // Only the first WAN port is shown. A null or empty list and a null first entry
                    // all report code 546.
                    Protocal1800Parser.WanPortStatus wanPortStatus = wan.get(0);
                    if (wanPortStatus != null) {
                        view.showWanPortStatus(wanPortStatus);
                    }
                    else {
                        view.showLoadError(546);
                    }
                }
                else {
                    view.showLoadError(546);
                }
            }
        });

    }

    @Override
    public void resume() {
        polling = true;
        failureCount = 0;
        // The screen starts the traffic loop only once, so a loop ended by pause starts again here.
        if (paused) {
            paused = false;
            loadConnStatus();
        }
    }

    @Override
    public void pause() {
        // The flag is cleared before cancelling, so a response already in flight does not schedule
        // a new refresh.
        polling = false;
        paused = true;
        if(trafficSubscription!=null && !trafficSubscription.isUnsubscribed()) {
            trafficSubscription.unsubscribe();
        }
        if(diagSubscription!=null && !diagSubscription.isUnsubscribed()) {
            diagSubscription.unsubscribe();
        }
    }

    @Override
    public void startSpeedMonitor() {
        requestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int result) {
                view.showDiagError(result);
                if(polling)scheduleDiagRefresh();
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1804Parser parser = (Protocal1804Parser)result;
                Wan.nWanDiag diag = parser.getnWanDiag();
                // Rescheduling happens only after a non-empty result or a failure. A null or empty
                // diag shows 546 and ends the diagnostics loop.
                if(diag!=null && diag.getDiagsCount()>0){
                    Wan.WanDiag diags = diag.getDiags(0);
                    view.showDiag(diags);
                    if(polling)scheduleDiagRefresh();
                }else{
                    view.showDiagError(546);
                }

            }
        });
    }

    @Override
    public void loadConnStatus() {
        // Totals restart at zero for every request, so the shown rates come from one response
        // only. The failure count restarts after a successful response.
        totalUpRate = 0;
        totalDownRate = 0;
        requestService.GetTrafficInfo(new ICompletionListener() {
            @Override
            public void onFailure(int result) {
                // While the count is below 3, a failure schedules another attempt if polling is
                // set. Otherwise the speed is shown as 0 and 0.
                if(failureCount<3){
                    if(polling)scheduleTrafficRefresh();
                }else {
                    view.showSpeed(0,0);
                }
                failureCount ++;
            }

            @Override
            public void onSuccess(BaseResult result) {
                failureCount = 0;
                Protocal1808Parser parser = (Protocal1808Parser)result;
                List<Wan.WanPortRate> wanList = parser.getWanRate().getWanList();
                // Rates of all WAN ports are summed: ports at 100/200 and 50/30 give
                // showSpeed(150, 230). A null or empty list shows 0 and 0, because the totals were
                // just reset.
                if(wanList!=null&&wanList.size()>0){
                    for(Wan.WanPortRate rate:wanList){
                        totalUpRate += rate.getUprate();
                        totalDownRate += rate.getDownrate();
                    }
                    view.showSpeed(totalUpRate,totalDownRate);
                }else {
                    view.showSpeed(totalUpRate,totalDownRate);
                }
                if(polling)scheduleTrafficRefresh();
            }
        });
    }
}
