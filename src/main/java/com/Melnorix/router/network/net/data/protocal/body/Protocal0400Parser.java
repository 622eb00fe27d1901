/*
 * Result with no fields beyond resp_code.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0400Parser extends BaseProtoBufParser {
}
