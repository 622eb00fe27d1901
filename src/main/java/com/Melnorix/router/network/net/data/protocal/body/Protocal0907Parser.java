/*
 * Wraps a UcMRubNet globel_mac_filter message; getMacMode returns 0 while that message is still
 * null, instead of throwing.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMRubNet;

public class Protocal0907Parser extends BaseProtoBufParser {
    public UcMRubNet.globel_mac_filter globel_mac_filter_2;

    public int getMacMode() {
        return globel_mac_filter_2 == null ? 0 : globel_mac_filter_2.getMacMode();
    }
}
