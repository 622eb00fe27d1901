/*
 * Carries out the two server requests behind the reset screen: sending an SMS code, and submitting
 * the new password together with that code. Each method first disables the button that triggered
 * it through the view, and every failure path re-enables it. Requests use the requestService and
 * context inherited from BaseRequestHolder, and their results come back through
 * ICompletionListener callbacks that drive the view. A successful reset resets the socket manager
 * and sends the user to the login screen.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword;

import android.view.View;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

public class ResetPhonePasswordPresenter extends BaseRequestHolder
        implements CloudAccountResetPhonePasswordContract.Presenter {
    /**
     * The activity; every UI change goes through it.
     */
    private final CloudAccountResetPhonePasswordContract.View2 view;

    public ResetPhonePasswordPresenter(CloudAccountResetPhonePasswordContract.View2 view) {
        this.view = view;
    }

    /**
     * No lifecycle work, so pause and resume are both empty.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    // 发送授权码验证流程
    @Override
    public void sendSmsCode(final View button, final String username) {
        // Disabled while the request runs. On success it stays disabled, because the restarted
        // countdown re-enables it when it reaches zero.
        view.setViewEnabled(button, false);
        //  发送短信请求
        requestService.cloudVaSmsReq(username, 3, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult response) {
                ToastUtil.showToast(context.getResources().getString(R.string.cloud_account_tip_verif_code_send, username));
                view.startCountdown();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
                view.setViewEnabled(button, true);
            }
        });
    }

    @Override
    public void resetPassword(final View button, final String account, String newPassword, String reNewPassword,
                              String verifyCode) {
        view.setViewEnabled(button, false);
        // Checked before validation, so an offline attempt re-enables the button and stops with a
        // toast.
        if (!AppUtils.isNetworkAvailable(context)) {
            view.setViewEnabled(button, true);
            ToastUtil.showById(R.string.network_not_available);
            return;
        }
        // 输入合法性检查
        int[] hints = {R.string.cloud_account_reset_password_hint_new_password,
                R.string.cloud_account_reset_password_hint_cfm_pwd,
                R.string.cloud_account_hint_verif_code};
        // Matches hints by index, so each value is paired with the hint at the same position when
        // checking for empty fields.
        String[] values = {newPassword, reNewPassword, verifyCode};

        // Checks run in this order and stop at the first failure, each one re-enabling the button:
        // code format, empty fields, password rule, then match. For example, two different
        // passwords that each pass the rule reach the last branch and show the not-same toast.
        if (!InputValidator.isValidVerifyCode(verifyCode)) {
            view.setViewEnabled(button, true);
            ToastUtil.showById(R.string.cloud_account_tip_va_code_invalid);
        } else if (!InputValidator.validateFieldsNotEmpty(context, hints, values)) {
            view.setViewEnabled(button, true);
        } else if (!InputValidator.isValidAdminPassword(newPassword)) {
            view.setViewEnabled(button, true);
            ToastUtil.showById(R.string.cloud_account_tip_password_invalid);
        } else if (!newPassword.equals(reNewPassword)) {
            view.setViewEnabled(button, true);
            ToastUtil.showById(R.string.pwd_not_same);
        } else {
            // Loading is shown only after every check has passed, so no early return leaves a
            // dialog to hide.
            view.showLoading();
            // 调用重制密码接口
            requestService.cloudVaSmsMatchReq(account, AppUtils.hashPassword(account, newPassword),verifyCode,3, new ICompletionListener() {

                @Override
                public void onFailure(int errorCode) {
                    // The button and the dialog are restored before the error is shown, so the
                    // user can retry at once.
                    view.setViewEnabled(button, true);
                    view.hideLoading();
                    view.showModifyError(errorCode);
                }

                @Override
                public void onSuccess(BaseResult response) {
                    // Hide loading before navigateTo. hideLoading does nothing once
                    // isFinishing() is true, and that method calls finish().
                    view.setViewEnabled(button, true);
                    view.hideLoading();
                    SocketManagerAssignServer.getInstance().resetSocket();
                    ToastUtil.showById(R.string.cloud_account_reset_password_tip_modify_success);
                    // navigateTo also stops the countdown and finishes the activity, so this call
                    // comes last.
                    view.navigateTo(CloudAccountLoginActivity.class);
                }
            });
        }
    }
}
