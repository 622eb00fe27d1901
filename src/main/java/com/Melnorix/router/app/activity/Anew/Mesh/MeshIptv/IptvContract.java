/*
 * Declares the IPTV screen's contract: the presenter saves a switch value and can be paused and
 * resumed, and the view receives the loaded state and the load and save results.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class IptvContract {
    interface IptvPresenter extends PauseResumable {

        /**
         * enableIptv is 1 for on and 0 for off, as IptvActivity sends.
         */
        void saveSwitch(int enableIptv);

    }

    interface IptvView extends ResultCallback<IptvPresenter> {

        void showSwitchState(int enableIptv);

        void onSaveSuccess();

        void onLoadError(int error);

        void onSaveError(int error);

    }
}
