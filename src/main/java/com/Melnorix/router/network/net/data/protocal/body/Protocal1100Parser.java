/*
 * Holds rules in a hand_qos_info message that starts as the default instance, plus an OlHostDev
 * list and a qos_rules message; the three getters each index into qosInfo's rule list.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMHandQos;

import java.util.ArrayList;

public class Protocal1100Parser extends BaseProtoBufParser {
    public ArrayList<OlHostDev> QosDevArray = new ArrayList<>();
    public UcMHandQos.hand_qos_info qosInfo = UcMHandQos.hand_qos_info.getDefaultInstance();
    public UcMHandQos.qos_rules qosRules;

    /** -100 when the rule carries no down rate. */
    public float getDownRate(int index) {
        // The index must exist in qosInfo; on the default instance there are no rules, so any
        // index throws.
        UcMHandQos.qos_rule_single rule = qosInfo.getRule(index);
        return rule.hasDRate() ? rule.getDRate() : -100;
    }

    /** -100 when the rule carries no up rate. */
    public float getUpRate(int index) {
        UcMHandQos.qos_rule_single rule = qosInfo.getRule(index);
        return rule.hasURate() ? rule.getURate() : -100;
    }

    public int getEnable(int index) {
        return qosInfo.getRule(index).getEnable();
    }
}
