/*
 * Shows short toasts from a given context or from the application instance. String resources are
 * resolved through showById, and show and showResource just delegate to it.
 */
package com.Melnorix.router.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.Melnorix.router.app.cons.TenApplication;

/**
 * Short toasts on the application context. Safe to call from any thread: the toast is posted to
 * the main thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so posts from worker threads run on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String text) {
        final Context appContext = context.getApplicationContext();
        // On the main thread the toast is shown at once instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(CharSequence text) {
        // String.valueOf turns a null text into the word "null".
        showToast(TenApplication.getInstance(), String.valueOf(text));
    }

    public static void showById(int resId) {
        showToast(TenApplication.getInstance().getText(resId));
    }

    public static void show(int resId) {
        showById(resId);
    }

    public static void showResource(int resId) {
        showById(resId);
    }
}
