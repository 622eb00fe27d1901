/*
 * Forwards load and save requests for the UPnP config to the inherited request service and passes
 * each outcome to the view. After a successful save it reloads the config, so the view is
 * refreshed from the router's response.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUPnP;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2302Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class UPnPPresenterImpl extends BaseRequestHolder implements UPnPContract.UPnPPresenter {

    UPnPContract.UPnPView view;
    public UPnPPresenterImpl(UPnPContract.UPnPView view) {
        this.view = view;
    }

    @Override
    public void loadConfig() {

        // Success is cast to the parser type for this protocol, and showConfig reads its UPnP
        // config. Failure passes the message id straight to the view.
        requestService.GetUPnPCfg(new ICompletionListener() {
            @Override
            public void onFailure(int msgId) {
                view.showLoadError(msgId);
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal2302Parser upnp = (Protocal2302Parser) result;
                view.showConfig(upnp);
            }
        });
    }

    @Override
    public void saveConfig(Advance.UPnPCfg upnpCfg) {

        requestService.SetUPnPCfg(upnpCfg, new ICompletionListener() {
            @Override
            public void onFailure(int msgId) {
                view.showSaveError(msgId);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.showSaveSuccess();
                // Reloading after success makes the switch reflect what the router actually
                // stored, via showConfig.
                loadConfig();
            }
        });
    }

    /**
     * Pause and resume do nothing, so pending requests still call back into the view.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
