/*
 * Pairs the remark screen's view and presenter: the presenter takes a save request for a device,
 * and the view receives its failure code or success.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.DeviceRemarks;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class RemarksContract {

    interface RemarksPresenter extends PauseResumable {
        void saveRemark(String deviceId, String remark);
    }

    interface RemarksView extends ResultCallback<RemarksPresenter> {

        void onSaveFailed(int errno);

        void onSaveSuccess();
    }


}
