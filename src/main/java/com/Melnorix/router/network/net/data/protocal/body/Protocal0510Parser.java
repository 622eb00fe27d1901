/*
 * Holds one ssid hide info protobuf message and a growing list of GustHideInfo entries, each with
 * an int total and remaining time.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

import java.util.ArrayList;

public class Protocal0510Parser extends BaseProtoBufParser {
    public UcMWifi.proto_ssid_hide_info info;
    public ArrayList<GustHideInfo> guestHides = new ArrayList<>();

    /**
     * Returns a new GustHideInfo that is not yet in guestHides, so callers must add it to the list
     * themselves.
     */
    public GustHideInfo getHideInfo() {
        return new GustHideInfo();
    }

    public static class GustHideInfo {
        public int totalTime;
        public int remainTime;
    }
}
