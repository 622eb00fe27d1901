package com.Melnorix.router.app.activity.Anew;

import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import start.Host;

/** Steps the screen tests share: the single router's start and login, and waiting for a result. */
public final class Screens {
    private Screens() {
    }

    /** The single router's main screen after logging in with its admin password. */
    public static Host loggedIn(File usbFolder) throws Exception {
        Host host = Host.start("single", usbFolder);
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 2000);
        for (int i = 0; i < 40 && !hasView(host, "id_dialogplus_ok"); i++) {
            host.settle(250);
        }
        host.click("id_dialogplus_ok", 1500);
        host.type("dpe_password", "admin1234");
        host.click("btn_manager", 2000);
        return host;
    }

    private static boolean hasView(Host host, String id) {
        try {
            return host.find(id) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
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
