/*
 * Extends BaseProtoBufParser with one public int field, chan_2g_sta, zero by default.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0505Parser extends BaseProtoBufParser {
    public int chan_2g_sta;
}
