package com.Melnorix.router.app.util;

import android.util.Log;

/**
 * Log facade of the app. Output goes to android.util.Log only while debug is on; TenApplication
 * sets it from the build's debuggable flag.
 */
public class Logger2 {

    private static boolean debug = true;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void verbose(String tag, String msg) {
        if (debug) Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (debug) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (debug) Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (debug) Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (debug) Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }
}
