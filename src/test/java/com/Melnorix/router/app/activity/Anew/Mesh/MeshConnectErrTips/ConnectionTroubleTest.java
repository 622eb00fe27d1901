/*
 * Checks how the mesh home reacts to losing the router by stopping RouterStandIn under a running
 * app. With the mesh already shown, the offline page must appear, then clear once the router is
 * started again on the same port. With the router stopped before SplashActivity opens, the scan
 * page appears instead of the mesh page.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips;

import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.RouterStandIn;
import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.startMesh;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mesh home's trouble pages: the managed mesh out of reach, and no router found at all. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTroubleTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void meshOutOfReachShowsTheOfflinePageUntilItIsBack() throws Exception {
        Host host = startMesh();
        // The port is read before stopping so the restart can reuse it. Integer.getInteger gives
        // null when the property is absent, and unboxing that would throw.
        int port = Integer.getInteger("melnorix.router.port");
        RouterStandIn.stop();
        host.settle(4000);
        host.settle(4000);
        assertTrue(host.texts().toString(), host.texts().contains("tv_offline_info_result: Router offline"));

        RouterStandIn.start("mesh", port, 0, null);
        host.settle(4000);
        host.settle(4000);

        assertFalse(host.texts().toString(), host.texts().contains("tv_offline_info_result: Router offline"));
        assertTrue(host.texts().contains("mesh_item_text: Living room"));
    }

    @Test
    public void noRouterFoundShowsTheNoConnectionPage() throws Exception {
        Host host = Host.start("mesh", null);
        // Stopped before the app opens, so no router answers from the start.
        RouterStandIn.stop();
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 4000);

        assertTrue(host.texts().toString(), host.texts().contains("bt_sweep_connec: Scan"));
        assertFalse(host.texts().toString().contains("mesh_page_dev_num"));
    }
}
