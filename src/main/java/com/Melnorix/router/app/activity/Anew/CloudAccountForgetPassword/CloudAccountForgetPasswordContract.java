/*
 * Pairs the reset presenter, which takes the entered account, with the view that opens the next
 * page with that account and turns the Next button on and off.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface CloudAccountForgetPasswordContract {

    interface ForgetPasswordPresenter extends PauseResumable {
        void requestReset(String account);
    }

    interface ForgetPasswordView extends ResultCallback<ForgetPasswordPresenter> {
        void openPageWithUsername(Class clazz, String account);
        void setNextEnabled(boolean isEnabled);
    }
}
