/*
 * Switches on the scheduled reboot, changes its time by dragging two wheel pickers, and saves. It
 * then reopens the maintenance tool to check that the router kept both the switch and the time.
 * The class runs under Robolectric's native graphics mode, and drag sends raw touch events to a
 * wheel view found by id.
 */
package com.Melnorix.router.app.activity.Anew.SystemMaintance;

import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static com.Melnorix.router.app.activity.Anew.Screens.shows;
import static org.junit.Assert.assertTrue;

/** Scheduled reboot: switched on and given a new time, both kept by the router. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemMaintanceTest {
    @After
    public void stop() {
        Host.stop();
    }

    /** A finger drag of dy pixels on a wheel, held still before it is lifted. */
    private static void drag(View wheel, float dy) {
        // The finger goes down at y = 100 and moves to 100 + dy, so a negative dy drags upward.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        // A second move at the same point 4.9 s later leaves no speed behind, so the wheel stops
        // where the finger stopped instead of flinging on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 5000, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 5000, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }

    @Test
    public void rebootScheduleSwitchedOnAndRetimedIsKeptByTheRouter() throws Exception {
        Host host = tool(login("single"), "Maintenance");
        assertTrue(shows(host, "tb_reboot_btn: OFF"));

        host.click("tb_reboot_btn", 1000);
        assertTrue(shows(host, "tv_time_limit: Reboot at 03:00"));
        host.click("layout_close_time", 1000);
        // Starting from 03:00, these two upward drags are expected to give 05:05 once saved.
        drag(host.find("picker_hour"), -70);
        drag(host.find("picker_minu"), -35);
        // Gives the wheels time to settle before save reads them.
        host.settle(1000);
        host.click("tv_save", 1000);
        assertTrue(host.current() + " " + host.texts(), shows(host, "tv_time_limit: Reboot at 05:05"));
        assertTrue(host.current() instanceof SystemMaintanceActivity);

        // Finishing the screen and opening the tool again forces a fresh read from the router.
        host.current().finish();
        tool(host, "Maintenance");
        assertTrue(host.texts().toString(), shows(host, "tv_time_limit: Reboot at 05:05"));
        assertTrue(host.texts().contains("tb_reboot_btn: ON"));
    }
}
