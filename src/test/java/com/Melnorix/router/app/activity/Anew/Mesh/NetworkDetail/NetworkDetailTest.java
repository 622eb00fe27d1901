/*
 * Opens the mesh's internet details from the status area of the mesh home and checks the WAN
 * fields the seed provides. These are the public and gateway addresses, the connection state and
 * the down and up speeds.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertTrue;

/** The mesh's internet details: the WAN's addresses, its connection state and its current speeds. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDetailTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void wanAddressesStateAndSpeedsAreShown() throws Exception {
        Host host = meshHome();
        host.click("mesh_page_net_status", 2000);
        List<String> texts = host.texts();
        // Speeds are compared as the exact strings shown, so a change in their rounding or units
        // fails this check.
        assertTrue(texts.toString(), texts.contains("net_detail_inter_ip: 198.51.100.77")
                && texts.contains("net_detail_gateway: 198.51.100.1") && texts.contains("net_detail_status: Connected")
                && texts.contains("net_detail_down_speed: 9.8") && texts.contains("net_detail_up_speed: 0.7"));
    }
}
