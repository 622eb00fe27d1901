/*
 * Holds one AllRulesHost, null until assigned; getHost and getFlowInfoMsg are factories that
 * return new objects not attached anywhere, which callers place where needed.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlHost;

import java.util.ArrayList;

public class Protocal1002Parser extends BaseProtoBufParser {
    public AllRulesHost allRulesHost;

    public AllRulesHost getHost() {
        return new AllRulesHost();
    }

    public static class AllRulesHost {
        public OlHostDev olHostDev = new OlHostDev(11);
        public ArrayList<FlowInfoMsg> flowInfoMsgs = new ArrayList<>();
        public UcMOlHost.host_info_msg host_info_msg_2;
        /**
         * Nests a whole Protocal1100Parser per host; it stays null until assigned.
         */
        public Protocal1100Parser qosNewRule;

        public FlowInfoMsg getFlowInfoMsg() {
            return new FlowInfoMsg();
        }

        public static class FlowInfoMsg {
            /**
             * The counters are long, so large byte totals and times fit without int overflow.
             */
            public long down_bytes;
            public long up_bytes;
            public long time;
        }
    }
}
