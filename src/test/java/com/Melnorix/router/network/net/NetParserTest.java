/*
 * Feeds serialized router replies to MessageParser.parser with message type 213, the same entry
 * point the socket reader uses, and checks the typed parser it returns. Protobuf acks are built
 * for online hosts, Wi-Fi settings, basic info and WAN status, along with a JSON body and a bare
 * response code. The tests pin down how absent or blank fields are filled: -100 for unset numbers,
 * and fallback strings for blank names and makers. The QoS case calls NetParser's parse directly.
 */
package com.Melnorix.router.network.net;

import android.app.Application;

import com.Melnorix.router.network.R;
import com.Melnorix.router.network.net.cloud.CmdRouterListAResult.DevInfo.OnlineState;
import com.Melnorix.router.network.net.data.netutil.MessageParser;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0501Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1000Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1800Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlHost;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Router replies (message type 213) handed to MessageParser as the socket reader does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetParserTest {

    private Application app;

    @Before
    public void bindApplication() {
        // Bound before each test; the unnamed host's alias is compared against a string from this
        // same application.
        app = RuntimeEnvironment.getApplication();
        NetWorkUtils.getInstence().bindApplication(app);
    }

    /**
     * The request type picks the parser class, and the tests cast the result, so a wrong mapping
     * fails with a ClassCastException.
     */
    private static BaseResult routerReply(int requestType, byte[] body) {
        return MessageParser.parser(body, (short) requestType, (short) 213);
    }

    /**
     * Fills the fields every host needs; callers add online state, online time and maker only
     * where a case depends on them.
     */
    private static UcMOlHost.ol_host_dev.Builder host(String mac, String alias, String name) {
        return UcMOlHost.ol_host_dev.newBuilder().setMac(mac).setIp("192.168.0.10").setHostAlias(alias)
                .setHostName(name).setAccessType(1).setCurrUpRate(10).setCurrDownRate(20);
    }

    @Test
    public void parsesOnlineHostList() {
        UcMOlHost.ol_host_common_ack ack = UcMOlHost.ol_host_common_ack.newBuilder().setErrCode(0)
                .setInfo(UcMOlHost.ol_host_info.newBuilder()
                        .addHost(host("aa:00:00:00:00:01", "Laptop", "laptop").setOnline(0).setOnlineTime(3600)
                                .setManufactoryDesc("tp-link").build())
                        .addHost(host("aa:00:00:00:00:02", "", "   ").build()).build())
                .build();

        // Request 0x0a00 is expected to come back as a Protocal1000Parser.
        Protocal1000Parser parser = (Protocal1000Parser) routerReply(0x0a00, ack.toByteArray());

        assertEquals(0, parser.resp_code);
        assertEquals(2, parser.olHostDevArray.size());
        OlHostDev named = parser.olHostDevArray.get(0);
        assertEquals("Laptop", named.getHostDeviceName());
        assertEquals("aa:00:00:00:00:01", named.getMac());
        // online set to 0 maps to OFFLINE; the second host never sets online and is expected to
        // read ONLINE.
        assertEquals(OnlineState.OFFLINE, named.getState());
        assertEquals(3600, named.getOnline_time());
        // Only the part of "tp-link" before the hyphen is kept as the maker name.
        assertEquals("tp", named.getDeviceFactoryName());
        OlHostDev unnamed = parser.olHostDevArray.get(1);
        // An alias of "" and a name of only spaces both count as no name, so the localized
        // unknown_product string is used.
        assertEquals(app.getString(R.string.unknown_product), unnamed.getHost_alias());
        assertEquals(OnlineState.ONLINE, unnamed.getState());
        // An unset online time reads as -100, not 0.
        assertEquals(-100, unnamed.getOnline_time());
        // With no maker description, the maker name is "unknown".
        assertEquals("unknown", unnamed.getDeviceFactoryName());
    }

    @Test
    public void parsesWifiSettings() {
        UcMWifi.proto_wifi_common_ack ack = UcMWifi.proto_wifi_common_ack.newBuilder().setErrCode(0)
                .setBasic(UcMWifi.proto_wifi_basic.newBuilder()
                        .addWifiDetail(UcMWifi.proto_wifi_detail.newBuilder().setType(UcMWifi.WIFI_TYPE.WIFI_2G)
                                .setEnable(1).setSsid("Home").setPasswd("secret12").setSec("WPA/WPA2-PSK")
                                .setSsidPrefix("").setSsidHide(0))
                        .addWifiDetail(UcMWifi.proto_wifi_detail.newBuilder().setType(UcMWifi.WIFI_TYPE.WIFI_5G)
                                .setSsid("Home_5G").setPasswd("secret12").setSec("NONE"))
                        .setDoubleBandBlend(true).addSecOptions("NONE").addSecOptions("WPA/WPA2-PSK"))
                .build();

        Protocal0501Parser parser = (Protocal0501Parser) routerReply(0x0501, ack.toByteArray());

        assertEquals(0, parser.resp_code);
        assertEquals(2, parser.wifiDetail.length);
        assertEquals("Home", parser.wifiDetail[0].ssid);
        assertEquals(1, parser.wifiDetail[0].enable);
        assertEquals(0, parser.wifiDetail[0].sside_hide);
        assertEquals("Home_5G", parser.wifiDetail[1].ssid);
        // The 5G entry never sets enable or ssid_hide, so both read -100, while the 2G entry's
        // explicit 0 stays 0.
        assertEquals(-100, parser.wifiDetail[1].enable);
        assertEquals(-100, parser.wifiDetail[1].sside_hide);
        assertTrue(parser.isDoubleBandBlend);
        // Security options keep their wire order.
        assertEquals(1, parser.secOptions.indexOf("WPA/WPA2-PSK"));
    }

    @Test
    public void jsonReplyFallsBackToItsRespCode() {
        byte[] json = "{\"resp_code\": 3}".getBytes(StandardCharsets.UTF_8);

        // The body is JSON, not protobuf, yet the parser still reads resp_code from it.
        Protocal0501Parser parser = (Protocal0501Parser) routerReply(0x0501, json);

        assertEquals(3, parser.resp_code);
        // wifiDetail is not left empty: one entry is expected even without Wi-Fi data.
        assertEquals(1, parser.wifiDetail.length);
    }

    @Test
    public void parsesRouterBasicInfo() {
        UcMSystem.proto_sys_common_ack ack = UcMSystem.proto_sys_common_ack.newBuilder().setErrCode(0)
                .setBasic(UcMSystem.proto_sys_basic_info.newBuilder()
                        .setProduct(UcMSystem.proto_product_info.newBuilder().setFirm("Melnorix").setModel("F9")
                                .setSoftVer("V1.0.0"))
                        .setInit(UcMSystem.proto_init_info.newBuilder().setGuideDone(1))
                        .setSn("SN0001").setMeshId("mesh-1").setDevMode(UcMSystem.proto_dev_mode.DEV_MODE_AP)
                        .addSuptModFlag(UcMSystem.proto_supt_mod_flag.newBuilder().addSuptCmd(1).addSuptCmd(2).addSuptCmd(4))
                        .addSuptModFlag(UcMSystem.proto_supt_mod_flag.newBuilder().addSuptCmd(8).addSuptCmd(16).addSuptCmd(32)))
                .build();

        Protocal0100Parser parser = (Protocal0100Parser) routerReply(0x0100, ack.toByteArray());

        assertEquals(0, parser.resp_code);
        assertEquals("SN0001", parser.sn);
        assertEquals("F9", parser.model);
        assertEquals(1, parser.guide_done);
        // DEV_MODE_AP is expected to come through as 1.
        assertEquals(1, parser.dev_mode);
        assertEquals("mesh-1", parser.mesh_id);
        // There is one entry per supt_mod_flag, and each keeps its own commands in order.
        assertEquals(2, parser.modes.length);
        assertArrayEquals(new int[]{8, 16, 32}, parser.modes[1].cmd);
    }

    @Test
    public void parsesWanStatusAfterResponseCode() {
        byte[] body = Wan.WanStatus.newBuilder()
                .addWan(Wan.WanPortStatus.newBuilder().setIdx(0).setMode(1).setIpaddr("10.0.0.2")
                        .setMask("255.255.255.0").setGateway("10.0.0.1").setDns1("10.0.0.1").setDns2("8.8.8.8"))
                .build().toByteArray();
        // A 4-byte response code goes in front of the protobuf body; ByteBuffer writes big-endian
        // by default, so 0 becomes four zero bytes.
        byte[] reply = ByteBuffer.allocate(4 + body.length).putInt(0).put(body).array();

        // Request 0x1200 is expected to map to Protocal1800Parser.
        Protocal1800Parser parser = (Protocal1800Parser) routerReply(0x1200, reply);

        assertEquals(0, parser.resp_code);
        assertEquals(1, parser.getWan().size());
        assertEquals(1, parser.getWan().get(0).getMode());
        assertEquals("10.0.0.2", parser.getWan().get(0).getIpaddr());
        assertEquals("8.8.8.8", parser.getWan().get(0).getDns2());
    }

    @Test
    public void parsesResponseCodeOnlyReply() {
        // Exactly four bytes: the response code with no WAN body after it.
        byte[] reply = ByteBuffer.allocate(4).putInt(0x0107).array();

        Protocal1800Parser parser = (Protocal1800Parser) routerReply(0x1200, reply);

        assertEquals(0x0107, parser.resp_code);
        // With no body, the WAN list is empty rather than null.
        assertTrue(parser.getWan().isEmpty());
    }

    @Test
    public void qosRuleKeepsShareAndPolicyModeApart() {
        UcMHandQos.hand_qos_common_ack ack = UcMHandQos.hand_qos_common_ack.newBuilder().setErrCode(0)
                .setInfo(UcMHandQos.hand_qos_info.newBuilder().addRule(UcMHandQos.qos_rule_single.newBuilder()
                        .setMacAddr("aa:00:00:00:00:01").setDevName("Laptop").setShareMode(1).setPolicyMode(2)))
                .build();

        // Parsed straight through NetParser, not through MessageParser.
        OlHostDev rule = NetParser.protocal0b00ParserProtoBuf(ack.toByteArray()).QosDevArray.get(0);

        // share_mode 1 and policy_mode 2 differ, so a swap of the two fields would show.
        assertEquals(1, rule.Qos_share_mode);
        assertEquals(2, rule.Qos_policy_mode);
    }
}
