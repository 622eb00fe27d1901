/*
 * Connects the mesh Wi-Fi view to the shared request service. Each presenter method issues one
 * asynchronous request and forwards its outcome to the view held since construction, either as
 * data or as an error code. The presenter keeps no configuration of its own and does no lifecycle
 * work.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1901Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class MeshWiFiPresenter extends BaseRequestHolder implements MeshWiFiContract.Presenter {

    /**
     * Set once in the constructor and used by every callback, so the view must still be able to
     * take results when a request completes.
     */
    MeshWiFiContract.View view;

    public MeshWiFiPresenter(MeshWiFiContract.View view) {
        this.view = view;
    }

    /**
     * No subscriptions are held, so resume and pause have nothing to start or stop.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void loadWlanCfg() {
        // The response must be a Protocal1901Parser; the cast throws for any other result type.
        requestService.GetWlanCfg(new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1901Parser wlanCfg = (Protocal1901Parser) result;
                if (wlanCfg != null) {
                    view.showWlanCfg(wlanCfg);
                } else {
                    // A null result counts as a load failure and uses the fixed code 546, so the
                    // view sees the same path as a network failure.
                    view.showLoadError(546);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showLoadError(errorCode);
            }
        });
    }

    @Override
    public void saveWlanCfg(Wlan.WlanCfgAll cfg) {
        // The configuration object goes to the service unchanged, and the response body is
        // ignored.
        requestService.SetWlanCfg(cfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A successful save only reports success to the view. The configuration is not
                // reloaded here.
                view.showSaveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showSaveError(errorCode);
            }
        });
    }
}
