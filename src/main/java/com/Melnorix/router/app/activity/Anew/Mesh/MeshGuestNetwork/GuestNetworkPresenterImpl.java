/*
 * Each method sends one request through the requestService inherited from BaseRequestHolder and
 * routes the answer to the view. A load success goes to showGuestConfig and a load failure to
 * showError with its code. A save goes to showSaveSuccess or showSaveError. resume and pause are
 * empty, so a pending request still calls the view.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork.contract.GuestNetworkPresenter;
import com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork.contract.GuestNetworkView;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1903Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Presenter for the mesh guest network: reads it with GetGuestWlanCfg and writes it with
 * SetWlanCfg.
 */
public class GuestNetworkPresenterImpl extends BaseRequestHolder implements GuestNetworkPresenter {

    GuestNetworkView view;

    public GuestNetworkPresenterImpl(GuestNetworkView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void loadConfig() {
        requestService.GetGuestWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes GetGuestWlanCfg answers with a Protocal1903Parser.
                view.showGuestConfig((Protocal1903Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void saveConfig(Wlan.WlanCfgAll cfg) {
        // cfg is sent as given; the caller builds the complete WlanCfgAll.
        requestService.SetWlanCfg(cfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSaveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                // The error code is not passed on.
                view.showSaveError();
            }
        });
    }
}
