/*
 * Carries an Advance.ElinkConfig message on top of what BaseProtoBufParser holds; the field starts
 * null and changes only through the setter.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2313Parser extends BaseProtoBufParser {
    private Advance.ElinkConfig elinkConfig;

    public Advance.ElinkConfig getElinkConfig() {
        return elinkConfig;
    }

    public void setElinkConfig(Advance.ElinkConfig elinkConfig) {
        this.elinkConfig = elinkConfig;
    }
}
