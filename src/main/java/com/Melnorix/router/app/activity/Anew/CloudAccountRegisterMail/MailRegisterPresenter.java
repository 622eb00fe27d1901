/*
 * Checks an email-and-password sign-up and sends it to the cloud service, reporting to a view
 * through the contract. The constructor hands the view this presenter. registerByEmail checks in
 * order for a network, empty fields, email format and then password rules. It stops with a toast
 * at the first check that fails. Only when all pass does it disable the sign button, show loading
 * and send the request.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class MailRegisterPresenter extends BaseRequestHolder implements CloudAccountRegisterMailContract.CloudAccountRegisterMailPresenter {
    final CloudAccountRegisterMailContract.CloudAccountRegisterMailView view;


    /**
     * Gives the view this presenter right away through setPresenter, so the view never builds one
     * itself.
     */
    public MailRegisterPresenter(CloudAccountRegisterMailContract.CloudAccountRegisterMailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    //邮箱注册
    @Override
    public void registerByEmail(String email, String password) {
        if (!AppUtils.isNetworkAvailable(context)) {
            ToastUtil.showById(R.string.network_not_available);
        } else {
            // When validateFieldsNotEmpty returns false, this method does nothing more.
            if (InputValidator.validateFieldsNotEmpty(context, new int[]{R.string.email
                    , R.string.password}, new String[]{email, password})) {
                if (!InputValidator.isValidEmail(email)) {
                    ToastUtil.showById(R.string.cloud_account_tip_email_invalid);
                } else if (!InputValidator.isValidAdminPassword(password)) {
                    ToastUtil.showById(R.string.cloud_account_tip_password_invalid);
                } else {
                    // Sign is switched off before the request so a second tap cannot send a
                    // duplicate; both callbacks switch it back on and hide loading.
                    view.setSignEnabled(false);
                    view.showLoading();
                    String locale = AppUtils.getLocale();
                    Logger2.debug("系统语言：",locale);
                    // The password is not sent as typed: AppUtils.hashPassword combines it with
                    // the email first, and the device locale is passed along.
                    requestService.cloudVaEmailReq(email, AppUtils.hashPassword(email, password), 1 ,locale, new ICompletionListener() {
                        @Override
                        public void onFailure(int errCode) {
                            view.setSignEnabled(true);
                            view.hideLoading();
                            view.showError(errCode);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            //注册成功之后跳转到RecoverPassword页面
                            view.setSignEnabled(true);
                            view.hideLoading();
                            view.navigateTo(RecoverPasswordActivity.class);
                        }
                    });
                }
            }
        }
    }

    /**
     * resume and pause are required by the contract but have no work to do here.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
