/*
 * Defines the two sides of the admin password screen: the view shows and hides a loading dialog,
 * and the presenter changes the password from the three entered strings.
 */
package com.Melnorix.router.app.activity.Anew.AdminPassword;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface AdminPasswordContract {
    interface View2 extends ResultCallback<AdminPasswordContract.Presenter> {
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends PauseResumable {
        void changePassword(boolean currPwdLayoutVisible, String currPwd, String newPwd, String cfmPwd);
    }
}
