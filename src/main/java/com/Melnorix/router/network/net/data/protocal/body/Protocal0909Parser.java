/*
 * Holds OlHostDev entries in a HashMap named witheListHash, keyed by string.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import java.util.HashMap;

public class Protocal0909Parser extends BaseProtoBufParser {
    public HashMap<String, OlHostDev> witheListHash = new HashMap<>();
}
