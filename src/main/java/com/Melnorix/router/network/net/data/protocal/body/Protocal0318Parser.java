/*
 * Result that adds one account string.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0318Parser extends BaseProtoBufParser {
    public String account;
}
