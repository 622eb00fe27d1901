package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Delivers a fetched WAN config, or asks the host to open the ISP type picker.
 */
public interface WanConfigCallback {
    void onWanConfig(Wan.WanCfg wanCfg);

    void chooseIspType(int ispType);
}
