/*
 * Declares the presenter and view interfaces for the PPPoE setup step. The presenter loads and
 * saves the WAN config. The view receives a port config, success, an authentication failure, typed
 * errors or the mesh id.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.PPPoE;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class PPPoeContract {
    public interface Presenter extends PauseResumable{
        void loadWanCfg();
        void setWanCfg(Wan.WanCfg wanCfg);
    }

    public interface View2 extends ResultCallback<Presenter> {
        void showSuccess();
        void showWanPortCfg(Wan.WanPortCfg wanPortCfg);
        void showError(int errType,int errCode);
        void showAuthError();
        void showMeshId(String meshId);
    }
}
