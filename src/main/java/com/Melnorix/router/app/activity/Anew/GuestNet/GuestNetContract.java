/*
 * Declares the two sides of the guest network screen. GuestNetPresenter holds and saves the
 * Protocal0503Parser data, and GuestNetView, implemented by GuestNetActivity, shows that data and
 * the dialogs.
 */
package com.Melnorix.router.app.activity.Anew.GuestNet;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0503Parser;

public class GuestNetContract {


    interface GuestNetPresenter extends PauseResumable {
        /**
         * GuestNetActivity.onClick checks the result for null before opening a limit dialog.
         */
        Protocal0503Parser getGuestNetInfo();

        void setGuestNetInfo(Protocal0503Parser guestNetInfo);

        /**
         * GuestNetActivity passes Switch as 1 or 0, and each SSID with its prefix already joined
         * back on.
         */
        void saveGuestNet(int Switch, String ssidS24G, String ssid5G, String Password);
    }


    /**
     * Callbacks the activity implements. setPresenter comes from ResultCallback.
     */
    interface GuestNetView extends ResultCallback<GuestNetPresenter> {
        void showGuestNetInfo(Protocal0503Parser guestNetInfo);

        void showMainWifiClosed();

        void showProgress();

        void onDataError();

        void hideLoadingDialog();

        void showLoadingDialog();

        void closeView();
    }
}
