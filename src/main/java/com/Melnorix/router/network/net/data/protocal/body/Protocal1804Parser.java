/*
 * Wraps one Wan.nWanDiag message through getnWanDiag and setnWanDiag; it stays null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class Protocal1804Parser extends BaseProtoBufParser {
    private Wan.nWanDiag nWanDiag;

    public Wan.nWanDiag getnWanDiag() {
        return nWanDiag;
    }

    public void setnWanDiag(Wan.nWanDiag nWanDiag) {
        this.nWanDiag = nWanDiag;
    }
}
