/*
 * Keeps StrangeDevice entries keyed by string, in insertion order, through a LinkedHashMap.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import java.util.LinkedHashMap;

public class Protocal0903Parser extends BaseProtoBufParser {
    public LinkedHashMap<String, StrangeDevice> strangeDeviceMap = new LinkedHashMap<>();
}
