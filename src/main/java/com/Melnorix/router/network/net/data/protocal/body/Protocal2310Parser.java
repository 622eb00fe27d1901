/*
 * Holds one Advance.DeviceAssistant message, read through getDeviceAssistant and replaced through
 * setDeviceAssistant; the reference is kept as given and starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2310Parser extends BaseProtoBufParser {
    private Advance.DeviceAssistant deviceAssistant;

    public Advance.DeviceAssistant getDeviceAssistant() {
        return deviceAssistant;
    }

    public void setDeviceAssistant(Advance.DeviceAssistant deviceAssistant) {
        this.deviceAssistant = deviceAssistant;
    }
}
