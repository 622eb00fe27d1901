/*
 * Works the mesh port-forwarding screens reached from the Setting tab. The tests add a rule for a
 * chosen device with a preset service, edit and then delete the listed rule, and check that a
 * clashing or out-of-range external port is refused. List rows are tapped through their ListView
 * children, and each test begins on the seeded rule list.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.app.Activity;
import android.widget.ListView;

import com.Melnorix.router.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Port forwarding of the mesh: the rule list, a new rule for a host with a preset service, its checks. */
@RunWith(RobolectricTestRunner.class)
public class PortForwardingTest {
    /**
     * Set by openRules, which each test calls first.
     */
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    private void openRules() throws Exception {
        host = meshHome();
        openSetting(host, "port_forwarding_layout");
    }

    private Activity clickItem(String listId, int position) throws Exception {
        // getChildAt counts the rows the ListView has laid out, so position indexes the shown
        // rows, not the adapter. The returned Activity is whatever the settle returns.
        Host.tap(((ListView) host.find(listId)).getChildAt(position));
        return host.settle(1500);
    }

    @Test
    public void newRuleWithPresetServiceIsSavedAndListed() throws Exception {
        openRules();
        // the rule named NAS shows its device's remark, which the Setting tab has loaded
        assertTrue(host.texts().toString(), host.texts().contains("device_name: Living room TV"));
        host.click("btn_add", 1500);
        clickItem("mesh_port_device_select_list", 1);
        host.click("tv_next", 1500);
        assertTrue(host.texts().toString(), host.texts().contains("port_device_ip: 192.168.5.102"));

        // click returns the screen it leads to, which here must be the service list.
        Activity services = host.click("port_normal_protocal_wrap", 1500);
        assertTrue(services instanceof PortProtocalActivity);
        // Service row 0 is HTTP, and picking it fills both ports with 80.
        clickItem("port_protocal_list", 0);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("mesh_port_inner: 80") && texts.contains("mesh_port_outer: 80")
                && texts.contains("mesh_port_protocal_select: HTTP"));

        host.click("tv_save", 2000);
        texts = host.texts();
        // Saving returns to PortListActivity, which must now list the new rule with its device and
        // external port.
        assertTrue(host.current() + " " + texts, host.current() instanceof PortListActivity);
        assertTrue(texts.toString(), texts.contains("device_ip: 192.168.5.102") && texts.contains("device_outer_port: 80"));
    }

    @Test
    public void ruleIsChangedThenDeleted() throws Exception {
        openRules();
        clickItem("mesh_port_rule_list", 0);
        // Only the external port changes, and port_rule_modify saves the edit and returns to the
        // list.
        host.type("mesh_port_outer", "5050");
        host.click("port_rule_modify", 2000);
        assertTrue(host.texts().toString(), host.texts().contains("device_outer_port: 5050"));

        clickItem("mesh_port_rule_list", 0);
        host.click("btn_more", 500);
        assertTrue(host.texts().toString(), host.texts().contains("header_delete: Delete"));
        // Deleting the one seeded rule leaves an empty list with its Add rule button.
        host.click("header_delete", 2000);
        assertTrue(host.texts().toString(), host.texts().contains("mesh_port_add_rule_btn: Add rule")
                && !host.texts().contains("device_name: Living room TV"));
    }

    @Test
    public void ruleOnAnUsedExternalPortOrOutOfRangeIsRefused() throws Exception {
        openRules();
        host.click("btn_add", 1500);
        clickItem("mesh_port_device_select_list", 0);
        host.click("tv_next", 1500);
        host.type("mesh_port_inner", "5001");
        // External port 5000 is already used by a seeded rule, so the save is refused with the
        // repeat message.
        host.type("mesh_port_outer", "5000");
        host.click("tv_save", 1500);
        assertEquals(host.current().getString(R.string.mesh_port_rule_repeate), ShadowToast.getTextOfLatestToast());
        // 70000 is above 65535, the highest port number, and gets the out-of-range message, and
        // after both refusals PortRuleActivity is still open.
        host.type("mesh_port_outer", "70000");
        host.click("tv_save", 1500);
        assertEquals(host.current().getString(R.string.mesh_port_outer_out), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof PortRuleActivity);
    }
}
