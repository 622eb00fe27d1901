/*
 * Holds a parent_control_info message, which starts as the default instance, and a list of
 * OlHostDev entries.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMParentControl;

import java.util.ArrayList;

public class Protocal1200Parser extends BaseProtoBufParser {
    public UcMParentControl.parent_control_info info = UcMParentControl.parent_control_info.getDefaultInstance();
    public ArrayList<OlHostDev> ruleArray = new ArrayList<>();

    public void setPcSwitch(int ruleIndex, int on) {
        // Messages are immutable, so info is rebuilt with just that rule's flag replaced; a
        // ruleIndex with no rule behind it throws.
        info = info.toBuilder().setRule(ruleIndex, info.getRule(ruleIndex).toBuilder().setPcFlag(on)).build();
    }
}
