/*
 * Declares the mail registration view and presenter: the presenter registers by e-mail from a user
 * name and password, and the view shows or hides loading and enables its sign-up button.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface CloudAccountRegisterMailContract {
    interface CloudAccountRegisterMailView extends ResultCallback<CloudAccountRegisterMailPresenter> {

        public void showLoading();

        public void setSignEnabled(boolean enabled);

        public void hideLoading();
    }

    interface CloudAccountRegisterMailPresenter extends PauseResumable {
        public void registerByEmail(String username, String password);

    }

}
