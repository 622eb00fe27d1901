/*
 * Checks which page the devices tab shows for each router state, using Host, RouterStandIn and
 * SocketManagerLocal. relaunch reopens the splash screen and returns the screen texts, so a test
 * changes the router's state and then relaunches to see how the app reacts. The router's port is
 * read from the system property melnorix.router.port; tests use it to restart the router on the
 * same port or to route traffic through a relay. MainSession.await polls the screen for a text for
 * up to a given time, for changes that arrive without a relaunch.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevices;

import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.ConnectHelpActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainSession;
import com.Melnorix.router.app.activity.Anew.SettingGuide.SettingGuideSetPasswordActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import router.RouterStandIn;
import start.Host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The page the devices tab shows for the router's state: its hosts, login, bridge mode, offline, no internet, new Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionStateTest {
    private Host host;

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    private List<String> relaunch() throws Exception {
        // A 3-second settle gives the splash screen time to connect and move on before the texts
        // are read.
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);
        return host.texts();
    }

    @Test
    public void savedPasswordLogsInUntilTheRouterChangesIt() throws Exception {
        host = MainSession.login("single");
        List<String> texts = relaunch();
        assertTrue(texts.toString(), texts.contains("id_connect_devices_number: 4"));
        assertFalse(texts.contains("tv_title: New router found"));

        // Restarts the router on the same port with its password changed from admin1234 to
        // changed99, so the password saved at login no longer works and the app offers to bind the
        // router instead.
        RouterStandIn.start(MainSession.seed("admin1234", "changed99"), Integer.getInteger("melnorix.router.port"), 0, null);
        texts = relaunch();
        assertTrue(texts.toString(), texts.contains("tv_title: New router found"));
        assertTrue(texts.contains("id_bind_router_ssid: Melnorix_3001"));
    }

    @Test
    public void repliesThatArriveInPiecesAreRead() throws Exception {
        host = MainSession.login("single");
        // Port 0 picks a free loopback port. Closing the socket at the end of the try block makes
        // accept throw, which ends the relay thread.
        try (ServerSocket relay = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            int routerPort = Integer.getInteger("melnorix.router.port");
            // Each accepted app connection gets its own new socket to the router and one pass
            // thread for each direction.
            new Thread(() -> {
                try {
                    while (true) {
                        Socket app = relay.accept();
                        Socket router = new Socket(InetAddress.getLoopbackAddress(), routerPort);
                        // Disabling Nagle on the app-facing socket keeps the 8-byte head and the
                        // rest of each reply in separate segments rather than merged into one.
                        app.setTcpNoDelay(true);
                        pass(app.getInputStream(), router.getOutputStream());
                        pass(router.getInputStream(), app.getOutputStream());
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            }).start();
            // The port property is switched to the relay before the socket is reset, so the app's
            // next connection goes through the relay and its replies arrive split.
            System.setProperty("melnorix.router.port", String.valueOf(relay.getLocalPort()));
            SocketManagerLocal.getInstance().resetSocket();
            List<String> texts = relaunch();
            assertTrue(texts.toString(), texts.contains("id_connect_devices_number: 4"));
        }
    }

    /** Passes each read on in two writes, its first 8 bytes a moment before the rest, as a slow link may deliver it. */
    private static void pass(InputStream in, OutputStream out) {
        // For example, a 30-byte read is sent as 8 bytes, then after a 20 ms pause as 22 more; a
        // read of 5 bytes is sent whole, followed by an empty write.
        Thread thread = new Thread(() -> {
            byte[] buf = new byte[65536];
            try {
                for (int n; (n = in.read(buf)) != -1; ) {
                    int first = Math.min(n, 8);
                    out.write(buf, 0, first);
                    out.flush();
                    Thread.sleep(20);
                    out.write(buf, first, n - first);
                    out.flush();
                }
            } catch (IOException | InterruptedException closed) {
                // one side closed the connection
            }
        });
        // Daemon threads, so a read still blocked at the end of the test does not keep the JVM
        // running.
        thread.setDaemon(true);
        thread.start();
    }

    @Test
    public void bridgeModeShowsItsPageAndLocksTheTabs() throws Exception {
        // The seed's device mode is switched from router to AP without any login; the bridge page
        // appears and the toolbox tab is disabled.
        host = Host.start(MainSession.seed("DEV_MODE_ROUTER", "DEV_MODE_AP"), null);
        List<String> texts = relaunch();
        assertTrue(texts.toString(), texts.contains(": The router works in bridge mode"));
        assertFalse(host.find("main_radio_btn_toolbox").isEnabled());
    }

    @Test
    public void offlinePageShowsUntilTheRouterIsBack() throws Exception {
        host = MainSession.login("single");
        // Stopping the router makes the offline page appear within 30 s. Restarting it on the same
        // port with the "single" seed brings back the four-device count, all without a relaunch.
        RouterStandIn.stop();
        List<String> texts = MainSession.await(host, ": Router offline", 30000);
        assertTrue(texts.toString(), texts.contains(": Router offline"));

        RouterStandIn.start("single", Integer.getInteger("melnorix.router.port"), 0, null);
        texts = MainSession.await(host, "id_connect_devices_number: 4", 30000);
        assertTrue(texts.toString(), texts.contains("id_connect_devices_number: 4"));
    }

    @Test
    public void noInternetTipOpensItsHelp() throws Exception {
        // The seed's "sta" value is changed from 3 to 0, the state in which the no-internet tip is
        // shown.
        host = MainSession.login(MainSession.seed("\"sta\": 3", "\"sta\": 0"));
        MainSession.tap(host, "No internet. Tap for help");
        assertTrue(host.current() instanceof ConnectHelpActivity);
        assertTrue(host.texts().toString(), host.texts().contains("connect_help_tv_q: Why is there no internet?"));
    }

    @Test
    public void newWifiFromTheGuideAsksToReconnect() throws Exception {
        host = MainSession.login("single");
        // The guide's password page is opened directly. Ticking the same-password box and
        // completing the guide leads to an error page naming both the new SSID and its _5G twin.
        host.open(new Intent(host.current(), SettingGuideSetPasswordActivity.class), 2000);
        host.type("id_setting_guide_wifi_ssid", "Home_New");
        host.type("id_setting_guide_wifi_paw", "newpass123");
        Host.tap(host.find("id_password_same_check"));
        host.click("id_seeting_guide_complete", 3000);
        assertTrue(host.texts().toString(), host.texts().contains("set_guide_error_tv_content: Wi-Fi changed. Connect to Home_New or Home_New_5G"));

        host.click("set_guide_error_btn", 1000);
        host.open(new Intent(host.current(), ConnectHelpActivity.class), 500);
        host.current().finish();
        // Up to 10 s are allowed for the toolbar to show the new SSID; the reconnect button must
        // then be gone.
        List<String> texts = MainSession.await(host, "id_toolbar_title: Home_New", 10000);
        assertTrue(texts.toString(), texts.contains("id_toolbar_title: Home_New"));
        assertFalse(texts.contains("set_guide_error_btn: Reconnect"));
    }
}
