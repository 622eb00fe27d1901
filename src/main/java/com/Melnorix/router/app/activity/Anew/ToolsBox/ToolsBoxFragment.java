/*
 * Drives the router tools screen: nine bound entries, an expandable more panel and a three-column
 * grid of tool items, whose taps become screen navigation, confirm dialogs or presenter calls. A
 * ToolsBoxPresenter is created in onActivityCreated and then calls back through the ToolsBoxView
 * methods to show reboot or reset confirmations, a reboot or reset countdown, the firmware update
 * info, and a shared download dialog for download percentage and install countdown. Dialogs are
 * built lazily once and reused. Both countdowns run on RxJava intervals and share progressTick and
 * progressSubscription, which onDestroy cancels together with any dialog still showing.
 */
package com.Melnorix.router.app.activity.Anew.ToolsBox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.AdminPassword.AdminPasswordActivity;
import com.Melnorix.router.app.activity.Anew.BlackList.BlackListActivity;
import com.Melnorix.router.app.activity.Anew.InternetBaseInfoActivity;
import com.Melnorix.router.app.activity.Anew.InternetSettings.InternetSettingsActivity;
import com.Melnorix.router.app.activity.Anew.LedActivity;
import com.Melnorix.router.app.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.recycleviewUtils.ActionUnitAdapter;
import com.Melnorix.router.app.view.recycleviewUtils.GridDividerDecoration;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ToolsBoxFragment extends BaseFragment implements View.OnClickListener,ToolsBoxContract.ToolsBoxView {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.id_tools_box_expand_setting_list)
    RecyclerView expandSettingist;
    @Bind(R.id.id_tools_box_more_action)
    LinearLayout moreAction;
    @Bind(R.id.id_toolbox_internetinfo)
    LinearLayout mInternetinfo;
    @Bind(R.id.id_toolbox_wifisetting)
    LinearLayout mWifisetting;
    @Bind(R.id.id_toolbox_restart)
    LinearLayout mRestart;
    @Bind(R.id.id_toolbox_internetsetting)
    LinearLayout mInternetsetting;
    @Bind(R.id.id_toolbox_managepassword)
    LinearLayout mManagepassword;
    @Bind(R.id.id_toolbox_blacklist)
    LinearLayout mBlacklist;
    @Bind(R.id.id_toolbox_systemupdate)
    LinearLayout mSystemupdate;
    @Bind(R.id.id_toolbox_led)
    LinearLayout mLed;
    @Bind(R.id.id_toolbox_reset)
    LinearLayout mReset;

    /**
     * 更多功能的容器
     */
    @Bind(R.id.id_tool_box_hide_contain)
    RelativeLayout mHideContain;
    /**
     * 软件更新的容器
     */
    @Bind(R.id.id_tool_box_update_state)
    RelativeLayout updateState;
    /**
     * Each dialog stays null until its show method first builds it; later calls reuse the same
     * instance, so the child views captured below stay tied to that first inflation.
     */
    DialogPlus rebootRouterDialog;
    DialogPlus resetRouterDialog;
    DialogPlus rebootResetDialog;
    DialogPlus updateDialog;
    DialogPlus downloadDialog;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * tipText, rebootProgressBar and autoConnectText belong to rebootResetDialog's layout,
     * progressText and downloadProgressBar to downloadDialog's, and dialogContent to
     * updateDialog's.
     */
    TextView tipText;
    ProgressBar rebootProgressBar;
    TextView autoConnectText;
    TextView progressText;
    TextView dialogContent;
    ProgressBar downloadProgressBar;
    @Bind(R.id.header_title)
    TextView headerTitle;
    ToolsBoxContract.ToolsBoxPresenter presenter;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    boolean userVisible;
    /**
     * Seconds elapsed in whichever countdown is running; it goes back to 0 when a countdown
     * finishes and at the start of showUpdateCountdown.
     */
    private int progressTick = 0;
    /**
     * Durations in seconds; showRebootProgress tells reset from restart by comparing its argument
     * with the literals 120 and 60, not with these fields.
     */
    public final int restartTimeout = 60;
    private final int resetTimeout = 120;
    private final int updateTimeout = 120;
    /**
     * The running one-second interval of the current countdown; it is unsubscribed when that
     * countdown ends and in onDestroy.
     */
    private Subscription progressSubscription;
    /**
     * 更多功能的类目
     */
    @Bind(R.id.id_tool_box_more_text)
    TextView mMoreText;
    /**
     * 更多功能的箭头
     */
    @Bind(R.id.id_toolbox_more_icon)
    ImageView mMoreIcon;
    /**
     * wifiConnector and currentNetId are captured in onActivityCreated and used after a 60-second
     * restart over a local link to re-enable the phone's previous Wi-Fi network.
     */
    private WifiConnector wifiConnector;
    private int currentNetId;
    /**
     * While false, taps on the entries and the grid show disabledTip instead of acting.
     */
    private boolean cloudEnabled = true;
    private String disabledTip = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools_boxs;
    }

    /**
     * Confirm dismisses the dialog before asking the presenter to reboot; cancel only dismisses
     * it.
     */
    @Override
    public void showRebootDialog() {
        if (rebootRouterDialog == null) {
            rebootRouterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reboot_router_dialog))
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.reboot_router_tv_cancel:
                                    dialog.dismiss();
                                    Logger2.debug("onclick","cancel");
                                    break;
                                case R.id.reboot_router_tv_confirm:
                                    Logger2.debug("onclick","confirm");
                                    dialog.dismiss();
                                    presenter.rebootRouter();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        rebootRouterDialog.show();
    }

    /**
     * If ErrorDialogs.handleResponseCode returns false, codes 9004 and 9018 open the login dialog
     * and any other code is dropped. If it returns true, handleErrorCode is still called, but its
     * boolean result leads to no further action.
     */
    @Override
    public void showError(int errcode) {
        if (!ErrorDialogs.handleResponseCode(getActivity(), errcode)) {
            switch (errcode) {
                case 9004:
                case 9018:
                    DialogPlusFactory.getLoginDialog(activity);
                    break;
            }
        } else {
            if (!ErrorDialogs.handleErrorCode(errcode)) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Unlike the grid listener, this path shows the tip without checking whether it is empty.
        if (!cloudEnabled){
            ToastUtil.showToast((CharSequence) disabledTip);
            return;
        }
        // Ids that are not listed fall through with no effect. Restart and reset only open a
        // confirmation here; the presenter is called from the dialog's confirm button.
        switch (v.getId()) {
            case R.id.id_toolbox_wifisetting:
                navigateTo(WifiSettingsActivity.class);
                break;
            case R.id.id_toolbox_internetsetting:
                navigateTo(InternetSettingsActivity.class);
                break;
            case R.id.id_toolbox_internetinfo:
                navigateTo(InternetBaseInfoActivity.class);
                break;
            case R.id.id_toolbox_managepassword:
                navigateTo(AdminPasswordActivity.class);
                break;
            case R.id.id_toolbox_blacklist:
                navigateTo(BlackListActivity.class);
                break;
            case R.id.id_toolbox_led:
                navigateTo(LedActivity.class);
                break;
            case R.id.id_toolbox_restart:
                showRebootDialog();
                break;
            case R.id.id_toolbox_reset:
                showResetDialog();
                break;
            case R.id.id_toolbox_systemupdate:
                presenter.startFirmwareUpdate();
                break;
        }
    }

    @Override
    public void setPresenter(ToolsBoxContract.ToolsBoxPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing while the fragment is detached. Each call rebuilds the text from three lines:
     * the current version from app.getBaseInfo().soft_ver, the new version from data.new_fw_ver,
     * and the description passed through AppUtils.getLocalizedString with a newline separator.
     */
    @Override
    public void showUpdateInfo(Protocal0324Parser data) {
        if (getActivity() != null){
            if (updateDialog==null){
                View v= getActivity().getLayoutInflater().inflate(
                        R.layout.layout_dialogplus_update, null);
                dialogContent=(TextView)v.findViewById(R.id.dialog_plus_content);
                updateDialog=DialogPlus.newDialog(getActivity())
                        .setContentHolder(new ViewHolder(v))
                        .setCancelable(true)
                        .setMargin(AppUtils.dpToPx(getActivity(), 38), 0,
                                AppUtils.dpToPx(getActivity(), 38), 0).setGravity(Gravity.CENTER)
                        .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header).setOverlayBackgroundResource(R.color.overlay_bg_color)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                // OK dismisses and then calls presenter.confirmUpdate; cancel only
                                // dismisses. The dialog is also cancelable by the user.
                                switch (view.getId()){
                                    case R.id.dialog_plus_cancel:
                                        updateDialog.dismiss();
                                        break;
                                    case R.id.dialog_plus_ok:
                                        updateDialog.dismiss();
                                        presenter.confirmUpdate();
                                        break;
                                }
                            }
                        }).create();
            }
            String current_text = getString(R.string.firmware_update_now_ver,
                    app.getBaseInfo().soft_ver);
            String new_text = getString(R.string.firmware_update_new_ver, data.new_fw_ver);
            Logger2.verbose("verbose","new_ver:"+data.new_fw_ver);
            String content=current_text+"\n"+new_text+"\n"+AppUtils.getLocalizedString(data.description, '\n');
            dialogContent.setText(content);
            updateDialog.show();
        }
    }

    /**
     * Starts the page with an explicit intent that carries no extras.
     */
    @Override
    public void navigateTo(Class page) {
        Intent intent = new Intent(getActivity(), page);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Builds the same non-cancelable download dialog as showDownloadProgress; whichever of the two
     * runs first creates it and its views.
     */
    @Override
    public void showUpdateStatus(String message) {
        if (downloadDialog == null){
            View v = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            progressText = (TextView)v.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar)v.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(100);

            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();
            Logger2.debug("reboot_reset","reboot_reset");
        }
        if (progressText!=null){
            progressText.setText(message);
            // The text changes at once, but the dialog appears half a second later on the main
            // thread. Timer errors are ignored.
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                downloadDialog.show();
            }, e -> {
            });
        }
    }

    /**
     * Same flow as showRebootDialog: confirm dismisses the dialog and then asks the presenter to
     * reset the router.
     */
    @Override
    public void showResetDialog() {
        if (resetRouterDialog == null) {
            resetRouterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reset_router_dialog))
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.reset_router_tv_cancel:
                                    resetRouterDialog.dismiss();
                                    break;
                                case R.id.reset_router_tv_confirm:
                                    resetRouterDialog.dismiss();
                                    presenter.resetRouter();
                                    break;
                                default:
                                    break;
                            }
                        }
                    })
                    .create();
        }
        resetRouterDialog.show();
    }


    /**
     * timeout must be positive, since a value of 0 would divide by zero in the tick handler.
     * progressTick is not reset on entry, so this relies on the previous countdown having ended
     * and set it back to 0.
     */
    @Override
    public void showRebootProgress(int timeout) {
        if (rebootResetDialog == null) {
            View v = LayoutInflater.from(activity).inflate(R.layout.layout_reboot_and_reset_dialog, null);
            tipText = (TextView)v.findViewById(R.id.reboot_reset_tv_tip);
            autoConnectText = (TextView)v.findViewById(R.id.reboot_rest_tv_auto_connect);
            rebootProgressBar = (ProgressBar)v.findViewById(R.id.reboot_reset_progressbar);
            // The bar always runs on a 0–120 scale, and each tick is scaled onto it whatever the
            // timeout is.
            rebootProgressBar.setMax(120);
            rebootResetDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .create();
            Logger2.debug("reboot_reset","reboot_reset");
        }
        if (rebootProgressBar != null && tipText != null && autoConnectText != null){
            rebootProgressBar.setProgress(0);
            // Exactly 120 selects the reset texts; any other timeout selects the restart texts.
            tipText.setText(timeout==120?R.string.toolbox_tip_reset:R.string.toolbox_tip_restart);
            autoConnectText.setText(timeout==120?R.string.toolbox_content_reset:R.string.toolbox_content_restart);
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                rebootResetDialog.show();
                // The one-second interval starts only after the delayed show, so the first tick
                // lands about 1.5 seconds after this call.
                progressSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                    progressTick++;
                    if (progressTick<=timeout){
                        // The formula is integer arithmetic. For a 60-second restart at tick 15,
                        // mProgress = 15*120/60 = 30 and the text shows 30*100/120 = 25 percent.
                        // For a 120-second reset at tick 15, mProgress is 15 and the text shows
                        // 12, since 12.5 is truncated.
                        int mProgress=progressTick*120/timeout;
                        tipText.setText(timeout==120?
                                getString(R.string.toolbox_text_reset_progress,mProgress*100/120):
                                getString(R.string.toolbox_text_restart_progress,mProgress*100/120));
                        rebootProgressBar.setProgress(mProgress);
                        Logger2.debug("mProgress",""+progressTick);
                    }else {
                        progressTick = 0;
                        rebootResetDialog.dismiss();
                        progressSubscription.unsubscribe();
                        // Only a 60-second restart over a local link reconnects, re-enabling the
                        // network id captured at startup on a separate thread.
                        if(timeout==60 && NetWorkUtils.getmLinkType().equals(Constants.LinkType.LOCAL_LINK)){
                            new Thread(new Runnable(){
                                @Override
                                public void run() {
                                    wifiConnector.enableNetwork(currentNetId);
                                }
                            }).start();

                        }
                    }
                }, e -> {
                    if (rebootResetDialog != null && rebootResetDialog.isShowing()) {
                        rebootResetDialog.dismiss();
                    }
                });
            }, e -> {
                if (rebootResetDialog != null && rebootResetDialog.isShowing()) {
                    rebootResetDialog.dismiss();
                }
            });
        }
    }


    /**
     * Builds the download dialog if needed and shows it, then writes the percentage to both the
     * text and the bar, whose maximum is 100.
     */
    @Override
    public void showDownloadProgress(int progress) {
        if (downloadDialog == null){
            View v = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            progressText = (TextView)v.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar)v.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(100);
            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(v))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();

            Logger2.debug("reboot_reset","reboot_reset");
        }
        downloadDialog.show();
        if (downloadDialog.isShowing() && progressText != null){
            progressText.setText(getString(R.string.toolbox_text_download_progress, progress));
            downloadProgressBar.setProgress(progress);
        }
    }
    /**
     * Dismisses the download dialog only while it is showing and the host activity is not
     * finishing.
     */
    @Override
    public void hideDownloadDialog(){
        if (downloadDialog!=null && downloadDialog.isShowing() && !getActivity().isFinishing()){
            downloadDialog.dismiss();
        }
    }
    /**
     * updateState is null after unbind, so a late call from the presenter is ignored.
     */
    @Override
    public void setUpdateStateVisibility(int visibility) {
        if (updateState != null) {
            updateState.setVisibility(visibility);
        }
    }

    /**
     * Must follow showDownloadProgress or showUpdateStatus. Before either of those runs,
     * downloadDialog is null and isShowing throws.
     */
    @Override
    public void showUpdateCountdown() {
        progressTick = 0;
        if (downloadDialog.isShowing() && progressText != null){
            downloadProgressBar.setMax(100);
            // The counter runs from 1 to 100, one step per second, on the same 0–100 bar. On tick
            // 101, about 100 seconds in, the dialog is dismissed and the interval cancelled.
            progressSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                progressTick++;
                if (progressTick<=100 && progressText != null && downloadProgressBar != null){
                    progressText.setText(getString(R.string.toolbox_text_update_progress,progressTick));
                    downloadProgressBar.setProgress(progressTick);
                }else {
                    progressTick = 0;
                    downloadDialog.dismiss();
                    progressSubscription.unsubscribe();
                }
            }, e -> {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // the presenter registers itself through setPresenter
        new ToolsBoxPresenter(this);
        // The toggle flips the panel and then reads the new state for the icon and text. From GONE
        // it becomes VISIBLE, the icon turns 180 degrees and the raise label appears; the next tap
        // reverses all three.
        moreAction.setOnClickListener(v -> {
            mHideContain.setVisibility(mHideContain.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            mMoreIcon.setRotation(mHideContain.getVisibility() == View.GONE ? 0 : 180);
            mMoreText.setText(mHideContain.getVisibility() == View.GONE ? R.string.toolbox_btn_more : R.string.toolbox_btn_raise);
        });
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        headerTitle.setText(R.string.toolbox_headertitle_toolbox);
        expandSettingist.setLayoutManager(new GridLayoutManager(activity, 3));
        expandSettingist.addItemDecoration(new GridDividerDecoration(activity));
        // The presenter was just constructed above, so getToolItems is normally available. If it
        // is not, the grid is given an empty list.
        ArrayList<ToolsBoxPresenter.ToolItem> toolItems = new ArrayList<>();
        if(presenter != null)
            toolItems = presenter.getToolItems();
        mRestart.setOnClickListener(this);
        mWifisetting.setOnClickListener(this);
        mInternetsetting.setOnClickListener(this);
        mInternetinfo.setOnClickListener(this);
        mManagepassword.setOnClickListener(this);
        mBlacklist.setOnClickListener(this);
        mSystemupdate.setOnClickListener(this);
        mLed.setOnClickListener(this);
        mReset.setOnClickListener(this);
        // The anonymous listener needs an effectively final reference; it indexes the same list
        // the adapter displays.
        final ArrayList<ToolsBoxPresenter.ToolItem> finalToolItems = toolItems;
        ActionUnitAdapter adapter = new ActionUnitAdapter(toolItems, activity);
        adapter.setOnItemClickListener(new ActionUnitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if(cloudEnabled) {
                    ToolsBoxPresenter.ToolItem item = finalToolItems.get(position);
                    // Only items whose target is a Class open a page; any other target is ignored.
                    if (item.target instanceof Class) {
                        navigateTo((Class) item.target);
                    }
                } else {
                    if(!disabledTip.equals("")) ToastUtil.showToast((CharSequence) disabledTip);
                }
            }
        });
        expandSettingist.setAdapter(adapter);
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Rotates the arrow from -180 to 0 degrees about its own centre over 200 ms and keeps
            // the end state.
            RotateAnimation as = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.50f,
                    Animation.RELATIVE_TO_SELF, 0.50f);
            as.setDuration(200);
            as.setFillAfter(true);
            mMoreIcon.setAnimation(as);
        }

        // Records the currently connected network id now, so that showRebootProgress can re-enable
        // it after a restart.
        wifiConnector = new WifiConnector(activity);
        wifiConnector.scan();
        currentNetId = wifiConnector.getCurrentNetworkId();
        Logger2.debug("wifiUtilId",""+wifiConnector.getCurrentNetworkId());
    }


    /**
     * Dismisses any dialog still showing and cancels the last stored interval before the fragment
     * is destroyed, so that no tick touches views afterwards.
     */
    @Override
    public void onDestroy() {
        if (rebootRouterDialog != null && rebootRouterDialog.isShowing()) {
            rebootRouterDialog.dismiss();
        }
        if (resetRouterDialog != null && resetRouterDialog.isShowing()) {
            resetRouterDialog.dismiss();
        }
        if (rebootResetDialog != null && rebootResetDialog.isShowing()) {
            rebootResetDialog.dismiss();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
