/*
 * Exercises family access on the mesh seed by tapping through the screens as a user would,
 * starting each test from openFamilyAccess, which stores the Host in the shared field. Rows are
 * picked by their child index in a list view, and each tap is followed by a settle so the next
 * screen has loaded before texts are read. Results are checked on the screens the app returns to
 * after each save.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Family access on the mesh: groups, their devices, pause and schedules, read back from the router. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAccessTest {
    /**
     * Assigned by openFamilyAccess, which every test calls first.
     */
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    /** The mesh's family access list, as the settings page opens it. */
    private void openFamilyAccess() throws Exception {
        host = meshHome();
        openSetting(host, "family_access_layout");
    }

    /**
     * Taps a list's child view and waits 2 s. getChildAt counts only laid-out children, so
     * position is the index among the rows shown, which equals the adapter position only while the
     * list is scrolled to the top.
     */
    private void item(String list, int position) throws Exception {
        Host.tap(((ViewGroup) host.find(list)).getChildAt(position));
        host.settle(2000);
    }

    /** A tap that closes a picker; Android then hands its result to the screen that opened it. */
    @Test
    public void newGroupHoldsTheChosenDevice() throws Exception {
        openFamilyAccess();
        // The bar menu opens the new-group form; tv_bar_menu then moves on to the device picker,
        // whose first row is chosen before tv_bar_menu confirms.
        host.click("iv_bar_menu", 1000);
        host.type("et_new_group_name", "Teens");
        host.click("tv_bar_menu", 2000);
        item("select_dev_list", 0);
        host.click("tv_bar_menu", 2000);

        assertTrue(host.texts().toString(), host.texts().contains("family_acc_item_name: Teens"));
        // The new group is the second row, after the seed's Kids at index 0, and its page lists
        // work-laptop as its one device.
        item("family_access_list", 1);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("control_dev_name: work-laptop"));
        assertTrue(texts.contains("control_dev_num: 1 devices selected"));
    }

    @Test
    public void blankGroupNameIsRefused() throws Exception {
        openFamilyAccess();
        host.click("iv_bar_menu", 1000);
        host.type("et_new_group_name", "   ");
        // host.click returns the activity that is current after the tap, here still the new-group
        // form.
        Activity screen = host.click("tv_bar_menu", 1000);

        assertTrue(screen instanceof FamilyNewGroupActivity);
        assertEquals("The group name must be 1 to 32 characters", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void devicesAreAddedToAndRemovedFromAGroup() throws Exception {
        openFamilyAccess();
        // Trace: the first group starts with one device. Index 1 of its list leads to a picker
        // whose first entry adds work-laptop, making 2. Index 3, once the list holds two devices,
        // leads to one whose first entry removes android-phone, leaving 1.
        item("family_access_list", 0);
        item("control_dev_list", 1);
        item("dev_list", 0);
        host.click("tv_bar_menu", 2000);

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("control_dev_name: work-laptop"));
        assertTrue(texts.contains("control_dev_num: 2 devices selected"));

        item("control_dev_list", 3);
        item("dev_list", 0);
        host.click("tv_bar_menu", 2000);
        texts = host.texts();
        assertFalse(texts.toString(), texts.contains("control_dev_name: android-phone"));
        assertTrue(texts.contains("control_dev_num: 1 devices selected"));
    }

    @Test
    public void pausedGroupShowsPausedAndResumes() throws Exception {
        openFamilyAccess();
        // Tapping the first group's icon pauses it from the overview; its own page then shows the
        // same state, and iv_access_control turns it back on.
        Host.tap(host.find("family_acc_item_img"));
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("family_acc_item_allow_info: Internet paused"));

        item("family_access_list", 0);
        assertTrue(host.texts().contains("tv_access_info: Internet paused"));
        host.click("iv_access_control", 2000);
        assertTrue(host.texts().toString(), host.texts().contains("tv_access_info: Internet allowed"));
    }

    @Test
    public void deletedGroupLeavesTheListEmpty() throws Exception {
        openFamilyAccess();
        item("family_access_list", 0);
        host.click("iv_bar_menu", 500);
        // Deleting the only group returns to FamilyAccessActivity, where the add-group button is
        // shown for the empty list.
        Activity screen = host.click("header_delete", 2000);

        assertTrue(screen instanceof FamilyAccessActivity);
        assertFalse(host.texts().toString(), host.texts().contains("family_acc_item_name: Kids"));
        assertTrue(host.find("btn_family_add_group").isShown());
    }

    @Test
    public void addedScheduleIsListedForTheGroup() throws Exception {
        openFamilyAccess();
        item("family_access_list", 0);
        // time_rule_layout opens the group's schedules and iv_bar_menu opens the add form; the
        // pickers are then set directly rather than by tapping.
        host.click("time_rule_layout", 2000);
        host.click("iv_bar_menu", 2000);
        host.type("et_schdule_name", "Homework");
        ((TimePicker) host.find("tp_schdule_begin")).setCurrentHour(19);
        ((TimePicker) host.find("tp_schdule_begin")).setCurrentMinute(0);
        ((TimePicker) host.find("tp_schdule_end")).setCurrentHour(20);
        ((TimePicker) host.find("tp_schdule_end")).setCurrentMinute(30);
        ((CheckBox) ((ViewGroup) host.find("schdule_week_layout")).getChildAt(5)).setChecked(true);
        // Worked example: begin 19:00, end 20:30 and the week layout's child 5 checked come back
        // as "19:00 - 20:30 Sat", listed beside the group's existing School nights schedule.
        host.click("tv_bar_menu", 2000);

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("time_rule_name: Homework"));
        assertTrue(texts.contains("tv_bed_time: 19:00 - 20:30 Sat"));
        assertTrue(texts.contains("time_rule_name: School nights"));
    }

    @Test
    public void editedScheduleKeepsItsTimes() throws Exception {
        openFamilyAccess();
        item("family_access_list", 0);
        host.click("time_rule_layout", 2000);
        // The first schedule opens in the edit form and only its name is changed; its span across
        // midnight, 21:30 to 07:00 on five days, must be kept.
        item("schdule_list", 0);
        host.type("et_schdule_name", "Weeknights");
        host.click("tv_bar_menu", 2000);

        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("time_rule_name: Weeknights"));
        assertTrue(texts.contains("tv_bed_time: 21:30 - 07:00 Mon Tue Wed Thu Sun"));
    }

    @Test
    public void scheduleWithoutNameIsRefused() throws Exception {
        openFamilyAccess();
        item("family_access_list", 0);
        host.click("time_rule_layout", 2000);
        Activity screen = host.click("iv_bar_menu", 2000);
        host.click("tv_bar_menu", 1000);

        // Comparing the instance, not only the type, proves the same add form is still open after
        // the refused save.
        assertTrue(host.current() == screen && screen instanceof AddSchduleActivity);
        assertEquals("The name cannot be empty", ShadowToast.getTextOfLatestToast());
    }
}
