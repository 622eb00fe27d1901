/*
 * Holds one Advance.PortFwdList message, read through getPortFwdList and replaced through
 * setPortFwdList; it stays null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2300Parser extends BaseProtoBufParser {
    private Advance.PortFwdList portFwdList;

    public Advance.PortFwdList getPortFwdList() {
        return portFwdList;
    }

    public void setPortFwdList(Advance.PortFwdList portFwdList) {
        this.portFwdList = portFwdList;
    }
}
