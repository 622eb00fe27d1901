/*
 * Adds nothing to BaseProtoBufParser; it has no fields or methods of its own.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0912Parser extends BaseProtoBufParser {
}
