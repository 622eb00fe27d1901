/*
 * Wraps one Macfilter.mf_lists message behind a getter and setter that keep the given reference;
 * it starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;

public class Protocal2100Parser extends BaseProtoBufParser {
    private Macfilter.mf_lists mf_lists;

    public Macfilter.mf_lists getMf_lists() {
        return mf_lists;
    }

    public void setMf_lists(Macfilter.mf_lists mf_lists) {
        this.mf_lists = mf_lists;
    }
}
