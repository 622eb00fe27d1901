package com.Melnorix.router.app.activity.Anew.Mesh;

import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv.IptvActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertTrue;

/** The on/off settings of the mesh (IPTV, UPnP, eLink, high-density mode, fast roaming): switched, saved, read back. */
@RunWith(RobolectricTestRunner.class)
public class MeshSwitchSettingsTest {
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    /** IPTV's row shows only for a Malaysian provider mode the seed's WAN has not, so IPTV opens by its class. */
    private void flipIptv() throws Exception {
        Intent iptv = new Intent(RuntimeEnvironment.getApplication(), IptvActivity.class);
        host.open(iptv, 1000);
        assertTrue(host.texts().toString(), host.texts().contains("mesh_iptv_switch: OFF"));
        host.click("mesh_iptv_switch", 1500);
        host.current().finish();
        host.open(iptv, 1000);
        assertTrue("iptv" + host.texts(), host.texts().contains("mesh_iptv_switch: ON"));
        host.current().finish();
        host.settle(300);
    }

    /** Opens the setting by its row on the Setting tab, flips its switch, and reads it back after opening it again. */
    private void flip(String row, String switchId, boolean from) throws Exception {
        String before = switchId + ": " + (from ? "ON" : "OFF");
        String after = switchId + ": " + (from ? "OFF" : "ON");
        openSetting(host, row);
        assertTrue(host.texts().toString(), host.texts().contains(before));
        host.click(switchId, 1500);
        host.current().finish();
        openSetting(host, row);
        assertTrue(row + host.texts(), host.texts().contains(after));
        host.current().finish();
    }

    @Test
    public void eachSwitchIsSavedOnTheRouter() throws Exception {
        host = meshHome();
        flipIptv();
        flip("upnp_layout", "mesh_upnp_switch", true);
        flip("elink_layout", "mesh_elink_switch", false);
        flip("high_device_layout", "mesh_high_dev_switch", true);
        flip("roaming_layout", "mesh_roaming_switch", true);
    }
}
