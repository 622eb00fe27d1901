/*
 * Stores one UcMOlUpgrade fw_multi_upgrade_info_t message through a getter and setter; the setter
 * keeps the given reference as is, and the getter returns null until it runs.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

public class Protocal1706Parser extends BaseProtoBufParser {
    private UcMOlUpgrade.fw_multi_upgrade_info_t fw_multi_upgrade_info_t;

    public UcMOlUpgrade.fw_multi_upgrade_info_t getFw_multi_upgrade_info_t() {
        return fw_multi_upgrade_info_t;
    }

    public void setFw_multi_upgrade_info_t(UcMOlUpgrade.fw_multi_upgrade_info_t fw_multi_upgrade_info_t) {
        this.fw_multi_upgrade_info_t = fw_multi_upgrade_info_t;
    }
}
