/*
 * Drives the personal center through a Host on Robolectric and checks what the user sees after
 * signing out of the cloud account and after clearing cached downloads. Each test starts its own
 * Host, and the @After method stops it, so no running app carries over between tests. Screen state
 * is read as "id: text" strings from host.texts(). The cache test also checks the file system and
 * the latest toast.
 */
package com.Melnorix.router.app.activity.Anew.PersonalCenter;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal center: signing out of the cloud account and clearing the download cache. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /**
     * Runs after every test so the next one starts a fresh Host instead of reusing this one.
     */
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void logoutShowsTheSignInButtonsAgain() throws Exception {
        Host host = Host.start("single", null);
        host.startConnectionService();
        host.open(new Intent(RuntimeEnvironment.getApplication(), CloudAccountLoginActivity.class), 1000);
        host.type("cloud_account_login_et_username", "owner@example.com");
        host.type("cloud_account_login_et_password", "secret123");
        host.click("cloud_account_login_btn_login", 2000);
        // A successful login must end on a screen that lists the account name; that is the
        // starting state the sign-out is measured against.
        assertTrue(host.texts().contains("personal_center_tx_account: owner@example.com"));

        host.click("personal_center_btn_logout", 1000);
        // Sign-out asks for confirmation first, and its confirm button carries the reset dialog's
        // id.
        host.click("reset_router_tv_confirm", 2000);

        List<String> texts = host.texts();
        // Passing texts.toString() as the message makes a failed check print every line on screen.
        assertTrue(texts.toString(), texts.contains("personal_center_btn_cloud_login: Log in"));
        assertFalse(texts.toString(), texts.contains("personal_center_tx_account: owner@example.com"));
        assertFalse(texts.toString(), texts.contains("personal_center_btn_logout: Log out"));
    }

    @Test
    public void clearCacheEmptiesTheDownloadFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file holds 2048 bytes in the app's external download folder, so the screen should
        // report 2048 / 1024 = 2.00KB.
        File cached = new File(app.getExternalFilesDir("download"), "firmware.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // The Host starts only after the file exists, so the size read when the screen opens
        // already includes it.
        Host host = Host.start("single", null);
        host.open(new Intent(app, PersonalCenterActivity.class), 1000);
        assertTrue(host.texts().toString(), host.texts().contains("personal_center_tv_cache_size: 2.00KB"));

        host.click("personal_center_clear_cache_layout", 1000);
        assertFalse(cached.exists());
        assertTrue(host.texts().contains("personal_center_tv_cache_size: 0.00KB"));
        assertEquals(app.getString(R.string.personcenter_tip_clear), ShadowToast.getTextOfLatestToast());

        // With nothing left, a second clear shows the no-cache tip instead of the cleared tip.
        host.click("personal_center_clear_cache_layout", 1000);
        assertEquals(app.getString(R.string.personal_center_tip_no_cache), ShadowToast.getTextOfLatestToast());
    }
}
