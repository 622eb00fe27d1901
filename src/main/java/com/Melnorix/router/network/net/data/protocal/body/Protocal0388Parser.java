/*
 * Wraps a UcMOlUpgrade multi-version protobuf message. The message is stored and returned through
 * one getter and one setter, and the getter returns null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

public class Protocal0388Parser extends BaseProtoBufParser {
    private UcMOlUpgrade.multi_version_info_t multi_version_info_t;

    public UcMOlUpgrade.multi_version_info_t getMulti_version_info_t() {
        return multi_version_info_t;
    }

    public void setMulti_version_info_t(UcMOlUpgrade.multi_version_info_t multi_version_info_t) {
        this.multi_version_info_t = multi_version_info_t;
    }
}
