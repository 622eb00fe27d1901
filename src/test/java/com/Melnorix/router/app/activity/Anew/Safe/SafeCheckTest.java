/*
 * Runs the safety-check tool on a router started as "single" and checks both the screen and the
 * router's stored state. After each action the test asks the router directly with
 * RouterSession.ask for its protection states (getAutoSafeStates). That way a change seen on
 * screen is also confirmed on the router. Waits use RouterSession.await and bounded settle loops
 * because the score animates before the screen accepts input.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import com.Melnorix.router.network.net.data.protocal.body.Protocal1302Parser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.RouterSession.await;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The safety check: its score from the router's protections, and turning protections on. */
@RunWith(RobolectricTestRunner.class)
public class SafeCheckTest {
    private Host host;

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    @Test
    public void safetyCheckScoresAndTurnsOnAProtection() throws Exception {
        host = login("single");
        tool(host, "Safety check");
        // The score lines have an empty id, so they are matched by their ": " prefix; await allows
        // up to 15 s for both.
        List<String> texts = await(host, 15000, ": 6", ": 0");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(": 6", ": 0")));
        assertTrue(texts.toString(), texts.contains("id_safe_check_attack: OFF"));
        // the toggles take taps once the score has rolled (about 10 s) and its ring has been drawn
        for (int i = 0; i < 120 && !host.find("id_safe_check_attack").isClickable(); i++) {
            host.settle(250);
        }

        host.click("id_safe_check_attack", 1000);

        assertTrue(host.texts().contains("id_safe_check_attack: ON"));
        // Only index 3 should turn on; index 0 staying off shows the toggle changed one protection
        // and no other.
        Protocal1302Parser guard = ask((router, reply) -> router.getAutoSafeStates(reply));
        assertEquals(1, guard.getAutoState(3));
        assertEquals(0, guard.getAutoState(0));
    }

    @Test
    public void restartCheckOptimisesEveryProtection() throws Exception {
        host = login("single");
        tool(host, "Safety check");
        host.click("id_safe_restart_check", 1000);
        assertTrue(host.current() instanceof SafeReActivity);
        List<String> texts = await(host, 15000, "id_safe_check_restart_check_opti_text: 6 items can be optimized");
        assertTrue(texts.toString(), texts.contains("id_safe_check_restart_check_opti_text: 6 items can be optimized"));

        // After optimising, the app returns to SafeActivity, so the next wait allows 20 s instead
        // of 15.
        host.click("id_safe_check_restart_check_opti_button", 1000);

        texts = await(host, 20000, "id_safe_check_tips: Your network is safe");
        assertTrue(host.current() instanceof SafeActivity);
        assertTrue(texts.toString(), texts.contains("id_safe_check_tips: Your network is safe"));
        assertTrue(texts.toString(), texts.contains("id_safe_check_manage_password: ON"));
        Protocal1302Parser guard = ask((router, reply) -> router.getAutoSafeStates(reply));
        // Every state from 0 to 3 must now read 1, meaning on.
        for (int i = 0; i < 4; i++) {
            assertEquals(1, guard.getAutoState(i));
        }
    }
}
