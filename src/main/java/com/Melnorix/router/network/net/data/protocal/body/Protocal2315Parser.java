/*
 * Carries an Advance.HighDeviceConfig message on top of what BaseProtoBufParser holds; it stays
 * null until the setter runs, and the getter returns the stored reference.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2315Parser extends BaseProtoBufParser {
    private Advance.HighDeviceConfig highDeviceConfig;

    public Advance.HighDeviceConfig getHighDeviceConfig() {
        return highDeviceConfig;
    }

    public void setHighDeviceConfig(Advance.HighDeviceConfig highDeviceConfig) {
        this.highDeviceConfig = highDeviceConfig;
    }
}
