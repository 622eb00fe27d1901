/*
 * Wraps one Wan.WanCfg message with a getter and setter; it is null until setWanCfg is called.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1802Parser extends BaseProtoBufParser {
    private Wan.WanCfg wanCfg;

    public Wan.WanCfg getWanCfg() {
        return wanCfg;
    }

    public void setWanCfg(Wan.WanCfg wanCfg) {
        this.wanCfg = wanCfg;
    }
}
