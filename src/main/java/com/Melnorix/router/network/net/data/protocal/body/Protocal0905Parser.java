/*
 * Holds OlHostDev entries in a HashMap keyed by string; its iteration order is unspecified.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import java.util.HashMap;

public class Protocal0905Parser extends BaseProtoBufParser {
    public HashMap<String, OlHostDev> blackListHash = new HashMap<>();
}
