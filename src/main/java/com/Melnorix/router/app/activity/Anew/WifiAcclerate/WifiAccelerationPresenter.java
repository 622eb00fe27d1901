/*
 * Runs the Wi-Fi channel checks for a View2 through the requestService inherited from
 * BaseRequestHolder. startAcclerate asks for channel optimisation and reports only failures to the
 * view. startCheck fetches the channel status and passes the Protocal0505Parser it gets to
 * showRouterInfo. For some failure codes, startCheck also shows a new parser whose chan_2g_sta is
 * 20.
 */
package com.Melnorix.router.app.activity.Anew.WifiAcclerate;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0505Parser;

public class WifiAccelerationPresenter extends BaseRequestHolder implements WifiAcclerateContract.Presenter {
    private final WifiAcclerateContract.View2 view;

    public WifiAccelerationPresenter(WifiAcclerateContract.View2 view) {
        this.view = view;
    }

    @Override
    public void startAcclerate() {
        requestService.requestWifiChannelOpti(new ICompletionListener() {
            // A successful optimisation request changes nothing on the view.
            @Override
            public void onSuccess(BaseResult result) {
            }

            @Override
            public void onFailure(int errorCode) {

                view.showError(errorCode);
            }
        });
    }

    @Override
    public void startCheck() {
        requestService.getWifiChannelStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal0505Parser protocal0505Parser = (Protocal0505Parser) result;
                view.showRouterInfo(protocal0505Parser);
            }

            @Override
            public void onFailure(int errorCode) {
                // For 4097 and 4098, a new parser with chan_2g_sta 20 is shown before the error;
                // for 82 and 83, the same is shown after it. Every code, these included, reaches
                // showError.
                if (4098 == errorCode || 4097 == errorCode) {
                    Protocal0505Parser protocal0505Parser = new Protocal0505Parser();
                    protocal0505Parser.chan_2g_sta = 20;
                    view.showRouterInfo(protocal0505Parser);
                }
                view.showError(errorCode);
                if (errorCode == 82 || errorCode == 83) {
                    Protocal0505Parser protocal0505Parser = new Protocal0505Parser();
                    protocal0505Parser.chan_2g_sta = 20;
                    view.showRouterInfo(protocal0505Parser);
                }
            }
        });
    }


    /**
     * Nothing is paused or resumed here.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }


}
