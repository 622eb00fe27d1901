/*
 * Validates the entered account and starts the matching reset flow. requestReset checks that the
 * field is not empty and resets the assign-server socket. It then sends an SMS request for a valid
 * phone number or an email request for a valid email address. Success opens the phone or email
 * reset page with the account. Every failure path sets the view's Next button enabled again so the
 * user can retry.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetEmailActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword.CloudAccountResetPhonePasswordActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

public class ForgetPasswordPresenterImpl extends BaseRequestHolder  implements CloudAccountForgetPasswordContract.ForgetPasswordPresenter {
    private final CloudAccountForgetPasswordContract.ForgetPasswordView view;

    public ForgetPasswordPresenterImpl(CloudAccountForgetPasswordContract.ForgetPasswordView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void requestReset(final String account) {
        // Parallel arrays: the hint at each index is paired with the field at the same index when
        // checking for empty input.
        int[] hints = {
                R.string.cloud_account_forget_password_account_hint,
        };
        String[] fields = {
                account,
        };
        if (InputValidator.validateFieldsNotEmpty(context, hints, fields)) {
            SocketManagerAssignServer.getInstance().resetSocket();
            // The phone check runs first, so input that passes both checks takes the SMS path.
            if (InputValidator.isValidPhoneNumber(account)) {
                requestSmsReset(account);
            } else if (InputValidator.isValidEmail(account)) {
                String local = AppUtils.getLocale();
                requestService.cloudVaEmailReq(account, "", 3, local, new ICompletionListener() {
                    @Override
                    public void onFailure(int errorCode) {
                        view.setNextEnabled(true);
                        view.showError(errorCode);
                        // For these two codes a loading-failure toast is shown on top of
                        // showError.
                        if(4098 == errorCode || 4097 == errorCode) {
                            ToastUtil.showById(R.string.cloud_account_login_tip_loading_failure);
                        }

                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // Next stays disabled here; onResume enables it again if the user comes
                        // back to this screen.
                        view.openPageWithUsername(CloudAccountResetEmailActivity.class, account);
                    }
                });
            } else {
                view.setNextEnabled(true);
                ToastUtil.showById(R.string.cloud_account_forget_password_tip_account_invalid);
            }
        }
        else {
            view.setNextEnabled(true);
        }
    }

    /**
     * On success the account is stored as the app's user name before the phone reset page opens;
     * the email path does not store it.
     */
    public void requestSmsReset(final String account) {
        requestService.cloudVaSmsReq(account, 3, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.setNextEnabled(true);
                view.showError(errorCode);
                if(4098 == errorCode || 4097 == errorCode) {
                    ToastUtil.showById(R.string.cloud_account_login_tip_loading_failure);
                }
                else if(errorCode == 9011) {
                    app.setUserName(account);
                    view.openPageWithUsername(CloudAccountResetPhonePasswordActivity.class, account);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                app.setUserName(account);
                view.openPageWithUsername(CloudAccountResetPhonePasswordActivity.class, account);
            }
        });
    }

}
