/*
 * Declares the view/presenter pair for the USB device screen. The presenter logs in to the
 * router's USB service and ejects a drive. It reports back through the view's loading, progress,
 * error and main-page callbacks, and the view receives its presenter through ResultCallback.
 */
package com.Melnorix.router.app.activity.Anew.Usb;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.app.http.ResponseCallback;

import org.json.JSONObject;

public interface UsbContract {
    interface UsbView extends ResultCallback<UsbPresenter> {
        void showError(String directory);

        void showLoginError();

        void showNetworkError();

        void hideLoading();

        void showMainPage();

        void showProgress();

        void hideProgress();
    }

    interface UsbPresenter extends PauseResumable {
        void login(ResponseCallback callback);

        void uninstall(String directory, String deviceid, ResponseCallback<JSONObject> ejectCallback);
    }
}
