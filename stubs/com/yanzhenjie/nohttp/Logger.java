// Stands in for NoHttp's Logger (com.yanzhenjie.nohttp, not served by any registry): logs each
// request and its response code when debug is on.
package com.yanzhenjie.nohttp;

import android.util.Log;

public final class Logger {
    private static boolean sDebug;
    private static String sTag = "NoHttp";

    private Logger() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setTag(String tag) {
        sTag = tag;
    }

    static void print(String message) {
        if (sDebug) {
            Log.d(sTag, message);
        }
    }
}
