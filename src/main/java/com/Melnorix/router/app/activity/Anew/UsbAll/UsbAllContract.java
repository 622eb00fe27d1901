/*
 * Declares the view/presenter pair for browsing files on a router-attached USB drive. The
 * presenter loads directories, logs in again before an operation and then runs it. The view shows
 * file lists, refresh state, login errors and Wi-Fi state.
 */
package com.Melnorix.router.app.activity.Anew.UsbAll;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.app.model.ApiResult;

public interface UsbAllContract {
    interface UsbAllView extends ResultCallback<UsbAllPresenter> {
        void setRefreshing(boolean enable);

        void showLoginError();

        void showWifiState();

        void hideLoading();

        void showFileList(ApiResult result, String directory);
    }

    interface UsbAllPresenter extends PauseResumable {
        void loadDirectory(String directory);

        void loginAndSend(int what, String responseBean, String fileName);

        void runOperation(int what, String responseBean);
    }
}
