/*
 * Drives the about screen in a Robolectric host started with "single" and checks that a version
 * check with nothing newer shows the up-to-date toast and version 1.0.0.
 */
package com.Melnorix.router.app.activity.Anew.About;

import android.app.Application;
import android.content.Intent;

import com.Melnorix.router.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's version check on the about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Tears down what Host.start set up, so no two tests share a host.
     */
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void versionCheckSaysUpToDateWhenTheCloudHasNoNewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host host = Host.start("single", null);
        host.startConnectionService();
        host.open(new Intent(app, AboutActivity.class), 1000);

        host.click("about_layout_app_version_update", 2000);
        assertEquals(app.getString(R.string.firmware_up_to_date), ShadowToast.getTextOfLatestToast());
        // host.texts() is the failure message, so a missing version line prints every text on
        // screen.
        assertTrue(host.texts().toString(), host.texts().contains("about_tv_app_new_version: 1.0.0"));
    }
}
