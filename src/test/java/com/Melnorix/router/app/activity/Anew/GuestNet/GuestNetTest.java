package com.Melnorix.router.app.activity.Anew.GuestNet;

import com.Melnorix.router.network.net.data.protocal.body.Protocal0503Parser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.RouterSession.finish;
import static com.Melnorix.router.app.activity.Anew.RouterSession.intent;
import static com.Melnorix.router.app.activity.Anew.RouterSession.pickRow;
import static com.Melnorix.router.app.activity.Anew.RouterSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guest network: turned on with a password and limits, and the inputs the screen refuses. */
@RunWith(RobolectricTestRunner.class)
public class GuestNetTest {
    private Host host;

    @Before
    public void openGuestNetwork() throws Exception {
        host = signIn();
        host.open(intent(GuestNetActivity.class), 1500);
        host.click("id_guest_net_switch", 300);
    }

    @After
    public void stop() throws Exception {
        finish(host);
    }

    private static Protocal0503Parser guest() throws Exception {
        return ask((router, reply) -> router.getWifiGuestNet(reply));
    }

    @Test
    public void guestNetworkTurnsOnWithPasswordAndLimits() throws Exception {
        host.type("id_guest_net_password", "guestpass1");
        host.click("id_guest_net_limit_time", 500);
        pickRow(host, 1);
        host.click("id_guest_net_limit_speed", 500);
        pickRow(host, 2);
        assertTrue(host.texts().contains("id_guest_net_limit_text: 2 h"));
        assertTrue(host.texts().contains("id_guest_net_limit_speed_text: 4 Mbps"));

        host.click("tv_save", 1500);

        Protocal0503Parser guest = guest();
        assertEquals(1, guest.getEnable(true));
        assertEquals(1, guest.getEnable(false));
        assertEquals("guestpass1", guest.getPasswd(false));
        assertEquals(120, guest.getLimitTime());
        assertEquals(512, guest.getLimitRate());
    }

    @Test
    public void guestNameOfTheMainWifiIsRefused() throws Exception {
        host.type("id_guest_net_24g_ssid", "Melnorix_3001");
        host.click("tv_save", 1000);

        assertEquals("The guest Wi-Fi name must differ from the main one", ShadowToast.getTextOfLatestToast());
        assertEquals(0, guest().getEnable(true));
    }

    @Test
    public void customSpeedAboveTheRoutersMaximumIsRefused() throws Exception {
        host.click("id_guest_net_limit_speed", 500);
        pickRow(host, 4);
        host.type("id_dialogplus_hand_limit_guest_net", "150");
        host.click("id_dialogplus_ok", 300);
        assertEquals("Enter a speed of at most 100 Mbps", ShadowToast.getTextOfLatestToast());

        host.type("id_dialogplus_hand_limit_guest_net", "50");
        host.click("id_dialogplus_ok", 300);
        assertTrue(host.texts().contains("id_guest_net_limit_speed_text: 50 Mbps"));
    }
}
