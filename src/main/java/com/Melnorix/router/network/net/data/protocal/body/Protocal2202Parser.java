/*
 * Holds one Family.UserGroup message, read and replaced through its getter and setter; it is null
 * until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

public class Protocal2202Parser extends BaseProtoBufParser {
    private Family.UserGroup userGroup;

    public Family.UserGroup getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(Family.UserGroup userGroup) {
        this.userGroup = userGroup;
    }
}
