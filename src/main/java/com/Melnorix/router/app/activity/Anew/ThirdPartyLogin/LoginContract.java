/*
 * Declares the view and presenter pair for third-party login, where the presenter exposes one call
 * each to start a QQ or a Weibo login.
 */
package com.Melnorix.router.app.activity.Anew.ThirdPartyLogin;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class LoginContract {

    interface LoginView extends ResultCallback<LoginPresenter> {

    }

    interface LoginPresenter extends PauseResumable {
        void loginWithQQ();

        void loginWithWeibo();
    }
}
