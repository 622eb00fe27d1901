/*
 * Checks where SplashActivity leads for each seed. The single router goes through
 * MainSession.login to MainActivity with its connected hosts listed. The mesh seed, opened with no
 * login steps, lands on MeshMainActivity with its node count and a named node.
 */
package com.Melnorix.router.app.activity.Anew.Main;

import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import start.Host;

import static org.junit.Assert.assertTrue;

/** The start: from SplashActivity to the router's main screen with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void routerLoginShowsItsConnectedHosts() throws Exception {
        Host host = MainSession.login("single");

        List<String> texts = host.texts();
        // The message names the current activity and every shown text, so a stop on the wrong
        // screen is visible at once.
        assertTrue(host.current() + " " + texts, host.current() instanceof MainActivity);
        assertTrue(texts.toString(), texts.contains("id_connect_devices_number: 4"));
        assertTrue(texts.toString(), texts.contains("id_item_connect_devices_alias: Work laptop"));
        assertTrue(texts.toString(), texts.contains("id_item_connect_devices_down_rate: 230KB/s"));
    }

    @Test
    public void meshShowsItsNodes() throws Exception {
        // No USB folder is given; null is the same value MainSession.login(seed) passes.
        Host host = Host.start("mesh", null);
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);

        List<String> texts = host.texts();
        assertTrue(host.current() instanceof MeshMainActivity);
        assertTrue(texts.toString(), texts.contains("mesh_page_dev_num: 3"));
        assertTrue(texts.contains("mesh_item_text: Living room"));
    }
}
