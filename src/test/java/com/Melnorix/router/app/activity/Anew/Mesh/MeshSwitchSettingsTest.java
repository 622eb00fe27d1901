package com.Melnorix.router.app.activity.Anew.Mesh;

import android.app.Activity;
import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Mesh.MeshElink.ElinkActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshHighDevice.HighDeviceModelActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv.IptvActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshRoaming.FastRoamingActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshUPnP.UPnPActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

import static org.junit.Assert.assertTrue;

/** The on/off settings of the mesh (IPTV, UPnP, eLink, high-density mode, fast roaming): switched, saved, read back. */
@RunWith(RobolectricTestRunner.class)
public class MeshSwitchSettingsTest {
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    private void flip(Class<? extends Activity> screen, String switchId, boolean from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        String before = switchId + ": " + (from ? "ON" : "OFF");
        String after = switchId + ": " + (from ? "OFF" : "ON");
        host.open(intent, 1000);
        assertTrue(host.texts().toString(), host.texts().contains(before));
        host.click(switchId, 1500);
        host.current().finish();
        host.open(intent, 1000);
        assertTrue(screen.getSimpleName() + host.texts(), host.texts().contains(after));
        host.current().finish();
    }

    @Test
    public void eachSwitchIsSavedOnTheRouter() throws Exception {
        host = Host.start("mesh", null);
        host.startConnectionService();
        flip(IptvActivity.class, "mesh_iptv_switch", false);
        flip(UPnPActivity.class, "mesh_upnp_switch", true);
        flip(ElinkActivity.class, "mesh_elink_switch", false);
        flip(HighDeviceModelActivity.class, "mesh_high_dev_switch", true);
        flip(FastRoamingActivity.class, "mesh_roaming_switch", true);
    }
}
