package com.Melnorix.router.app.activity.Anew.BlackList;

import com.Melnorix.router.network.net.data.protocal.body.Protocal0905Parser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The blacklist: one device let back in, then all of them. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    private Host host;

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    private static Protocal0905Parser blacklist() throws Exception {
        return ask((router, reply) -> router.requestRubBlackList(reply));
    }

    @Test
    public void blockedDevicesAreRemovedOneThenAll() throws Exception {
        host = login("single");
        tool(host, "Blacklist");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("black_list_item_tv_mac: 5C:CF:7F:44:55:66"));

        host.click("black_list_item_btn_remove", 1000);

        assertEquals(1, blacklist().blackListHash.size());
        assertEquals(1, host.texts().stream().filter(t -> t.startsWith("black_list_item_tv_mac")).count());

        host.click("black_list_btn_remove_all", 1000);

        assertTrue(blacklist().blackListHash.isEmpty());
        assertTrue(host.texts().toString(), host.texts().contains(": The blacklist is empty"));
    }
}
