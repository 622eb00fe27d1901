/*
 * Adds a single public boolean status field, which is false until assigned.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal1807Parser extends BaseProtoBufParser {
    public boolean status;
}
