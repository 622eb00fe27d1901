/*
 * Adds one public int field, cloud_enable, to BaseProtoBufParser; it defaults to zero.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0806Parser extends BaseProtoBufParser {
    public int cloud_enable;
}
