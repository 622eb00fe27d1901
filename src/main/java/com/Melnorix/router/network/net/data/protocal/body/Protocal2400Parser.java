/*
 * Adds one public int, sta, read and written directly; it defaults to 0.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal2400Parser extends BaseProtoBufParser {
    public int sta;
}
