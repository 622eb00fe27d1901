/*
 * Pairs the mesh internet screen's view callbacks with its presenter: the presenter loads and
 * saves the WAN config and loads the SSID and connection status, then reports each outcome through
 * the matching View2 method.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1802Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class MeshInternetContract {

    interface View2 extends ResultCallback<Presenter> {

        void showWanConfig(Protocal1802Parser parser);

        void showSsid(String ssid);

        void showError(int responseCode);
        void onSaveSuccess();
        void onSaveFailed(int code);
        void showConnStatus(Wan.MESH_CONN_STA status);
    }

    interface Presenter extends PauseResumable {

        void initView();
        void onWanConfig(Wan.WanCfg wanCfg);
        void loadWlanSsid();
        void loadWanDiag();

    }
}
