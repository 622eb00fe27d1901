package com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword;

import android.view.View;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

// 重置密码授权码接口
public interface CloudAccountResetPhonePasswordContract {
    /**
     * View side. startCountdown starts the resend countdown, and setViewEnabled lets the
     * presenter lock the button that started a request.
     */
    interface View2 extends ResultCallback<CloudAccountResetPhonePasswordContract.Presenter> {
        void setViewEnabled(View view, boolean isEnabled);

        void showModifyError(int errorCode);

        void showLoading();

        void startCountdown();

        void hideLoading();
    }

    //      重置密码授权码presenter
    interface Presenter extends PauseResumable {
        /**
         * The activity passes the username already lowercased.
         */
        void sendSmsCode(View view, String username);

        void resetPassword(View view, String username, String newPassword,
                           String confirmPassword, String verifyCode);
    }
}
