/*
 * Builds a centered short toast whose custom view stacks an icon over a line of text on the
 * download background drawable. The Toast is returned unshown, so callers call show() themselves.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.util.AppUtils;

/**
 * Toast with an icon above its text, shown in the middle of the screen.
 */
public class ImageToastFactory {

    public static Toast createImageToast(Context context, int iconRes, String text) {
        // 16 dp is converted to pixels once and used on all four sides of the card.
        int padding = AppUtils.dpToPx(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundResource(R.drawable.ms_down_load_bg);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);

        // The toast itself uses the application context, while its views use the context that was
        // passed in.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
