/*
 * Wraps one Advance.UPnPCfg message through getuPnPCfg and setuPnPCfg; it stays null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2302Parser extends BaseProtoBufParser {
    private Advance.UPnPCfg uPnPCfg;

    public Advance.UPnPCfg getuPnPCfg() {
        return uPnPCfg;
    }

    public void setuPnPCfg(Advance.UPnPCfg uPnPCfg) {
        this.uPnPCfg = uPnPCfg;
    }
}
