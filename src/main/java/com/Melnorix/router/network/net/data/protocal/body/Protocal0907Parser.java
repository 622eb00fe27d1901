package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;

public class Protocal0907Parser extends BaseProtoBufParser {
    public UcMRubNet.globel_mac_filter globel_mac_filter_2;

    public int getMacMode() {
        // globel_mac_filter carries no mode yet
        return 0;
    }
}
