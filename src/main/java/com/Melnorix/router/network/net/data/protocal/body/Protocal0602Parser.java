/*
 * Carries a WanRateDetail array whose length comes from the constructor count, with each entry
 * pre-created and its rates at zero, plus an optional describe string.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class Protocal0602Parser extends BaseProtoBufParser {
    public WanRateDetail[] wanRateDetail;
    public String describe;

    public Protocal0602Parser(int count) {
        wanRateDetail = new WanRateDetail[count];
        for (int i = 0; i < count; i++) {
            wanRateDetail[i] = new WanRateDetail();
        }
    }

    public static class WanRateDetail {
        public int cur_downlink;
        public int cur_uplink;
        public int max_downlink;
        public int max_uplink;
        public int infa;
    }
}
