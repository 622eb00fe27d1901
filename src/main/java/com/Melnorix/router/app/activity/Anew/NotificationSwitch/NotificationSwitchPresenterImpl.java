/*
 * Loads and saves the two notification flags through the inherited requestService and reports each
 * result to the view. Both operations send failures to view.showError. A successful save hides the
 * saving dialog and shows a success toast.
 */
package com.Melnorix.router.app.activity.Anew.NotificationSwitch;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.cloud.CmdNotificatonResult;
import com.Melnorix.router.network.net.data.CloudICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

public class NotificationSwitchPresenterImpl extends BaseRequestHolder implements
        NotificationSwitchContract.NotificationSwitchPresenter {

    private final NotificationSwitchContract.NotificationSwitchView view;

    public NotificationSwitchPresenterImpl(NotificationSwitchContract.NotificationSwitchView view) {
        this.view = view;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Resets the socket held by SocketManagerAssignServer before sending the request. The cast
     * before the null check is harmless because casting null never throws. A null result is
     * treated as both flags on: it is shown to the view and saved back as (1, 1).
     */
    @Override
    public void loadSettings() {
        SocketManagerAssignServer.getInstance().resetSocket();
        requestService.requestNotification(new CloudICompletionListener() {
            @Override
            public void onFailure(int errno) {
                view.showError(errno);
            }

            @Override
            public void onSuccess(BaseResult result) {
                CmdNotificatonResult notificationResult = (CmdNotificatonResult) result;
                if (result == null) {
                    view.showNotificationState(1, 1);
                    saveSettings(1, 1);
                } else {
                    view.showNotificationState(notificationResult.notificationEnable, notificationResult.notificationTimeEnable);
                }
            }
        });
    }

    /**
     * Sends both flags in one request. On success, hideLoading closes the view's saving dialog,
     * which the activity opens before each save triggered by a tap.
     */
    @Override
    public void saveSettings(int notificationEnable,int notificationTimeEnable) {
        requestService.setNotification(notificationEnable,notificationTimeEnable,new CloudICompletionListener() {
            @Override
            public void onFailure(int errno) {
                view.showError(errno);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.hideLoading();
                ToastUtil.showById(R.string.save_successfully);
            }
        });

    }
}
