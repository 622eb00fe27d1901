/*
 * Switches on the mesh guest Wi-Fi from the Setting tab and checks that a too-short password keeps
 * the share button disabled. It then picks the second valid-time entry, shares, and reopens the
 * screen to read name, switch and time back. A last round switches the guest network off again and
 * checks that the reopened screen no longer shows it on.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mesh guest Wi-Fi: switched on with a name, password and valid time, and read back. */
@RunWith(RobolectricTestRunner.class)
public class GuestNetworkTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void guestWifiIsSharedWithItsValidTime() throws Exception {
        Host host = meshHome();
        openSetting(host, "guess_access_layout");
        assertTrue(host.texts().toString(), host.texts().contains("wifi_settings_btn_24g_switch: OFF"));

        host.click("wifi_settings_btn_24g_switch", 500);
        host.type("mesh_guest_ssid", "Visitors");
        host.type("mesh_guest_password", "short");
        // With the five-character password the share button stays disabled, and the
        // twelve-character one typed next is the one that gets shared.
        assertFalse(host.find("mesh_setting_wifi_share").isEnabled());
        host.type("mesh_guest_password", "welcome-2020");
        host.click("mesh_guest_validtime_wrap", 1500);
        // Child 1 of the opened valid-time list is the entry that shows as 8 h.
        Host.tap(((ListView) host.find("mesh_guest_validtime_list")).getChildAt(1));
        host.settle(1000);
        assertTrue(host.texts().toString(), host.texts().contains("mesh_guest_valid_time: 8 h"));
        host.click("mesh_setting_wifi_share", 2000);

        host.current().finish();
        openSetting(host, "guess_access_layout");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("wifi_settings_btn_24g_switch: ON")
                && texts.contains("mesh_guest_ssid: Visitors") && texts.contains("mesh_guest_valid_time: 8 h"));

        // Tapping the switch a second time turns the guest network off, so the reopened screen
        // must no longer show ON.
        host.click("wifi_settings_btn_24g_switch", 2000);
        host.current().finish();
        openSetting(host, "guess_access_layout");
        assertFalse(host.texts().toString(), host.texts().contains("wifi_settings_btn_24g_switch: ON"));
    }
}
