/*
 * Carries an Advance.IptvConfig message on top of what BaseProtoBufParser holds; it stays null
 * until setIptvConfig is called.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2323Parser extends BaseProtoBufParser {
    private Advance.IptvConfig iptvConfig;

    public Advance.IptvConfig getIptvConfig() {
        return iptvConfig;
    }

    public void setIptvConfig(Advance.IptvConfig iptvConfig) {
        this.iptvConfig = iptvConfig;
    }
}
