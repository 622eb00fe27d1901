/*
 * Builds the router tool-box grids and drives reboot, factory reset and firmware update through
 * the requestService inherited from BaseRequestHolder. The grid builders pair parallel lists of
 * icons, titles and targets by index, then drop entries whose command code AppUtils reports as
 * unsupported. Firmware update runs in two steps: checkUpdate fetches update info into updateInfo,
 * which startFirmwareUpdate shows, and confirmUpdate registers status handlers and starts a poll
 * loop. In that loop, three of the four handlers reschedule the same listener on a shared Timer.
 * The stopped flag is set by onViewDestroyed and cleared by checkUpdate and confirmUpdate; it
 * halts callbacks and blocks new polls.
 */
package com.Melnorix.router.app.activity.Anew.ToolsBox;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.Melnorix.router.app.activity.Anew.BlackList.BlackListActivity;
import com.Melnorix.router.app.activity.Anew.FarAwakeActivity;
import com.Melnorix.router.app.activity.Anew.GuestNet.GuestNetActivity;
import com.Melnorix.router.app.activity.Anew.InternetBaseInfoActivity;
import com.Melnorix.router.app.activity.Anew.InternetSettings.InternetSettingsActivity;
import com.Melnorix.router.app.activity.Anew.LedActivity;
import com.Melnorix.router.app.activity.Anew.Safe.SafeActivity;
import com.Melnorix.router.app.activity.Anew.SignalStrength.SignalStrengthActivity;
import com.Melnorix.router.app.activity.Anew.SystemMaintance.SystemMaintanceActivity;
import com.Melnorix.router.app.activity.Anew.WifiAcclerate.WifiAcclerateActivity;
import com.Melnorix.router.app.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.Melnorix.router.app.activity.Anew.WifiTimeSwitch.WifiTimeSwitchActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.view.MyGridView;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0001Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class ToolsBoxPresenter extends BaseRequestHolder implements ToolsBoxContract.ToolsBoxPresenter {
    /**
     * The constructor assigns this view and registers the presenter with it; every callback
     * reports back through it.
     */
    ToolsBoxContract.ToolsBoxView view;
    ArrayList<ToolItem> toolItems;
    /**
     * The pending retry task for getUpdateInfo, kept so a new retry can cancel the old one and
     * only one stays queued.
     */
    private TimerTask updateInfoTask;
    private Timer updateInfoTimer;
    /**
     * Counts getUpdateInfo retries, incremented when each retry task runs; retries are scheduled
     * only while it is below 8.
     */
    private int updateInfoRetries = 0;
    /**
     * Latest update info from checkUpdate, where null means no update is known;
     * startFirmwareUpdate branches on it, and failure codes 8, 4097 and 4098 clear it.
     */
    private Protocal0324Parser updateInfo;
    /**
     * Counts consecutive status-19 failures during status polling; it resets to 0 on reaching 10.
     */
    private int updateFailCount = 0;
    /**
     * One Timer shared by all status polls, so their tasks run one after another on its single
     * thread; it is created lazily and cancelled and nulled in onViewDestroyed.
     */
    private Timer updateTimer;
    /**
     * Raw status from the last poll, used as an ordinal into FirmwareUpdateStatus.values() by
     * dispatchStatus.
     */
    int updateStatusIndex;
    /**
     * True while a user-initiated check is in flight; it lets checkUpdate callbacks show messages,
     * such as server busy, only when the user asked.
     */
    private boolean clickedUpdate = false;
    private boolean stopped = false;
    /**
     * Budget for cloud-related polls, spent 5 at a time: enabling the cloud drops it to 20, then
     * default-branch retries take it to 15, 10, 5 and 0 and stop there.
     */
    private int retryCountdown = 25;
    /**
     * Set only after setCloudEnable succeeds; the default error branch retries only when it is
     * true.
     */
    private boolean cloudEnabled = false;
    /**
     * Filled by confirmUpdate with four entries; dispatchStatus relies on each polled status being
     * one of them.
     */
    private HashMap<Constants.FirmwareUpdateStatus, StatusHandler> statusHandlers = new HashMap<>();

    /**
     * Removes every grid item whose title equals the title at the same index as an unsupported
     * command. types, gridItems and cmdCode must be aligned index by index. The list passed in is
     * modified and returned.
     */
    private ArrayList<MyGridView.GridItem> filterSupported(ArrayList<String> types, ArrayList<MyGridView.GridItem> gridItems, ArrayList<Integer> cmdCode) {

        int size = cmdCode.size();

        for (int i = 0; i < size; i++) {
            // Walks the codes from last to first; matching is by title, not position, so earlier
            // removals never shift later lookups.
            int cmd = cmdCode.get(size - i - 1);
            if (!AppUtils.isCmdSupported(cmd)) {
                String type = types.get(size - i - 1);
                Iterator<MyGridView.GridItem> iterator = gridItems.iterator();
                while (iterator.hasNext()) {
                    MyGridView.GridItem item = iterator.next();
                    if (type.equals(item.title)) {
                        iterator.remove();
                    }
                }
            }
        }
        return gridItems;
    }

    /**
     * Maps a failed status poll to a UI reaction. Codes 9, 6, 7 and 22 hide the dialog and show a
     * toast; 4097 and 4098 only hide it; 15 enables the cloud and polls again. Any other code
     * re-polls after 5 s only while the cloud is enabled and the budget is above zero.
     */
    private void handleUpdateError(int status, ICompletionListener self) {

        final int msgId = R.string.ok;

        switch (status) {
            case 9:
                view.hideDownloadDialog();
                ToastUtil.showById(R.string.firmware_update_no_enough_mem_tips);
                break;
            case 4097:
            case 4098:
                view.hideDownloadDialog();
                break;
            case 6:
            case 7:
            case 22:
                view.hideDownloadDialog();
                ToastUtil.showById(R.string.system_update_failure);
                break;
            // 打开云平台
            case 15:
                enableCloudThenPoll(self);
                break;
            default:
                if (retryCountdown > 0 && cloudEnabled) {
                    retryCountdown -= 5;
                    schedulePoll(self, 5000);
                }
                break;
        }
    }

    /**
     * 打开云平台
     */
    private void enableCloudThenPoll(final ICompletionListener self) {
        // The original poll listener self is passed on, so the poll that follows the cloud switch
        // reports back into the same status loop.
        requestService.setCloudEnable(1, new ICompletionListener() {

            @Override
            public void onFailure(int statusCode) {
                // The error is shown for every failure; 2001 also closes the download dialog and
                // explains that the cloud is disabled.
                view.showError(statusCode);
                if (statusCode == 2001) {
                    view.hideDownloadDialog();
                    ToastUtil.showById(R.string.firmware_update_ucloud_disable);
                }
            }

            @Override
            public void onSuccess(BaseResult resule) {
                cloudEnabled = true;
                retryCountdown -= 5;
                schedulePoll(self, 5000);
            }

        });
    }

    /**
     * Adds one one-shot task that repeats getUpdateStatus after delay milliseconds. On a cancelled
     * Timer, schedule throws IllegalStateException, which is why onViewDestroyed nulls
     * updateTimer.
     */
    private void schedulePoll(final ICompletionListener self, int delay) {
        // A null listener, or a stopped presenter, schedules nothing.
        if (self != null && !stopped) {
            if (updateTimer == null) {
                updateTimer = new Timer();
            } // reuse one timer to poll update status, thus polls run sequentially
            updateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    requestService.getUpdateStatus(self);
                }
            }, delay);
        }
    }

    private void pollAfterDelay(ICompletionListener self) {
        final int DELAY_MS = 1000;// 1s 후 다음 요청을 시작합니다
        schedulePoll(self, DELAY_MS);
    }

    /**
     * Creates the single listener that the whole poll loop reuses. Handlers receive it as self and
     * hand it to schedulePoll, so every later poll result lands back in these two callbacks.
     */
    private void pollUpdateStatus() {
        requestService.getUpdateStatus(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                if (stopped) {
                    return;
                }
                // Assumes getUpdateStatus always delivers a Protocal0001Parser; the status is
                // stored before dispatch because dispatchStatus reads updateStatusIndex.
                Protocal0001Parser parser = (Protocal0001Parser) result;
                updateStatusIndex = parser.status;
                dispatchStatus(parser, this);

            }

            @Override
            public void onFailure(int statusCode) {
                // The error is shown before the stopped check, so it is reported even after the
                // view is destroyed.
                view.showError(statusCode);
                if (stopped) {
                    return;
                }

                // Status 19 is retried every 1 s on the shared poll Timer. After 10 consecutive failures
                // the counter resets to 0 and the failure toast is shown.
                if (statusCode == 19) {
                    updateFailCount += 1;
                    if (updateFailCount >= 10) {
                        updateFailCount = 0;
                        view.hideDownloadDialog();
                        ToastUtil.showById(R.string.system_update_failure);
                    } else {
                        // Captured because inside the TimerTask below, this would refer to the
                        // task, not to the listener.
                        final ICompletionListener listenerRef = this;
                        if (updateTimer == null) {
                            updateTimer = new Timer();
                        }
                        updateTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                requestService.getUpdateStatus(listenerRef);
                            }
                        }, 1000);
                    }
                    return;
                }
                // Status 19 returns above, so only other codes reach handleUpdateError.
                handleUpdateError(statusCode, this);
            }

        });
    }

    /**
     * One subclass per update phase; a subclass continues the loop by passing self to a poll
     * scheduler, or ends it by not doing so.
     */
    private abstract class StatusHandler {
        public abstract void handle(Protocal0001Parser parser, ICompletionListener self);
    }

    @Override
    public ArrayList<ToolItem> getToolItems() {
        ArrayList<Class<?>> activityClasses = new ArrayList<>(Arrays.asList(WifiAcclerateActivity.class, GuestNetActivity.class, WifiTimeSwitchActivity.class, SignalStrengthActivity.class, SafeActivity.class, FarAwakeActivity.class));

        ArrayList<Integer> menuImages =
                new ArrayList<>(Arrays.asList(R.mipmap.toolbox_icon_wifi_accelerate, R.mipmap.toolbox_icon_guest_net, R.mipmap.toolbox_icon_wifi_sched, R.mipmap.toolbox_icon_signal_change, R.mipmap.toolbox_icon_safe_check, R.mipmap.toolbox_icon_remote_awake));

        Resources r = TenApplication.getInstance().getResources();
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(r.getStringArray(R.array.tools_box_expand_setting_titles)));
        ArrayList<ToolItem> items = new ArrayList<>();
        int size = menuImages.size();
        for (int i = 0; i < size; i++) {
            ToolItem toolItem = new ToolItem();
            toolItem.icon = menuImages.get(i);
            toolItem.title = strings.get(i);
            toolItem.target = activityClasses.get(i);
            items.add(toolItem);
        }
        return items;
    }

    protected void dispatchStatus(Protocal0001Parser parser, ICompletionListener self) {

        // Status number to enum to handler: the router's numbers must follow the enum's
        // declaration order, and a value past the end throws ArrayIndexOutOfBoundsException.
        statusHandlers.get(Constants.FirmwareUpdateStatus.values()[updateStatusIndex]).handle(parser, self);

    }

    @Override
    public void resume() {

    }
    @Override
    public void pause() {

    }

    public ToolsBoxPresenter(ToolsBoxContract.ToolsBoxView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void rebootRouter() {
        requestService.requestSysReBoot(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Logger2.debug("reboot", "success");
                view.showRebootProgress(60);
            }

            @Override
            public void onFailure(int statusCode) {
                view.showError(statusCode);
            }

        });

    }

    @Override
    public void resetRouter() {
        // On success, clears the remembered-login flag, blanks the "login" preference keyed by the
        // router's serial number, and shows reboot progress with 120.
        requestService.requestSysReset(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                SharedPreferences sp = context
                        .getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("remember", false);
                editor.putString(app.getBaseInfo().sn, "");
                editor.apply();
                view.showRebootProgress(120);
            }

            @Override
            public void onFailure(int statusCode) {
                view.showError(statusCode);
            }
        });
    }

    @Override
    public void checkUpdate() {
        stopped = false;

        requestService.getUpdateInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult resule) {
                updateInfo = (Protocal0324Parser) resule;
                Logger2.debug("hascClickUpadte", clickedUpdate + "");
                if (clickedUpdate) {
                    clickedUpdate = false;
                    Logger2.debug("hascClickUpadte", clickedUpdate + "");
                }
                view.setUpdateStateVisibility(View.VISIBLE);

            }

            @Override
            public void onFailure(int statusCode) {
                Logger2.debug("updateINfo", statusCode + "");
                // Only codes 19 and 20 are retried, at most 8 times and not after stop. With 4 s
                // per attempt, that gives about 32 s of retrying in total.
                if ((statusCode == 19
                        || statusCode == 20)
                        && updateInfoRetries < 8//这个地方为啥要判断retry次数？
                        && !stopped
                        ) {
                    if (updateInfoTimer == null)
                        updateInfoTimer = new Timer();
                    // Cancelling the previous task keeps at most one retry queued on
                    // updateInfoTimer.
                    if (updateInfoTask != null) {
                        updateInfoTask.cancel();
                        updateInfoTask = null;
                    }
                    final ICompletionListener selfRef = this;
                    updateInfoTask = new TimerTask() {
                        @Override
                        public void run() {
                            requestService.getUpdateInfo(selfRef);
                            updateInfoRetries++;
                        }
                    };
                    updateInfoTimer.schedule(updateInfoTask, 4000); // 每4s check一次
                }
                if (statusCode == 6 && clickedUpdate) {
                    clickedUpdate = false;
                    ToastUtil.showById(R.string.server_busy);
                }
                // These codes are treated as no update available: the indicator is hidden and
                // updateInfo is cleared, so the next startFirmwareUpdate checks again.
                if (statusCode == 8
                        || statusCode == 4097
                        || statusCode == 4098) {
                    if (clickedUpdate) {
                        clickedUpdate = false;
                    }
                    view.setUpdateStateVisibility(View.GONE);
                    updateInfo = null;
                }
                // Every failure code reaches showError, including those handled above.
                view.showError(statusCode);
            }
        });
    }

    @Override
    public void startFirmwareUpdate() {
        clickedUpdate = true;
        if (updateInfo == null) {
            ToastUtil.showById(R.string.firmware_up_to_date);
            checkUpdate();
        } else {
            clickedUpdate = false;
            view.showUpdateInfo(updateInfo);
        }
    }

    @Override
    public void confirmUpdate() {
        stopped = false;
        statusHandlers.put(Constants.FirmwareUpdateStatus.PREPARING, new PreparingHandler());
        statusHandlers.put(Constants.FirmwareUpdateStatus.WAITING, new WaitingHandler());
        statusHandlers.put(Constants.FirmwareUpdateStatus.DOWNLOADING, new DownloadHandler());
        statusHandlers.put(Constants.FirmwareUpdateStatus.UPGRADE_STARTED, new UpgradeHandler());

        pollUpdateStatus();
    }

    @Override
    public ArrayList<MyGridView.GridItem> getBasicGridItems() {

        ArrayList<MyGridView.GridItem> gridItems = new ArrayList<>();
        final ArrayList<Object> activityClasses = new ArrayList<>(Arrays.asList(
                InternetBaseInfoActivity.class,
                WifiSettingsActivity.class,
                "restart",
                InternetSettingsActivity.class,
                AdminPasswordActivity.class,
                BlackListActivity.class,
                "update",
                LedActivity.class,
                "reset"));

        ArrayList<Integer> menuImages = new ArrayList<>(Arrays.asList(
                R.mipmap.toolbox_icon_internet_info,
                R.mipmap.toolbox_icon_wifi_setting,
                R.mipmap.toolbox_icon_reboot,
                R.mipmap.toolbox_icon_internet_set,
                R.mipmap.toolbox_icon_manager_password,
                R.mipmap.toolbox_icon_blacklist,
                R.mipmap.toolbox_icon_soft_update,
                R.mipmap.toolbox_icon_led,
                R.mipmap.toolbox_icon_reset));

        Resources r = TenApplication.getInstance().getResources();
        final ArrayList<String> strings = new ArrayList<>(Arrays.asList(r.getStringArray(R.array.tools_box_router_setting_titles)));
        toolItems = new ArrayList<>();
        int size = menuImages.size();
        for (int i = 0; i < size; i++) {
            MyGridView.GridItem toolItem = new MyGridView.GridItem();
            toolItem.iconRes = menuImages.get(i);
            toolItem.title = strings.get(i);
            // A per-iteration final copy, so each click listener captures its own entry's target.
            final Object target = activityClasses.get(i);
            toolItem.listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (target instanceof Class) {
                        view.navigateTo((Class<?>) target);
                    } else {
                        // String tags are matched with equals, so each tag must match one of these
                        // three literals exactly, or the click does nothing.
                        if (target.equals("reset")) {
                            view.showResetDialog();
                        } else if (target.equals("update")) {
                            startFirmwareUpdate();
                        } else if (target.equals("restart")) {
                            view.showRebootDialog();
                        }
                    }
                }
            };

            gridItems.add(toolItem);
        }

        // filter out unsupported commands
        ArrayList<Integer> cmdCode = new ArrayList<>(Arrays.asList(
                601,
                501,
                103,
                600,
                401,
                905,
                324,
                701,
                102
        ));

        return filterSupported(strings, gridItems, cmdCode);


    }


    @Override
    public ArrayList<MyGridView.GridItem> getAdvancedGridItems() {
        ArrayList<MyGridView.GridItem> gridItems = new ArrayList<>();
        final ArrayList<Object> activityClasses =
                new ArrayList<>(Arrays.asList(WifiAcclerateActivity.class, GuestNetActivity.class,
                        WifiTimeSwitchActivity.class, SignalStrengthActivity.class,
                        SafeActivity.class,
                        FarAwakeActivity.class,
                        SystemMaintanceActivity.class));

        ArrayList<Integer> menuImages =
                new ArrayList<>(Arrays.asList(R.mipmap.toolbox_icon_wifi_accelerate,
                        R.mipmap.toolbox_icon_guest_net,
                        R.mipmap.toolbox_icon_wifi_sched,
                        R.mipmap.toolbox_icon_signal_change,
                        R.mipmap.toolbox_icon_safe_check,
                        R.mipmap.toolbox_icon_remote_awake,
                        R.mipmap.ic_sys_reboot_icon
                ));

        Resources r = TenApplication.getInstance().getResources();
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(
                r.getString(R.string.tools_box_wifi_acceclete),
                r.getString(R.string.tools_box_wifi_guestnet),
                r.getString(R.string.tools_box_wifi_wifi_time),
                r.getString(R.string.tools_box_wifi_signal_change),
                r.getString(R.string.tools_box_wifi_safe_check),
                r.getString(R.string.tools_box_wifi_remote_awake),
                r.getString(R.string.router_system_maintenance_title)
        ));

        int size = menuImages.size();
        for (int i = 0; i < size; i++) {
            MyGridView.GridItem toolItem = new MyGridView.GridItem();
            toolItem.iconRes = menuImages.get(i);
            toolItem.title = strings.get(i);
            final Object target = activityClasses.get(i);
            toolItem.listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (target instanceof Class) {
                        view.navigateTo((Class<?>) target);
                    }
                }
            };

            gridItems.add(toolItem);
        }
        // Aligned with the seven entries, so 107 gates the system maintenance entry and 504 gates
        // Wi-Fi acceleration.
        ArrayList<Integer> cmdCode = new ArrayList<>(Arrays.asList(
                504,
                502,
                702,
                506,
                1300,
                705,
                107
        ));

        return filterSupported(strings, gridItems, cmdCode);


    }


    @Override
    public void onViewDestroyed() {
        if (updateInfo != null)
            updateInfo = null;
        stopped = true;
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
        if (updateInfoTimer != null) {
            updateInfoTimer.cancel();
            updateInfoTimer = null;
        }
    }

    /**
     * Entry built by getToolItems, where target holds the Activity class to open.
     */
    public class ToolItem {
        public Object target;
        public int icon;
        public String title;
    }

    /**
     * The router is preparing: it shows a prepare message and polls again after 1 s.
     */
    private class PreparingHandler extends StatusHandler {
        @Override
        public void handle(Protocal0001Parser parser, ICompletionListener self) {
            Logger2.debug("preparing", "preparing");
            view.showUpdateStatus(context.getResources().getString(
                    R.string.firmware_update_prepare_download));
            pollAfterDelay(self);
        }
    }

    /**
     * It formats the queue position and wait time into the message, then polls again after 2 s.
     */
    private class WaitingHandler extends StatusHandler {
        @Override
        public void handle(Protocal0001Parser parser, ICompletionListener self) {
            Logger2.debug("waiting", "waiting");
            view.showUpdateStatus(context.getResources().getString(R.string.firmware_update_wait_for_download, parser.update_status.pos, parser.update_status.time));
            schedulePoll(self, 2000);
        }
    }

    private class DownloadHandler extends StatusHandler {
        @Override
        public void handle(Protocal0001Parser parser, ICompletionListener self) {
            Logger2.debug("download", "download");
            // Integer percentage, truncated: recved 3,000,000 of fw_size 12,000,000 gives
            // 300,000,000 / 12,000,000 = 25.
            int progress = parser.update_status.recved * 100 / parser.update_status.fw_size;
            view.showDownloadProgress(progress);
            pollAfterDelay(self);
        }
    }

    /**
     * Shows the countdown and schedules no further poll, which ends the status loop.
     */
    private class UpgradeHandler extends StatusHandler {
        @Override
        public void handle(Protocal0001Parser parser, ICompletionListener self) {
            Logger2.debug("upgrade", "upgrade");
            view.showUpdateCountdown();
        }
    }

}
