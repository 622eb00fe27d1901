/*
 * Checks adding a node to the mesh along three paths: a code typed from the settings wizard, a
 * serial handed in directly with snType 1 as a scan would, and the automatic search. The tests
 * cover success, which shows the new node on MeshMainActivity, and failure, which shows Retry or
 * Got it depending on the cause. typeCodeFromSettings walks the wizard pages in their required
 * order before typing the code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova;

import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd.LookingForNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd.ManualAddNovaActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.startMesh;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding a node: by the code on its label (typed, or scanned), and by the automatic search. */
@RunWith(RobolectricTestRunner.class)
public class AddNodeTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void nodeAddedByTypedCodeFromTheSettingsJoinsTheMesh() throws Exception {
        // The 17-character code belongs to a node the fake mesh accepts; the added node is listed
        // as COSMO_0005.
        Host host = typeCodeFromSettings("MW3B1000000000005");
        host.settle(4000);

        assertTrue(host.texts().toString(), host.texts().contains("tv_title_name: Node added"));
        host.click("btn_complete", 3000);
        assertTrue(host.current() instanceof MeshMainActivity);
        assertTrue(host.texts().toString(), host.texts().contains("mesh_item_text: COSMO_0005"));
    }

    @Test
    public void shortCodeIsRefusedAndUnknownCodeFailsWithRetry() throws Exception {
        Host host = meshHome();
        openSetting(host, "add_nova_layout");
        host.click("set_place_nova_next", 1500);
        host.click("plug_in_next", 1500);
        host.click("code_layout", 1500);
        // A 12-character code keeps Connect disabled; the 17-character one enables it but the mesh
        // does not know it, so the result is the failure page with Retry.
        host.type("et_code", "MW6B10000009");
        assertFalse(host.find("btn_connect").isEnabled());
        host.type("et_code", "MW6B1000000000009");
        host.click("btn_connect", 3000);

        assertTrue(host.texts().toString(), host.texts().contains("tv_title_name: Add failed"));
        assertTrue(host.texts().contains("btn_add_retry: Retry"));
    }

    @Test
    public void scannedCodeOfANodeAlreadyInTheMeshIsNotAddedAgain() throws Exception {
        Host host = startMesh();
        // snType 1 passes a 12-character serial of a node already in the mesh; the failure page
        // then offers Got it instead of Retry.
        host.open(new Intent(RuntimeEnvironment.getApplication(), ManualAddNovaActivity.class)
                .putExtra("snType", 1).putExtra("sn", "MW6B10000002"), 3000);

        assertTrue(host.texts().toString(), host.texts().contains("tv_title_name: Add failed"));
        assertTrue(host.texts().contains("btn_add_retry: Got it"));
    }

    @Test
    public void nodeFoundByTheSearchJoinsTheMesh() throws Exception {
        Host host = meshHome();
        host.open(new Intent(RuntimeEnvironment.getApplication(), LookingForNovaActivity.class), 2000);
        assertTrue(host.texts().toString(), host.texts().contains("tv_nova_sn: SN: MW3B1000000000005"));
        host.click("dialog_tv_confirm", 5000);
        // Joining takes several steps, so the test waits in 4-second rounds, up to four of them,
        // until MeshMainActivity is showing.
        for (int i = 0; i < 4 && !(host.current() instanceof MeshMainActivity); i++) {
            host.settle(4000);
        }

        assertTrue(host.current() instanceof MeshMainActivity);
        assertTrue(host.texts().toString(), host.texts().contains("mesh_item_text: COSMO_0005"));
    }

    /**
     * The wizard pages must be passed in this order to reach the code entry.
     */
    private static Host typeCodeFromSettings(String code) throws Exception {
        Host host = meshHome();
        openSetting(host, "add_nova_layout");
        host.click("set_place_nova_next", 1500);
        host.click("plug_in_next", 1500);
        host.click("code_layout", 1500);
        host.type("et_code", code);
        host.click("btn_connect", 4000);
        return host;
    }
}
