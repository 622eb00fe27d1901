package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideMalaysia.DHCP;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * Pairs the DHCP guide screen with DhcpWanPresenter.
 */
public class DhcpWanContract {
    public interface Presenter extends PauseResumable {
        void setWanCfg(Wan.WanCfg wanCfg);
    }

    public interface View2 extends ResultCallback<Presenter> {
        void showReset();

        /**
         * (0, 0) for an unplugged port, (0, 3) when the link never came up.
         */
        void showError(int errType, int errCode);

        void showMeshId(String meshId);
    }
}
