/*
 * Wraps one Wlan.WlanCfgAll message behind a getter and setter that keep the given reference; it
 * is null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class Protocal1901Parser extends BaseProtoBufParser {
    private Wlan.WlanCfgAll wlanCfgAll;

    public Wlan.WlanCfgAll getWlanCfgAll() {
        return wlanCfgAll;
    }

    public void setWlanCfgAll(Wlan.WlanCfgAll wlanCfgAll) {
        this.wlanCfgAll = wlanCfgAll;
    }
}
