/*
 * Keeps two lists, one of OlHostDev entries and one of AllRulesHost entries; getHost only builds
 * an empty AllRulesHost and never adds it to either list.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import java.util.ArrayList;

public class Protocal1001Parser extends BaseProtoBufParser {
    public ArrayList<OlHostDev> allBaseInfoHosts = new ArrayList<>();
    public ArrayList<AllRulesHost> allRulesHosts = new ArrayList<>();

    public AllRulesHost getHost() {
        return new AllRulesHost();
    }

    public static class AllRulesHost {
    }
}
