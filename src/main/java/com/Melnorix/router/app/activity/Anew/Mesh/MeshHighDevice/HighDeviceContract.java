/*
 * Declares the two roles for the high-mode screen: the presenter takes a status integer to save,
 * and the view receives the loaded config, load failures, save success and save error codes.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshHighDevice;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class HighDeviceContract {
    interface HighDeviceView extends ResultCallback<HighDevicePresenter> {
        void onSaveSuccess();

        void onSaveFailed(int errorCode);

        void onConfigLoaded(Advance.HighDeviceConfig config);

        void onLoadFailed();
    }

    interface HighDevicePresenter extends PauseResumable {
        void setHighDeviceStatus(int status);
    }
}
