/*
 * Declares the two sides of the notification-switch screen: a presenter that loads and saves two
 * int flags, and a view that displays them and hides its loading indicator.
 */
package com.Melnorix.router.app.activity.Anew.NotificationSwitch;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface NotificationSwitchContract {
    interface NotificationSwitchView extends ResultCallback<NotificationSwitchPresenter> {
        void showNotificationState(int notificationEnable, int notificationTimeEnable);

        void hideLoading();
    }

    interface NotificationSwitchPresenter extends PauseResumable {
        void loadSettings();

        void saveSettings(int notificationEnable, int notificationTimeEnable);
    }
}
