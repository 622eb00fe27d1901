/*
 * Loads and saves the router's automatic maintenance schedule through the inherited requestService
 * and reports each outcome to the view given in the constructor. A load hands the parsed result to
 * showAutoMaint, while a save reports only success or the error code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkTiming;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2304Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * Presenter for the scheduled maintenance screen. A failed load goes to showSaveError, a failed
 * save to showSaveFailure.
 */
public class NetworkTimingPresenterImpl extends BaseRequestHolder implements NetworkTimingContract.NetworkTimingPresenter {

    NetworkTimingContract.NetworkTimingView view;

    public NetworkTimingPresenterImpl(NetworkTimingContract.NetworkTimingView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void loadAutoMaint() {
        requestService.GetAutoMaint(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast expects GetAutoMaint to complete with a Protocal2304Parser.
                view.showAutoMaint((Protocal2304Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showSaveError(errorCode);
            }
        });
    }

    @Override
    public void saveAutoMaint(Advance.AutoMaint autoMaint) {
        requestService.SetAutoMaint(autoMaint, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSaveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showSaveFailure(errorCode);
            }
        });
    }
}
