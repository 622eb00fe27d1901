/*
 * Result that adds one int flag, is_none.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0402Parser extends BaseProtoBufParser {
    public int is_none;
}
