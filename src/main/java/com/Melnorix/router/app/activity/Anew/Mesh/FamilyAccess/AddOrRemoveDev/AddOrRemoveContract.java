/*
 * Declares the view and presenter pair for the add-or-remove device screen. The presenter has one
 * request, loading devices, and the view gets back either the device list or an error code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class AddOrRemoveContract {
    interface View2 extends ResultCallback<Presenter> {
        void showDevices(List<Family.DeviceInfo> devices);

        void showError(int errCode);
    }

    interface Presenter extends PauseResumable {
        void loadDevices();
    }
}
