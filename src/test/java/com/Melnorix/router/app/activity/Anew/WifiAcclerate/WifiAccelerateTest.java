/*
 * Logs in, opens the Wi-Fi boost tool and waits for its check to score the channel. It then starts
 * the boost and waits for the full-mark screen. Last, it asks the router for its Wi-Fi channel
 * status with RouterSession.ask, so the test shows the boost changed the router and not only the
 * screen.
 */
package com.Melnorix.router.app.activity.Anew.WifiAcclerate;

import com.Melnorix.router.app.activity.Anew.WifiAcclerateFullMarkActivity;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0505Parser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.RouterSession.await;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wi-Fi acceleration: the check scores the router's channel, optimising ends on the full mark. */
@RunWith(RobolectricTestRunner.class)
public class WifiAccelerateTest {
    private Host host;

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    @Test
    public void checkScoresTheChannelAndAccelerationEndsOnFullMark() throws Exception {
        host = login("single");
        tool(host, "Wi-Fi boost");
        // The boost button's label marks the end of the check, at which point the default router
        // scores 65.
        List<String> texts = await(host, 15000, "wifi_acclerate_btn: Wi-Fi boost");
        assertTrue(texts.toString(), texts.contains("wifi_acclerate_tv_score: 65"));

        host.click("wifi_acclerate_btn", 500);
        // The returned texts aren't checked; the activity check below fails if optimising doesn't
        // finish within 10 s.
        texts = await(host, 10000, "textView4: Optimization complete");

        assertTrue(host.current() instanceof WifiAcclerateFullMarkActivity);
        Protocal0505Parser channel = ask((router, reply) -> router.getWifiChannelStatus(reply));
        // The expected 2.4 GHz status after boosting is 16.
        assertEquals(16, channel.chan_2g_sta);
    }
}
