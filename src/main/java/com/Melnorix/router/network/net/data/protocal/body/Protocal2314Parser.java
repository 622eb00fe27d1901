/*
 * Adds no members of its own; it is BaseProtoBufParser under a distinct type.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal2314Parser extends BaseProtoBufParser {
}
