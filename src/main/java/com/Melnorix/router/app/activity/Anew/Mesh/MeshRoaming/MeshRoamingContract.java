/*
 * Pairs the fast roaming screen's view callbacks with its presenter: the presenter loads and saves
 * a WlanRoaming record, and reports the loaded state, load errors and save outcomes back through
 * View2.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRoaming;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class MeshRoamingContract {
    interface View2 extends ResultCallback<Presenter> {
        void showRoamingState(boolean enable);

        void showLoadError(int errorId);

        void showSaveSuccess();

        void showSaveError(int errorId);
    }

    interface Presenter extends PauseResumable {
        void loadState();

        void saveState(Wlan.WlanRoaming wlanRoaming);
    }
}
