/*
 * Sends the detail screen's requests through requestService, casts each reply to its protocol
 * parser and hands the unpacked lists to the view. Host-list polling is the only repeating work:
 * resume sets isPolling and fetches, and each successful reply schedules the next fetch five
 * seconds later while isPolling is still true. pause clears the flag and cancels the pending
 * timer. A failed host-list request schedules nothing, so polling stops until resume runs again.
 * The other requests run once per call and report failures through showGroupError, onLoadFailed or
 * onBlacklistSaveFailed.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2002Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2202Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2204Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OneDeviceInfoPresenterImpl extends BaseRequestHolder implements OneDeviceInfoContract.OneDeviceInfoPresenter {
    /**
     * The screen that receives every reply; set once in the constructor.
     */
    OneDeviceInfoContract.OneDeviceInfoView view;
    /**
     * Set by resume and cleared by pause; it is read after each host-list reply.
     */
    private boolean isPolling;
    /**
     * Pending five-second timer, replaced on each schedule so at most one is outstanding.
     */
    private Subscription refreshSubscription;

    public OneDeviceInfoPresenterImpl(OneDeviceInfoContract.OneDeviceInfoView view) {
        this.view = view;
    }

    private void fetchHostList() {
        requestService.GetHostList(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2000Parser hostList = (Protocal2000Parser) result;
                // A reply without hosts skips the view, but the poll is still rescheduled below.
                if (hostList != null && hostList.getHostLists() != null) {
                    List<Onhosts.hostInfo> hostLis = hostList.getHostLists().getHostsList();
                    view.showHostList(hostLis);
                }
                // Checked after the reply arrives, so a pause that lands while a request is in
                // flight stops the loop here.
                if (isPolling) {
                    scheduleRefresh();
                }
            }

            // Nothing is rescheduled on failure, so the polling loop ends here.
            @Override
            public void onFailure(int i) {

            }
        });
    }

    /**
     * Cancels the previous timer before starting a new one, so repeated calls never leave two
     * fetches pending. The timer fires once, on the main thread.
     */
    private void scheduleRefresh() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        refreshSubscription = Observable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long tick) {
                fetchHostList();
            }
        });
    }

    @Override
    public void fetchRemarks() {
        requestService.GetRemarklist(new ICompletionListener() {
            // Lives on this listener instance, so each fetchRemarks call starts with it null.
            private List<Onhosts.DevicMarks> remarks;

            @Override
            public void onSuccess(BaseResult result) {
                Protocal2002Parser remark = (Protocal2002Parser) result;
                Onhosts.DeviceMarkList dml = remark.getDeviceMarkList();
                // When the reply has no mark list, showGroupError(-1) is sent and showRemarks
                // still runs with null, which the view ignores.
                if (dml != null) {
                    remarks = dml.getMarksList();
                } else {
                    view.showGroupError(-1);
                }
                view.showRemarks(remarks);
            }

            @Override
            public void onFailure(int code) {
                view.showGroupError(code);
            }
        });
    }

    @Override
    public void saveBlacklist(Macfilter.mf_lists ruleLists) {
        requestService.SetMacfilter(ruleLists, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onBlacklistSaved();
            }

            @Override
            public void onFailure(int code) {
                view.onBlacklistSaveFailed();
            }
        });
    }

    @Override
    public void resume() {
        // The flag is set before fetching so that the first reply already reschedules.
        isPolling = true;
        fetchHostList();
    }

    @Override
    public void pause() {
        // Cancels any pending refresh and stops new ones from being scheduled after the next reply.
        isPolling = false;
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    public void fetchBlacklist() {
        requestService.GetMacfilter(new ICompletionListener() {
            private List<Macfilter.mf_rule> rules;

            @Override
            public void onSuccess(BaseResult result) {
                Protocal2100Parser ruleList = (Protocal2100Parser) result;
                rules = ruleList.getMf_lists().getRulesList();
                // A null rule list is reported as onLoadFailed(2100) instead of being shown.
                if (rules != null) {
                    view.showBlacklistRules(rules);
                } else {
                    view.onLoadFailed(2100);
                }
            }

            @Override
            public void onFailure(int code) {
                view.onLoadFailed(code);
            }
        });
    }

    @Override
    public void fetchFamilyGroups() {
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2204Parser rules = (Protocal2204Parser) result;
                // An empty reply becomes code 546, which the view checks as 0x222 to show the
                // default location label.
                if (rules != null && rules.getFamilyGroup() != null) {
                    List<Family.familyRule> familyRules = rules.getFamilyGroup().getFamilyRuleList();
                    view.showFamilyGroups(familyRules);
                } else {
                    view.showGroupError(546);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showGroupError(errorCode);
            }
        });
    }

    @Override
    public void fetchUserGroups() {
        //-------------2202----------------
        requestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2202Parser usersList = (Protocal2202Parser) result;
                List<Family.DeviceInfo> deviceInfos = usersList.getUserGroup().getDevList();
                // showDevices resolves the host id and then calls fetchFamilyGroups, so one
                // user-group request also refreshes the group label.
                view.showDevices(deviceInfos);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showGroupError(errorCode);
            }
        });
    }
}
