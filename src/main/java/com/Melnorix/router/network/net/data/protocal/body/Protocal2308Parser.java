/*
 * Wraps one Advance.QosRule message with a getter and setter; it reads null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2308Parser extends BaseProtoBufParser {
    private Advance.QosRule qosRule;

    public Advance.QosRule getQosRule() {
        return qosRule;
    }

    public void setQosRule(Advance.QosRule qosRule) {
        this.qosRule = qosRule;
    }
}
