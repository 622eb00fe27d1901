/*
 * Drives the router tools screen: two three-column grids of tool items, a block that slides to
 * show more basic items, and dialogs for reboot, reset, firmware update offers, download progress
 * and timed countdowns. onActivityCreated constructs a ToolsBoxPresenter with this view, and
 * presenter is set only through setPresenter. User choices go to the presenter (rebootRouter,
 * resetRouter, confirmUpdate, checkUpdate), and the ToolsBoxView methods here are the calls it can
 * make back. Each dialog is built on first use and reused. The reboot and update countdowns share
 * progressCount and progressSubscription, and onDestroy dismisses whatever is still showing and
 * cancels the latest subscription.
 */
package com.Melnorix.router.app.activity.Anew.ToolsBox;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.WifiConnector;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.MyGridView;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ToolsBoxFragmentNew extends BaseFragment implements ToolsBoxContract.ToolsBoxView{

    /**
     * Assigned only in setPresenter. The reboot, reset, update and grid code all read it, so it
     * must be set before the first of those runs.
     */
    ToolsBoxContract.ToolsBoxPresenter presenter;

    @Bind(R.id.btn_back)
    ImageButton btnBack;

    @Bind(R.id.tv_save)
    TextView tvSave;

    @Bind(R.id.header_title)
    TextView headerTitle;

    /**
     * One third of the default display width in pixels, computed in onActivityCreated. It is the
     * grid item size and the offset for the sliding block; for example, a 1080 px wide display
     * gives 360.
     */
    private int itemWidth;

    @Bind(R.id.id_toolbox_router_setting_one_item)
    MyGridView mToolboxRouterSettingOneItem;

    @Bind(R.id.id_toolbox_router_setting_more_item)
    MyGridView mToolboxRouterSettingMoreItem;

    @Bind(R.id.id_tool_box_more_text)
    TextView mMoreText;

    @Bind(R.id.id_toolbox_more_icon)
    ImageView mMoreIcon;

    @Bind(R.id.id_toolbox_intelligent_application)
    MyGridView mToolboxIntelligentApplication;

    @Bind(R.id.id_toolbox_move_view)
    LinearLayout mToolboxMoveView;

    @Bind(R.id.id_toolbox_all)
    LinearLayout mToolboxAll;

    @Bind(R.id.id_tollbox_srco)
    ScrollView mScrowView;

    @Bind(R.id.id_tools_box_more_action)
    LinearLayout moreAction;

    @Bind(R.id.text_smart_app)
    TextView tvSmart;

    @Bind(R.id.view_click)
    View viewClick;

    /**
     * Set to true by expandMoreMenu and to false by collapseMoreMenu when the animation is
     * started, not when it ends. The toggle click reads it to choose a direction and to set the
     * icon rotation and label.
     */
    boolean moreExpanded = false;


    /**
     * Slides mToolboxMoveView over duration ms from translation itemWidth to the grid's bottom
     * minus itemWidth. mToolboxAll is enlarged in the start callback, so the container already has
     * room before the block moves.
     */
    private void expandMoreMenu(int duration) {
        ObjectAnimator detailsMove = ObjectAnimator.ofFloat(mToolboxMoveView, "translationY", itemWidth, mToolboxRouterSettingMoreItem.getBottom() - itemWidth);
        detailsMove.setDuration(duration);
        detailsMove.setInterpolator(new AccelerateDecelerateInterpolator());
        detailsMove.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                getActivity().runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolboxAll.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        // Grows the container by the grid's height less one row: a 1000 px
                        // container, 720 px grid and 360 px itemWidth give 1000 + 720 - 360 =
                        // 1360.
                        params.height = mToolboxAll.getHeight() + mToolboxRouterSettingMoreItem.getHeight() - itemWidth;
                        mToolboxAll.setLayoutParams(params);
                        mToolboxRouterSettingMoreItem.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        detailsMove.start();
        ObjectAnimator detailsAlpha = ObjectAnimator.ofFloat(mToolboxRouterSettingMoreItem, "alpha", 0.0f, 1.0f);
        detailsAlpha.setDuration(duration);
        detailsAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        moreExpanded = true;

    }

    /**
     * Slides mToolboxMoveView back from the grid's bottom edge to translation 0. mToolboxAll
     * shrinks only in the end callback, so the block has moved back up before the container loses
     * that space.
     */
    private void collapseMoreMenu(int duration) {
        ObjectAnimator detailsMove = ObjectAnimator.ofFloat(mToolboxMoveView, "translationY", mToolboxRouterSettingMoreItem.getBottom(), 0);
        detailsMove.setDuration(duration);
        detailsMove.setInterpolator(new AccelerateDecelerateInterpolator());
        detailsMove.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getActivity().runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolboxAll.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        // Reverses the growth made in expandMoreMenu: with the same figures, 1360
                        // - (720 - 360) = 1000.
                        params.height = mToolboxAll.getHeight() - (mToolboxRouterSettingMoreItem.getHeight() - itemWidth);
                        mToolboxAll.setLayoutParams(params);
                    }
                });

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        detailsMove.start();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mToolboxRouterSettingMoreItem, "alpha", 1.0f, 0.0f);
        alpha.setDuration(duration);
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());
        moreExpanded = false;
    }

    @Override
    public void showRebootDialog() {

        // Built once and reused on later calls. Confirm dismisses the dialog before asking the
        // presenter to reboot; cancel only dismisses.
        if (rebootRouterDialog == null) {
            rebootRouterDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(R.layout.layout_reboot_router_dialog)).setOverlayBackgroundResource(R.color.overlay_bg_color).
                            setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.reboot_router_tv_cancel:
                                            dialog.dismiss();
                                            Logger2.debug("onclick", "cancel");
                                            break;
                                        case R.id.reboot_router_tv_confirm:
                                            Logger2.debug("onclick", "confirm");
                                            dialog.dismiss();
                                            presenter.rebootRouter();
                                            break;
                                    }
                                }
                            }).create();
        }
        rebootRouterDialog.show();
    }

    @Override
    public void showError(int errorCode) {
        // ErrorDialogs.handleResponseCode gets the code first. When it returns false, only the two
        // codes listed open the login dialog, and no other code gets a dialog here.
        if (!ErrorDialogs.handleResponseCode(getActivity(), errorCode)) {
            if (errorCode == 9004 || errorCode == 9018) {
                DialogPlusFactory.getLoginDialog(activity);
            }
        } else {
            if (ErrorDialogs.handleErrorCode(errorCode)) {
            }
        }

    }

    @Override
    public void setPresenter(ToolsBoxContract.ToolsBoxPresenter presenter) {
        this.presenter = presenter;
    }

    private int wifiId;

    @Override
    public void showUpdateInfo(final Protocal0324Parser parser) {

        // Nothing happens while the fragment has no host activity. The dialog and
        // updateContentText are created on the first call and kept for later ones.
        if (getActivity() != null) {
            if (updateDialog == null) {

                View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialogplus_update, null);
                updateContentText = (TextView) view.findViewById(R.id.dialog_plus_content);

                updateDialog = DialogPlus.newDialog(getActivity()).setContentHolder(new ViewHolder(view))
                        .setCancelable(true)
                        .setMargin(AppUtils.dpToPx(getActivity(), 38.0F), 0, AppUtils.dpToPx(getActivity(), 38.0F), 0)
                        .setGravity(Gravity.CENTER)
                        .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                        .setOverlayBackgroundResource(R.color.overlay_bg_color)
                        .setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(final DialogPlus dialog, View clickedView) {
                                switch (clickedView.getId()) {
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
            // Dereferences app.getBaseInfo(), so router info must already be loaded when an
            // update is reported.
            final String nowVersion = getString(R.string.firmware_update_now_ver, app.getBaseInfo().soft_ver);
            final String new_fw_ver = getString(R.string.firmware_update_new_ver, parser.new_fw_ver);
            Logger2.verbose("verbose", "new_ver:" + parser.new_fw_ver);
            // Text order: current version line, offered version line, a blank line, then the
            // description passed through AppUtils.getLocalizedString with a newline separator.
            String version = nowVersion + "\n" +
                    new_fw_ver + "\n\n" + AppUtils.getLocalizedString(parser.description, '\n');
            final Paint paint = new Paint();
            Logger2.info("toolbox", "text size:" + updateContentText.getTextSize());
            // The Paint takes the view's text size, so measureText returns widths comparable to
            // the view's pixel width.
            paint.setTextSize(updateContentText.getTextSize());

            final float newVersionWidth = paint.measureText(new_fw_ver);
            Logger2.info("toolbox", "new_ver content:" + new_fw_ver);
            Logger2.info("toolbox", "new_ver width:" + newVersionWidth);

            updateContentText.getWidth();

            // The posted runnable runs after this method returns, and so after the
            // setText(version) and show() below. When the version line is too wide, its rewrapped
            // text replaces the text set here.
            updateContentText.post(new Runnable() {
                @Override
                public void run() {

                    final int width = updateContentText.getWidth();

                    Logger2.info("toolbox", "view width:" + width);

                    // wrap the new version line where it no longer fits the view
                    if (newVersionWidth > width) {
                        String new_fw_ver_temp = "";
                        // Scans from the end for the longest prefix that is narrower than the
                        // view. A space at index i goes on neither line; any other character
                        // starts the second line. For example, with
                        // "New: 1.2.3" and a break at i = 4, the lines become "New:" and "1.2.3".
                        for (int i = new_fw_ver.length() - 1; i >= 0; i--) {
                            if (paint.measureText(new_fw_ver.substring(0, i)) < width) {
                                new_fw_ver_temp = nowVersion + "\n"
                                        + new_fw_ver.substring(0, i) + "\n"
                                        + (new_fw_ver.charAt(i) == ' ' ? new_fw_ver.substring(i + 1) : new_fw_ver.substring(i)) + "\n\n" + AppUtils.getLocalizedString(parser.description, '\n');
                                break;
                            }
                        }
                        updateContentText.setText(new_fw_ver_temp);
                    }
                }
            });


            updateContentText.setText(version);

            updateDialog.show();
        }
    }

    TextView updateContentText;

    @Override
    public void navigateTo(Class target) {
        // Starts target from the host activity with a plain Intent that carries no extras.
        startActivity(new Intent(getActivity(), target));
    }

    /**
     * The progress views below belong to downloadDialog and are assigned only when it is built.
     * showUpdateStatus and showDownloadProgress each build it on first use.
     */
    public DialogPlus downloadDialog;

    TextView progressText;
    ProgressBar downloadProgressBar;
    /**
     * Tick counter shared by showRebootProgress and showUpdateCountdown. Each resets it to 0 when
     * its own countdown ends, and showUpdateCountdown also resets it when it starts.
     */
    private int progressCount = 0;

    @Override
    public void showUpdateStatus(String msg) {
        // Same construction as in showDownloadProgress: whichever method runs first creates
        // downloadDialog and its progress views, and both reuse them afterwards.
        if (downloadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            progressText = (TextView) view.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar) view.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(100);

            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();
            Logger2.debug("reboot_reset", "reboot_reset");
        }

        // The message text is set immediately. downloadDialog.show() is called only from the callback
        // subscribed here.
        if (progressText != null) {
            progressText.setText(msg);
            // The 500 ms timer delivers on the main thread. An error from it is dropped, and the
            // dialog stays hidden.
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            tick -> {
                                downloadDialog.show();
                            }, err -> {
                            }
                    );
        }
    }

    /**
     * Applies the same clickability and forbid tip to all three grids.
     * mToolboxRouterSettingOneItem is null before binding and after unbind, and the whole call
     * does nothing then. Enabling asks the presenter for an update check. Disabling hides the
     * update marker on the basic grid and tells the presenter the view is gone.
     */
    public void setItemsEnabled(boolean enabled, String forbidTip) {
        if (mToolboxRouterSettingOneItem != null) {
            mToolboxRouterSettingOneItem.setCanClick(enabled);
            mToolboxRouterSettingMoreItem.setCanClick(enabled);
            mToolboxIntelligentApplication.setCanClick(enabled);
            mToolboxRouterSettingOneItem.setForbidTip(forbidTip);
            mToolboxRouterSettingMoreItem.setForbidTip(forbidTip);
            mToolboxIntelligentApplication.setForbidTip(forbidTip);
            if (enabled) {
                presenter.checkUpdate();
            } else {
                setUpdateStateVisibility(View.GONE);
                if (presenter != null) {
                    presenter.onViewDestroyed();
                }
            }
        }
    }

    @Override
    public void showResetDialog() {
        // Built once like the reboot dialog. Confirm dismisses it before calling
        // presenter.resetRouter; cancel only dismisses.
        if (resetRouterDialog == null) {
            resetRouterDialog = DialogPlus.newDialog(activity).
                    setContentHolder(new ViewHolder(R.layout.layout_reset_router_dialog)).
                    setOverlayBackgroundResource(R.color.overlay_bg_color).setOnClickListener(new OnClickListener() {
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
                    }
                }
            }).create();
        }
        resetRouterDialog.show();
    }

    @Override
    public void showRebootProgress(final int percent) {
        // percent is the countdown length in one-second ticks, not a percentage. The bar's max is
        // rebootTimeout (120), and each tick maps progressCount onto that scale.
        if (rebootResetDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_reboot_and_reset_dialog, null);
            rebootTipText = (TextView) view.findViewById(R.id.reboot_reset_tv_tip);
            autoConnectText = (TextView) view.findViewById(R.id.reboot_rest_tv_auto_connect);
            rebootProgressBar = (ProgressBar) view.findViewById(R.id.reboot_reset_progressbar);
            rebootProgressBar.setMax(rebootTimeout);

            rebootResetDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view)).setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .create();
            Logger2.debug("reboot_reset", "reboot_reset");
        }
        // The three views exist only after the dialog above has been built. Only an argument equal
        // to resetTimeout selects the reset texts; any other value selects the restart texts.
        if (rebootProgressBar != null && rebootTipText != null && autoConnectText != null) {
            rebootProgressBar.setProgress(0);
            rebootTipText.setText(percent == resetTimeout ? R.string.toolbox_tip_reset : R.string.toolbox_tip_restart);
            autoConnectText.setText(percent == resetTimeout ? R.string.toolbox_content_reset : R.string.toolbox_content_restart);
            // The dialog appears after a 500 ms delay, and only then does the one-second interval
            // start. progressSubscription then holds this interval.
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        rebootResetDialog.show();
                        progressSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(tick1 -> {
                                    progressCount++;

                                    if (progressCount <= percent) {
                                        // Scales elapsed ticks to the 0..120 bar. With percent 60
                                        // and tick 30: 30 * 120 / 60 = 60 on the bar, and 60 * 100
                                        // / 120 = 50 in the text.
                                        int mProgress = (progressCount * rebootTimeout) / percent;
                                        rebootTipText.setText(
                                                percent == resetTimeout
                                                        ? getString(R.string.toolbox_text_reset_progress, (mProgress * 100 / rebootTimeout))
                                                        : getString(R.string.toolbox_text_restart_progress, (mProgress * 100 / rebootTimeout))
                                        );
                                        rebootProgressBar.setProgress(mProgress);
                                        Logger2.debug("mProgress", progressCount + "");
                                    } else {
                                        // On the first tick past percent (tick 61 when percent is
                                        // 60), the counter resets, the dialog closes and the
                                        // interval is cancelled.
                                        progressCount = 0;
                                        rebootResetDialog.dismiss();
                                        progressSubscription.unsubscribe();
                                    }
                                }, err -> {
                                    if (rebootResetDialog != null && rebootResetDialog.isShowing()) {
                                        rebootResetDialog.dismiss();
                                    }
                                })
                        ;
                    }, err -> {
                        if (rebootResetDialog != null && rebootResetDialog.isShowing()) {
                            rebootResetDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The latest interval from showRebootProgress or showUpdateCountdown. Each new assignment
     * replaces the earlier reference, and onDestroy cancels only the one held here.
     */
    private Subscription progressSubscription;

    public final int shortTimeout = 60;

    /**
     * The scale of rebootProgressBar and the divisor for its percentage text. resetTimeout is the
     * value showRebootProgress compares its argument with to choose texts.
     */
    private final int rebootTimeout = 120;
    private final int resetTimeout = 120;

    private WifiConnector wifiUtil;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools_boxs_new;
    }

    @Override
    public void showDownloadProgress(int percent) {
        if (downloadDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_plus_router_download, null);
            progressText = (TextView) view.findViewById(R.id.router_update_tv_progress);
            downloadProgressBar = (ProgressBar) view.findViewById(R.id.router_update_progressbar);
            downloadProgressBar.setMax(100);

            downloadDialog = DialogPlus.newDialog(activity)
                    .setContentHolder(new ViewHolder(view))
                    .setContentBackgroundResource(R.drawable.reboot_reset_bg)
                    .setOverlayBackgroundResource(R.color.overlay_bg_color)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .create();
            Logger2.debug("reboot_reset", "reboot_reset");
        }

        // Shown on every call. Once it is showing, percent goes to both the label and the bar,
        // whose max is 100 as built here.
        downloadDialog.show();

        if (downloadDialog.isShowing() && progressText != null) {
            progressText.setText(getString(R.string.toolbox_text_download_progress, percent));
            downloadProgressBar.setProgress(percent);
        }
    }

    @Override
    public void hideDownloadDialog() {
        // Does nothing if the dialog was never built, is already hidden, or the host activity is
        // finishing.
        if (downloadDialog != null && downloadDialog.isShowing() && !getActivity().isFinishing()) {
            downloadDialog.dismiss();
        }
    }

    @Override
    public void setUpdateStateVisibility(int visibility) {
        // Passes a View visibility constant to the basic grid. It is skipped while the views are
        // unbound.
        if (mToolboxRouterSettingMoreItem != null) {
            mToolboxRouterSettingMoreItem.setUpdateStaueVisible(visibility);
        }
    }

    /**
     * Views inside rebootResetDialog, assigned only when showRebootProgress first builds that
     * dialog.
     */
    TextView rebootTipText;
    TextView autoConnectText;
    ProgressBar rebootProgressBar;
    /**
     * Each dialog is created by its show method on first use, and onDestroy dismisses it if it is
     * still showing.
     */
    DialogPlus rebootRouterDialog;

    DialogPlus resetRouterDialog;
    public DialogPlus rebootResetDialog;
    DialogPlus updateDialog;

    /**
     * Expects downloadDialog to exist already, because showUpdateStatus or
     * showDownloadProgress built it. If it is null, the first line throws.
     */
    @Override
    public void showUpdateCountdown() {
        // Starts from 0 whatever an earlier countdown left in progressCount.
        progressCount = 0;
        if (downloadDialog.isShowing() && progressText != null) {
            // A max of 101 leaves one step after the 100 counted ticks for the success state.
            downloadProgressBar.setMax(101);
            // Ticks every 1.8 s: tick 100 arrives after 180 s, success at 181.8 s and the dismiss
            // at 183.6 s.
            progressSubscription = Observable.interval(1800L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        progressCount++;
                        // Ticks 1 to 19 use the update text, and ticks 20 to 100 use the restart
                        // text. Tick 101 shows success. Tick 102, or a tick arriving after the
                        // views are gone, resets the count and calls dismissLoadingDialog on
                        // MainActivity.
                        if (progressCount > 100 || progressText == null || downloadProgressBar == null) {

                            if(progressCount == 101) {
                                progressText.setText(getString(R.string.system_update_success));
                                downloadProgressBar.setProgress(progressCount);
                            } else {
                                progressCount = 0;
                                downloadDialog.dismiss();
                                progressSubscription.unsubscribe();
                                ((MainActivity) getActivity()).dismissLoadingDialog();
                            }

                        } else {
                            // The format argument is the tick count itself: tick 19 shows 19 with
                            // the update text, and tick 20 shows 20 with the restart text.
                            progressText.setText(getString(
                                    progressCount < 20 ? R.string.toolbox_text_update_progress : R.string.toolbox_text_restart_progress,
                                    progressCount));
                            downloadProgressBar.setProgress(progressCount);
                        }
                    }, err -> {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                    });
        }
    }

    public void refreshGrids() {
        // Reloads the basic and advanced grids from the presenter and is skipped while the views
        // are unbound. Three basic items hide the more toggle and four show it; a null list keeps
        // it visible.
        if (mToolboxRouterSettingMoreItem != null) {
            ArrayList<MyGridView.GridItem> items = presenter.getBasicGridItems();
            if (items != null && items.size() < 4) {
                moreAction.setVisibility(View.GONE);
            } else {
                moreAction.setVisibility(View.VISIBLE);
            }
            mToolboxRouterSettingMoreItem.setItems(items).reload();
            mToolboxIntelligentApplication.setItems(presenter.getAdvancedGridItems()).reload();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid setup below reads presenter, so it relies on setPresenter having been called by
        // the end of this constructor.
        new ToolsBoxPresenter(this);

        // The click changes state first, then sets the icon and label from the new state. After
        // expanding, the icon sits at 180 degrees with the raise text; after collapsing, it sits
        // at 0 with the more text. The scroll view jumps to the top before a collapse.
        moreAction.setOnClickListener(v -> {
            if (moreExpanded) {
                mScrowView.fullScroll(View.FOCUS_UP);
                collapseMoreMenu(250);
            } else {
                expandMoreMenu(250);
            }
            mMoreIcon.setRotation(moreExpanded ? 180.0f : 0f);
            mMoreText.setText(moreExpanded ? R.string.toolbox_btn_raise : R.string.toolbox_btn_more);
        });
        tvSave.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        headerTitle.setText(R.string.toolbox_headertitle_toolbox);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Integer division, so 1080 and 1081 px both give 360.
        itemWidth = wm.getDefaultDisplay().getWidth() / 3;
        // Both grids are set up as 3 columns by 2 rows, with itemWidth as the item size and items
        // from the presenter.
        mToolboxRouterSettingMoreItem.setColumns(3)
                .setRows(2)
                .setItems(presenter.getBasicGridItems())
                .setItemSize(itemWidth)
                .render();
        mToolboxIntelligentApplication
                .setColumns(3)
                .setRows(2)
                .setItems(presenter.getAdvancedGridItems())
                .setItemSize(itemWidth)
                .render();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The arrow makes one 200 ms turn from -180 to 0 degrees about its centre, and
            // setFillAfter keeps the final angle after the animation ends.
            RotateAnimation rotateAnimation = new RotateAnimation(-180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            mMoreIcon.setAnimation(rotateAnimation);
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mToolboxMoveView.getLayoutParams();
        // Places the sliding block one row plus 2 px below the top of its parent, for example 362
        // px when itemWidth is 360.
        params.setMargins(0, itemWidth + 2, 0, 0);
        mToolboxMoveView.setLayoutParams(params);
        // Registering a listener makes these views clickable, so taps on them are consumed here
        // and do nothing further.
        tvSmart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Starts a scan and stores the currently connected network id in wifiId.
        wifiUtil = new WifiConnector(activity);
        wifiUtil.scan();
        wifiId = wifiUtil.getCurrentNetworkId();
        Logger2.debug("wifiUtilId", wifiUtil.getCurrentNetworkId() + "");

    }




    @Override
    public void onDestroy() {
        // Dismisses every dialog still showing and cancels the latest countdown before the base
        // class tears down. The null checks skip dialogs that were never built.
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
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }
}
