package com.Melnorix.router.app.activity.Anew.WifiCloseTime;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.WifiTimeSwitch.WifiTimeSwitchActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0702Parser;

public class WifiCloseTimePresenter extends BaseRequestHolder implements WifiCloseTimeContract.WifiCloseTimePresenterApi {
    private final WifiCloseTimeContract.WifiCloseTimeView view;

    public WifiCloseTimePresenter(WifiCloseTimeContract.WifiCloseTimeView view) {
        this.view = view;
    }

    /**
     * Sends status, start, end and day exactly as they are in the parser. On success the view
     * closes the screen. On failure the save-failed toast is shown, then the code is passed to
     * showError.
     */
    public void saveWirelessTimer(Protocal0702Parser protocal0702Parser) {
        requestService.setWirelessTimer(
                protocal0702Parser.status,
                protocal0702Parser.start_time,
                protocal0702Parser.end_time,
                protocal0702Parser.day,
                new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.navigateTo(WifiTimeSwitchActivity.class);

            }

            @Override
            public void onFailure(int errorCode) {
                ToastUtil.showById(R.string.save_failed);
                view.showError(errorCode);
            }
        });
    }

    /**
     * Both hooks are empty. This class keeps no state beyond the view.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
