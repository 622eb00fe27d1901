/*
 * Covers two Smart QoS screens reached from the Setting tab. The first switches QoS on, refuses a
 * download speed outside 1 to 1000 Mbps, saves valid speeds and reopens the screen to read them
 * back. The second gives the phone's Wi-Fi connection a BSSID, sends the helper, and checks that
 * on reopening the button is disabled and the tip reports QoS on.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshQOS;

import android.content.Context;
import android.net.wifi.WifiManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Smart QoS of the mesh: the line's speeds (checked, saved, read back) and the helper sent for this phone. */
@RunWith(RobolectricTestRunner.class)
public class SmartQosTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void qosSpeedsAreCheckedAndSaved() throws Exception {
        Host host = meshHome();
        openSetting(host, "noopsyche_layout");
        assertTrue(host.texts().toString(), host.texts().contains("tlb_qos_set: OFF"));
        // Switching QoS on fills the fields with the seed's 100 down and 20 up.
        host.click("tlb_qos_set", 300);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("et_download: 100") && texts.contains("et_upload: 20"));

        // 2000 is above the 1000 Mbps limit, so saving shows the toast and the new values are
        // typed on the same screen.
        host.type("et_download", "2000");
        host.click("tv_bar_menu", 500);
        assertEquals("The speed must be 1 to 1000 Mbps", ShadowToast.getTextOfLatestToast());
        host.type("et_download", "500");
        // 500 and 50 both lie within 1 to 1000, so this save goes through and the reopened screen
        // must show them with QoS on.
        host.type("et_upload", "50");
        host.click("tv_bar_menu", 1500);
        host.current().finish();
        openSetting(host, "noopsyche_layout");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("tlb_qos_set: ON") && texts.contains("et_download: 500")
                && texts.contains("et_upload: 50"));
    }

    @Test
    public void helperIsSentForThisPhone() throws Exception {
        Host host = meshHome();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The BSSID is set before the helper screen opens, so the connection info already carries
        // it when that screen starts.
        shadowOf(wifi.getConnectionInfo()).setBSSID("50:0f:f5:00:00:03");
        openSetting(host, "noops_helper_layout");
        assertTrue(host.find("btn_helper").isEnabled());
        host.click("btn_helper", 1500);
        host.current().finish();
        openSetting(host, "noops_helper_layout");
        // Once the helper has been sent, the reopened screen shows the button disabled and the tip
        // reports that Smart QoS is on.
        assertFalse(host.find("btn_helper").isEnabled());
        assertTrue(host.texts().toString(), host.texts().contains("tv_access_tip: Smart QoS is on"));
    }
}
