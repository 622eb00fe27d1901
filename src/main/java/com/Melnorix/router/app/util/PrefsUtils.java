package com.Melnorix.router.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.data.RouterData;

/**
 * String preferences of the app, one SharedPreferences file per first argument.
 */
public class PrefsUtils {

    private static SharedPreferences prefs(String file) {
        return TenApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key was never written, never null.
     */
    public static String getPref(String file, String key) {
        return prefs(file).getString(key, "");
    }

    public static void putPref(String file, String key, String value) {
        prefs(file).edit().putString(key, value).apply();
    }

    /**
     * Remembers the router the user opened last, under the keys the start-up code reads back.
     */
    public static void saveLastManageRouter(RouterData router) {
        putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, router.getSn());
        putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, router.getMesh());
        putPref(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, router.getSsid());
    }
}
