package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSafeCheck;

/**
 * Automatic protection switches, slots 0 admin password, 1 Wi-Fi password, 2 DNS hijack,
 * 3 DDoS attack (the fields of guard_info in that order). A new parser has all four on.
 */
public class Protocal1302Parser extends BaseProtoBufParser {
    private UcMSafeCheck.guard_info Guard_info = UcMSafeCheck.guard_info.newBuilder()
            .setAuthPwdGuard(1).setWifiPwdGuard(1).setDnsHijackGuard(1).setDdosAttackGuard(1).build();

    public UcMSafeCheck.guard_info getGuard_info() {
        return Guard_info;
    }

    public void setGuard_info(UcMSafeCheck.guard_info guard_info) {
        Guard_info = guard_info;
    }

    public int getAutoState(int idx) {
        return (Integer) Guard_info.getField(UcMSafeCheck.guard_info.getDescriptor().getFields().get(idx));
    }

    public Protocal1302Parser setAutoState(int idx, int val) {
        Guard_info = Guard_info.toBuilder().setField(UcMSafeCheck.guard_info.getDescriptor().getFields().get(idx), val).build();
        return this;
    }
}
