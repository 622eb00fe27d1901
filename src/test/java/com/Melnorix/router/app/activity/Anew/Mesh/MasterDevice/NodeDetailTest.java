/*
 * Exercises a mesh node's detail page, reached through startMesh and openNode by the node's name.
 * Each change is saved on a sub-page and then checked on the detail page after returning. The pick
 * helper taps location rows by adapter position, scrolling first so the row exists as a child
 * view.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.widget.ListView;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openNode;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.startMesh;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A node's detail page, opened from the mesh home's topology: LED, location and removal. */
@RunWith(RobolectricTestRunner.class)
public class NodeDetailTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void ledSwitchedOffIsReadBackFromTheNode() throws Exception {
        Host host = startMesh();
        openNode(host, "Study");
        assertTrue(host.texts().toString(), host.texts().contains("master_device_tv_serial_num: MW6B10000002"));
        assertTrue(host.texts().contains("tv_set_switch: On"));
        // switch_layout opens the LED page and tlb_led_set toggles it. Going back with
        // onBackPressed and settling returns to the detail page, which must then read Off.
        host.click("switch_layout", 1500);
        host.click("tlb_led_set", 1500);
        host.current().onBackPressed();
        host.settle(2000);

        assertTrue(host.texts().toString(), host.texts().contains("tv_set_switch: Off"));
    }

    @Test
    public void locationPickedOrTypedIsReadBackFromTheNode() throws Exception {
        Host host = startMesh();
        openNode(host, "Study");
        host.click("device_location_layout", 1500);
        // Row 5 of the location list is Office in this seed.
        pick(host, 5);
        assertTrue(host.texts().toString(), host.texts().contains("tv_set_location: Office"));

        host.click("device_location_layout", 1500);
        // The last row lets a name be typed. A blank one keeps LocationSettingActivity open with
        // its empty-name toast, checked through the string resource.
        pick(host, ((ListView) host.find("lv_location_list")).getCount() - 1);
        host.type("et_location_set", "   ");
        host.click("btn_location_save", 1000);
        assertTrue(host.current() instanceof LocationSettingActivity);
        assertTrue(ShadowToast.showedToast(host.current().getString(R.string.location_set_group_name_empty)));
        host.type("et_location_set", "Garage");
        host.click("btn_location_save", 2500);

        assertTrue(host.texts().toString(), host.texts().contains("tv_set_location: Garage"));
    }

    @Test
    public void removedNodeLeavesTheTopology() throws Exception {
        Host host = startMesh();
        openNode(host, "Bedroom");
        host.click("iv_bar_menu", 1000);
        host.click("header_delete", 2000);
        host.click("tv_confirm", 4000);
        // The removal is given two long settles, 9 s in all, before the mesh home is checked.
        host.settle(5000);
        host.settle(4000);

        assertTrue(host.current() instanceof MeshMainActivity);
        assertTrue(host.texts().toString(), host.texts().contains("mesh_item_text: Study"));
        assertFalse(host.texts().contains("mesh_item_text: Bedroom"));
    }

    /**
     * Tapping by position needs the row to be laid out. setSelection scrolls to it, and the child
     * index is position minus the first visible position, so position 12 with row 8 at the top
     * taps child 4.
     */
    private static void pick(Host host, int position) throws Exception {
        ListView list = (ListView) host.find("lv_location_list");
        list.setSelection(position);
        host.settle(300);
        Host.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        host.settle(2500);
    }
}
