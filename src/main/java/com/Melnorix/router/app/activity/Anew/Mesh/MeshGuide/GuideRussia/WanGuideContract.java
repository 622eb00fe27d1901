/*
 * Declares how the WAN guide screen and its presenter talk: the presenter saves a config, and the
 * view receives errors, WAN status codes and the mesh id.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideRussia;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class WanGuideContract {
    interface View2 extends ResultCallback<Presenter> {
        void showError();

        void showAuthError(int errCode);

        void showWanStatus(int errCode, int connStatus);

        void onMeshIdReady(String meshId);
    }

    interface Presenter extends PauseResumable {

        void saveWanConfig(Wan.WanCfg wanCfg);

    }
}
