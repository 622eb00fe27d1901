/*
 * Validates the admin password form and, if it passes, sends one password update request. The
 * checks run in order: the current password unless skipped, then the new and confirm fields, the
 * new password's format, and whether the two match. The first failing check stops the process. On
 * success the listener saves the new password, updates the password state and closes the screen.
 * On failure it shows a toast and passes the code to showError.
 */
package com.Melnorix.router.app.activity.Anew.AdminPassword;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Main.MainActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class AdminPasswordPresenter extends BaseRequestHolder implements AdminPasswordContract.Presenter {

    private final AdminPasswordContract.View2 view;

    public AdminPasswordPresenter(AdminPasswordContract.View2 view) {
        this.view = view;
    }

    @Override
    public void changePassword(boolean currPwdLayoutVisible, String currPwd, String newPwd, String cfmPwd) {


        // Each label array pairs by index with its value array for validateFieldsNotEmpty.
        int[] currPwdLabels = {R.string.modify_router_pwd_curr_pwd};
        int[] newPwdLabels = {R.string.modify_router_pwd_new_pwd, R.string.modify_router_pwd_cfm_pwd};
        String[] currPwdValues = {currPwd};
        String[] newPwdValues = {newPwd, cfmPwd};


        // Passing true for currPwdLayoutVisible skips the current-password check. The next if is
        // the only statement this one governs, so a failed empty check ends the method with
        // nothing sent.
        if (currPwdLayoutVisible || InputValidator.validateFieldsNotEmpty(context, currPwdLabels, currPwdValues))
            if (InputValidator.validateFieldsNotEmpty(context, newPwdLabels, newPwdValues)) {
                if (!InputValidator.isValidAdminPassword(newPwd)) {
                    ToastUtil.showById(R.string.modify_router_pwd_tip_password_invalid);
                } else if (!newPwd.equals(cfmPwd)) {
                    ToastUtil.showById(R.string.pwd_not_same);
                } else {
                    view.showLoading();
                    // Sent for the account named admin. currPwd is passed even when its check was
                    // skipped, so it may be empty.
                    requestService.requestUpdatePwd("admin", currPwd, newPwd, new ICompletionListener() {
                        @Override
                        public void onSuccess(BaseResult data) {
                            view.hideLoading();
                            ToastUtil.showById(R.string.save_successfully);
                            // Saves the new password in the login preferences under
                            // app.getBaseInfo().sn, before the screen closes.
                            PrefsUtils.putPref("login", app.getBaseInfo().sn, newPwd);
                            view.navigateTo(MainActivity.class);
                            // An empty new password sets state 1 and anything else sets 0;
                            // initViews reads this state to show or hide the current-password row.
                            app.setPasswordState(newPwd.equals("") ? 1 : 0);
                        }

                        @Override
                        public void onFailure(int errCode) {
                            // Code 1 gets the wrong-login-password toast and every other code gets
                            // the generic save-failed toast. Either way, the dialog is hidden
                            // before the code is passed to showError.
                            if (errCode == 1) {
                                ToastUtil.showById(R.string.modify_router_pwd_tip_login_passwd_error);
                            } else {
                                ToastUtil.showById(R.string.save_failed);
                            }
                            view.hideLoading();
                            view.showError(errCode);
                        }
                    });
                }
            }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }




}
