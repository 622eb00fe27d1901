/*
 * Pairs the manual node-add screen with its presenter. The presenter can be paused and resumed and
 * starts its work from checkNodeStatus with a serial number. The view shows adding, success or one
 * of two failure outcomes.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class ManualAddContract {
    interface View2 extends ResultCallback<Presenter> {

        void showAddSuccess();

        void showAdding();

        void showFailure();

        /**
         * The presenter passes true when the add request itself fails, and false when the node is
         * found before any add was started.
         */
        void showAddFailed(boolean nodeStatus);
    }

    interface Presenter extends PauseResumable {

        void checkNodeStatus(String sn);
    }
}
