/*
 * Wraps one Advance.DhcpCfg message with a getter and setter; it reads null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2306Parser extends BaseProtoBufParser {
    private Advance.DhcpCfg dhcpCfg;

    public Advance.DhcpCfg getDhcpCfg() {
        return dhcpCfg;
    }

    public void setDhcpCfg(Advance.DhcpCfg dhcpCfg) {
        this.dhcpCfg = dhcpCfg;
    }
}
