/*
 * Signs in to the cloud from the mesh home and opens the account's router list from the title
 * line. The tests then rename the first listed mesh, unbind it, or switch to it. Row actions go
 * through the row's menu icon and then a menu entry id. Results are checked through the list's
 * shown texts, the current screen and the link type.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import android.support.v7.widget.RecyclerView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.signIn;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The router list of a signed-in account: renaming, unbinding and switching to a router. */
@RunWith(RobolectricTestRunner.class)
public class RouterListTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void renamedMeshShowsItsNewRemark() throws Exception {
        Host host = openRouters();
        assertTrue(host.texts().toString(), host.texts().contains("tv_item_remark: Home mesh"));
        menu(host, "tv_menu_rename");
        host.type("ed_remark", "Upstairs");
        // After the rename the list must show the new remark instead of Home mesh.
        host.click("tv_remark_ok", 3000);

        assertTrue(host.texts().toString(), host.texts().contains("tv_item_remark: Upstairs"));
    }

    @Test
    public void unboundMeshLeavesTheAccountsList() throws Exception {
        Host host = openRouters();
        menu(host, "tv_menu_unbind");
        // Confirming the unbind removes the mesh from the list, while the Manage button stays.
        host.click("tv_confirm", 3000);

        assertFalse(host.texts().toString(), host.texts().contains("tv_item_remark: Home mesh"));
        assertTrue(host.texts().contains("item_btn_manage: Manage"));
    }

    @Test
    public void meshPickedFromTheListIsManagedThroughTheCloud() throws Exception {
        Host host = openRouters();
        // Tapping the first row switches the app to that mesh, and the long settle leaves time to
        // reach its home.
        Host.tap(((RecyclerView) host.find("rv_router_list")).getChildAt(0));
        host.settle(3000);

        assertTrue(host.current() instanceof MeshMainActivity);
        // The mesh opened from the account list is reached over the cloud link, and its topology
        // must show the Living room node.
        assertEquals(Constants.LinkType.CLOUD_DIRECT_LINK, NetWorkUtils.getmLinkType());
        assertTrue(host.texts().toString(), host.texts().contains("mesh_item_text: Living room"));
    }

    private static Host openRouters() throws Exception {
        Host host = meshHome();
        signIn(host);
        // Once signed in, tapping the title line opens the account's router list.
        host.click("id_title_line", 3000);
        return host;
    }

    private static void menu(Host host, String item) throws Exception {
        // Each row has its own menu icon, and only row 0 is used here.
        Host.tap(((RecyclerView) host.find("rv_router_list")).getChildAt(0).findViewById(R.id.iv_item_menu));
        host.settle(500);
        host.click(item, 2000);
    }
}
