package com.Melnorix.router.app.util;

import android.content.Context;

/**
 * Stands where the push SDK was called. The app ships without push, so the token is always empty,
 * which makes callers skip push registration.
 */
public class EmptyHelper {

    public static String getBlank(Object any) {
        return "";
    }

    public static void doNothing(Context context) {
    }
}
