package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Delivers a fetched WAN config, or the response code of a failed request.
 */
public interface WanConfigCallback {
    void onWanConfig(Wan.WanCfg wanCfg);

    void onError2(int responseCode);
}
