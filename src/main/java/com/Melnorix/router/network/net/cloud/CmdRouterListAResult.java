/*
 * Holds a list of routers for one account, built entry by entry with addDev. addDev turns raw
 * fields into a DevInfo and appends it to devs. Callers can then sort devs through DevInfo's
 * compareTo.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1Parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CmdRouterListAResult extends BaseResult {
    public int sn_count;
    public ArrayList<DevInfo> devs = new ArrayList<>();

    /**
     * Appends a new entry without checking for a duplicate sn. sn_count is not changed here.
     */
    public void addDev(String sn, String product, DevInfo.OnlineState state, int type, HashMap<String, Object> features,
                       String ip, int port, String mesh, long bindtime, boolean isShared, String mark) {
        DevInfo dev = new DevInfo();
        dev.sn = sn;
        dev.product = product;
        dev.state = state;
        dev.type = type;
        // A null map leaves dev.features null rather than empty.
        if (features != null) {
            dev.features = new HashMap<>();
            for (Map.Entry<String, Object> entry : features.entrySet()) {
                // Each value must be a Protocal1Parser.WifiInfo, or the cast throws
                // ClassCastException.
                dev.features.put(entry.getKey(), (Protocal1Parser.WifiInfo) entry.getValue());
            }
        }
        // The address is built only when ip is non-null, so addr stays null for entries without an
        // ip.
        if (ip != null) {
            dev.addr = new CmdWhereRouteAResult(ip, port);
        }
        dev.mesh = mesh;
        dev.bindtime = bindtime;
        dev.isShared = isShared;
        dev.mark = mark;
        devs.add(dev);
    }

    public static class DevInfo implements Comparable<DevInfo> {
        public enum OnlineState {
            ONLINE, OFFLINE
        }

        public String sn;
        public String product;
        public String mesh;
        public String mark;
        public OnlineState state;
        public int type;
        public CmdWhereRouteAResult addr;
        public long bindtime;
        public boolean isShared;
        public HashMap<String, Protocal1Parser.WifiInfo> features;

        /** Online devices first, then by sn. */
        @Override
        public int compareTo(DevInfo other) {
            // Enum order puts ONLINE before OFFLINE, so online devices sort first. state and sn
            // must both be non-null, or the comparison throws.
            int byState = state.compareTo(other.state);
            return byState != 0 ? byState : sn.compareTo(other.sn);
        }
    }
}
