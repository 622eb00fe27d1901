/*
 * showConfirmDialog is the core: it inflates one layout, puts the text in it and shows a centered,
 * cancelable DialogPlus, and the update and USB dialogs are thin wrappers around it. Each dialog
 * reports to one of its DialogActionCallback methods, either a button or a plain close, told apart
 * by the buttonUsed flag that the click and dismiss listeners share. The login dialog instead
 * hands the current account and the router's sn to ErrorDialogs.
 */
package com.Melnorix.router.app.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.DialogUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Locale;

/**
 * DialogPlus dialogs shared by several screens.
 */
public class DialogPlusFactory {

    /**
     * onConfirm and onCancelClick follow the two buttons; onDismiss follows any other close
     * (back key, outside tap).
     */
    public interface DialogActionCallback {
        /**
         * Runs after the dialog has been dismissed, as onCancelClick does.
         */
        void onConfirm();

        void onCancelClick();

        void onDismiss();
    }

    /**
     * Router password prompt for the current router, on router replies 9004/9018 (not logged in).
     */
    public static void getLoginDialog(Context context) {
        TenApplication app = TenApplication.getInstance();
        // The context is cast, so it must be an Activity or a ClassCastException follows.
        ErrorDialogs.showLoginDialog((Activity) context, app.getUserAccount(), app.getBaseInfo().sn);
    }

    public static void showLoginDialog(Activity activity) {
        getLoginDialog(activity);
    }

    /**
     * New app version: the version and its notes in the phone's language; confirm opens the app's
     * store page.
     */
    public static void getUpdateDialog(final Context context, CmdAppNewVerAResult result,
                                       final DialogActionCallback callback) {
        StringBuilder content = new StringBuilder(
                context.getString(R.string.firmware_update_new_ver, result.newest_ver));
        // Picks the notes: it starts from the first entry and keeps the last one whose lang equals
        // the phone's language code. With entries zh and en, a phone in English shows the en notes
        // and one in French the zh ones. A null or empty logs array leaves only the version line.
        if (result.logs != null && result.logs.length > 0) {
            CmdAppNewVerAResult.UpdateLog log = result.logs[0];
            for (CmdAppNewVerAResult.UpdateLog l : result.logs) {
                // getLanguage gives a bare code such as "en", so an entry tagged "en-US" never
                // matches.
                if (Locale.getDefault().getLanguage().equals(l.lang)) {
                    log = l;
                }
            }
            content.append("\n\n").append(log.content);
        }
        showConfirmDialog(context, content, new DialogActionCallback() {
            @Override
            public void onConfirm() {
                // The caller is told first; the store page opens afterwards whatever the caller
                // does.
                callback.onConfirm();
                DialogUtils.openStorePage(context);
            }

            @Override
            public void onCancelClick() {
                callback.onCancelClick();
            }

            @Override
            public void onDismiss() {
                callback.onDismiss();
            }
        });
    }

    /**
     * Asks before ejecting a USB drive that is in use.
     */
    public static void getUsbRejectDialog(Activity activity, DialogActionCallback callback) {
        showConfirmDialog(activity, activity.getString(R.string.usb_tip_force_uninstall), callback);
    }

    private static void showConfirmDialog(Context context, CharSequence content,
                                          final DialogActionCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialogplus_update, null);
        ((TextView) view.findViewById(R.id.dialog_plus_content)).setText(content);
        // A one-element array, since the anonymous listeners can only capture final variables yet
        // must change the flag.
        final boolean[] buttonUsed = {false};
        DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setMargin(AppUtils.dpToPx(context, 38), 0, AppUtils.dpToPx(context, 38), 0)
                .setContentBackgroundResource(R.drawable.new_bg_modify_alias_hand_header)
                .setOverlayBackgroundResource(R.color.overlay_bg_color)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        if (v.getId() == R.id.dialog_plus_ok) {
                            // Set before dismiss() so that the dismiss listener, when it runs,
                            // sees a button handled the dialog and skips onDismiss.
                            buttonUsed[0] = true;
                            dialog.dismiss();
                            callback.onConfirm();
                        } else if (v.getId() == R.id.dialog_plus_cancel) {
                            buttonUsed[0] = true;
                            dialog.dismiss();
                            callback.onCancelClick();
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Reached by the back key or an outside tap, which setCancelable(true)
                        // allows.
                        if (!buttonUsed[0]) {
                            callback.onDismiss();
                        }
                    }
                })
                .create()
                .show();
    }
}
