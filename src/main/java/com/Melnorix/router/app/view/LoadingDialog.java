/*
 * Builds a dialog in the MyDialog style that holds a progress spinner above a message, padded 20
 * dp on the download background. The dialog is returned unshown.
 */
package com.Melnorix.router.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;

/**
 * Non-cancelable spinner with a message; callers keep it and call show/dismiss.
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context, String message) {
        int padding = AppUtils.dpToPx(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundResource(R.drawable.ms_down_load_bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        // Half the padding, 10 dp, goes above the message to separate it from the spinner.
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);

        Dialog dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(layout);
        // The back key and outside taps do not close the dialog, so the caller must call dismiss()
        // when the work ends.
        dialog.setCancelable(false);
        return dialog;
    }
}
