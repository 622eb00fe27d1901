/*
 * Result that adds one string field, authkey.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0105Parser extends BaseProtoBufParser {
    public String authkey;
}
