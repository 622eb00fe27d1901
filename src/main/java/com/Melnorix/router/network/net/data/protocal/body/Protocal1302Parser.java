package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;

/**
 * Automatic protection switches, slots 0 admin password, 1 Wi-Fi password, 2 DNS hijack,
 * 3 DDoS attack.
 */
public class Protocal1302Parser extends BaseProtoBufParser {
    private UcMSafeCheck.guard_info Guard_info = UcMSafeCheck.guard_info.getDefaultInstance();
    // guard_info carries no switches yet: kept here
    private int[] autoStates = new int[4];

    public UcMSafeCheck.guard_info getGuard_info() {
        return Guard_info;
    }

    public void setGuard_info(UcMSafeCheck.guard_info guard_info) {
        Guard_info = guard_info;
    }

    public int getAutoState(int idx) {
        return autoStates[idx];
    }

    public Protocal1302Parser setAutoState(int idx, int val) {
        autoStates[idx] = val;
        return this;
    }
}
