package com.Melnorix.router.app.activity.Anew;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Host;

/** Steps the screen tests share: opening a screen and waiting for a result. */
public final class Screens {
    private Screens() {
    }

    public static Host open(Host host, Class<?> screen) throws Exception {
        host.open(new Intent(RuntimeEnvironment.getApplication(), screen), 1000);
        return host;
    }

    /** Runs the app until the screen shows this "id: text" line (at most 10 s). */
    public static boolean shows(Host host, String line) throws Exception {
        for (int i = 0; i < 40 && !host.texts().contains(line); i++) {
            host.settle(250);
        }
        return host.texts().contains(line);
    }

    /** Runs the app until a toast shows (at most 10 s) and returns its text. */
    public static String toast(Host host) throws Exception {
        for (int i = 0; i < 40 && ShadowToast.getTextOfLatestToast() == null; i++) {
            host.settle(250);
        }
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
