/*
 * Edits the router's Wi-Fi names and password on the Wi-Fi settings screen, saves, and reopens the
 * tool to read them back. Each check therefore reads from the router and not from fields left on
 * screen. A second test types a too-short password. It checks that a toast refuses it and that the
 * old password survives a reopen.
 */
package com.Melnorix.router.app.activity.Anew.WifiSettings;

import com.Melnorix.router.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static com.Melnorix.router.app.activity.Anew.Screens.shows;
import static com.Melnorix.router.app.activity.Anew.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wi-Fi names and passwords: loaded from the router, saved, and checked before saving. */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingsTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void savedWifiNamesAreReadBackFromTheRouter() throws Exception {
        Host host = tool(login("single"), "Wi-Fi settings");
        // Waiting for the seeded name makes sure the fields have loaded before they are
        // overwritten.
        assertTrue(shows(host, "wifi_settings_et_24g_name: Melnorix_3001"));
        host.type("wifi_settings_et_24g_name", "Attic");
        host.type("wifi_settings_et_5g_name", "Attic_5G");
        host.type("wifi_settings_et_24g_password", "attic-stairs-9");
        host.click("tv_save", 1000);
        assertEquals("Saved", toast(host));

        // Finishing the screen and opening the tool again forces a fresh load from the router.
        host.current().finish();
        tool(host, "Wi-Fi settings");
        assertTrue(host.texts().toString(), shows(host, "wifi_settings_et_24g_name: Attic"));
        assertTrue(host.texts().contains("wifi_settings_et_5g_name: Attic_5G"));
        assertTrue(host.texts().contains("wifi_settings_et_24g_password: attic-stairs-9"));
    }

    @Test
    public void shortPasswordIsRefusedAndNotSaved() throws Exception {
        Host host = tool(login("single"), "Wi-Fi settings");
        assertTrue(shows(host, "wifi_settings_et_24g_password: sunny-garden-42"));
        host.type("wifi_settings_et_24g_password", "short");
        host.click("tv_save", 1000);
        // The refusal is looked for among every toast line returned, each prefixed "toast: ", not
        // only the latest one.
        List<String> toasts = host.toasts();
        assertTrue(toasts.toString(), toasts.contains("toast: " + host.current().getString(R.string.ssid_pwd_invalid)));

        host.current().finish();
        tool(host, "Wi-Fi settings");
        // The original password is still shown, so the short one was never saved.
        assertTrue(shows(host, "wifi_settings_et_24g_password: sunny-garden-42"));
    }
}
