/*
 * Defines the view and presenter roles for the UPnP screen. The view receives load and save
 * outcomes, and the presenter loads and saves the router's UPnP config.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUPnP;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2302Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class UPnPContract {

    /**
     * Load results arrive as showConfig or showLoadError. Save results arrive as showSaveSuccess
     * or showSaveError, and the int carries a message resource id.
     */
    interface UPnPView extends ResultCallback<UPnPPresenter>{

        void showConfig(Protocal2302Parser parser);
        void showLoadError(int imsg);

        void showSaveSuccess();
        void showSaveError(int imsg);
    }

    /**
     * Also takes the pause and resume lifecycle hooks.
     */
    interface UPnPPresenter extends PauseResumable{

        void loadConfig();
        void saveConfig(Advance.UPnPCfg upnpCfg);
    }
}
