/*
 * Extends BaseProtoBufParser with a single public int status field, zero by default.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0901Parser extends BaseProtoBufParser {
    public int status;
}
