/*
 * A random UUID is made on the first getDeviceId call and stored under "id" in the private
 * "device" preferences, so later calls, even after restarts, return that same value.
 */
package com.Melnorix.router.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Id of this app install, made once and kept in preferences.
 */
public class DeviceIdUtils {

    private final SharedPreferences prefs;

    public DeviceIdUtils(Context context) {
        prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        String id = prefs.getString("id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
