/*
 * Drives the Wi-Fi schedule screens after signing in to the "single" setup, and checks both the
 * text shown and what the router reports afterwards. Each test starts on the schedule screen that
 * openSchedule opens. timer() reads the router's wireless timer back, so the assertions cover
 * saved state as well as the UI. One test saves a new off time and a new set of days; the other
 * shows that equal times, or no days at all, keep the close-time screen open and leave the
 * router's timer unchanged.
 */
package com.Melnorix.router.app.activity.Anew.WifiTimeSwitch;

import android.widget.NumberPicker;

import com.Melnorix.router.app.activity.Anew.WifiCloseTime.WifiCloseTimeActivity;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0702Parser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static com.Melnorix.router.app.activity.Anew.RouterSession.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Wi-Fi schedule: switched on, its off time and days edited, and the times it refuses. */
@RunWith(RobolectricTestRunner.class)
public class WifiScheduleTest {
    private Host host;

    @Before
    public void openSchedule() throws Exception {
        host = login("single");
        tool(host, "Wi-Fi schedule");
    }

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    /**
     * Queries the router directly through ask, so a value read here changes only after a save has
     * reached the router.
     */
    private static Protocal0702Parser timer() throws Exception {
        return ask((router, reply) -> router.getWirelessTimer(reply));
    }

    private void setPicker(String id, int value) {
        ((NumberPicker) host.find(id)).setValue(value);
    }

    @Test
    public void scheduleTurnsOnWithNewOffTimeAndDays() throws Exception {
        assertTrue(host.texts().contains("wifi_time_switch_tv_time_limit: 23:00~07:00 | Every day"));
        host.click("wifi_time_switch_tb", 1000);
        assertTrue(timer().status);

        host.click("wifi_time_switch_layout_close_time", 1000);
        assertTrue(host.current() instanceof WifiCloseTimeActivity);
        // Hour value 22 shows as 22, but minute value 6 becomes :30 in both the label and
        // start_time, so the minute picker holds an index, not minutes.
        setPicker("start_hour", 22);
        setPicker("start_minute", 6);
        host.click("wifi_close_time_layout_day", 500);
        // The schedule starts as "Every day", so toggling one row off leaves six days.
        tapRow(host, 5);
        host.click("choose_day_btn_confirm", 300);
        host.click("tv_save", 1500);

        assertTrue(host.current() instanceof WifiTimeSwitchActivity);
        assertTrue(host.texts().toString(), host.texts().contains("wifi_time_switch_tv_time_limit: 22:30~07:00 | Mon, Tue, Wed, Thu, Fri, Sun"));
        Protocal0702Parser timer = timer();
        // Stored as minutes after midnight: 22 × 60 + 30 = 1350.
        assertEquals(22 * 60 + 30, timer.start_time);
        // Six bits are set and one is clear, matching the six days still chosen.
        assertEquals(0b1111110, timer.day);
    }

    @Test
    public void equalTimesOrNoDayAreRefused() throws Exception {
        host.click("wifi_time_switch_layout_close_time", 1000);
        // The start is already 23:00, so an end hour of 23 makes both times 23:00.
        setPicker("end_hour", 23);
        host.click("tv_save", 500);
        assertEquals("The start and end time must differ", ShadowToast.getTextOfLatestToast());

        setPicker("end_hour", 7);
        host.click("wifi_close_time_layout_day", 500);
        // Tapping all seven rows after "Every day" unchecks each one and leaves none.
        for (int day = 0; day < 7; day++) {
            tapRow(host, day);
        }
        host.click("choose_day_btn_confirm", 300);
        host.click("tv_save", 500);
        assertEquals("Select at least one day", ShadowToast.getTextOfLatestToast());

        assertTrue(host.current() instanceof WifiCloseTimeActivity);
        // Neither refused save reached the router: start_time stays at 23 × 60 = 1380, and the
        // schedule is still off because this test never turns it on.
        assertEquals(23 * 60, timer().start_time);
        assertFalse(timer().status);
    }
}
