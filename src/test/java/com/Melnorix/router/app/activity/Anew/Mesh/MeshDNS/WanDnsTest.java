/*
 * Drives the mesh WAN DNS setting from provider-supplied servers to manual ones and tries two
 * refused entries before saving. It then leaves and reopens the page to check that the saved
 * servers and manual mode are what load.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The WAN's DNS: from automatic to servers of one's own (picked in DnsTypeActivity), checked, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class WanDnsTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void manualDnsServersAreCheckedAndSaved() throws Exception {
        Host host = meshHome();
        openSetting(host, "dns_layout");
        // In automatic mode the provider's server is shown, but its field is disabled.
        assertTrue(host.texts().toString(), host.texts().contains("tv_wan1_type: The DNS servers come from your provider")
                && host.texts().contains("mesh_wan1_dns1: 198.51.100.1") && !host.find("mesh_wan1_dns1").isEnabled());

        host.click("wan1_layout", 1500);
        host.click("manual_layout", 1500);
        assertTrue(host.texts().toString(), host.texts().contains("tv_wan1_type: Enter the DNS servers yourself"));

        host.type("mesh_wan1_dns1", "9.9.9.300");
        host.click("tv_save", 500);
        assertEquals("Enter a valid primary DNS", ShadowToast.getTextOfLatestToast());
        host.type("mesh_wan1_dns1", "9.9.9.9");
        host.type("mesh_wan1_dns2", "9.9.9.9");
        host.click("tv_save", 500);
        assertEquals("The primary and secondary DNS must differ", ShadowToast.getTextOfLatestToast());
        host.type("mesh_wan1_dns2", "1.1.1.1");
        host.click("tv_save", 2000);

        // Back, then open the page again from settings, so the texts come from a fresh load.
        host.current().onBackPressed();
        openSetting(host, "dns_layout");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("tv_wan1_type: Enter the DNS servers yourself")
                && texts.contains("mesh_wan1_dns1: 9.9.9.9") && texts.contains("mesh_wan1_dns2: 1.1.1.1"));
    }
}
