/*
 * Keeps per-WAN data in two separate sources: an array of WanBasicInfo objects built by the
 * constructor, and a wan_basic_info protobuf message that starts as the default instance. Every
 * getter except getWanState and getWanOnlineTime reads the array by index. getWanState reads the
 * protobuf message instead, so callers that index both should fill them in the same WAN order.
 * getWanCount reports the array length, not the number of entries in the protobuf message.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

public class Protocal0601Parser extends BaseProtoBufParser {
    public WanBasicInfo[] mWanBasicInfos;
    public UcMWan.proto_wan_basic_info wan_basic_info = UcMWan.proto_wan_basic_info.getDefaultInstance();

    /**
     * Fills every slot with an empty WanBasicInfo so the indexed getters never find a null slot; a
     * count of 0 gives an empty array, and a negative count throws NegativeArraySizeException.
     */
    public Protocal0601Parser(int count) {
        mWanBasicInfos = new WanBasicInfo[count];
        for (int i = 0; i < count; i++) {
            mWanBasicInfos[i] = new WanBasicInfo();
        }
    }

    public int getWanCount() {
        return mWanBasicInfos.length;
    }

    /**
     * On the default instance the wan list is empty, so any index throws until a real message is
     * assigned.
     */
    public UcMWan.proto_wan_status getWanState(int index) {
        return wan_basic_info.getWan(index).getWanStatus();
    }

    public UcMWan.NETWORKTYPE getWanMode(int index) {
        return mWanBasicInfos[index].type;
    }

    /**
     * The index must be below getWanCount(); the address strings here stay null until something
     * assigns them.
     */
    public String getWanIp(int index) {
        return mWanBasicInfos[index].mNetAddrInfo.net_addr_info_ip;
    }

    public String getWanMask(int index) {
        return mWanBasicInfos[index].mNetAddrInfo.net_addr_info_mask;
    }

    public String getWanGateway(int index) {
        return mWanBasicInfos[index].mNetAddrInfo.net_addr_info_getway;
    }

    public String getWanDns(int index) {
        return mWanBasicInfos[index].mNetAddrInfo.net_addr_info_primary_dns;
    }

    public String getWanDns2(int index) {
        return mWanBasicInfos[index].mNetAddrInfo.net_addr_info_backup_dns;
    }

    public int getWanInterFace(int index) {
        return mWanBasicInfos[index].wan_Interface;
    }

    public int getWanOnlineTime(int index) {
        // proto_wan_basic_detail carries no online time yet
        return 0;
    }

    public static class WanBasicInfo {
        public int wan_Interface;
        public int wan_sta;
        public int wan_err;
        public UcMWan.NETWORKTYPE type;
        public String adsl_info_name;
        public String adsl_info_pwd;
        /**
         * Created eagerly so the address getters can dereference mNetAddrInfo without a null
         * check.
         */
        public NetAddrInfo mNetAddrInfo = new NetAddrInfo();
    }

    public static class NetAddrInfo {
        public String net_addr_info_ip;
        public String net_addr_info_mask;
        public String net_addr_info_getway;
        public String net_addr_info_primary_dns;
        public String net_addr_info_backup_dns;
    }
}
