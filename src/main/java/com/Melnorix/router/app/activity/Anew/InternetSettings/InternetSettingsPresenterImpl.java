/*
 * Loads and saves the router's WAN connection settings for the internet settings screen. Requests
 * go through requestService, inherited from BaseRequestHolder, and replies go back to the view.
 * loadWanInfo hands the parsed reply straight to showWanInfo. saveWanInfo wraps its request in
 * showLoading and hideLoading, then either returns to MainActivity or shows an error toast. Both
 * methods send failure codes to view.showError.
 */
package com.Melnorix.router.app.activity.Anew.InternetSettings;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0601Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWan;

public class InternetSettingsPresenterImpl extends BaseRequestHolder implements InternetSettingsContract.InternetSettingsPresenter {
    private final InternetSettingsContract.InternetSettingsView view;

    public InternetSettingsPresenterImpl(InternetSettingsContract.InternetSettingsView view) {
        this.view = view;
    }

    /**
     * Nothing happens on resume or pause, so a reply that arrives while the screen is paused still
     * reaches the view.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void loadWanInfo() {
        // No loading indicator is shown for this read, unlike saveWanInfo.
        requestService.getWanConnectType(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                // The cast assumes the reply is a Protocal0601Parser; any other BaseResult throws
                // ClassCastException inside this callback.
                Protocal0601Parser parser = (Protocal0601Parser) response;
                view.showWanInfo(parser);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void saveWanInfo(UcMWan.proto_wan_basic_detail[] results) {
        view.showLoading();
        // Loading is shown just before the request, and both the success and the failure branch
        // hide it first.
        requestService.setWanConnectType(1, results, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                view.hideLoading();
                ToastUtil.showById(R.string.save_successfully);
                // back to MainActivity
                view.navigateTo(MainActivity.class);
            }

            @Override
            public void onFailure(int errorCode) {
                view.hideLoading();
                // Codes 11 to 13 and 21 to 23 each pick their own message; for example, 21 shows
                // ser_lan_invalid. Any other code shows save_failed.
                switch (errorCode) {
                    case 11:
                        ToastUtil.showById(R.string.wan_lan_invalid);
                        break;
                    case 12:
                        ToastUtil.showById(R.string.wan_guest_invalid);
                        break;
                    case 13:
                        ToastUtil.showById(R.string.wan_vpn_invalid);
                        break;
                    case 21:
                        ToastUtil.showById(R.string.ser_lan_invalid);
                        break;
                    case 22:
                        ToastUtil.showById(R.string.ser_guest_invalid);
                        break;
                    case 23:
                        ToastUtil.showById(R.string.ser_vpn_invalid);
                        break;
                    default:
                        ToastUtil.showById(R.string.save_failed);
                        break;
                }
                // showError runs after the toast for every failure code, so the view's own error
                // handling comes on top of the message chosen above.
                view.showError(errorCode);
            }
        });

    }

}
