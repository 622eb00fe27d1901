/*
 * Extends BaseProtoBufParser with one public int field, chan_2g_power, zero by default.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0507Parser extends BaseProtoBufParser {
    public int chan_2g_power;
}
