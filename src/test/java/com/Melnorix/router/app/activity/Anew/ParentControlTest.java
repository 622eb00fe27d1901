/*
 * Checks parental control for the seeded TV, found by its MAC, on three screens: the rule summary
 * with its switch, online time with days, and the website list. Each test starts from openTvRule,
 * which logs in to the single router and opens the TV's parental control page. rule() asks the
 * router directly for the TV's rule, so each check compares the screen with what the router
 * actually stored.
 */
package com.Melnorix.router.app.activity.Anew;

import android.support.v7.widget.RecyclerView;

import com.Melnorix.router.app.activity.Anew.ParentControlTimeLimit.ParentControlTimeLimitActivity;
import com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit.ParentControlUrlLimitActivity;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1200Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tap;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.RouterSession.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Parental control of one device (the seed's TV): its switch, online time and website list. */
@RunWith(RobolectricTestRunner.class)
public class ParentControlTest {
    /**
     * MAC address of the seeded device shown as Living room TV.
     */
    private static final String TV = "b8:27:eb:70:80:90";
    private Host host;

    @Before
    public void openTvRule() throws Exception {
        host = login("single");
        ((RecyclerView) host.find("id_connect_host_list")).scrollToPosition(2);
        // The list is scrolled to position 2 first, so the TV's row is laid out before it is
        // tapped by its text.
        host.settle(300);
        tap(host, "Living room TV");
        host.click("id_connect_one_device_parent_item", 1500);
    }

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    /**
     * Uses the get option for one device with the TV's MAC and returns the first rule in the
     * reply.
     */
    private static UcMParentControl.parent_control_rule rule() throws Exception {
        Protocal1200Parser parser = ask((router, reply) -> router.getParentControl(
                UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC, TV, reply));
        return parser.info.getRule(0);
    }

    @Test
    public void parentalControlSwitchesOff() throws Exception {
        assertTrue(host.texts().toString(), host.texts().contains("id_parent_control_time_text: 21:00-07:00 | Mon, Tue, Wed, Thu, Fri"));

        host.click("id_parent_control_switch", 1000);

        // A pcFlag of 0 on the router means the rule was switched off there, not only on screen.
        assertEquals(0, rule().getPcFlag());
        assertTrue(host.texts().contains("id_parent_control_switch: OFF"));
    }

    @Test
    public void onlineTimeAndDaysAreSaved() throws Exception {
        host.click("id_parent_control_time_item", 1000);
        assertTrue(host.current() instanceof ParentControlTimeLimitActivity);
        ((android.widget.NumberPicker) host.find("id_time_limit_start_hour")).setValue(20);
        host.click("id_time_limit_item", 500);
        // Row 5 of the day list adds Saturday to Mon–Fri.
        tapRow(host, 5);
        host.click("choose_day_btn_confirm", 300);

        host.click("tv_save", 2000);

        assertTrue(host.current() instanceof ParentControlActivity);
        assertTrue(host.texts().toString(), host.texts().contains("id_parent_control_time_text: 20:00-07:00 | Mon, Tue, Wed, Thu, Fri, Sat"));
        assertEquals("20:00-07:00", rule().getTimeDesc());
        // Days are stored as numbers joined by '#', Monday being 1; Mon–Fri was 1#2#3#4#5 and
        // adding Saturday appends 6.
        assertEquals("1#2#3#4#5#6", rule().getDays());
    }

    @Test
    public void websitesAreAddedAndRemoved() throws Exception {
        host.click("id_parent_control_url_limit_item", 1000);
        assertTrue(host.current() instanceof ParentControlUrlLimitActivity);
        host.click("id_parent_control_add_url_item", 300);
        host.type("id_parent_control_url_cleanEdit", "News.Example");
        host.click("id_dialogplus_ok", 1000);

        // The typed "News.Example" is stored and shown lowercased, and it is appended to the end
        // of the router's comma-separated list.
        assertTrue(host.texts().contains("id_parent_url_text: news.example"));
        assertEquals("games.example,video.example,news.example", rule().getUrls());

        host.click("id_parent_url_remove", 1000);

        assertEquals("games.example,video.example", rule().getUrls());
    }

    @Test
    public void duplicateOrInvalidWebsiteIsRefused() throws Exception {
        host.click("id_parent_control_url_limit_item", 1000);
        host.click("id_parent_control_add_url_item", 300);
        // The existing entry typed in different case still counts as a duplicate.
        host.type("id_parent_control_url_cleanEdit", "Games.Example");
        host.click("id_dialogplus_ok", 300);
        assertEquals("This website is already on the list", ShadowToast.getTextOfLatestToast());

        // A name with a space is refused as invalid.
        host.type("id_parent_control_url_cleanEdit", "games example");
        host.click("id_dialogplus_ok", 300);
        assertEquals("Enter a valid website", ShadowToast.getTextOfLatestToast());

        List<String> texts = host.texts();
        // After both refusals the dialog is still open, since its OK button is on screen, and the
        // router's list is unchanged.
        assertTrue(texts.toString(), texts.contains("id_dialogplus_ok: OK"));
        assertEquals("games.example,video.example", rule().getUrls());
    }
}
