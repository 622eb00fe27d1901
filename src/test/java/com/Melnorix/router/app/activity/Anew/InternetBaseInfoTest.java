/*
 * Checks the internet info tool against the single-router seed. The test logs in, opens the tool
 * from the toolbox, and expects the screen to show the WAN address, connection mode and state,
 * with two em dashes in the second DNS field instead of an address.
 */
package com.Melnorix.router.app.activity.Anew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static com.Melnorix.router.app.activity.Anew.Screens.shows;
import static org.junit.Assert.assertTrue;

/** The internet info screen: the router's WAN connection as the router reports it. */
@RunWith(RobolectricTestRunner.class)
public class InternetBaseInfoTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void showsTheRouterWanConnection() throws Exception {
        Host host = tool(login("single"), "Internet info");

        // Passing host.texts() as the message prints every shown "id: text" entry if the address
        // is missing.
        assertTrue(host.texts().toString(), shows(host, "item_base_info_wan_ip: 198.51.100.23"));
        assertTrue(host.texts().contains("item_base_network_mode: Dynamic IP"));
        assertTrue(host.texts().contains("item_base_network_state: Connected"));
        assertTrue(host.texts().contains("item_base_info_dns2: \u2014\u2014"));
    }
}
