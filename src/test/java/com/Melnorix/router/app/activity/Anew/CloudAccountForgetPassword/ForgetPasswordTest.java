/*
 * Walks the cloud forgotten-password flow against CloudServer. askReset types an account and
 * presses next; an e-mail account then lands on the mail-sent screen, and a phone number lands on
 * the SMS-code screen. CloudServer.lastCode reads the code the server issued for an account, and
 * resetWith types that code together with the new password and its confirmation. Each test starts
 * a fresh Host through open(), and stop ends it afterwards.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword;

import android.app.Application;
import android.content.Intent;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetEmailActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A forgotten cloud password: reset by a mailed link or by an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    /**
     * Used to build intents and to resolve expected toast texts from the string resources, so the
     * assertions follow whatever those resources hold.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        Host.stop();
    }

    /**
     * Returns the same host so that a call can wrap open() and can also be repeated on a screen
     * that is already open, as the last test does.
     */
    private static Host askReset(Host host, String account) throws Exception {
        host.type("cloud_account_forget_password_et_account", account);
        host.click("cloud_account_account_forget_password_btn_next", 2000);
        return host;
    }

    private Host open() throws Exception {
        // The "single" seed, with the connection service running before the activity is opened.
        Host host = Host.start("single", null);
        host.startConnectionService();
        host.open(new Intent(app, CloudAccountForgetPasswordActivity.class), 1000);
        return host;
    }

    private void resetWith(Host host, String code, String password, String confirm) throws Exception {
        host.type("cloud_account_reset_phone_password_et_va_code", code);
        host.type("cloud_account_reset_phone_password_et_new_password", password);
        host.type("cloud_account_reset_phone_password_et_confirm_password", confirm);
        host.click("cloud_account_reset_phone_password_btn_confirm", 2000);
    }

    @Test
    public void emailAccountGetsAResetMail() throws Exception {
        Host host = askReset(open(), "Owner@Example.com");
        assertTrue(host.current() instanceof CloudAccountResetEmailActivity);
        // The account is typed in mixed case but looked up in lowercase, so the server keys codes
        // by the lowercased address; a non-null code shows that the mail was issued.
        assertNotNull(CloudServer.lastCode("owner@example.com"));
    }

    @Test
    public void phoneAccountResetsItsPasswordWithTheSmsCode() throws Exception {
        Host host = askReset(open(), "13800138000");
        assertTrue(host.current() instanceof CloudAccountResetPhonePasswordActivity);

        // A successful reset leads to the login screen, and signing in there with the new password
        // proves that the server stored it.
        resetWith(host, CloudServer.lastCode("13800138000"), "newpass99", "newpass99");
        assertEquals(app.getString(R.string.cloud_account_reset_password_tip_modify_success), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof CloudAccountLoginActivity);
        host.type("cloud_account_login_et_username", "13800138000");
        host.type("cloud_account_login_et_password", "newpass99");
        host.click("cloud_account_login_btn_login", 2000);
        assertTrue(host.current() instanceof PersonalCenterActivity);
    }

    @Test
    public void resetRefusesMismatchedPasswordsAndAWrongCode() throws Exception {
        Host host = askReset(open(), "13800138000");
        String code = CloudServer.lastCode("13800138000");
        // The confirmation differs in its last character only, and the code is the correct one, so
        // the refusal can only come from the mismatch.
        resetWith(host, code, "newpass99", "newpass98");
        assertEquals(app.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());

        // The wrong code always differs from the issued one: if the server issued "000000" the
        // test types "000001", otherwise it types "000000".
        resetWith(host, code.equals("000000") ? "000001" : "000000", "newpass99", "newpass99");
        assertEquals(app.getString(R.string.va_code_mismatch), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof CloudAccountResetPhonePasswordActivity);
    }

    @Test
    public void unknownOrMalformedAccountsAreRefused() throws Exception {
        // "owner" is neither an e-mail address nor a phone number, so it is refused as malformed;
        // the later well-formed but unknown address is refused as missing instead, and the screen
        // stays put throughout.
        Host host = askReset(open(), "owner");
        assertEquals(app.getString(R.string.cloud_account_forget_password_tip_account_invalid), ShadowToast.getTextOfLatestToast());

        askReset(host, "nobody@example.com");
        assertEquals(app.getString(R.string.user_not_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof CloudAccountForgetPasswordActivity);
    }
}
