/*
 * Wraps one Onhosts.hostLists message behind a getter and setter that keep the given reference; it
 * starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

public class Protocal2000Parser extends BaseProtoBufParser {
    private Onhosts.hostLists hostLists;

    public Onhosts.hostLists getHostLists() {
        return hostLists;
    }

    public void setHostLists(Onhosts.hostLists hostLists) {
        this.hostLists = hostLists;
    }
}
