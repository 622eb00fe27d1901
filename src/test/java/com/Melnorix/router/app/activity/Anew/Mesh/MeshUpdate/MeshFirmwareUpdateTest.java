/*
 * Checks the mesh firmware update screen reached from the settings row, using only on-screen
 * texts, the open activity and the latest toast. The first test runs the whole flow in order:
 * check, open one node's release notes, start the download, wait for the upgrade, then reopen and
 * check again to find nothing newer. The second test starts from a seed whose release notes are a
 * plain array and expects each entry as its own line.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Firmware update of the mesh nodes: the check, a node's release notes, the download with its progress, the upgrade, up to date. */
@RunWith(RobolectricTestRunner.class)
public class MeshFirmwareUpdateTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void nodesAreCheckedAndUpgradedWithProgress() throws Exception {
        Host host = meshHome();
        openSetting(host, "up_grade_layout");
        // Before any check, the button offers the check itself; after a successful check its label
        // changes to Update.
        assertTrue(host.texts().toString(), host.texts().contains("btn_upgrade: Check for updates"));
        host.click("btn_upgrade", 2500);
        assertTrue(host.texts().toString(), host.texts().contains("btn_upgrade: Update"));

        // The second row of the version list is tapped, and that tap is expected to open
        // UpdateInfoActivity with the offered version and notes.
        Host.tap(((RecyclerView) host.find("rv_dev_version_list")).getChildAt(1));
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), host.current() instanceof UpdateInfoActivity
                && texts.contains("tv_new_version: V1.0.1.11") && texts.contains("tv_descrip: Better roaming"));
        host.current().finish();
        host.settle(500);

        host.click("btn_upgrade", 1200);
        // The progress label is matched by pattern, because its value depends on timing; for
        // example "down_load_percent: 42%" passes.
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.matches("down_load_percent: [0-9]+%")));
        host.settle(3000);
        // After three more seconds the download has finished and the screen has moved on to the
        // upgrade warning.
        assertTrue(host.texts().toString(), host.texts().contains("down_load_tips: Upgrading. Do not power off"));

        host.current().finish();
        openSetting(host, "up_grade_layout");
        assertTrue(host.texts().toString(), host.texts().contains("tv_nova_version: Current version: V1.0.1.11"));
        host.click("btn_upgrade", 2500);
        assertEquals("The firmware is up to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void releaseNotesInASingleLanguageAreShown() throws Exception {
        // The seed fragment gives the description as a JSON array of two strings rather than one
        // text.
        Host host = meshHome(seed("mesh", "{\"description\": [\"更好的漫游\", \"安全修复\"]}, ", ""));
        openSetting(host, "up_grade_layout");
        host.click("btn_upgrade", 2500);

        Host.tap(((RecyclerView) host.find("rv_dev_version_list")).getChildAt(1));
        host.settle(1500);
        List<String> texts = host.texts();
        // Both notes must appear, each as its own tv_descrip line.
        assertTrue(texts.toString(), host.current() instanceof UpdateInfoActivity
                && texts.contains("tv_descrip: Better roaming") && texts.contains("tv_descrip: Security fixes"));
    }
}
