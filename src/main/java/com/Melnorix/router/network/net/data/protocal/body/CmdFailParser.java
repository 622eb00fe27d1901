/*
 * Result carrying a router's mesh, sn, ip and port, filled only through setters.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class CmdFailParser extends BaseResult {
    private String mesh;
    private String sn;
    private String ip;
    private int port;

    public void setMesh(String mesh) {
        this.mesh = mesh;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
