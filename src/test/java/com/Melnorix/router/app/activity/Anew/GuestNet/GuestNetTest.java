/*
 * Checks the guest network page under Robolectric. Each test signs in with the "single" seed, may
 * first change the main Wi-Fi by asking the router directly, opens the page through tool, and then
 * reads the result back from the router with guest(). ask sends a request through a lambda and
 * returns the parsed reply, so the router's stored values, not the screen, are the final check.
 * tapRow picks a row by its index in the dialog currently shown.
 */
package com.Melnorix.router.app.activity.Anew.GuestNet;

import android.view.MotionEvent;
import android.view.View;

import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0503Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.RouterSession.tapRow;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The guest network: turned on with a password and limits, the inputs it refuses, and off while the main Wi-Fi is. */
@RunWith(RobolectricTestRunner.class)
public class GuestNetTest {
    private Host host;

    @Before
    public void signInFirst() throws Exception {
        host = login("single");
    }

    /**
     * A short settle after the switch is enough for the fields to appear before a test types into
     * them.
     */
    private void openAndSwitchOn() throws Exception {
        tool(host, "Guest network");
        host.click("id_guest_net_switch", 300);
    }

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    private static Protocal0503Parser guest() throws Exception {
        // Reads the guest settings the router now holds.
        return ask((router, reply) -> router.getWifiGuestNet(reply));
    }

    @Test
    public void guestNetworkTurnsOnWithPasswordAndLimits() throws Exception {
        openAndSwitchOn();
        host.type("id_guest_net_password", "guestpass1");
        host.click("id_guest_net_limit_time", 500);
        // Row 1 of the time list and row 2 of the speed list show as 2 h and 4 Mbps in the
        // assertions below.
        tapRow(host, 1);
        host.click("id_guest_net_limit_speed", 500);
        tapRow(host, 2);
        assertTrue(host.texts().contains("id_guest_net_limit_text: 2 h"));
        assertTrue(host.texts().contains("id_guest_net_limit_speed_text: 4 Mbps"));

        host.click("tv_save", 1500);

        Protocal0503Parser guest = guest();
        // Enable reads 1 for both the true and the false variant.
        assertEquals(1, guest.getEnable(true));
        assertEquals(1, guest.getEnable(false));
        assertEquals("guestpass1", guest.getPasswd(false));
        // The 2 h limit is stored as 120 (2 × 60).
        assertEquals(120, guest.getLimitTime());
        // The 4 Mbps limit is stored as 512, which equals 4 × 1024 / 8.
        assertEquals(512, guest.getLimitRate());
    }

    @Test
    public void guestNetworkTurnsOnWhenTheMainWifiHasOnlyThe24GBand() throws Exception {
        // The main Wi-Fi is rebuilt with only its first detail entry and written back before the
        // page opens, so the page loads a router with one band.
        UcMWifi.proto_wifi_basic wifi = ((Protocal0501Parser) ask((router, reply) -> router.getWifiBasic(reply))).protoWifiBasic;
        UcMWifi.proto_wifi_basic only24g = wifi.toBuilder().clearWifiDetail().addWifiDetail(wifi.getWifiDetail(0)).build();
        ask((router, reply) -> router.setWifiBasic(only24g, reply));
        openAndSwitchOn();
        host.type("id_guest_net_password", "guestpass1");

        host.click("tv_save", 1500);

        assertEquals(1, guest().getEnable(true));
        // With a single band, the password is read through the true variant.
        assertEquals("guestpass1", guest().getPasswd(true));
    }

    @Test
    public void guestNameOfTheMainWifiIsRefused() throws Exception {
        openAndSwitchOn();
        // Melnorix_3001 is the main SSID in the "single" seed, so the page refuses it and the
        // router's guest network stays off.
        host.type("id_guest_net_24g_ssid", "Melnorix_3001");
        host.click("tv_save", 1000);

        assertEquals("The guest Wi-Fi name must differ from the main one", ShadowToast.getTextOfLatestToast());
        assertEquals(0, guest().getEnable(true));
    }

    @Test
    public void customSpeedAboveTheRoutersMaximumIsRefused() throws Exception {
        openAndSwitchOn();
        host.click("id_guest_net_limit_speed", 500);
        // Row 4 opens a free-entry dialog. After 150 is refused as over the 100 Mbps maximum the
        // dialog stays open, so 50 can be typed into the same field.
        tapRow(host, 4);
        host.type("id_dialogplus_hand_limit_guest_net", "150");
        host.click("id_dialogplus_ok", 300);
        assertEquals("Enter a speed of at most 100 Mbps", ShadowToast.getTextOfLatestToast());

        host.type("id_dialogplus_hand_limit_guest_net", "50");
        host.click("id_dialogplus_ok", 300);
        assertTrue(host.texts().contains("id_guest_net_limit_speed_text: 50 Mbps"));
    }

    @Test
    public void guestNetworkStaysOffWhileTheMainWifiIsOff() throws Exception {
        UcMWifi.proto_wifi_basic wifi = ((Protocal0501Parser) ask((router, reply) -> router.getWifiBasic(reply))).protoWifiBasic;
        // Both detail entries are disabled and written back before the page opens.
        UcMWifi.proto_wifi_basic off = wifi.toBuilder()
                .setWifiDetail(0, wifi.getWifiDetail(0).toBuilder().setEnable(0))
                .setWifiDetail(1, wifi.getWifiDetail(1).toBuilder().setEnable(0)).build();
        ask((router, reply) -> router.setWifiBasic(off, reply));
        tool(host, "Guest network");

        View guestSwitch = host.find("id_guest_net_switch");
        // A single ACTION_DOWN is dispatched instead of a click. It is enough to raise the refusal
        // toast, and the switch stays OFF with saving disabled.
        guestSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

        assertEquals("Turn on the main Wi-Fi first", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("id_guest_net_switch: OFF"));
        assertFalse(host.find("tv_save").isEnabled());
    }
}
