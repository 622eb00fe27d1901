/*
 * Exercises one connected device's page on the mesh seed. Each test opens the first row of the
 * connected devices list, then changes the device's block, remark or group, or opens its details,
 * and checks the pages it returns to. Blocking is followed through the blocklist and back, so the
 * device must leave the online list and return once unblocked. Refused input leaves the form open
 * with a toast.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Melnorix.router.app.activity.Anew.Mesh.DeviceRemarks.RemarksActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MSConnectDevices.MSConnectDevicesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One connected device of the mesh: its details, remark, group and block, read back from the router. */
@RunWith(RobolectricTestRunner.class)
public class OneDeviceInfoTest {
    /**
     * Assigned by openFirstDevice, which every test calls first.
     */
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    /** The connected devices list, as the mesh main page opens it, and its first host (work-laptop). */
    private void openFirstDevice() throws Exception {
        host = meshHome();
        host.click("show_connect_dev_layout", 2000);
        // getChildAt(0) is the first laid-out row, which is the first device while the list is
        // unscrolled.
        Host.tap(((ViewGroup) host.find("dev_connect_list")).getChildAt(0));
        host.settle(2000);
    }

    @Test
    public void blockedDeviceLeavesTheListUntilUnblocked() throws Exception {
        openFirstDevice();
        assertTrue(host.texts().contains("dev_access_mark: 5 GHz Wi-Fi"));
        host.click("tv_one_dev_black", 1000);
        // The block needs the confirm dialog; after it the app is back on
        // MSConnectDevicesActivity, not on the device page.
        host.click("tv_confirm", 3000);

        List<String> texts = host.texts();
        assertTrue(host.current() instanceof MSConnectDevicesActivity);
        assertFalse(texts.toString(), texts.contains("ms_dev_connect_item_devices_alias: work-laptop"));
        assertTrue(texts.contains("dev_tv_equipment_count: Online devices: 2 of 3"));

        // dev_black_name leads to the blocklist, where the laptop's MAC appears; clearing the
        // whole list unblocks it.
        host.click("dev_black_name", 2000);
        assertTrue(host.texts().toString(), host.texts().contains("dev_black_item_mac: 3c:22:fb:10:20:30"));
        host.click("dev_black_list_remove_all", 2000);
        assertFalse(host.texts().toString(), host.texts().contains("dev_black_item_mac: 3c:22:fb:10:20:30"));
        // Finishing the blocklist activity directly, then settling, returns to the device list,
        // which must show work-laptop again.
        host.current().finish();
        host.settle(2000);
        assertTrue(host.texts().contains("ms_dev_connect_item_devices_alias: work-laptop"));
    }

    @Test
    public void remarkRenamesTheDevice() throws Exception {
        openFirstDevice();
        host.click("remarks_layout", 1000);
        host.type("tv_remark_name", "Dad laptop");
        // The saved remark replaces the alias on the device page and, after going back, in the
        // device list.
        host.click("tv_bar_menu", 3000);

        assertTrue(host.texts().toString(), host.texts().contains("tv_one_dev_remark: Dad laptop"));
        host.current().finish();
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("ms_dev_connect_item_devices_alias: Dad laptop"));
    }

    @Test
    public void blankRemarkIsRefused() throws Exception {
        openFirstDevice();
        host.click("remarks_layout", 1000);
        // Two spaces count as blank, so the remark form stays current.
        host.type("tv_remark_name", "  ");
        Activity screen = host.click("tv_bar_menu", 1000);

        assertTrue(screen instanceof RemarksActivity);
        assertEquals("The remark must be 1 to 32 characters", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceJoinsAnExistingGroup() throws Exception {
        openFirstDevice();
        assertTrue(host.texts().contains("tv_one_dev_group: Not set"));
        host.click("group_layout", 1000);
        // The first row of select_group_list is the seed's Kids group; choosing it returns to the
        // device page at once.
        Host.tap(((ListView) host.find("select_group_list")).getChildAt(0));
        host.settle(2000);

        assertTrue(host.current() instanceof OneDeviceInfoActivity);
        assertTrue(host.texts().toString(), host.texts().contains("tv_one_dev_group: Kids"));
    }

    @Test
    public void deviceGetsANewGroup() throws Exception {
        openFirstDevice();
        host.click("group_layout", 1000);
        // iv_bar_menu on the group picker opens the new-group form; saving it both creates the
        // group and assigns the device to it.
        host.click("iv_bar_menu", 1000);
        host.type("et_set_group_name", "Work");
        host.click("btn_save_new_group", 2000);

        assertTrue(host.current() instanceof OneDeviceInfoActivity);
        assertTrue(host.texts().toString(), host.texts().contains("tv_one_dev_group: Work"));
    }

    @Test
    public void detailsShowTheNodeTheDeviceIsOn() throws Exception {
        openFirstDevice();
        // The detail page names the node the device is attached to, its IP address and how long it
        // has been online.
        host.click("tv_one_dev_detail", 2000);

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("tv_equipment_connect: Living room"));
        assertTrue(texts.contains("tv_equipment_ip: 192.168.5.101"));
        assertTrue(texts.contains("tv_equipment_time: Online 1 h 30 min"));
    }
}
