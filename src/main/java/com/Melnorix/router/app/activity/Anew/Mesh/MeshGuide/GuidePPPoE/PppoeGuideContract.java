package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuidePPPoE;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Pairs the PPPoE guide screen with PppoeGuidePresenter.
 */
public class PppoeGuideContract {
    interface Presenter extends PauseResumable {
        void loadWanConfig();

        void saveWanConfig(Wan.WanCfg wanCfg);
    }

    interface View2 extends ResultCallback<Presenter> {
        /**
         * Receives the first WAN port, or null when it could not be read.
         */
        void showWanConfig(Wan.WanPortCfg wanPortCfg);

        void showWanStatus(int errCode, int connStatus);

        void showAuthError();

        void showError();

        void onMeshIdReady(String meshId);
    }
}
