/*
 * Opens the mesh internet settings through Splash, the found-node dialog and the Setting tab. Each
 * test changes the WAN mode, saves with the bar menu button and reads WAN port 0 back with
 * GetWanCfg. open can first give the port a Malaysia provider profile, which sends the type row to
 * the Malaysia type choice. The checks compare mode numbers: 1 for a static address, 2 for PPPoE,
 * and the profile number in the cfg block.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia.MalaysiaInternetTypeSelectedActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Mesh.MeshSteps.openSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mesh internet settings: the router's WAN mode shown, another chosen, saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class InternetSettingsTest {
    /**
     * Set by open and used by routerWan for its settle.
     */
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void staticAddressChosenAndSaved() throws Exception {
        // Profile 0 leaves the seeded router untouched, and the screen shows its WAN mode as an
        // automatic address.
        open(0);
        assertTrue(host.texts().contains("tv_connect_type: Get an address automatically from the upstream network"));
        host.click("net_type_Layout", 2000);
        host.click("static_layout", 1500);
        host.type("et_static_ip", "198.51.100.50");
        host.type("et_static_mask", "255.255.255.0");
        host.type("et_static_gateway", "198.51.100.1");
        host.type("et_static_dns1", "8.8.8.8");
        // Saving closes the settings, and the check expects MeshMainActivity to be current
        // afterwards.
        host.click("tv_bar_menu", 3000);
        assertTrue(host.current() instanceof MeshMainActivity);
        Wan.WanPortCfg wan = routerWan();
        assertEquals(1, wan.getMode());
        assertEquals("198.51.100.1", wan.getStaticInfo().getGateway());
    }

    @Test
    public void pppoeAccountSavedWithTheDefaultMtu() throws Exception {
        open(0);
        host.click("net_type_Layout", 2000);
        host.click("pppoe_layout", 1500);
        host.type("et_pppoe_account", "user1");
        host.type("et_pppoe_pass", "secret1");
        host.click("tv_bar_menu", 3000);
        Wan.WanPortCfg wan = routerWan();
        assertEquals(2, wan.getMode());
        assertEquals("user1", wan.getAdsl().getUname());
        // The MTU of 1492 was never typed here, so it is the value the PPPoE form sends when its
        // MTU is left alone.
        assertEquals(1492, wan.getAdsl().getMtu());
    }

    @Test
    public void malaysiaStaticAddressSavedWithTheChosenProvider() throws Exception {
        open(1);
        host.click("net_type_Layout", 2000);
        // With a Malaysia profile set, the type row opens MalaysiaInternetTypeSelectedActivity
        // instead of the plain type list.
        assertTrue(host.current() instanceof MalaysiaInternetTypeSelectedActivity);
        host.click("cb_static", 1500);
        host.click("mesh_internet_static_isp_layout", 2000);
        host.click("maxis_layout", 1500);
        host.type("et_static_ip", "198.51.100.50");
        host.type("et_static_mask", "255.255.255.0");
        host.type("et_static_gateway", "198.51.100.1");
        host.type("et_static_dns1", "8.8.8.8");
        host.click("tv_bar_menu", 3000);
        Wan.WanPortCfg wan = routerWan();
        assertEquals(1, wan.getMode());
        assertEquals("198.51.100.50", wan.getStaticInfo().getIpaddr());
        // Choosing the maxis_layout row moves the Malaysia profile from 1 to 2 while the static
        // address is saved.
        assertEquals(2, wan.getCfg().getMode());
    }

    @Test
    public void malaysiaCustomProviderNeedsVlanIdsInRange() throws Exception {
        open(1);
        host.click("mesh_internet_malaysia_dhcp_isp_layout", 2000);
        host.click("custom_layout", 1500);
        host.type("mesh_internet_malaysia_dhcp_lan_id_et", "600");
        // A WAN id above the range and a non-numeric one must both give the same toast, and
        // neither may reach the router, so its profile stays 1.
        for (String wanId : new String[] {"5000", "12a"}) {
            host.type("mesh_internet_malaysia_dhcp_wan_id_et", wanId);
            host.click("tv_bar_menu", 2000);
            assertEquals(wanId, "The WAN VLAN ID is out of range", ShadowToast.getTextOfLatestToast());
            assertEquals(1, routerWan().getCfg().getMode());
        }

        host.type("mesh_internet_malaysia_dhcp_wan_id_et", "500");
        host.click("tv_bar_menu", 3000);
        Wan.MalaysiaCfg cfg = routerWan().getCfg();
        // The custom provider is saved as profile 4 with both typed VLAN ids.
        assertEquals(4, cfg.getMode());
        assertEquals(500, cfg.getWanvlan());
        assertEquals(600, cfg.getLanvlan());
    }

    /** The settings screen on the mesh, its WAN port first given the Malaysia provider profile ispType (0 = none). */
    private void open(int ispType) throws Exception {
        host = Host.start("mesh", null);
        // Only a profile above 0 starts the connection service and sends SetWanCfg here, and its
        // answer is ignored.
        if (ispType > 0) {
            host.startConnectionService();
            TenApplication.getInstance().getRequestService().SetWanCfg(Wan.WanCfg.newBuilder().addWan(Wan.WanPortCfg
                    .newBuilder().setIdx(0).setMode(0).setCfg(Wan.MalaysiaCfg.newBuilder().setMode(ispType))).build(),
                    new ICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult result) {
                        }

                        @Override
                        public void onFailure(int code) {
                        }
                    });
        }
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);
        // Cancels the found-node dialog that the mesh home opens with, as meshHome does.
        host.click("dialog_tv_cancel", 500);
        openSetting(host, "internet_connec_layout");
    }

    private Wan.WanPortCfg routerWan() throws Exception {
        // A one-slot array lets the anonymous listener hand the WAN configuration back to this
        // method.
        final Wan.WanCfg[] out = new Wan.WanCfg[1];
        TenApplication.getInstance().getRequestService().GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                out[0] = ((Protocal1802Parser) result).getWanCfg();
            }

            @Override
            public void onFailure(int code) {
            }
        });
        host.settle(1000);
        // If no answer arrived during the settle, or the request failed, out[0] is still null and
        // this line throws NullPointerException.
        return out[0].getWan(0);
    }

}
