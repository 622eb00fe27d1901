/*
 * Holds one Onhosts.DeviceMarkList message, read through getDeviceMarkList and replaced through
 * setDeviceMarkList; it stays null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

public class Protocal2002Parser extends BaseProtoBufParser {
    private Onhosts.DeviceMarkList deviceMarkList;

    public Onhosts.DeviceMarkList getDeviceMarkList() {
        return deviceMarkList;
    }

    public void setDeviceMarkList(Onhosts.DeviceMarkList deviceMarkList) {
        this.deviceMarkList = deviceMarkList;
    }
}
