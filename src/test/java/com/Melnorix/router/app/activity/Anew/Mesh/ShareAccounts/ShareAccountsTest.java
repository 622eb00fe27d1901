/*
 * Checks sharing the mesh with other cloud accounts from the signed-in owner's settings tab.
 * Removing the seeded shared account and adding it again must update the list, while an account
 * the cloud does not know is refused with a toast and never listed. openShareAccounts signs in
 * before opening the tab, and add opens the dialog with the given button, types the account and
 * confirms.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ShareAccounts;

import com.Melnorix.router.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.signIn;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing the mesh with other cloud accounts, from the settings tab of the signed-in owner. */
@RunWith(RobolectricTestRunner.class)
public class ShareAccountsTest {
    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void sharedAccountIsRemovedAndAddedAgain() throws Exception {
        Host host = openShareAccounts();
        assertTrue(host.texts().toString(), host.texts().contains("shareaccount_item_name: friend@example.com"));

        host.click("shareaccount_item_remove", 2000);
        assertFalse(host.texts().toString(), host.texts().contains("shareaccount_item_name: friend@example.com"));
        // After the removal, the account is added again through mesh_shareaccounts_add_btn; the
        // refusal test uses btn_add while the seeded account is still listed.
        add(host, "mesh_shareaccounts_add_btn", "friend@example.com");

        assertTrue(host.texts().toString(), host.texts().contains("shareaccount_item_name: friend@example.com"));
    }

    @Test
    public void accountUnknownToTheCloudIsNotShared() throws Exception {
        Host host = openShareAccounts();
        add(host, "btn_add", "nobody@example.com");

        // The expected toast is compared through its string resource, so the check does not depend
        // on the wording.
        assertTrue(ShadowToast.showedToast(host.current().getString(R.string.mesh_toast_err_account_no_exist)));
        assertFalse(host.texts().toString(), host.texts().contains("shareaccount_item_name: nobody@example.com"));
    }

    private static Host openShareAccounts() throws Exception {
        Host host = meshHome();
        signIn(host);
        host.click("main_radio_setting", 1500);
        host.click("account_share_layout", 2500);
        return host;
    }

    /**
     * Each click waits long enough for the dialog to open and for the cloud reply to redraw the
     * list.
     */
    private static void add(Host host, String button, String account) throws Exception {
        host.click(button, 1000);
        host.type("et_dialog_add_share_account", account);
        host.click("id_dialogplus_ok", 2500);
    }
}
