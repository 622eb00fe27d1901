/*
 * Drives the internet settings tool on the single-router seed from DHCP to a static WAN address
 * and checks that the change survives a round trip. Saving the form closes the screen, and
 * reopening the tool must load the new address, gateway and static mode from the router. The same
 * Host serves both visits, so the second load reads what the first one saved.
 */
package com.Melnorix.router.app.activity.Anew.InternetSettings;

import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static com.Melnorix.router.app.activity.Anew.Screens.shows;
import static com.Melnorix.router.app.activity.Anew.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The WAN connection type: the router's is shown, a new one is saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class InternetSettingsTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void staticAddressSavedIsReadBackFromTheRouter() throws Exception {
        Host host = tool(login("single"), "Internet settings");
        assertTrue(shows(host, "internet_settings_wan1_tv_network_status: Connected"));
        assertTrue(((RadioButton) host.find("internet_settings_wan1_btn_dhcp")).isChecked());

        // Static mode is chosen before typing; the address, mask, gateway and first DNS below are
        // the fields filled for it.
        host.click("internet_settings_wan1_btn_static", 500);
        host.type("internet_settings_wan1_et_static_ip", "203.0.113.7");
        host.type("internet_settings_wan1_edit_static_mask", "255.255.255.0");
        host.type("internet_settings_wan1_edit_static_gateway", "203.0.113.1");
        host.type("internet_settings_wan1_edit_static_dns1", "203.0.113.1");
        host.click("tv_save", 1000);
        assertEquals("Saved", toast(host));
        // Besides the toast, a successful save must take the app off InternetSettingsActivity.
        assertFalse(host.current() instanceof InternetSettingsActivity);

        tool(host, "Internet settings");
        assertTrue(host.texts().toString(), shows(host, "internet_settings_wan1_et_static_ip: 203.0.113.7"));
        assertTrue(host.texts().contains("internet_settings_wan1_edit_static_gateway: 203.0.113.1"));
        assertTrue(((RadioButton) host.find("internet_settings_wan1_btn_static")).isChecked());
    }
}
