/*
 * Sends real requests through RequestManager to the local RouterStandIn and checks the replies:
 * basic info, a Wi-Fi rename read back, and admin login. Setup passes the router's port through a
 * system property, sets the Wi-Fi DHCP gateway and LOCAL_LINK, and then starts ConnectionService.
 * Only after that does it fetch the request service. call waits for each reply by idling the main
 * looper.
 */
package router;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.RequestManager;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's RequestManager and ConnectionService against the router stand-in over loopback. */
@RunWith(RobolectricTestRunner.class)
public class RouterCommandsTest {

    private IRequestService requests;

    @Before
    public void connectToRouter() throws Exception {
        RouterStandIn router = RouterStandIn.start("single", 0, 0, null);
        // Uses the port the router reports after starting, not the 0 it was started with.
        System.setProperty("melnorix.router.port", String.valueOf(router.port()));
        Context app = RuntimeEnvironment.getApplication();
        DhcpInfo dhcp = new DhcpInfo();
        // Set before ConnectionService starts, so the gateway the service reads is this value.
        dhcp.gateway = 0x0100007f;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
        // The port, gateway and link type are all in place before the service starts.
        Robolectric.buildService(ConnectionService.class).create().startCommand(0, 0);
        requests = RequestManager.getRequestManager().getRequestService();
    }

    @After
    public void stopRouter() {
        RouterStandIn.stop();
        // The socket is reset after the router stops, so the next test connects afresh.
        SocketManagerLocal.getInstance().resetSocket();
    }

    @Test
    public void readsRouterBasics() {
        Protocal0100Parser basics = (Protocal0100Parser) call(requests::getSysBaisicInfo).result;

        assertEquals("MR9A0C1E2F3001", basics.sn);
        assertEquals("MR9", basics.model);
        assertEquals("V1.0.0.12", basics.soft_ver);
        assertEquals(1, basics.guide_done);
    }

    @Test
    public void wifiNameChangeReadsBack() {
        UcMWifi.proto_wifi_basic wifi = ((Protocal0501Parser) call(requests::getWifiBasic).result).protoWifiBasic;
        // Only the first entry's ssid changes; the second entry is kept so the test can check it
        // is left alone.
        UcMWifi.proto_wifi_basic renamed = wifi.toBuilder()
                .setWifiDetail(0, wifi.getWifiDetail(0).toBuilder().setSsid("Melnorix_Home")).build();

        // A null failure means the set call succeeded.
        assertNull(call(listener -> requests.setWifiBasic(renamed, listener)).failure);
        Protocal0501Parser after = (Protocal0501Parser) call(requests::getWifiBasic).result;

        assertEquals("Melnorix_Home", after.wifiDetail[0].ssid);
        assertEquals(wifi.getWifiDetail(1).getSsid(), after.wifiDetail[1].ssid);
    }

    @Test
    public void loginChecksAdminPassword() {
        // A wrong password fails with code 1; the correct one gives no failure.
        assertEquals(Integer.valueOf(1), call(listener -> requests.requestLoginRouter("admin", "guess", listener)).failure);
        assertNull(call(listener -> requests.requestLoginRouter("admin", "admin1234", listener)).failure);
    }

    /**
     * Passes an Outcome as the listener, then idles the main looper until it answers or 10 seconds
     * pass; a timeout fails with "no reply".
     */
    private static Outcome call(Consumer<ICompletionListener> request) {
        Outcome outcome = new Outcome();
        request.accept(outcome);
        long end = System.currentTimeMillis() + 10000;
        while (!outcome.done && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue("no reply", outcome.done);
        return outcome;
    }

    private static class Outcome implements ICompletionListener {
        /**
         * volatile so the polling loop sees a write made on another thread; result and failure are
         * written before it, so they are visible once done reads true.
         */
        volatile boolean done;
        BaseResult result;
        Integer failure;

        @Override
        public void onSuccess(BaseResult result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onFailure(int code) {
            failure = code;
            done = true;
        }
    }
}
