/*
 * Pairs the phone sign-up presenter with its view: the view forwards sendCode and register, and
 * the presenter answers through button, countdown, popup and error calls.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterPhone;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public interface PhoneRegisterContract {
    /**
     * 对Presenter进行抽象，通过onStart和onStop控制生命周期
     */
    interface PhonePresenterContract extends PauseResumable {
        void sendCode(String phone);
        void register(String phone, String pwd,  String code);
    }

    /**
     * 对view进行抽象
     */
    interface PhoneView extends ResultCallback<PhonePresenterContract> {
        /**
         * Called once an SMS code has been sent successfully.
         */
        void startCountdown();
        void setSendCodeEnabled(boolean enabled);
        void setSignEnabled(boolean enabled);
        void showRegisterSuccess();
        void showRegisterError(int errorCode);
        void showLoggingIn();
        void hideTip();
    }
}
