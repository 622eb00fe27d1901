/*
 * Result holding an ip and port. It is Serializable so it can sit inside RouterData and DevInfo.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

import java.io.Serializable;

public class CmdWhereRouteAResult extends BaseResult implements Serializable {
    public String ip;
    public int port;

    public CmdWhereRouteAResult(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }
}
