/*
 * Adds a single public int field, global_en, to BaseProtoBufParser.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal1102Parser extends BaseProtoBufParser {
    public int global_en;
}
