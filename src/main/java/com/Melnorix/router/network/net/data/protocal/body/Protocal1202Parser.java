/*
 * Adds one public int field, limit_type, to BaseProtoBufParser.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal1202Parser extends BaseProtoBufParser {
    public int limit_type;
}
