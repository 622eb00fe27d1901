/*
 * Stores one Wan.WanConnType value, assigned through setWanConnType and null before that call.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1803Parser extends BaseProtoBufParser {
    private Wan.WanConnType wanConnType;

    public void setWanConnType(Wan.WanConnType wanConnType) {
        this.wanConnType = wanConnType;
    }
}
