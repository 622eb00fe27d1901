/*
 * Wi-Fi settings result: an array of per-band details, a basic-settings protobuf, a list of
 * security options and a band-blend flag.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

import java.util.ArrayList;

public class Protocal0501Parser extends BaseProtoBufParser {
    public WifiDetail[] wifiDetail;
    public UcMWifi.proto_wifi_basic protoWifiBasic;
    public ArrayList<String> secOptions = new ArrayList<>();
    public boolean isDoubleBandBlend;

    /**
     * Fills all count slots with fresh objects, so no entry of wifiDetail is null.
     */
    public Protocal0501Parser(int count) {
        wifiDetail = new WifiDetail[count];
        for (int i = 0; i < count; i++) {
            wifiDetail[i] = new WifiDetail();
        }
    }

    public static class WifiDetail {
        public UcMWifi.WIFI_TYPE type;
        /**
         * Starts at -100 instead of the Java default of 0, so an unfilled entry differs from a
         * value of 0.
         */
        public int enable = -100;
        public String ssid;
        public String passwd;
        public String sec;
        public String prefix;
        public int sside_hide = -100;
    }
}
