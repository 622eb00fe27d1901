/*
 * Pairs a presenter and a view: the presenter loads and saves an Advance.AutoMaint and extends
 * PauseResumable, while the view receives the loaded parser for display and exactly one of three
 * outcomes of a save.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkTiming;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2304Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class NetworkTimingContract {
    interface NetworkTimingPresenter extends PauseResumable {
        void loadAutoMaint();
        void saveAutoMaint(Advance.AutoMaint autoMaint);
    }

    interface NetworkTimingView extends ResultCallback<NetworkTimingPresenter> {
        void showAutoMaint(Protocal2304Parser parser);
        void showSaveSuccess();
        void showSaveError(int errorCode);
        void showSaveFailure(int errorCode);
    }

}
