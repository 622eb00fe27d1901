/*
 * Holds an ordered list of OlHostDev entries and a discribe string that starts out null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import java.util.ArrayList;

public class Protocal1000Parser extends BaseProtoBufParser {
    public ArrayList<OlHostDev> olHostDevArray = new ArrayList<>();
    public String discribe;
}
