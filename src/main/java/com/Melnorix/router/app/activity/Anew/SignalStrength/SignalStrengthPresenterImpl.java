/*
 * Sends the power read and write requests through the requestService inherited from
 * BaseRequestHolder and turns each reply into a call on the view. Read failures go to showError,
 * and successes are cast to Protocal0507Parser for onWifiPowerLoaded. Write replies with codes 82
 * to 85 are treated like success. Any other write failure calls onSaveFailed and then showError,
 * so the view both rolls back the bar and runs its error handling.
 */
package com.Melnorix.router.app.activity.Anew.SignalStrength;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0507Parser;

public class SignalStrengthPresenterImpl extends BaseRequestHolder implements SignalStrengthContract.SignalStrengthPresenter {

    private final SignalStrengthContract.SignalStrengthView view;

    public SignalStrengthPresenterImpl(SignalStrengthContract.SignalStrengthView view) {
        this.view = view;
    }

    /**
     * resume and pause do nothing; the presenter keeps no state beyond the view.
     */
    @Override
    public void resume() {

    }

    @Override
    public void loadWifiPower() {
        requestService.getWifiPower(new ICompletionListener() {
            @Override
            public void onFailure(int code) {

                view.showError(code);
            }

            @Override
            public void onSuccess(BaseResult result) {

                // The cast assumes getWifiPower replies with a Protocal0507Parser; any other
                // result type throws ClassCastException here.
                Protocal0507Parser body = (Protocal0507Parser) result;

                view.onWifiPowerLoaded(body);
            }
        });
    }

    @Override
    public void saveWifiPower(int sessionId) {
        Logger2.debug("wifi_2g", sessionId + "");
        requestService.setWifiPower(sessionId, new ICompletionListener() {
            @Override
            public void onFailure(int code) {

                // Codes 82 to 85 all end in onPowerSaved, so the view updates savedProgress and
                // starts the rejoin wait just as after a success.
                switch (code) {
                    case 82:

                        view.onPowerSaved();
                        break;
                    case 83:
                        view.onPowerSaved();
                        break;
                    case 84:
                        view.onPowerSaved();
                        break;
                    case 85:
                        view.onPowerSaved();
                        break;

                    default:
                        view.onSaveFailed(code);

                        view.showError(code);
                        break;
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.onPowerSaved();
            }
        });

    }

    @Override
    public void pause() {

    }
}
