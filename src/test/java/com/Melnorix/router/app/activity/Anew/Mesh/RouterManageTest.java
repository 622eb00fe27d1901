/*
 * Follows the single-router start path, from the splash dialog to the password entry. A wrong
 * password must leave the app on RouterManageActivity with the error tip shown.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.app.Activity;
import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

import static org.junit.Assert.assertTrue;

/** The router's password entry on the single router's start path. */
@RunWith(RobolectricTestRunner.class)
public class RouterManageTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void wrongPasswordShowsTheErrorAndKeepsTheEntry() throws Exception {
        Host host = Host.start("single", null);
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);
        host.click("id_dialogplus_ok", 2000);
        host.type("dpe_password", "admin12345");
        // click returns the activity showing after the wait, which is checked to still be the
        // password screen.
        Activity screen = host.click("btn_manager", 2000);

        assertTrue(screen instanceof RouterManageActivity);
        assertTrue(host.texts().toString(), host.texts().contains("tv_error_tip: Wrong password"));
    }
}
