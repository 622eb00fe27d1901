/*
 * Pairs the QoS screen's presenter, which loads and saves a rule, with the view that receives the
 * loaded result and the save outcome.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshQOS;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2308Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class QosContract {
    /**
     * Also carries pause and resume, which QosPresenterImpl leaves empty.
     */
    interface QosPresenter extends PauseResumable {
        void loadQos();
        void saveQos(Advance.QosRule qosRule);
    }

    interface QosView extends ResultCallback<QosPresenter> {
        void showQos(Protocal2308Parser result);
        void onSaveSuccess();
        void onSaveFailed(int error);
    }
}
