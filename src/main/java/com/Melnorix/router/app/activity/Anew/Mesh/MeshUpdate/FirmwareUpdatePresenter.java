/*
 * Drives firmware checks, downloads and upgrades for mesh devices by sending requests through the
 * inherited requestService and reporting each step to the view field. There are two paths. The
 * first is a single-device path: showEmpty fetches update info, and hideLoading registers status
 * handlers and starts a getUpdateStatus loop that the handlers keep alive on a java.util.Timer.
 * The second is a multi-device path: showDevices asks for newer versions, and showUpdatable starts
 * a MultiUpgrade loop driven by Rx timers that stops once op reaches OP_UPGRADING. Retry counters,
 * op and lastProgress are shared across callbacks. pause clears active so that due timer work is
 * parked in pending flags, and resume replays it.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0001Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0388Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1706Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 固件检查、下载与升级
 */

public class FirmwareUpdatePresenter extends BaseRequestHolder implements MeshUpdateContract.MeshUpdateView {
    /**
     * 旧固件更新的获取升级信息
     */
    private TimerTask updateInfoTask;
    /**
     * Keyed by FirmwareUpdateStatus; dispatchStatus finds the entry through the ordinal held in
     * updateStatus.
     */
    private HashMap<Constants.FirmwareUpdateStatus, StatusHandler> statusHandlers;
    /**
     * Holds the pending 500 ms poll. Both timer subscriptions are created only after
     * cancelSubscriptions, so at most one multi-upgrade timer is pending at a time.
     */
    private Subscription progressSubscription;
    /**
     * Holds the pending 1 s retry created by scheduleUpgradeRetry.
     */
    private Subscription retrySubscription;

    /**
     * 主从
     */
    UcMOlUpgrade.fw_multi_upgrade_info_t multiUpgradeInfo;

    /**
     * Receives every UI update and result this class produces.
     */
    MeshUpdateContract.MeshUpdatePresenter view;
    /**
     * These values match the op field of MultiUpgrade replies, as switched on in
     * requestMultiUpgrade.
     */
    private static final int OP_READY = 0;
    private static final int OP_CONNECTING = 1;
    private static final int OP_NO_MEMORY = 2;
    private static final int OP_UPGRADING = 3;
    private static final int OP_DOWNLOAD_FAILED = 4;
    /**
     * Holds the last op the device reported. It is -1 before any reply and again after onRetry.
     * While it equals OP_UPGRADING, requestMultiUpgrade returns at once.
     */
    private int op = -1;
    /**
     * Holds the highest percent shown on the multi-device path, so the bar never moves backwards.
     */
    private int lastProgress;
    /**
     * Holds the raw status of the last status reply, read by dispatchStatus as an enum ordinal.
     */
    private int updateStatus;
    /**
     * Created on first use and reused; each update-info retry runs on its thread after 4 s.
     */
    private Timer updateInfoTimer;
    /**
     * Created lazily and shared by every status poll; its tasks run on the timer's background
     * thread.
     */
    private Timer statusPollTimer;
    private Protocal0324Parser updateInfo;
    UcMOlUpgrade.fw_upgrade_info_t upgradeInfo;
    /**
     * Counts resends of the update-info query; retries stop once it reaches 8.
     */
    private int updateInfoRetries = 0;
    /**
     * Counts code-19 status failures. It is not reset on success, so the limit of 10 covers the
     * whole session.
     */
    private int statusRetries = 0;
    /**
     * Starts at 25. A successful enableCloud takes 5 off, leaving 20. handleError's default branch
     * then runs for 20, 15, 10 and 5, so there are four more polls before the value hits 0.
     */
    private int waitRemaining = 30 - 5;
    /**
     * Counts MultiUpgrade retries since the last reply with a positive firmware size; at 5,
     * scheduleUpgradeRetry gives up.
     */
    private int downloadRetries = 0;
    /**
     * Counts failed version queries; after 3 retries the check ends.
     */
    private int versionRetries = 0;
    /**
     * Set once enableCloud succeeds; handleError's default branch polls only after that.
     */
    private boolean cloudEnabled = false;
    /**
     * False between pause and resume; delayed callbacks check it before touching the UI or sending
     * requests.
     */
    private boolean active = true;
    /**
     * When true, status replies are ignored and code-19 failures are not retried.
     */
    private boolean cancelled = false;
    /**
     * Set when a multi-upgrade timer fires while paused; resume clears it and sends the request.
     */
    private boolean upgradePending = false;
    /**
     * Set when a version retry fires while paused; resume clears it and repeats the query.
     */
    private boolean versionQueryPending = false;


    public FirmwareUpdatePresenter(MeshUpdateContract.MeshUpdatePresenter view) {
        statusHandlers = new HashMap<>();
        this.view = view;
    }

    /**
     * 主从
     */
    private void requestMultiVersionInfo() {
        // A new version check restarts progress, so a percent from an earlier run cannot keep the
        // bar high.
        lastProgress = 0;
        requestService.getMultiVersionInfo(upgradeInfo, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0388Parser newParser = (Protocal0388Parser) result;
                UcMOlUpgrade.multi_version_info_t mvi = newParser.getMulti_version_info_t();
                // A reply with no version info changes nothing: the retry count is not reset and
                // the checking popup stays open.
                if (mvi != null) {
                    versionRetries = 0;
                    view.dismissCheckingPopup();
                    List<UcMOlUpgrade.version_info_t> version_infoList = mvi.getNewVerList();
                    // A missing or empty list of newer versions is reported as up to date, after
                    // the toast delay.
                    if (version_infoList != null && !version_infoList.isEmpty()) {// 有内容
                        view.showVersionInfos(version_infoList);
                    } else {
                        showDelayedToast(R.string.firmware_up_to_date);
                    }
                }
            }

            @Override
            public void onFailure(int responseCode) {
                Logger2.debug("-------requestUpdateInfo", "responseCode=" + responseCode);
                // Retries happen 1 s apart; the fourth failure closes the popup and reports up to
                // date rather than an error.
                if (versionRetries < 3) {
                    versionRetries++;
                    scheduleMultiVersionQuery();
                } else {
                    versionRetries = 0;
                    view.dismissCheckingPopup();
                    showDelayedToast(R.string.firmware_up_to_date);
                }
            }
        });
    }

    private void requestMultiUpgrade() {
        Logger2.debug("kamisama", "当前的状态 op = " + op);
        // Pending polls and retries are dropped first, so this request never runs alongside a
        // timer-driven one.
        cancelSubscriptions();
        if (op == OP_UPGRADING) {
            return;
        }
        requestService.MultiUpgrade(multiUpgradeInfo, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1706Parser parser = (Protocal1706Parser) result;
                UcMOlUpgrade.fw_multi_upgrade_info_t upgradeInfo = parser.getFw_multi_upgrade_info_t();
                if (upgradeInfo != null) {
                    // op is stored before the switch, so an OP_UPGRADING reply blocks every later
                    // call to this method until onRetry.
                    op = upgradeInfo.getOp();
                    switch (op) {
                        case OP_READY:
                            /**
                             * 可以进行升级操作
                             */
                            if (upgradeInfo.hasDownload()) {
                                UcMOlUpgrade.fw_download_info_t download = upgradeInfo.getDownload();
                                int total = download.getFwSize();
                                // A positive size guards the division below.
                                if (total > 0) {
                                    downloadRetries = 0;
                                    int recovered = download.getRecved();
                                    int left = download.getSecLeft();

                                    // Worked example: 500 received of 2000 gives 25. If
                                    // lastProgress is 30, the view shows 30, and any value above
                                    // 100 is capped at 100.
                                    int percent = recovered * 100 / total;
                                    percent = percent > lastProgress ? percent : lastProgress;
                                    percent = 100 < percent ? 100 : percent;
                                    view.showProgress(percent, left);
                                    lastProgress = percent;
                                    Logger2.debug("---------requestDownloadInfo", "total=" + total + " recover=" + recovered + " left=" + left);
                                    // Each valid progress reply schedules the next query 500 ms
                                    // later, which forms the polling loop.
                                    startProgressPolling();
                                } else {
                                    // A zero size or missing download block counts as a download
                                    // failure; once retries run out, handleError shows the
                                    // download-failure toast.
                                    scheduleUpgradeRetry(4097);
                                    Logger2.debug("kami","固件大小异常 size="+total);
                                }
                            } else {
                                scheduleUpgradeRetry(4097);
                            }
                            break;
                        case OP_CONNECTING:
                            Logger2.debug("--------", "CONNECTING=" + op);
                            // Still connecting, so the code polls again without updating progress.
                            startProgressPolling();
                            break;
                        case OP_NO_MEMORY:
                            // Code 9 leads to the not-enough-memory toast once retries run out.
                            scheduleUpgradeRetry(9);
                            break;
                        case OP_UPGRADING://升级中
                            Logger2.debug("--------", "UPGRADE=" + op);
                            // 取消请求
                            if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
                                progressSubscription.unsubscribe();
                            }
                            if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                                retrySubscription.unsubscribe();
                            }
                            // No further poll is scheduled, so the loop ends here and the view
                            // switches to loading.
                            view.showLoading();
                            break;
                        case OP_DOWNLOAD_FAILED:// 下载失败
                            // Download failures and unknown ops are retried the same way as a bad
                            // size.
                            scheduleUpgradeRetry(4097);
                            Logger2.debug("--------", "download_failed=" + op);
                            break;
                        default:
                            scheduleUpgradeRetry(4097);
                            Logger2.debug("--------", "未知的状态=" + op);
                            break;
                    }
                } else {
                    scheduleUpgradeRetry(4097);
                    Logger2.debug("--------", "数据返回异常");
                }
            }

            @Override
            public void onFailure(int responseCode) {
                Logger2.debug("-------requestDownloadInfo", "onFailure =" + responseCode);
                // The transport code is kept so that handleError can choose the matching message
                // after the last retry.
                scheduleUpgradeRetry(responseCode);
            }
        });
    }

    private void requestUpdateStatus() {
        // Handlers resend getUpdateStatus with this same listener, which is what keeps the status
        // loop going.
        requestService.getUpdateStatus(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                if (!cancelled) {
                    Protocal0001Parser statusParser = (Protocal0001Parser) result;
                    // Stored first because dispatchStatus reads the field, not the parser.
                    updateStatus = statusParser.status;
                    dispatchStatus(statusParser, this);
                }
            }

            @Override
            public void onFailure(int requestCode) {
                // Every failure is shown, even when cancelled is set.
                view.showError(requestCode);
                if (!cancelled) {
                    // Only code 19 is retried, 1 s later; other codes end the loop.
                    if (requestCode == 19) {
                        statusRetries++;
                        if (statusRetries >= 10) {
                            statusRetries = 0;
                            view.loadDevices();
                            ToastUtil.showById(R.string.system_update_failure);
                        } else {
                            scheduleStatusPoll(this, 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * 开启云
     */
    private void enableCloud() {
        // Reached only through handleError on code 15. A failure goes back to handleError with
        // this listener, so another code 15 enables the cloud again.
        requestService.setCloudEnable(1, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                cloudEnabled = true;
                waitRemaining = waitRemaining - 5;
                // Restarts the status loop once the cloud is on.
                requestUpdateStatus();
            }

            @Override
            public void onFailure(int requestCode) {
                handleError(requestCode, this);
            }
        });
    }

    /**
     * Starts the single-device update-info check and passes the parsed reply, or null, to
     * handleVersionResponse.
     */
    @Override
    public void showEmpty() {
        // 请求mesh设备升级信息 固件升级
        view.startUpgrade();
        requestService.getUpdateInfo(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                updateInfo = (Protocal0324Parser) result;
                view.dismissCheckingPopup();
                if (updateInfo != null) {
                    view.handleVersionResponse(updateInfo);
                } else {
                    view.handleVersionResponse((Protocal0324Parser) null);
                    showDelayedToast(R.string.firmware_up_to_date);
                }
            }

            @Override
            public void onFailure(int requestCode) {
                Logger2.debug("---------updateINfo", requestCode + "");
                // Each retry waits 4 s, and the counter is raised after the resend. Failures at
                // counts 0 to 7 schedule a retry, while a failure at count 8 falls into the end
                // block below, so at most 9 requests are sent.
                if ((requestCode == 19 || requestCode == 20) && updateInfoRetries < 8) {
                    if (updateInfoTimer == null) {
                        updateInfoTimer = new Timer();
                    }
                    // Only one retry task is kept pending.
                    if (updateInfoTask != null) {
                        updateInfoTask.cancel();
                        updateInfoTask = null;
                    }

                    // Inside the TimerTask, this would refer to the task, so the listener is
                    // captured to send retries through this same handler.
                    final ICompletionListener self = this;
                    updateInfoTask = new TimerTask() {
                        @Override
                        public void run() {
                            requestService.getUpdateInfo(self);
                            updateInfoRetries++;
                        }
                    };
                    updateInfoTimer.schedule(updateInfoTask, 4000);
                }
                // These codes, and 19 or 20 once retries run out, end the query. Code 6 means the
                // server is busy. The others are shown as firmware up to date.
                if (requestCode == 6 || requestCode == 8 ||
                        requestCode == 4097 || requestCode == 4098 ||
                        ((requestCode == 19 || requestCode == 20) && updateInfoRetries >= 8)) {
                    // Cleared so that stale update info is not kept after the check ends.
                    updateInfo = null;
                    view.dismissCheckingPopup();
                    if (requestCode == 6) {
                        showDelayedToast(R.string.server_busy);
                    } else {
                        showDelayedToast(R.string.firmware_up_to_date);
                    }
                }

            }
        });
    }

    /**
     * Fires 1.2 s later on the main thread and is skipped if paused at that moment. No
     * Subscription is kept, so cancelSubscriptions cannot stop it.
     */
    private void showDelayedToast(final int resId) {
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {

                    @Override
                    public void call(Long aLong) {
                        if (active) {
                            ToastUtil.showById(resId);
                        }
                    }
                });
    }

    /**
     * 按当前升级状态交给对应的处理器
     *
     * @param result
     * @param listener
     */
    protected void dispatchStatus(Protocal0001Parser result, ICompletionListener listener) {
        // updateStatus must be a valid ordinal of FirmwareUpdateStatus. Statuses without a
        // registered handler are ignored. Only hideLoading registers handlers, and only for four
        // statuses.
        StatusHandler sh = statusHandlers.get(Constants.FirmwareUpdateStatus.values()[updateStatus]);
        // The listener is passed through so the handler can schedule the next poll with it.
        if (sh != null) {
            sh.handleStatus(result, listener);
        }

    }

    /**
     * Each subclass handles one status, and it keeps the loop alive only by scheduling a poll with
     * the listener.
     */
    private abstract class StatusHandler {
        public abstract void handleStatus(Protocal0001Parser statusParser, ICompletionListener listener);
    }

    /**
     * Shows the preparing message and polls again after 1 s.
     */
    private class PreparingStatusHandler extends StatusHandler {
        @Override
        public void handleStatus(Protocal0001Parser statusParser, ICompletionListener listener) {
            Logger2.debug("--------preparing", "preparing");
            view.showMessage(context.getResources().getString(R.string.firmware_update_prepare_download));

            scheduleStatusQuery(listener);
        }
    }

    /**
     * Polls at a fixed interval of 1 s.
     */
    private void scheduleStatusQuery(ICompletionListener listener) {
        scheduleStatusPoll(listener, 1000);
    }

    /**
     * Shows queue position and wait time from the reply and polls every 2 s.
     */
    private class WaitingStatusHandler extends StatusHandler {
        @Override
        public void handleStatus(Protocal0001Parser statusParser, ICompletionListener listener) {
            Logger2.debug("--------waiting", "waiting");
            view.showMessage(context.getResources().getString(R.string.firmware_update_wait_for_download, statusParser.update_status.pos, statusParser.update_status.time));

            scheduleStatusPoll(listener, 2000);
        }
    }

    /**
     * Shows download progress without the clamping used on the multi-device path. For example, 750
     * of 3000 shows 25.
     */
    private class DownloadStatusHandler extends StatusHandler {
        @Override
        public void handleStatus(Protocal0001Parser statusParser, ICompletionListener listener) {
            Logger2.debug("-------download", "download");
            int total = statusParser.update_status.fw_size;
            if (total != 0) {
                int recovered = statusParser.update_status.recved;
                int percent = recovered * 100 / total;
                int left = statusParser.update_status.sec_left;

                view.showProgress(percent, left);

                scheduleStatusQuery(listener);
            } else {
                // A zero size becomes code 4097, which shows the download-failure toast, reloads
                // devices and ends polling.
                handleError(4097, listener);
            }
        }
    }

    /**
     * Shows loading and schedules nothing, so the status loop stops here.
     */
    private class UpgradeStatusHandler extends StatusHandler {
        @Override
        public void handleStatus(Protocal0001Parser statusParser, ICompletionListener listener) {
            Logger2.debug("--------upgrade", "upgrade");
            view.showLoading();
        }
    }

    /**
     * Maps a failure code to a message. Every named case except 15 ends by reloading devices; code
     * 15 turns the cloud on and resumes the status query.
     */
    private void handleError(int error, ICompletionListener listener) {
        switch (error) {
            case 6:
            case 7:
            case 22:
                ToastUtil.showById(R.string.system_update_failure);
                view.loadDevices();
                break;
            case 9:
                ToastUtil.showById(R.string.firmware_update_no_enough_mem_tips);
                // 提示空间不足
                view.loadDevices();
                break;
            case 15:// 云关闭
                enableCloud();
                break;
            case 2001:
                ToastUtil.showById(R.string.firmware_update_ucloud_disable);
                view.loadDevices();
                break;
            case 4097:
            case 4098:
                ToastUtil.showById(R.string.system_down_load_failure);
                view.loadDevices();
                break;
            default:
                // The default case runs only after the cloud was enabled, and takes another 5 off
                // the countdown each pass.
                if (waitRemaining > 0 && cloudEnabled) {
                    waitRemaining -= 5;
                    // Polls again only when AppUtils reports command 388 as unsupported.
                    if (!AppUtils.isCmdSupported(388))
                        scheduleStatusPoll(listener, 5000);
                }
        }
    }

    /**
     * With a null listener nothing is scheduled, which is how scheduleUpgradeRetry's final
     * handleError avoids polling.
     */
    private void scheduleStatusPoll(final ICompletionListener listener, int delay) {
        if (listener != null) {
            if (statusPollTimer == null) {
                statusPollTimer = new Timer();
            }
            statusPollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    requestService.getUpdateStatus(listener);
                }
            }, delay);
        }
    }

    /**
     * After 1 s on the main thread, this retries MultiUpgrade. A retry that fires while paused is
     * not counted and is replayed by resume, and nothing happens while op is OP_UPGRADING. After 5
     * counted retries it resets the counter, clears op and reports errorType with no listener.
     */
    private void scheduleUpgradeRetry(final int errorType) {
        cancelSubscriptions();
        retrySubscription = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (downloadRetries < 5) {
                            if (active && op != OP_UPGRADING) {
                                requestMultiUpgrade();
                                downloadRetries++;
                            } else if (!active) {
                                upgradePending = true;
                            }
                        } else {
                            downloadRetries = 0;
                            onRetry();
                            handleError(errorType, null);
                        }
                    }
                });
    }

    /**
     * Retries the version query after 1 s on the main thread, or defers it until resume if paused.
     */
    private void scheduleMultiVersionQuery() {
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (active) {
                            requestMultiVersionInfo();
                        } else {
                            versionQueryPending = true;
                        }
                    }
                });
    }

    /**
     * Cancels the pending progress poll or retry, if either exists.
     */
    private void cancelSubscriptions() {
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
            retrySubscription.unsubscribe();
        }
    }

    /**
     * Waits 500 ms and then asks MultiUpgrade for fresh progress; the empty onCompleted and
     * onError handlers do nothing.
     */
    private void startProgressPolling() {
        cancelSubscriptions();
        progressSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (active && op != OP_UPGRADING) {
                            requestMultiUpgrade();
                        } else if (!active) {
                            upgradePending = true;
                        }
                    }
                });
    }

    /**
     * Builds the version request from the given devices. When paused, no query is sent and no
     * pending flag is set.
     */
    @Override
    public void showDevices(List<UcMOlUpgrade.fw_mesh_device_info_t> devices) {
        view.startUpgrade();
        upgradeInfo = UcMOlUpgrade.fw_upgrade_info_t.newBuilder().addAllDevice(devices).build();
        if (active) {
            requestMultiVersionInfo();// 主从
        }
    }

    /**
     * Builds an op-0 upgrade request for all given devices; the same object is resent on every
     * poll and retry.
     */
    @Override
    public void showUpdatable(List<UcMOlUpgrade.fw_mesh_device_info_t> devices) {
        multiUpgradeInfo = UcMOlUpgrade.fw_multi_upgrade_info_t.newBuilder()
                .addAllOom(devices).setOp(0).build();
        view.showMessage(context.getResources().getString(R.string.firmware_update_prepare_download));
        requestMultiUpgrade();
    }

    /**
     * Replays deferred work: the upgrade request first, then the version query.
     */
    @Override
    public void resume() {
        this.active = true;
        if (upgradePending) {
            upgradePending = false;
            requestMultiUpgrade();
        }
        if (versionQueryPending) {
            versionQueryPending = false;
            requestMultiVersionInfo();
        }
    }

    @Override
    public void pause() {
        this.active = false;
    }

    /**
     * Registers the four status handlers before the first status request, so the first reply
     * already finds them.
     */
    @Override
    public void hideLoading() {
        statusHandlers.put(Constants.FirmwareUpdateStatus.PREPARING, new PreparingStatusHandler());
        statusHandlers.put(Constants.FirmwareUpdateStatus.WAITING, new WaitingStatusHandler());
        statusHandlers.put(Constants.FirmwareUpdateStatus.DOWNLOADING, new DownloadStatusHandler());
        statusHandlers.put(Constants.FirmwareUpdateStatus.UPGRADE_STARTED, new UpgradeStatusHandler());
        requestUpdateStatus();
    }


    /**
     * Clearing op lets requestMultiUpgrade run again after an upgrade or a final failure.
     */
    @Override
    public void onRetry() {
        op = -1;
    }

    /**
     * Fetches node status and passes the parsed reply, or null on failure, to
     * handleUpgradeResponse.
     */
    @Override
    public void showError() {
        requestService.GetNodeStatus(new ICompletionListener() {

            @Override
            public void onFailure(int requestCode) {
                view.handleUpgradeResponse((Protocal1700Parser) null);

            }

            @Override
            public void onSuccess(BaseResult parser) {
                Protocal1700Parser nodeStatusParser = (Protocal1700Parser) parser;
                view.handleUpgradeResponse(nodeStatusParser);
            }
        });
    }
}
