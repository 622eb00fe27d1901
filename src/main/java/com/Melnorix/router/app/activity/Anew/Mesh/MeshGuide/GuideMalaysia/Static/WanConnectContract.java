/*
 * Declares both sides of the static IP guide: the screen passes a WanCfg to setWanCfg, and the
 * presenter reports back through View2 with a stop, a link status, a mesh id or a failure code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.Static;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Pairs the static IP guide screen with WanConnectPresenter.
 */
public class WanConnectContract {
    public interface Presenter extends PauseResumable {
        void setWanCfg(Wan.WanCfg wanCfg);
    }

    public interface View2 extends ResultCallback<Presenter> {
        void onCheckStopped();

        void onWanStatus(int errCode, int connStatus);

        void onMeshIdReceived(String meshId);

        void onSetWanCfgFailed(int errCode);
    }
}
