/*
 * Adds no members to BaseProtoBufParser; it only gives that parser its own type.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0502Parser extends BaseProtoBufParser {
}
