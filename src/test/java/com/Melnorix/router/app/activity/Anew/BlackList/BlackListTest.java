/*
 * Drives the blacklist tool screen under Robolectric and checks every removal twice: on screen
 * through the host's texts, and on the router through blacklist(), which asks the router for its
 * list. Each test signs in with login and opens the tool with tool before tapping any remove
 * button. The second test seeds a router whose command list lacks the clear-all command, so that
 * remove-all must work through the devices one at a time. stop ends the shared Host after every
 * test.
 */
package com.Melnorix.router.app.activity.Anew.BlackList;

import com.Melnorix.router.network.net.data.protocal.body.Protocal0905Parser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.seed;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The blacklist: one device let back in, then all of them. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    private Host host;

    /**
     * Host.stop is static, so it ends whatever host the test started, even if the field was never
     * assigned.
     */
    @After
    public void stop() throws Exception {
        Host.stop();
    }

    private static Protocal0905Parser blacklist() throws Exception {
        // ask hands the lambda the router and a reply callback, then returns the parsed reply, so
        // assertions see the router's own list rather than the screen's.
        return ask((router, reply) -> router.requestRubBlackList(reply));
    }

    @Test
    public void blockedDevicesAreRemovedOneThenAll() throws Exception {
        host = login("single");
        tool(host, "Blacklist");
        List<String> texts = host.texts();
        // Screen texts have the form "view id: text", so this checks the row for the seeded
        // device's MAC before anything is removed.
        assertTrue(texts.toString(), texts.contains("black_list_item_tv_mac: 5C:CF:7F:44:55:66"));

        host.click("black_list_item_btn_remove", 1000);

        // One removal from the two seeded entries leaves one, both in the router's hash and in the
        // count of MAC rows.
        assertEquals(1, blacklist().blackListHash.size());
        assertEquals(1, host.texts().stream().filter(t -> t.startsWith("black_list_item_tv_mac")).count());

        host.click("black_list_btn_remove_all", 1000);

        assertTrue(blacklist().blackListHash.isEmpty());
        // The empty-list placeholder has no view id, so its text starts with the bare colon.
        assertTrue(host.texts().toString(), host.texts().contains(": The blacklist is empty"));
    }

    @Test
    public void allBlockedDevicesAreRemovedOneByOneWithoutTheClearCommand() throws Exception {
        host = login(seedWithout906());
        tool(host, "Blacklist");
        assertEquals(2, host.texts().stream().filter(t -> t.startsWith("black_list_item_tv_mac")).count());
        // The returned toasts are discarded here so that the next check sees only toasts raised
        // after remove-all.
        host.toasts();

        // Host.tap does not settle afterwards, unlike click, which lets the next line check that
        // no toast appears before the router has answered.
        Host.tap(host.find("black_list_btn_remove_all"));
        assertEquals("nothing is reported before the router answers", List.of(), host.toasts());
        host.settle(1000);

        // A single "Deleted" toast covers the whole run, not one per device.
        assertEquals(List.of("toast: Deleted"), host.toasts());
        assertTrue(blacklist().blackListHash.isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(": The blacklist is empty"));
    }

    /**
     * The single seed whose router reports its commands (supt_mod_flag, module by module) as the stand-in works
     * them out for it, less 906, which clears the whole blacklist.
     */
    private static String seedWithout906() throws Exception {
        // One three-number supt_cmd entry per module; only the tenth entry is computed, clearing
        // bit 6 of 999 (999 & ~64 = 935), and every other value is passed as written.
        int[][] modules = {{0, 0, 0}, {223, 0, 0}, {1, 0, 0}, {51118080, 6291456, 0}, {7, 0, 0}, {1791, 0, 0}, {15, 0, 0},
                {63, 0, 0}, {192, 0, 0}, {999 & ~(1 << 6), 0, 0}, {11, 0, 0}, {31, 0, 0}, {7, 0, 0}, {13, 0, 0}};
        // Arrays.toString gives "[0, 0, 0]", which is also a JSON array, so each module becomes
        // {"supt_cmd": [0, 0, 0]}, joined with ", ".
        String flags = Arrays.stream(modules).map(m -> "{\"supt_cmd\": " + Arrays.toString(m) + "}").collect(Collectors.joining(", "));
        // The second text repeats the first and appends the supt_mod_flag list after it, so the
        // wan types stay as they were.
        return seed("\"supt_wan_type\": \"0,1,2\"", "\"supt_wan_type\": \"0,1,2\", \"supt_mod_flag\": [" + flags + "]");
    }
}
