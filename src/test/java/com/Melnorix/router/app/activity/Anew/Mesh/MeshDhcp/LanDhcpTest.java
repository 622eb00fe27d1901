/*
 * Drives the LAN DHCP setting from the mesh home's Setting tab. It checks the shown LAN IP, drags
 * the third octet wheel up by one item, saves, then closes and reopens the screen to read the
 * saved address. nextItem sizes its drag from the text metrics, so one gesture covers one row.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp;

import android.graphics.Paint;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.meshHome;
import static org.junit.Assert.assertTrue;

/** The mesh's LAN address (DHCP server), picked on the octet wheels, saved and read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanDhcpTest {
    @After
    public void stop() {
        // Runs after every test, whatever screens the test left open.
        Host.stop();
    }

    /** Drags a wheel up by one item (line spacing 2.5 as the screen sets it; real font metrics) and lets it settle. */
    private static void nextItem(Host host, View wheel) throws Exception {
        // The row height is rebuilt here: 18 sp is turned into pixels with the wheel's own display
        // metrics, and the font's ascent-to-descent height is multiplied by 2.5. A 20 px text
        // height, for example, gives a 50 px step.
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float step = (metrics.descent - metrics.ascent) * 2.5f;
        // Every event shares the down time t, and their event times fall 0, 100, 1900 and 2000 ms
        // after it.
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y - step, 0));
        // This move repeats the same point 1800 ms later, so the last stretch before the release
        // carries no movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1900, MotionEvent.ACTION_MOVE, 10, y - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - step, 0));
        host.settle(500);
    }

    @Test
    public void lanAddressIsPickedAndSaved() throws Exception {
        Host host = meshHome();
        openSetting(host, "dhcp_server_layout");
        assertTrue(host.texts().toString(), host.texts().contains("dhcp_conflict_ip: LAN IP: 192.168.5.1/255.255.255.0"));

        nextItem(host, host.find("loop_wheel3"));
        host.click("tv_save", 2000);
        // Finishing the screen and opening it again means the next check reads the screen afresh
        // after the save, not the wheel left over from the drag.
        host.current().finish();
        openSetting(host, "dhcp_server_layout");
        assertTrue(host.texts().toString(), host.texts().contains("dhcp_conflict_ip: LAN IP: 192.168.6.1/255.255.255.0"));
    }
}
