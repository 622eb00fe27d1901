/*
 * Checks e-mail sign-up for a cloud account against CloudServer. signUp starts a fresh Host, fills
 * in the register form, ticks the checkbox and submits, which leads to a screen that shows the
 * address and can resend the mail. The test then activates the account itself by calling the
 * server's activate link over HTTP with the latest code, and signs in to prove that the account
 * exists. A taken address keeps the register screen open with an "exists" toast.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegister;

import android.app.Application;
import android.content.Intent;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail.RecoverPasswordActivity;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cloud.CloudServer;
import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Signing up for a cloud account by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class CloudAccountRegisterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        Host.stop();
    }

    private Host signUp(String email, String password) throws Exception {
        Host host = Host.start("single", null);
        host.startConnectionService();
        host.open(new Intent(app, CloudAccountRegisterActivity.class), 1000);
        host.type("cloud_account_register_et_email", email);
        host.type("cloud_account_register_et_email_password", password);
        // The checkbox is toggled with a bare tap, with no settle of its own, before the sign
        // button is clicked.
        Host.tap(host.find("checkBox"));
        host.click("cloud_account_register_btn_email_sign", 2000);
        return host;
    }

    @Test
    public void emailSignUpMailsALinkThatCreatesTheAccount() throws Exception {
        Host host = signUp("New@Example.com", "secret789");
        assertTrue(host.current() instanceof RecoverPasswordActivity);
        assertTrue(host.texts().contains("tv_email_address: new@example.com"));
        // The code from the sign-up mail is kept so the test can show that a resend issues a
        // different one.
        String first = CloudServer.lastCode("new@example.com");

        host.click("tv_make_sure", 2000);
        assertEquals(app.getString(R.string.recover_sure_send), ShadowToast.getTextOfLatestToast());
        String code = CloudServer.lastCode("new@example.com");
        assertNotEquals(first, code);

        // The test follows the mailed link itself on loopback, using the most recent code; reading
        // the input stream sends the request, and 200 confirms the activation.
        HttpURLConnection link = (HttpURLConnection) new URL("http://127.0.0.1:" + CloudServer.httpPort()
                + "/cloud/activate?account=new@example.com&code=" + code).openConnection();
        try (InputStream in = link.getInputStream()) {
            assertEquals(200, link.getResponseCode());
        }
        // Signing in with the new address and password proves that the activation created the
        // account.
        host.open(new Intent(app, CloudAccountLoginActivity.class), 1000);
        host.type("cloud_account_login_et_username", "new@example.com");
        host.type("cloud_account_login_et_password", "secret789");
        host.click("cloud_account_login_btn_login", 2000);
        assertTrue(host.current() instanceof PersonalCenterActivity);
        assertTrue(host.texts().contains("personal_center_tx_account: new@example.com"));
    }

    @Test
    public void takenEmailIsRefused() throws Exception {
        Host host = signUp("owner@example.com", "secret789");
        assertTrue(host.current() instanceof CloudAccountRegisterActivity);
        assertEquals(app.getString(R.string.user_exist), ShadowToast.getTextOfLatestToast());
    }
}
