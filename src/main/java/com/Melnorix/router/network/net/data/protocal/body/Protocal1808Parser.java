/*
 * Wraps one Wan.WanRate message with a getter and setter; it reads null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1808Parser extends BaseProtoBufParser {
    private Wan.WanRate wanRate;

    public Wan.WanRate getWanRate() {
        return wanRate;
    }

    public void setWanRate(Wan.WanRate wanRate) {
        this.wanRate = wanRate;
    }
}
