/*
 * Checks that the push notification settings, reached after a cloud login from the personal
 * center, are saved to the cloud and shown again. The test reads the initial switch states, turns
 * the timed switch on, expects the saved toast, then reopens the screen to read both switches
 * back.
 */
package com.Melnorix.router.app.activity.Anew.NotificationSwitch;

import android.app.Application;
import android.content.Intent;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account's push notification settings, kept by the cloud. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSwitchTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void switchedSettingIsSavedToTheCloudAndShownAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host host = Host.start("single", null);
        // The connection service is started before the cloud login screen opens.
        host.startConnectionService();
        host.open(new Intent(app, CloudAccountLoginActivity.class), 1000);
        host.type("cloud_account_login_et_username", "owner@example.com");
        host.type("cloud_account_login_et_password", "secret123");
        host.click("cloud_account_login_btn_login", 2000);
        host.click("personal_center_notification_layout", 2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("notification_btn_switch: ON"));
        assertTrue(texts.toString(), texts.contains("notification_time_btn_switch: OFF"));

        // A single tap saves at once, with no Save button; the success toast confirms the reply.
        host.click("notification_time_btn_switch", 2000);
        assertEquals(app.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());
        // Closing and reopening makes the screen reload the values rather than keep its own switch
        // state, and the other switch must be unchanged.
        host.current().finish();
        host.settle(500);
        host.click("personal_center_notification_layout", 2000);
        assertTrue(host.texts().toString(), host.texts().contains("notification_time_btn_switch: ON"));
        assertTrue(host.texts().toString(), host.texts().contains("notification_btn_switch: ON"));
    }
}
