/*
 * Wraps one Family.familyGroup message behind a getter and setter that keep the given reference;
 * it is null until set.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

public class Protocal2204Parser extends BaseProtoBufParser {
    private Family.familyGroup familyGroup;

    public Family.familyGroup getFamilyGroup() {
        return familyGroup;
    }

    public void setFamilyGroup(Family.familyGroup familyGroup) {
        this.familyGroup = familyGroup;
    }
}
