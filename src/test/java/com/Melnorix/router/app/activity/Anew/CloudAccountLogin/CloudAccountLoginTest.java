/*
 * Checks cloud sign-in on the login screen against the cloud server's seeded account. signIn
 * starts a fresh Host and the connection service, opens the login activity and hands over to
 * attempt, which types the credentials and presses login with a 2-second settle. A success moves
 * to the personal centre, which shows the lowercased account; each refusal keeps the login screen
 * and raises its own toast.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountLogin;

import android.app.Application;
import android.content.Intent;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;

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

/** Signing in to a cloud account on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountLoginTest {
    @After
    public void stop() {
        Host.stop();
    }

    private static Host signIn(String account, String password) throws Exception {
        Host host = Host.start("single", null);
        host.startConnectionService();
        host.open(new Intent(RuntimeEnvironment.getApplication(), CloudAccountLoginActivity.class), 1000);
        return attempt(host, account, password);
    }

    /**
     * Works on an already open login screen, so a test can retry on one host without starting
     * again.
     */
    private static Host attempt(Host host, String account, String password) throws Exception {
        host.type("cloud_account_login_et_username", account);
        host.type("cloud_account_login_et_password", password);
        host.click("cloud_account_login_btn_login", 2000);
        return host;
    }

    @Test
    public void seededAccountSignsInAndPersonalCenterShowsIt() throws Exception {
        // Mixed-case input, checked below against the lowercase form that the personal centre
        // displays.
        Host host = signIn("Owner@Example.com", "secret123");

        List<String> texts = host.texts();
        assertTrue(host.current() + " " + texts, host.current() instanceof PersonalCenterActivity);
        assertTrue(texts.toString(), texts.contains("personal_center_tx_account: owner@example.com"));
        // Once the user is signed in, the personal centre no longer shows its "Log in" button
        // text.
        assertTrue(texts.toString(), !texts.contains("personal_center_btn_cloud_login: Log in"));
    }

    @Test
    public void refusedSignInsStayOnLoginWithTheirMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three refusals in turn on one screen: a malformed name, a known account with a wrong
        // password, and an unknown address, each checked by its own toast.
        Host host = signIn("owner", "secret123");
        assertEquals(app.getString(R.string.cloud_account_tip_username_invalid), ShadowToast.getTextOfLatestToast());

        attempt(host, "owner@example.com", "secret124");
        assertEquals(app.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());

        attempt(host, "nobody@example.com", "secret123");
        assertEquals(app.getString(R.string.user_not_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof CloudAccountLoginActivity);
    }
}
