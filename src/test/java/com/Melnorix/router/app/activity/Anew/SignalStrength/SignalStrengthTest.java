/*
 * Logs in, opens the signal-strength tool, sets its slider low and saves. It then checks the mode
 * label and asks the router for its Wi-Fi power through RouterSession.ask. The default router
 * starts in the wall-piercing mode.
 */
package com.Melnorix.router.app.activity.Anew.SignalStrength;

import android.widget.SeekBar;

import com.Melnorix.router.network.net.data.protocal.body.Protocal0507Parser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.RouterSession.ask;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signal strength: the router's power level shown, and lowered to energy saving. */
@RunWith(RobolectricTestRunner.class)
public class SignalStrengthTest {
    private Host host;

    @After
    public void stop() throws Exception {
        Host.stop();
    }

    @Test
    public void powerIsLoweredToEnergySaving() throws Exception {
        host = login("single");
        tool(host, "Signal strength");
        assertTrue(host.texts().contains("signal_strength_tv_mode: Wall-piercing"));

        ((SeekBar) host.find("signal_strength_seekBar")).setProgress(10);
        host.click("signal_strength_btn_modify", 1500);

        assertTrue(host.texts().contains("signal_strength_tv_mode: Energy saving"));
        Protocal0507Parser power = ask((router, reply) -> router.getWifiPower(reply));
        // The router is expected to store energy saving as a 2.4 GHz power of 3.
        assertEquals(3, power.chan_2g_power);
    }
}
