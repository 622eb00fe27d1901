/*
 * Runs the app's cloud login path end to end against local servers. RouterStandIn and CloudServer
 * are started, system properties point the app at the cloud's assign port, and ConnectionService
 * is started. The single test signs in through AuthAssignServerManager, lists routers, binds the
 * chosen router through the devices server, and reads its basic info. Each listener writes the
 * shared result field, and await runs the main looper until it is set, then clears it. The steps
 * therefore have to run one after another.
 */
package com.Melnorix.router.network.net.socket;

import android.os.Looper;

import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.Constants;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.DevicesICompletionListener;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cloud.CloudServer;
import router.RouterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The cloud jobs against the cloud and router stand-ins: sign in, list routers, command one. */
@RunWith(RobolectricTestRunner.class)
public class CloudLoginAndRelayTest {
    private static final String ROUTER_SN = "MR9A0C1E2F3001";
    /**
     * Holds the latest listener answer: a marker string, a BaseResult or a failure code; null
     * means no answer yet.
     */
    private Object result;

    @Before
    public void startStandIns() throws Exception {
        // Started first because CloudServer.start is given its port.
        RouterStandIn router = RouterStandIn.start("single", 0, 0, null);
        CloudServer.start(0, 0, 0, router.port(), new File("stubs/cloud/seed.txt"));
        // Set before ConnectionService starts, so the service finds the local cloud server.
        System.setProperty("melnorix.cloud.host", "127.0.0.1");
        System.setProperty("melnorix.cloud.port", String.valueOf(CloudServer.assignPort()));
        Robolectric.buildService(ConnectionService.class).create().startCommand(0, 0);
    }

    @After
    public void stopStandIns() {
        // Sockets are reset and the properties cleared after each test, so the next test does not
        // reuse them.
        SocketManagerAssignServer.getInstance().resetSocket();
        SocketManagerDevicesServer.getInstance().resetSocket();
        CloudServer.stop();
        RouterStandIn.stop();
        System.clearProperty("melnorix.cloud.host");
        System.clearProperty("melnorix.cloud.port");
    }

    @Test
    public void signsInListsRoutersAndCommandsOneThroughTheCloud() throws Exception {
        // as CloudAccountLoginPresenter.login
        String user = "owner@example.com";
        TenApplication app = (TenApplication) RuntimeEnvironment.getApplication();
        app.setUserName(user);
        // The stored router password is a hash of the user name and the password.
        app.setRouterPassword(AppUtils.hashPassword(user, "secret123"));
        // Reset so the auth request opens a new connection to the assign server.
        SocketManagerAssignServer.getInstance().resetSocket();
        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false,
                new AuthAssignServerManager.OnAuthSuccessListener() {
                    @Override
                    public void onAuthSuccess() {
                        result = "signed in";
                    }

                    @Override
                    public void onAuthFailed(int code) {
                        result = code;
                    }
                });
        // A failure would leave the integer code here, and the comparison would fail.
        assertEquals("signed in", await());

        IRequestService requests = NetWorkUtils.getInstence().getmRequestManager();
        requests.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, new Object[0],
                new CloudICompletionListener() {
                    @Override
                    public void onSuccess(BaseResult list) {
                        result = list;
                    }

                    @Override
                    public void onFailure(int code) {
                        result = code;
                    }
                });
        CmdRouterListAResult.DevInfo router = null;
        // Walks all devices and keeps the last one whose sn matches.
        for (CmdRouterListAResult.DevInfo dev : ((CmdRouterListAResult) await()).devs) {
            router = dev.sn.equals(ROUTER_SN) ? dev : router;
        }
        assertNotNull(router);
        assertEquals(CmdRouterListAResult.DevInfo.OnlineState.ONLINE, router.state);

        // as MeshRouterPresenter.bindRouterToCloud
        SocketManagerDevicesServer.getInstance().resetSocket(router.addr.ip, router.addr.port);
        // The devices socket was just pointed at the address the list gave for this router; the
        // assign socket is also reset before binding.
        SocketManagerAssignServer.getInstance().resetSocket();
        requests.cloudBindRouteQ(router.sn, new DevicesICompletionListener() {
            @Override
            public void onSuccess(BaseResult none) {
                result = "bound";
            }

            @Override
            public void onFailure(int code) {
                result = code;
            }
        });
        assertEquals("bound", await());
        // Set only after binding succeeds, so the basic-info request below goes out under
        // CLOUD_DIRECT_LINK.
        NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);

        requests.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult info) {
                result = info;
            }

            @Override
            public void onFailure(int code) {
                result = code;
            }
        });
        Protocal0100Parser info = (Protocal0100Parser) await();
        // The sn matches the router picked from the cloud list, which shows the request reached
        // that router.
        assertEquals(ROUTER_SN, info.sn);
        assertEquals("MR9", info.model);
    }

    /** Runs the main looper, where listeners are called, until one has answered. */
    private Object await() throws InterruptedException {
        // Runs at most 400 rounds of 25 ms, about 10 seconds; on timeout result is still null, and
        // null is returned.
        for (int i = 0; i < 400 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Object answer = result;
        // Cleared so that the next step's await waits for its own answer.
        result = null;
        return answer;
    }
}
