/*
 * Plain holder that does not extend BaseProtoBufParser, for an api level and three strings, plus a
 * nested WifiInfo that pairs an enable flag with an ssid.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal1Parser {
    public int api_level;
    public String vendor;
    public String product_name;
    public String fw_version;

    public static class WifiInfo {
        public boolean enable;
        public String ssid;

        public WifiInfo(boolean enable, String ssid) {
            this.enable = enable;
            this.ssid = ssid;
        }
    }
}
