/*
 * Round-trips the generated protobuf classes for file transfer, failure, speed test, file server
 * and online host messages. Each message is built, serialized and parsed back, then checked for
 * equality and, in most cases, against its text form. assertDescriptorReadsSame also reparses the
 * bytes as a DynamicMessage built from the descriptor alone. Any mismatch between the generated
 * classes and their descriptor then shows up as differing text.
 */
package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;

import org.junit.Test;

public class DecompiledMessagesTest {

    // The bytes read back through the file descriptor alone must show the same fields as the class.
    private static void assertDescriptorReadsSame(Message message) throws Exception {
        // toString gives text format on both sides, so a field the descriptor names or types
        // differently prints differently.
        assertEquals(message.toString(),
                DynamicMessage.parseFrom(message.getDescriptorForType(), message.toByteArray()).toString());
    }

    @Test
    public void fileBlockMessageRoundTrips() throws Exception {
        UcFile.sendFile msg = UcFile.sendFile.newBuilder().setId(7L).setPath("/usb/a.jpg").setTransferState(1)
                .setSequece(3L).setMBlock(UcFile.fileBlock.newBuilder().setBlock(ByteString.copyFromUtf8("data")))
                .build();
        // Equality also covers the nested fileBlock and its bytes.
        assertEquals(msg, UcFile.sendFile.parseFrom(msg.toByteArray()));
        assertTrue(msg.toString().contains("path: \"/usb/a.jpg\""));
        assertDescriptorReadsSame(msg);
    }

    @Test
    public void failureMessageRoundTrips() throws Exception {
        UcMCommon.failure_msg_t msg = UcMCommon.failure_msg_t.newBuilder().setTypeCode(0x0b).setErrMsg("busy")
                .setWaitingInfo(UcMOlUpgrade.waiting_info_t.newBuilder().setPos(2).setTime(30))
                .setFwDownloadInfo(UcMOlUpgrade.fw_download_info_t.newBuilder().setFwSize(100).setRecved(40).setSecLeft(6))
                .setSpeedInfo(UcMOlSpeedtest.speedtest_info.newBuilder().setDirection(1).setUpSpeed(10).setDownSpeed(20))
                .setFileSvrInfo(UcMFileSvr.file_svr_info_t.newBuilder().setIp(0x7f000001).setPort(8180))
                .build();
        UcMCommon.failure_msg_t back = UcMCommon.failure_msg_t.parseFrom(msg.toByteArray());
        assertEquals(msg, back);
        // Checks one nested field after parsing, on top of whole-message equality.
        assertEquals(40, back.getFwDownloadInfo().getRecved());
        // Reading through toBuilder and the nested builder must still find the parsed port.
        assertEquals(8180, back.toBuilder().getFileSvrInfoBuilder().getPort());
        assertDescriptorReadsSame(msg);
    }

    @Test
    public void speedtestAndFileServerMessagesRoundTrip() throws Exception {
        UcMOlSpeedtest.speedtest_info speed = UcMOlSpeedtest.speedtest_info.newBuilder().setDirection(2)
                .setUpSpeed(512).setDownSpeed(2048).build();
        assertEquals(speed, UcMOlSpeedtest.speedtest_info.parseFrom(speed.toByteArray()));
        assertDescriptorReadsSame(speed);
        UcMFileSvr.file_svr_info_t svr = UcMFileSvr.file_svr_info_t.newBuilder().setIp(0xC0A80101).setPort(21).build();
        assertEquals(svr, UcMFileSvr.file_svr_info_t.parseFrom(svr.toByteArray()));
        // The ip literal has its top bit set, so as a Java int it is negative, and text format
        // prints it signed.
        assertEquals("ip: -1062731519\nport: 21\n", svr.toString());
    }

    @Test
    public void onlineHostMessagesRoundTrip() throws Exception {
        UcMOlHost.ol_host_dev host = UcMOlHost.ol_host_dev.newBuilder().setMacBlocked(0).setBwLimited(1)
                .setOnlineTime(60).setUnderPcControl(0).setCurrUpRate(5).setCurrDownRate(9).setUpLimit(1.5F)
                .setDownLimit(2.5F).setHostType(1).setTrust(1).setAccessType(2).setHostName("phone")
                .setHostAlias("Ann").setIp("192.168.0.2").setMac("aa:bb:cc:dd:ee:ff").setAssoSsid("home")
                .setHostManufactory(3).setOnline(1).setLoveControl(0).setManufactoryDesc("maker").build();
        // The flow entry's upBytes is 1L << 40, beyond any 32-bit value, so equality after parsing
        // shows the 64-bit field keeps it.
        UcMOlHost.host_info_single_msg single = UcMOlHost.host_info_single_msg.newBuilder().setBasicInfo(host)
                .setQosRule(UcMHandQos.qos_rule_single.newBuilder().setMacAddr("aa:bb:cc:dd:ee:ff").setURate(64F))
                .addFlowInfo(UcMOlHost.flow_info_msg.newBuilder().setUpBytes(1L << 40).setDownBytes(5L).setTime(99L))
                .build();
        UcMOlHost.ol_host_common_ack ack = UcMOlHost.ol_host_common_ack.newBuilder().setErrCode(0)
                .setInfo(UcMOlHost.ol_host_info.newBuilder().addHost(host).build())
                .setHostInfos(UcMOlHost.host_info_msg.newBuilder().addHostInfo(single).build()).build();
        UcMOlHost.ol_host_common_ack back = UcMOlHost.ol_host_common_ack.parseFrom(ack.toByteArray());
        assertEquals(ack, back);
        assertEquals("192.168.0.2", back.getInfo().getHost(0).getIp());
        // A delta of 0 asks for exact float equality, which holds because 64 is exactly
        // representable.
        assertEquals(64F, back.getHostInfos().getHostInfo(0).getQosRule().getURate(), 0F);
        assertDescriptorReadsSame(ack);

        UcMOlHost.single_mac_info_msg macs = UcMOlHost.single_mac_info_msg.newBuilder().addMac("aa").addMac("bb").build();
        assertEquals(macs, UcMOlHost.single_mac_info_msg.parseFrom(macs.toByteArray()));
        // A repeated string field prints one line per entry, in the order the entries were added.
        assertEquals("mac: \"aa\"\nmac: \"bb\"\n", macs.toString());
    }
}
