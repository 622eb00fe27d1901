/*
 * Wraps one BasicInfo.IsSuit message behind a getter and setter; it stays null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;

public class Protocal1600Parser extends BaseProtoBufParser {
    private BasicInfo.IsSuit isSuit;

    public BasicInfo.IsSuit getIsSuit() {
        return isSuit;
    }

    public void setIsSuit(BasicInfo.IsSuit isSuit) {
        this.isSuit = isSuit;
    }
}
