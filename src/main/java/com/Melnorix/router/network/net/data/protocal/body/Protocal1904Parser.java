/*
 * Wraps one Wlan.WlanRoaming message behind a getter and setter that keep the given reference; it
 * starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class Protocal1904Parser extends BaseProtoBufParser {
    private Wlan.WlanRoaming wlanRoaming;

    public Wlan.WlanRoaming getWlanRoaming() {
        return wlanRoaming;
    }

    public void setWlanRoaming(Wlan.WlanRoaming wlanRoaming) {
        this.wlanRoaming = wlanRoaming;
    }
}
