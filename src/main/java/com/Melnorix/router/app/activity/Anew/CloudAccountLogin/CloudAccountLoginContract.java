/*
 * Pairs the login presenter, which receives the credentials, with the view callbacks it drives:
 * showing and hiding the loading dialog, opening a page and reporting errors.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountLogin;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface CloudAccountLoginContract {

    interface Presenter extends PauseResumable {
        void login(String username, String password);
    }

    interface View2 extends ResultCallback<Presenter> {
        void showLoadingDialog2();
        void navigateToPage(Class page);
        void hideLoading();
    }
}
