/*
 * Connects the roaming screen to the request service. loadState issues GetWlRoaming and saveState
 * issues SetWlRoaming, and each listener turns the outcome into exactly one call on the stored
 * view. The resume and pause methods are empty.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRoaming;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1904Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Wlan;

public class MeshRoamingPresenter extends BaseRequestHolder implements MeshRoamingContract.Presenter {
    /**
     * Set once in the constructor and never cleared, so every callback reaches the same view.
     */
    MeshRoamingContract.View2 view;

    public MeshRoamingPresenter(MeshRoamingContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadState() {
        requestService.GetWlRoaming(new ICompletionListener() {
            @Override
            public void onFailure(int errorId) {
                view.showLoadError(errorId);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The cast assumes the service answers this request with a Protocal1904Parser; any
                // other result type would throw here.
                Protocal1904Parser parser = (Protocal1904Parser) baseResult;
                Wlan.WlanRoaming wlanRoaming = parser.getWlanRoaming();
                // A missing record is reported as a load error rather than treated as disabled.
                if (wlanRoaming != null) {
                    boolean enable = wlanRoaming.getEnable();
                    view.showRoamingState(enable);
                } else {
                    // Response carried no roaming data
                    view.showLoadError(546);
                }

            }
        });
    }

    @Override
    public void saveState(Wlan.WlanRoaming wlanRoaming) {
        requestService.SetWlRoaming(wlanRoaming, new ICompletionListener() {
            @Override
            public void onFailure(int errorId) {
                // The view relies on this call to roll its switch back to the previous value.
                view.showSaveError(errorId);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                view.showSaveSuccess();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
