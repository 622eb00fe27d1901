/*
 * Checks the mesh Wi-Fi settings screen: a too-short password keeps Save disabled, and saved names
 * and passwords are read back by reopening the screen. It also checks that the two band rows can
 * be split under their own names and that turning both bands off is refused with a toast.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mesh Wi-Fi: one name for both bands or one per band, saved and read back; its checks. */
@RunWith(RobolectricTestRunner.class)
public class MeshWiFiSettingsTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void wifiNamesAreSavedPerBandAndBlended() throws Exception {
        Host host = meshHome();
        openSetting(host, "setting_layout");
        host.type("mesh_setting_wifi_ssid", "Melnorix_Home2");
        host.type("mesh_setting_wifi_pwd", "seven77");
        // The seven-character password keeps Save disabled; the longer one typed next enables it.
        assertFalse(host.find("tv_save").isEnabled());
        host.type("mesh_setting_wifi_pwd", "green-hill-42");
        host.click("tv_save", 2000);
        // The screen is closed and reopened so the values shown come from the router, not from the
        // edit fields.
        host.current().finish();
        openSetting(host, "setting_layout");
        List<String> texts = host.texts();
        // With the dual button ON, one name and password cover both bands, so the 5 GHz password
        // field shows the same password.
        assertTrue(texts.toString(), texts.contains("mesh_setting_wifi_ssid: Melnorix_Home2")
                && texts.contains("mesh_wifi_5g_pwd: green-hill-42") && texts.contains("tlb_dual_btn: ON"));

        // Turning the dual button off splits the form into per-band fields; the 2.4 GHz name keeps
        // the earlier shared name.
        host.click("tlb_dual_btn", 300);
        host.type("mesh_wifi_5g_ssid", "Melnorix_Home2_5G");
        host.click("tv_save", 2000);
        host.current().finish();
        openSetting(host, "setting_layout");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("tlb_dual_btn: OFF") && texts.contains("mesh_wifi_5g_ssid: Melnorix_Home2_5G")
                && texts.contains("mesh_wifi_24g_ssid: Melnorix_Home2"));
    }

    @Test
    public void bothBandsOffIsRefused() throws Exception {
        Host host = meshHome();
        openSetting(host, "setting_layout");
        // Dual mode is turned off first so that the separate band switches can be used; both are
        // then turned off before saving.
        host.click("tlb_dual_btn", 300);
        host.click("tlb_24g_btn", 300);
        host.click("tlb_5g_btn", 300);
        host.click("tv_save", 1000);
        assertEquals("不能同时关闭所有频段WiFi", ShadowToast.getTextOfLatestToast());
    }
}
