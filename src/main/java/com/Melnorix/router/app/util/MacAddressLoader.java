package com.Melnorix.router.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.Melnorix.router.app.cons.TenApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Fills the "MAC" preferences that AppUtils.getFactoryByMac reads: key the first three MAC bytes
 * in lower-case hex without colons (e.g. "a4b1c2"), value the vendor name used in the
 * device_logo_/device_bg_ image names. The table comes from the asset mac_vendors.txt, one
 * "prefix vendor" pair a line, and is loaded once on a background thread.
 */
public class MacAddressLoader {

    static final String ASSET = "mac_vendors.txt";

    public MacAddressLoader() {
        final TenApplication app = TenApplication.getInstance();
        final SharedPreferences prefs = app.getSharedPreferences("MAC", Context.MODE_PRIVATE);
        if (!prefs.getAll().isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = prefs.edit();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(app.getAssets().open(ASSET), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String[] parts = line.trim().split("\\s+");
                        if (parts.length == 2) {
                            editor.putString(parts[0].replace(":", "").toLowerCase(), parts[1]);
                        }
                    }
                    editor.apply();
                } catch (IOException e) {
                    Logger2.warn("MacAddressLoader", e.toString());
                }
            }
        }).start();
    }
}
