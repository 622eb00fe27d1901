/*
 * Holds one UcMWan proto_interface_ip_info message, which is null until something assigns it.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

public class Protocal0605Parser extends BaseProtoBufParser {
    public UcMWan.proto_interface_ip_info proto_interface_ip_info_2;
}
