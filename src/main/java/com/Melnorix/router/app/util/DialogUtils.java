/*
 * Each helper builds a CustomDialog from a title string, a message resource and button labels,
 * attaches listeners and shows it; showAppUpdateDialog reuses openStorePage. The one-button and
 * update dialogs take an Activity and skip showing when it is finishing, while the two
 * confirmations take a plain Context and the caller's listeners.
 */
package com.Melnorix.router.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.dialog.CustomDialog;

/**
 * Small CustomDialog prompts shared by several screens.
 */
public class DialogUtils {

    /**
     * Keeps no reference to any screen, so one instance serves every dialog that only needs
     * closing.
     */
    private static final DialogInterface.OnClickListener DISMISS = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Router error 82: the command needs the main Wi-Fi, which is off.
     */
    public static void showWirelessCloseTips(Activity activity, int type) {
        showSimpleDialog(activity, R.string.guestnet_tip_mainnet_isclose, 0);
    }

    public static void showSimpleDialog(Activity activity, int titleRes, int msgRes) {
        CustomDialog dialog = new CustomDialog(activity, titleRes, msgRes,
                new int[]{R.string.dialogplus_one_button_konw});
        dialog.setPositiveListener(DISMISS);
        // Showing a dialog on a finishing activity can fail with a bad window token, so in that
        // case the dialog is simply not shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The cloud no longer serves this app version; the update button opens the app's store page.
     */
    public static void showAppUpdateDialog(final Activity activity) {
        // Labels go cancel then update, matching the negative and positive listeners set below.
        CustomDialog dialog = new CustomDialog(activity, R.string.app_update_required, 0,
                new int[]{R.string.safe_btn_cancel, R.string.ms_upgrade_btn_text_update});
        dialog.setNegativeListener(DISMISS);
        dialog.setPositiveListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissed first so the dialog is gone before the store opens.
                openStorePage(activity);
            }
        });
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public static void openStorePage(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            // Needed because the context may be the application rather than an activity, and
            // starting an activity from such a context without a new task fails.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showById(R.string.about_focus_browser_failed);
        }
    }

    /**
     * Note the listener order: cancel comes before ok here, while showAllWirelessCloseConfirm
     * takes ok before cancel.
     */
    public static void showSsidSameDialog(Context context, DialogInterface.OnClickListener cancel,
                                          DialogInterface.OnClickListener ok,
                                          DialogInterface.OnCancelListener onCancel) {
        CustomDialog dialog = new CustomDialog(context, R.string.wifi_setting_tip_ssid_same, 0,
                new int[]{R.string.safe_btn_cancel, R.string.ok});
        dialog.setNegativeListener(cancel);
        dialog.setPositiveListener(ok);
        dialog.setOnCancelListener(onCancel);
        dialog.show();
    }

    public static void showAllWirelessCloseConfirm(Context context, DialogInterface.OnClickListener ok,
                                                   DialogInterface.OnClickListener cancel) {
        CustomDialog dialog = new CustomDialog(context, R.string.wifi_setting_tip_all_close, 0,
                new int[]{R.string.safe_btn_cancel, R.string.ok});
        dialog.setNegativeListener(cancel);
        dialog.setPositiveListener(ok);
        dialog.show();
    }
}
