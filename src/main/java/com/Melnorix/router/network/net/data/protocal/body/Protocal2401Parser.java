/*
 * Declares no members; it is BaseProtoBufParser under its own type.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal2401Parser extends BaseProtoBufParser {
}
