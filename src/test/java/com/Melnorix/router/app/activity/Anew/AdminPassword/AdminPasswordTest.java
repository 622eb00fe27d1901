/*
 * Exercises the admin password screen from a logged-in session. A valid change must show the
 * success toast, close the screen and let the router accept a login with the new password. A
 * mismatched confirmation or a wrong current password must each show its own toast and leave the
 * screen open.
 */
package com.Melnorix.router.app.activity.Anew.AdminPassword;

import android.app.Application;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainSession;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Changing the router's admin password. */
@RunWith(RobolectricTestRunner.class)
public class AdminPasswordTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        Host.stop();
    }

    /**
     * Each test starts from a fresh login, since stop tears the host down after every test.
     */
    private Host open() throws Exception {
        return MainSession.tool(MainSession.login("single"), "Login password");
    }

    private static void change(Host host, String current, String password, String confirm) throws Exception {
        host.type("admin_password_edit_curr_pwd", current);
        host.type("admin_password_edit_new_pwd", password);
        host.type("admin_password_edit_cfm_pwd", confirm);
        host.click("tv_save", 2000);
    }

    @Test
    public void newPasswordIsSavedAndTheRouterTakesIt() throws Exception {
        Host host = open();
        change(host, "admin1234", "newpass99", "newpass99");
        assertEquals(app.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(host.current() instanceof AdminPasswordActivity);

        // Starts at -1 so a login that never calls back fails the check instead of passing as 0.
        final int[] result = {-1};
        // A new login through the request service shows that the router itself now holds the
        // password, not just the screen.
        TenApplication.getInstance().getRequestService().requestLoginRouter("admin", "newpass99", new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult r) {
                result[0] = 0;
            }

            @Override
            public void onFailure(int code) {
                result[0] = code;
            }
        });
        host.settle(1000);
        // 0 means onSuccess ran; any other value is the failure code passed to onFailure.
        assertEquals(0, result[0]);
    }

    @Test
    public void wrongCurrentOrMismatchedPasswordsAreRefused() throws Exception {
        Host host = open();
        // The confirmation differs only in its last digit, and the expected toast is the mismatch
        // one.
        change(host, "admin1234", "newpass99", "newpass98");
        assertEquals(app.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());

        // The current password has an extra trailing digit while the new pair matches, which
        // isolates the wrong-current case.
        change(host, "admin12345", "newpass99", "newpass99");
        assertEquals(app.getString(R.string.modify_router_pwd_tip_login_passwd_error), ShadowToast.getTextOfLatestToast());
        // The screen is still open after both refusals.
        assertTrue(host.current() instanceof AdminPasswordActivity);
    }
}
