/*
 * Collects WanPortStatus entries in insertion order through addWan. getWan hands back the live
 * list itself, not a copy, so changes callers make to it show up in the parser. Each WanPortStatus
 * is a mutable holder for an index, an int mode and five address strings.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import java.util.ArrayList;
import java.util.List;

public class Protocal1800Parser extends BaseProtoBufParser {
    private List<WanPortStatus> wan = new ArrayList<>();

    /**
     * Appends without any check, so null entries and duplicates both go into the list.
     */
    public void addWan(WanPortStatus status) {
        wan.add(status);
    }

    public List<WanPortStatus> getWan() {
        return wan;
    }

    public static class WanPortStatus {
        private int idx;
        private int mode;
        /**
         * The address strings start null and are stored exactly as given, with no format check.
         */
        private String ipaddr;
        private String mask;
        private String gateway;
        private String dns1;
        private String dns2;

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getIpaddr() {
            return ipaddr;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public String getMask() {
            return mask;
        }

        public void setMask(String mask) {
            this.mask = mask;
        }

        public String getGateway() {
            return gateway;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public String getDns1() {
            return dns1;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }
    }
}
