/*
 * Checks three toolbox actions on the single-router seed, each after a fresh login in the @Before
 * step. Where the router's state matters, the test asks the router directly through
 * RouterSession.ask, passing a call that fills a reply, and casts the answer to the parser for
 * that query. That way the LED and energy mode are checked on the router, not only on screen. The
 * purchase test stops at the intent Android is asked to start.
 */
package com.Melnorix.router.app.activity.Anew;

import android.content.Intent;

import com.Melnorix.router.network.net.data.protocal.body.Protocal0700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0704Parser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.RouterSession.intent;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-action tools: the router's LED, waking a sleeping router, buying an extender. */
@RunWith(RobolectricTestRunner.class)
public class LedWakeAndAmplifierTest {
    /**
     * Set anew by signInFirst before each test.
     */
    private Host host;

    @Before
    public void signInFirst() throws Exception {
        host = login("single");
    }

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    @Test
    public void ledTurnsOff() throws Exception {
        tool(host, "LED");
        assertTrue(host.texts().contains("led_btn_switch: ON"));

        host.click("led_btn_switch", 1000);

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Status 0 is what the router reports once the switch shown as ON has been tapped.
        assertEquals(0, ((Protocal0700Parser) ask((router, reply) -> router.getLedStatus(reply))).status);
    }

    @Test
    public void sleepingRouterIsWokenUp() throws Exception {
        // Energy mode 0 is set on the router before the tool opens, so the screen starts in its
        // sleep state.
        ask((router, reply) -> router.setEnergyMode(0, reply));
        tool(host, "Remote wake");
        assertTrue(host.texts().toString(), host.texts().contains("far_awake_tv_sleep: The router sleeps to save energy"));

        host.click("far_awake_btn_awake", 1000);

        assertTrue(host.texts().toString(), host.texts().contains("far_awake_tv_work: The router is awake"));
        // After the wake button is tapped, the router itself reports mode 1.
        assertEquals(1, ((Protocal0704Parser) ask((router, reply) -> router.getEnergyMode(reply))).status);
    }

    @Test
    public void buyOpensTheExtenderPurchasePage() throws Exception {
        // Opened straight from its intent rather than through the toolbox.
        host.open(intent(SignalAmplifierActivity.class), 1000);

        Host.tap(host.find("signal_amplifier_btn_buy"));

        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.settle(300); // ButterKnife's tap debounce (static) re-enables taps on the next loop, for the next test
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/purchase_link/wireless_signal_amplifier/v1"));
    }
}
