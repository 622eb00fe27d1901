package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide;

import android.app.Activity;
import android.content.Intent;

import com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd.AddOtherNovaActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideDHCP.GuideDHCPActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.GuideMalaysiaChooseNetActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome.GuideWelcomeActivity;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi.GuideWiFiActivity;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.socket.IRequestService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mesh setup guide against the router stand-in: a factory-reset router (guide_done 0) starts it. */
@RunWith(RobolectricTestRunner.class)
public class SetupGuideTest {
    private Host host;

    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void resetRouterGuideSetsUpDetectedDhcpAndWifi() throws Exception {
        host = Host.start("mesh", null);
        host.startConnectionService();
        api().requestSysReset(ignore());
        host.settle(1000);
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);
        assertTrue(host.current() instanceof GuideWelcomeActivity);

        host.click("btn_guide_start", 2000);
        assertTrue(host.current() instanceof GuideDHCPActivity);
        host.click("guide_next_btn", 1000);
        assertEquals("M7F3A91C2", waitFor(GuideWiFiActivity.class).getIntent().getStringExtra("MESH_ID"));

        host.type("mesh_guide_wifi_ssid", "Home_Net");
        host.type("mesh_guide_wifi_pwd", "green-hill-55");
        host.click("setting_guide_finish_btn", 1000);
        waitFor(AddOtherNovaActivity.class);
        Object[] router = ask(false);
        assertEquals(1, ((Protocal0100Parser) router[0]).guide_done);
        assertEquals("Home_Net", ((Protocal1901Parser) router[1]).getWlanCfgAll().getWlan(1).getSsid());
    }

    @Test
    public void staticStepSendsTheAddress() throws Exception {
        openGuideType("static_layout");
        host.type("et_static_ip", "198.51.100.50");
        host.type("et_static_mask", "255.255.255.0");
        host.type("et_static_gateway", "198.51.100.1");
        host.type("et_static_dns1", "8.8.8.8");
        host.click("guide_next_btn", 1000);
        waitFor(GuideWiFiActivity.class);
        Wan.WanPortCfg wan = routerWan();
        assertEquals(1, wan.getMode());
        assertEquals("198.51.100.50", wan.getStaticInfo().getIpaddr());
    }

    @Test
    public void staticStepRejectsAGatewayOutsideTheSubnet() throws Exception {
        openGuideType("static_layout");
        host.type("et_static_ip", "198.51.100.50");
        host.type("et_static_mask", "255.255.255.0");
        host.type("et_static_gateway", "203.0.113.1");
        host.type("et_static_dns1", "8.8.8.8");
        host.click("guide_next_btn", 2000);
        assertEquals("The IP address and gateway must be in the same subnet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, routerWan().getMode());
    }

    @Test
    public void pppoeStepSendsTheAccountAndOffersItAgain() throws Exception {
        openGuideType("pppoe_layout");
        host.type("guide_pppoe_account", "user1");
        host.type("guide_pppoe_password", "secret1");
        host.click("guide_next_btn", 1000);
        waitFor(GuideWiFiActivity.class);
        assertEquals("user1", routerWan().getAdsl().getUname());

        for (int i = 0; i < 2; i++) {
            host.current().onBackPressed();
            host.settle(1000);
        }
        host.click("pppoe_layout", 2000);
        assertTrue(host.texts().contains("guide_pppoe_account: user1"));
    }

    @Test
    public void russianPptpStepSendsServerAndAccount() throws Exception {
        openGuideType("russia_pptp_layout");
        host.type("guide_russia_server", "vpn.example.net");
        host.type("guide_russia_account", "user1");
        host.type("guide_russia_password", "secret1");
        host.click("guide_next_btn", 1000);
        waitFor(GuideWiFiActivity.class);
        Wan.WanPortCfg wan = routerWan();
        assertEquals(4, wan.getMode());
        assertEquals("vpn.example.net", wan.getRsapptp().getPptpSrv());
    }

    @Test
    public void malaysiaStepSendsTheCustomProviderVlans() throws Exception {
        host = Host.start("mesh", null);
        host.startConnectionService();
        api().requestSysReset(ignore());
        host.settle(1000);
        api().SetWanCfg(Wan.WanCfg.newBuilder().addWan(Wan.WanPortCfg.newBuilder().setIdx(0).setMode(0)
                .setCfg(Wan.MalaysiaCfg.newBuilder().setMode(1))).build(), ignore());
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);
        host.click("btn_guide_start", 2000);
        assertTrue(host.current() instanceof GuideMalaysiaChooseNetActivity);

        host.click("guide_malaysia_isp_layout", 2000);
        pick("custom_layout");
        host.type("guide_malaysia_wan_id_et", "5000");
        host.type("guide_malaysia_lan_id_et", "600");
        host.click("guide_next_btn", 1000);
        assertEquals("The WAN VLAN ID is out of range", ShadowToast.getTextOfLatestToast());
        host.type("guide_malaysia_wan_id_et", "500");
        host.click("guide_next_btn", 1000);
        waitFor(GuideWiFiActivity.class);
        Wan.MalaysiaCfg cfg = routerWan().getCfg();
        assertEquals(4, cfg.getMode());
        assertEquals(500, cfg.getWanvlan());
    }

    @Test
    public void troublePageExplainsByTheRoutersWanMode() throws Exception {
        host = Host.start("mesh", null);
        host.startConnectionService();
        api().SetWanCfg(Wan.WanCfg.newBuilder().addWan(Wan.WanPortCfg.newBuilder().setIdx(0).setMode(2)).build(), ignore());
        Intent mainScreens = new Intent(RuntimeEnvironment.getApplication(), TroubleShootingActivity.class)
                .putExtra("help", TroubleShootingActivity.FailureKind.NO_REMOTE_RESPONSE.ordinal())
                .putExtra("ERROR_CODE", Wan.MESH_CONN_ERR.SERVER_ERROR.ordinal())
                .putExtra("CONN_CODE", Wan.MESH_CONN_STA.CONNECTING.ordinal());
        host.open(mainScreens, 2000);
        assertTrue(host.texts().toString(), host.texts().contains("trouble_reason: Your provider does not respond to PPPoE"));
    }

    private void openGuideType(String row) throws Exception {
        host = Host.start("mesh", null);
        host.startConnectionService();
        host.open(new Intent(RuntimeEnvironment.getApplication(), GuideInternetTypeActivity.class), 2000);
        host.click(row, 2000);
    }

    private static IRequestService api() {
        return TenApplication.getInstance().getRequestService();
    }

    private static ICompletionListener ignore() {
        return new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
            }

            @Override
            public void onFailure(int code) {
            }
        };
    }

    /** The router's answers to getSysBaisicInfo and GetWlanCfg, or to GetWanCfg. */
    private Object[] ask(boolean wan) throws Exception {
        final Object[] out = new Object[2];
        if (wan) {
            api().GetWanCfg(answer(out, 0));
        } else {
            api().getSysBaisicInfo(answer(out, 0));
            api().GetWlanCfg(answer(out, 1));
        }
        host.settle(1000);
        return out;
    }

    private static ICompletionListener answer(final Object[] out, final int i) {
        return new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                out[i] = result;
            }

            @Override
            public void onFailure(int code) {
                out[i] = code;
            }
        };
    }

    private Wan.WanPortCfg routerWan() throws Exception {
        return ((Protocal1802Parser) ask(true)[0]).getWanCfg().getWan(0);
    }

    /** A tap on a picker's row, its result handed to the screen below as Android would. */
    private void pick(String row) throws Exception {
        Activity picker = host.current();
        host.click(row, 1000);
        ShadowActivity caller = shadowOf(host.current());
        caller.callOnActivityResult(caller.getNextStartedActivityForResult().requestCode,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.settle(500);
    }

    private Activity waitFor(Class<?> screen) throws Exception {
        for (int i = 0; i < 40 && !screen.isInstance(host.current()); i++) {
            host.settle(1000);
        }
        assertTrue(host.current() + " " + host.texts(), screen.isInstance(host.current()));
        return host.current();
    }
}
