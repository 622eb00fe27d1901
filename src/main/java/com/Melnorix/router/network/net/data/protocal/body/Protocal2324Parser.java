/*
 * Declares nothing beyond BaseProtoBufParser; only its type tells it apart.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal2324Parser extends BaseProtoBufParser {
}
