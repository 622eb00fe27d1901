/*
 * Declares the presenter and view interfaces for the mesh Wi-Fi settings screen: the presenter
 * loads and saves the whole WLAN configuration, and the view receives the loaded configuration or
 * a success or error result.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class MeshWiFiContract {
    interface Presenter extends PauseResumable {
        void loadWlanCfg();

        /**
         * Sends the complete configuration in one call; any outcome is reported through
         * showSaveSuccess or showSaveError.
         */
        void saveWlanCfg(Wlan.WlanCfgAll cfg);
    }

    interface View extends ResultCallback<Presenter> {
        void showWlanCfg(Protocal1901Parser wlanCfg);

        /**
         * errorCode comes from the request layer or from a fixed code that the presenter uses for
         * an empty result.
         */
        void showLoadError(int errorCode);

        void showSaveSuccess();

        void showSaveError(int errorCode);

    }
}
