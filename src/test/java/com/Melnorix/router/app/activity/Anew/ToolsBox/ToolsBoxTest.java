/*
 * Logs in before each test and switches to the toolbox tab. Each test then starts reboot, reset or
 * the firmware update and confirms its dialog. MainSession.watch collects the texts a progress
 * view shows over a period, and each test requires only one early step among them. The update test
 * also checks that the offer names the current and new firmware versions.
 */
package com.Melnorix.router.app.activity.Anew.ToolsBox;

import android.widget.TextView;

import com.Melnorix.router.app.activity.Anew.Main.MainSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.Host;

import static org.junit.Assert.assertTrue;

/** The toolbox's router actions: reboot, reset and the firmware update, each with its progress. */
@RunWith(RobolectricTestRunner.class)
public class ToolsBoxTest {
    private Host host;

    @Before
    public void login() throws Exception {
        host = MainSession.login("single");
        host.click("main_radio_btn_toolbox", 1000);
    }

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    @Test
    public void rebootShowsItsProgress() throws Exception {
        MainSession.tap(host, "Reboot");
        Host.tap(host.find("reboot_router_tv_confirm"));
        // The tip view is watched for 3.5 s. Seeing the first 3% step is enough to show progress
        // started.
        List<String> seen = MainSession.watch(host, "reboot_reset_tv_tip", 3500);
        assertTrue(seen.toString(), seen.contains("Restarting 3%"));
    }

    @Test
    public void resetShowsItsProgress() throws Exception {
        MainSession.tap(host, "Reset");
        Host.tap(host.find("reset_router_tv_confirm"));
        List<String> seen = MainSession.watch(host, "reboot_reset_tv_tip", 3500);
        assertTrue(seen.toString(), seen.contains("Resetting 1%"));
    }

    @Test
    public void firmwareUpdateDownloadsAndInstalls() throws Exception {
        MainSession.tap(host, "Firmware update");
        String offer = ((TextView) host.find("dialog_plus_content")).getText().toString();
        assertTrue(offer, offer.startsWith("Current version: V1.0.0.12\nNew version: V1.0.0.15"));
        Host.tap(host.find("dialog_plus_ok"));
        // 9 s covers the download and the start of installing, since both phases show in the same
        // progress view.
        List<String> seen = MainSession.watch(host, "router_update_tv_progress", 9000);
        assertTrue(seen.toString(), seen.contains("Downloading 33%"));
        assertTrue(seen.toString(), seen.contains("Updating 1%"));
    }
}
