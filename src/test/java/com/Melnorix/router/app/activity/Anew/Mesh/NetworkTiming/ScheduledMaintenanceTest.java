/*
 * Checks the scheduled maintenance screen: the seeded restart time, delayed switch and chosen
 * days, a save refused when no day is chosen, and a changed setting read back. A day counts as
 * chosen only by its text colour, which chosen() compares with the orange resource.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkTiming;

import android.widget.GridView;
import android.widget.TextView;

import com.Melnorix.router.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Scheduled maintenance of the mesh: its days and delayed restart, saved and read back; no day is refused. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledMaintenanceTest {
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    /**
     * Grid child index is the day's position; in the seed, positions 0 to 4 are chosen and 5 is
     * not.
     */
    private boolean chosen(int day) {
        GridView grid = (GridView) host.find("maintance_list");
        return ((TextView) grid.getChildAt(day).findViewById(R.id.grid_item_tv)).getCurrentTextColor()
                == grid.getResources().getColor(R.color.basic_orange_bg);
    }

    /**
     * The short settle lets the grid redraw the colour before chosen() reads it.
     */
    private void tap(int day) throws Exception {
        Host.tap(((GridView) host.find("maintance_list")).getChildAt(day));
        host.settle(200);
    }

    @Test
    public void maintenanceDaysAreSaved() throws Exception {
        host = meshHome();
        openSetting(host, "system_main_layout");
        assertTrue(host.texts().toString(), host.texts().contains("reboot_time: 03:00") && host.texts().contains("tlb_delayed_switch: ON"));
        assertTrue(chosen(0) && chosen(4) && !chosen(5));

        // Tapping each of the five chosen days clears them all, so saving must fail.
        for (int day = 0; day < 5; day++) {
            tap(day);
        }
        host.click("tv_bar_menu", 500);
        assertEquals("Select at least one day", ShadowToast.getTextOfLatestToast());

        // Choosing day 5 alone and turning the delayed restart off gives a schedule that differs
        // on both points from the seed.
        tap(5);
        host.click("tlb_delayed_switch", 200);
        host.click("tv_bar_menu", 1500);
        host.current().finish();
        openSetting(host, "system_main_layout");
        assertTrue(host.texts().toString(), host.texts().contains("tlb_delayed_switch: OFF"));
        // Reopening must show only the new day, so day 0 is checked to be cleared as well as day 5
        // set.
        assertTrue(chosen(5) && !chosen(0));
    }
}
