/*
 * Starts the mesh seed with the found-node dialog left open and checks the home's WAN speeds and
 * the found node's serial. It then confirms the dialog and waits until the node appears in the
 * topology under its name.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.startMesh;
import static org.junit.Assert.assertTrue;

/** The mesh home: the WAN speeds, and a node found nearby that the user lets join. */
@RunWith(RobolectricTestRunner.class)
public class MeshHomeTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void foundNodeJoinsTheTopologyWhenConfirmed() throws Exception {
        Host host = startMesh();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("mesh_page_down_roate: 9.8"));
        assertTrue(texts.contains("mesh_page_up_roate: 0.7"));
        assertTrue(texts.contains("tv_nova_sn: SN: MW6B10000004"));

        // Confirming, instead of the Cancel that meshHome taps, lets node MW6B10000004 join, and
        // the extra settle leaves time for it to show as COSMO_0004.
        host.click("dialog_tv_confirm", 5000);
        host.settle(4000);

        assertTrue(host.texts().toString(), host.texts().contains("mesh_item_text: COSMO_0004"));
    }
}
