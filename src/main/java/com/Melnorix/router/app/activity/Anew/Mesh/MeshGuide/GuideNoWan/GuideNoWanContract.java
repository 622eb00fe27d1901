/*
 * Pairs the no-WAN guide presenter, which checks the WAN line and can be paused and resumed, with
 * the view that receives a WAN port configuration or null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideNoWan;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;

public class GuideNoWanContract {
    interface NoWanPresenter extends PauseResumable {
        void checkWanLine();
    }

    interface WanPortView extends ResultCallback<NoWanPresenter> {
        void onWanPortCfg(Wan.WanPortCfg config);
    }
}
