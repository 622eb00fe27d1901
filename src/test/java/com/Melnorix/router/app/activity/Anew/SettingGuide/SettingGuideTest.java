/*
 * Walks the router setup guide screen by screen after logging in, typing into fields by id and
 * checking which activity comes next. Tests that write WAN settings then open
 * InternetBaseInfoActivity, and the Wi-Fi test opens WifiSettingsActivity. This reads back from
 * the router what the guide sent instead of trusting the guide's own fields. Failure paths compare
 * toasts with the app's string resources. routerLogin calls the request service directly to
 * confirm the new admin password.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.InternetBaseInfoActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.WifiSettings.WifiSettingsActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.seed;
import static com.Melnorix.router.app.activity.Anew.Screens.open;
import static com.Melnorix.router.app.activity.Anew.Screens.shows;
import static com.Melnorix.router.app.activity.Anew.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The router's setup guide: WAN type detected or chosen, WAN settings written, then Wi-Fi and admin password. */
@RunWith(RobolectricTestRunner.class)
public class SettingGuideTest {
    @After
    public void stop() {
        Host.stop();
    }

    /**
     * Logs in, opens the WAN-type chooser directly and taps one type's row; the caller checks
     * which screen that led to.
     */
    private static Host fromChooserTo(String modeItem) throws Exception {
        Host host = open(login("single"), SettingGuideChooseNetModeActivity.class);
        host.click(modeItem, 1000);
        return host;
    }

    private static void typeStatic(Host host, String ip) {
        host.type("id_setting_guide_static_ip", ip);
        host.type("id_setting_guide_static_mask", "255.255.255.0");
        host.type("id_setting_guide_static_gateway", "203.0.113.1");
        host.type("id_setting_guide_static_dns1", "203.0.113.1");
    }

    /** The router's answer to a login with this admin password: 0 or its error code. */
    private static int routerLogin(Host host, String password) throws Exception {
        // -1 means no answer yet. Success sets 0 and failure sets the router's code, so -1 is
        // returned only if nothing arrives within the wait.
        int[] code = {-1};
        TenApplication.getInstance().getRequestService().requestLoginRouter("admin", password, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                code[0] = 0;
            }

            @Override
            public void onFailure(int error) {
                code[0] = error;
            }
        });
        // Waits at most 40 × 250 ms = 10 s for the reply.
        for (int i = 0; i < 40 && code[0] == -1; i++) {
            host.settle(250);
        }
        return code[0];
    }

    @Test
    public void checkingOpensTheScreenOfTheDetectedWanType() throws Exception {
        Host host = open(login("single"), SettingGuideCheckingActivity.class);
        // Detection gets 2.5 s. With the default router it reports DHCP, which opens the DHCP
        // screen and its tip.
        host.settle(2500);
        assertTrue(host.current() + "", host.current() instanceof SettingGuideDhcpActivity);
        assertTrue(host.texts().contains("id_setting_guide_mode_tip: "
                + RuntimeEnvironment.getApplication().getString(R.string.setting_guide_dhcp_tip)));

        // The DHCP screen needs no input, so Next leads straight to the last step.
        host.click("id_setting_guide_next_btn", 1500);
        assertTrue(host.current() + "", host.current() instanceof SettingGuideSetPasswordActivity);
    }

    @Test
    public void checkingShowsAFailedDetection() throws Exception {
        // login gets a router state built by seed from two type_info fragments. With that state,
        // detection fails and the generic error toast shows.
        Host host = open(login(seed("\"0603\": {\"type_info\"", "\"0650\": {\"type_info\"")),
                SettingGuideCheckingActivity.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mesh_toast_info_error), toast(host));
    }

    @Test
    public void staticAddressChosenInTheGuideIsWrittenToTheRouter() throws Exception {
        Host host = fromChooserTo("id_static_item");
        assertTrue(host.current() + "", host.current() instanceof SettingGuideStaticActivity);
        typeStatic(host, "203.0.113.7");
        host.click("id_setting_guide_next_btn", 1500);
        assertTrue(host.current() + "", host.current() instanceof SettingGuideSetPasswordActivity);

        // The WAN info screen reads the settings back, which shows the static IP reached the
        // router and not just the form.
        open(host, InternetBaseInfoActivity.class);
        assertTrue(host.texts().toString(), shows(host, "item_base_info_wan_ip: 203.0.113.7"));
        assertTrue(host.texts().contains("item_base_network_mode: Static IP"));
    }

    @Test
    public void invalidStaticAddressIsRefused() throws Exception {
        Host host = fromChooserTo("id_static_item");
        // 300 is outside an octet's 0–255 range, so the guide must refuse it and stay on the
        // static screen.
        typeStatic(host, "203.0.113.300");
        host.click("id_setting_guide_next_btn", 1500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ip_invalid), toast(host));
        assertTrue(host.current() instanceof SettingGuideStaticActivity);
    }

    @Test
    public void pppoeAccountChosenInTheGuideIsWrittenToTheRouter() throws Exception {
        Host host = fromChooserTo("id_ppoe_item");
        host.type("id_setting_guide_net_accout", "home-user-12");
        host.type("id_setting_guide_net_paw", "line-pass-34");
        host.click("id_seeting_guide_next_btn", 1500);
        assertTrue(host.current() + "", host.current() instanceof SettingGuideSetPasswordActivity);

        open(host, InternetBaseInfoActivity.class);
        // The mode line is compared with a string resource, not literal text.
        assertTrue(host.texts().toString(), shows(host, "item_base_network_mode: "
                + RuntimeEnvironment.getApplication().getString(R.string.internetinfo_text_adls)));
    }

    @Test
    public void lastStepRenamesWifiAndChangesTheAdminPassword() throws Exception {
        Host host = open(login("single"), SettingGuideSetPasswordActivity.class);
        // The SSID field is prefilled from the router before the user edits it.
        assertTrue(shows(host, "id_setting_guide_wifi_ssid: Melnorix_3001"));
        host.type("id_setting_guide_wifi_ssid", "HomeNet");
        host.type("id_setting_guide_wifi_paw", "garden-path-77");
        host.type("id_setting_guide_manage_paw", "router-key-88");
        // Completing returns to MainActivity with a dialog naming both bands. There the 5 GHz name
        // is the 2.4 GHz name plus _5G, as in HomeNet and HomeNet_5G.
        host.click("id_seeting_guide_complete", 2000);
        assertTrue(host.current() + "", host.current() instanceof MainActivity);
        assertTrue(shows(host, "set_guide_error_tv_content: Wi-Fi changed. Connect to HomeNet or HomeNet_5G"));
        host.click("set_guide_error_btn", 1000);

        open(host, WifiSettingsActivity.class);
        assertTrue(host.texts().toString(), shows(host, "wifi_settings_et_24g_name: HomeNet"));
        assertTrue(host.texts().contains("wifi_settings_et_5g_name: HomeNet_5G"));
        assertTrue(host.texts().contains("wifi_settings_et_24g_password: garden-path-77"));
        // A 0 from routerLogin means the router accepts the new admin password.
        assertEquals(0, routerLogin(host, "router-key-88"));
    }

    @Test
    public void lastStepShowsAWifiNameShorterThanItsPrefix() throws Exception {
        // The seeded ssid Home is shorter than its prefix Melnorix_. The guide must still show
        // Home whole, along with the stored password.
        Host host = open(login(seed("\"ssid\": \"Melnorix_3001\", \"passwd\": \"sunny-garden-42\", \"sec\": \"WPA/WPA2-PSK\", \"ssid_prefix\": \"\"",
                "\"ssid\": \"Home\", \"passwd\": \"sunny-garden-42\", \"sec\": \"WPA/WPA2-PSK\", \"ssid_prefix\": \"Melnorix_\"")),
                SettingGuideSetPasswordActivity.class);
        assertTrue(host.texts().toString(), shows(host, "id_setting_guide_wifi_ssid: Home"));
        assertTrue(host.texts().contains("id_setting_guide_wifi_paw: sunny-garden-42"));
    }
}
