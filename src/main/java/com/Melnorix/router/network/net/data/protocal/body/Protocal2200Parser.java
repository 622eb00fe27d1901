/*
 * Wraps one Family.TimeGroup message behind a getter and setter that keep the given reference; it
 * starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

public class Protocal2200Parser extends BaseProtoBufParser {
    private Family.TimeGroup timeGroup;

    public Family.TimeGroup getTimeGroup() {
        return timeGroup;
    }

    public void setTimeGroup(Family.TimeGroup timeGroup) {
        this.timeGroup = timeGroup;
    }
}
