/*
 * Checks the single-device page reached from the main screen's device list: renaming, speed
 * limits, blocking, the online-tip switch and the details page. Each test signs in fresh with the
 * "single" seed in login, opens a device by its shown name, acts on it, and usually goes back and
 * reopens the device to confirm what the router now reports. stop ends the Host after each test.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo.ConnectedOneDeviceInfoActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One connected device: rename, speed limit, block, its details, as the router then reports them. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedOneDeviceTest {
    private Host host;

    /**
     * Runs before every test, so each one starts on the main screen with the seed's devices
     * listed.
     */
    @Before
    public void login() throws Exception {
        host = MainSession.login("single");
    }

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    /** Taps the row of the main screen's device list that shows this name. */
    private void openDevice(String name) throws Exception {
        // MainSession.tap finds the row by its displayed text rather than by a view id.
        MainSession.tap(host, name);
        host.settle(500);
    }

    private void back() throws Exception {
        // A back press followed by a 2-second settle gives the main screen time to reload its
        // list, so changes made on the device page show up there.
        host.current().onBackPressed();
        host.settle(2000);
    }

    @Test
    public void renameByHandShowsOnTheDeviceList() throws Exception {
        openDevice("android-phone");
        host.click("id_connect_one_device_modify_alias_item", 1000);
        // The pencil icon in the rename dialog switches it to a free-text field, which is typed
        // into next.
        host.click("id_dialogplus_hand_modify_name_image", 1500);
        host.type("id_dialogplus_hand_modefy_alias", "Kid tablet");
        host.click("id_dialogplus_ok", 1500);
        assertTrue(host.texts().toString(), host.texts().contains("header_title: Kid tablet"));

        back();
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(host.texts().toString(), host.texts().contains("id_item_connect_devices_alias: Kid tablet"));
    }

    @Test
    public void speedLimitIsSavedOnTheRouter() throws Exception {
        openDevice("android-phone");
        host.click("id_connect_one_device_Qos_item", 1500);
        // The dialog opens with an upload limit of 128.0. Choosing the low preset and saving is
        // later read back as up 20.0 KB/s and down 50.0 KB/s once the device is reopened.
        assertTrue(host.texts().toString(), host.texts().contains("id_dialogplus_upload_limit_edit: 128.0"));
        host.click("id_dialogplus_limit_low_btn", 500);
        host.click("id_dialogplus_ok", 2000);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        back();
        openDevice("android-phone");
        assertTrue(host.texts().toString(), host.texts().contains("id_device_one_limit_rate_display: Up 20.0KB/s, down 50.0KB/s"));
    }

    @Test
    public void badAliasOrSpeedIsRefused() throws Exception {
        openDevice("Work laptop");
        host.click("id_connect_one_device_Qos_item", 1500);
        // 999999 lies outside 12.8 to 128000 KB/s and is refused. Cancel then closes the dialog so
        // the rename check starts from the device page.
        host.type("id_dialogplus_upload_limit_edit", "999999");
        host.click("id_dialogplus_ok", 1500);
        assertEquals("Enter a speed from 12.8 to 128000 KB/s", ShadowToast.getTextOfLatestToast());
        host.click("id_dialogplus_cancel", 500);

        host.click("id_connect_one_device_modify_alias_item", 1000);
        host.click("id_dialogplus_hand_modify_name_image", 1500);
        // An empty alias is refused and the page header keeps the old name.
        host.type("id_dialogplus_hand_modefy_alias", "");
        host.click("id_dialogplus_ok", 1500);
        assertEquals("The name cannot be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().toString(), host.texts().contains("header_title: Work laptop"));
    }

    @Test
    public void blockedDeviceIsOnTheBlacklist() throws Exception {
        openDevice("android-phone");
        host.click("id_connect_one_device_add_black_list_item", 1000);
        // Confirming the block returns to the main screen after a 3-second settle; the blacklist
        // tool then lists the device by its name.
        host.click("id_dialogplus_add_blacklist", 3000);
        assertTrue(host.current() instanceof MainActivity);

        MainSession.tool(host, "Blacklist");
        assertTrue(host.texts().toString(), host.texts().toString().contains("android-phone"));
    }

    @Test
    public void onlineTipSwitchTrustsTheDevice() throws Exception {
        openDevice("android-phone");
        // The switch starts ON. After the tap it must read OFF on a fresh visit to the page, which
        // shows that the change reached the router.
        assertTrue(host.texts().contains("id_connect_one_device_online_tips_swtich: ON"));
        host.click("id_connect_one_device_online_tips_swtich", 1500);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        back();
        openDevice("android-phone");
        assertTrue(host.texts().toString(), host.texts().contains("id_connect_one_device_online_tips_swtich: OFF"));
    }

    @Test
    public void detailsShowAddressAndConnection() throws Exception {
        openDevice("android-phone");
        // The details page shows the seeded device's IP, MAC and connection type.
        host.click("id_connect_one_device_internet_info_item", 2000);
        List<String> texts = host.texts();
        assertTrue(host.current() instanceof ConnectedOneDeviceInfoActivity);
        assertTrue(texts.toString(), texts.contains("id_connect_one_device_info_ip: 192.168.0.102"));
        assertTrue(texts.contains("id_connect_one_device_info_mac: A4:50:46:40:50:60"));
        assertTrue(texts.contains("id_connect_one_device_info_connect_type: Wireless"));
    }
}
