package com.Melnorix.router.app.view.TopSnackBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Melnorix.router.app.util.AppUtils;

/**
 * A message bar shown at the top of a screen part. make() takes an anchor view: a container gets
 * the bar on top of its children, any other view gets it right after itself in its parent.
 * Durations follow Snackbar: LENGTH_INDEFINITE stays until dismiss(), LENGTH_SHORT and
 * LENGTH_LONG hide on their own, other values are milliseconds.
 */
public class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final int index;
    private final TextView view;
    private int duration;
    private Runnable callback;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(View anchor) {
        if (anchor instanceof ViewGroup) {
            parent = (ViewGroup) anchor;
            index = -1;
        } else {
            parent = (ViewGroup) anchor.getParent();
            index = parent.indexOfChild(anchor) + 1;
        }
        Context context = anchor.getContext();
        int padding = AppUtils.dpToPx(context, 12);
        view = new TextView(context);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(padding);
        view.setBackgroundColor(0xFF323232);
        view.setTextColor(Color.WHITE);
    }

    public static TSnackbar make(View anchor, int textRes, int duration) {
        TSnackbar snackbar = new TSnackbar(anchor);
        snackbar.view.setText(textRes);
        snackbar.duration = duration;
        return snackbar;
    }

    /**
     * Runs after the bar has been dismissed.
     */
    public TSnackbar setCallback(Runnable onDismissed) {
        callback = onDismissed;
        return this;
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Icon at the left of the text, sizeDp square; 0 removes it.
     */
    public TSnackbar setIconLeft(int iconRes, float sizeDp) {
        Drawable icon = null;
        if (iconRes != 0) {
            icon = view.getContext().getResources().getDrawable(iconRes);
            int size = AppUtils.dpToPx(view.getContext(), sizeDp);
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(icon, null, null, null);
        return this;
    }

    public TSnackbar setText(int textRes) {
        view.setText(textRes);
        return this;
    }

    public TSnackbar setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    public void show() {
        view.removeCallbacks(hide);
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.addView(view, Math.min(index, parent.getChildCount()), params);
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(250).start();
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        view.removeCallbacks(hide);
        if (view.getParent() != null) {
            parent.removeView(view);
            if (callback != null) {
                callback.run();
            }
        }
    }

    public boolean isShown() {
        return view.getParent() != null;
    }
}
