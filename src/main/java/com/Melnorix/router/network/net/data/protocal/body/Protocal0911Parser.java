/*
 * Empty BaseProtoBufParser subclass that declares no fields or methods of its own.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0911Parser extends BaseProtoBufParser {
}
