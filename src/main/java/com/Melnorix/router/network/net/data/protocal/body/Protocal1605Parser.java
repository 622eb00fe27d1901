/*
 * Wraps one BasicInfo.MeshIdInfo message with a plain getter and setter; it is null until
 * setMeshIdInfo is called.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.BasicInfo;

public class Protocal1605Parser extends BaseProtoBufParser {
    private BasicInfo.MeshIdInfo meshIdInfo;

    public BasicInfo.MeshIdInfo getMeshIdInfo() {
        return meshIdInfo;
    }

    public void setMeshIdInfo(BasicInfo.MeshIdInfo meshIdInfo) {
        this.meshIdInfo = meshIdInfo;
    }
}
