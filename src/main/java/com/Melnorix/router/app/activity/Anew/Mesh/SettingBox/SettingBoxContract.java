/*
 * Pairs the box settings screen with its presenter. The presenter loads the work mode, the WLAN
 * configuration and the WAN port configuration. The view either shows the first WLAN or WAN port
 * entry or is told that its load failed.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SettingBox;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wan;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class SettingBoxContract {

    interface Presenter extends PauseResumable {
        void loadWorkMode();

        void loadWlanCfg();

        void loadWanPortCfg();
    }

    interface View2 extends ResultCallback<Presenter> {
        void onWlanCfgFailed();

        void showWanPortCfg(Wan.WanPortCfg item);

        void showWlanCfg(Wlan.WlanCfg item);

        void onWanCfgFailed();
    }
}
