/*
 * Checks the typed credentials, stores the lowercased username and its password hash on the
 * inherited app object, and runs a cloud-account authentication through AuthAssignServerManager.
 * On success it saves the account to preferences and opens PersonalCenterActivity. On failure it
 * clears the app credentials and passes the error code to the view.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountLogin;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;

public class CloudAccountLoginPresenter extends BaseRequestHolder implements CloudAccountLoginContract.Presenter {

    /**
     * Receives the loading, navigation and error callbacks, and is fixed when the presenter is
     * constructed.
     */
    private final CloudAccountLoginContract.View2 view;

    public CloudAccountLoginPresenter(CloudAccountLoginContract.View2 view) {
        this.view = view;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void login(final String username, final String password) {
        int[] ids = new int[] {R.string.account, R.string.password};
        String[] values = new String[] {username, password};
        // The three checks run in order, and the first one that fails ends the attempt before any
        // credentials are stored or any network work starts.
        if (!InputValidator.validateFieldsNotEmpty(context, ids, values)) {
            return;
        }
        if (!InputValidator.isValidPhoneOrEmail(username)) {
            ToastUtil.showById(R.string.cloud_account_tip_username_invalid);
            return;
        }
        if (!InputValidator.isValidAdminPassword(password)) {
            ToastUtil.showById(R.string.cloud_account_tip_password_invalid);
            return;
        }
        app.setUserName(username.toLowerCase());
        app.setRouterPassword(AppUtils.hashPassword(username.toLowerCase(), password));
        view.showLoadingDialog2();
        SocketManagerAssignServer.getInstance().resetSocket();
        AuthAssignServerManager.getInstance().doAuth(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, false,
                new AuthAssignServerManager.OnAuthSuccessListener() {
                    @Override
                    public void onAuthSuccess() {
                        view.hideLoading();
                        // Saves the same lowercased name and hash that were set on app before
                        // doAuth, plus an empty icon value, so these preferences describe the
                        // account that just authenticated.
                        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir , "lastusername" , username.toLowerCase());
                        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount,  username.toLowerCase());
                        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass,  AppUtils.hashPassword(username.toLowerCase(), password));
                        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoIcon,  "");
                        Logger2.debug("debug", "AuthSuccess");
                        view.navigateToPage(PersonalCenterActivity.class);
                    }

                    @Override
                    public void onAuthFailed(int error) {
                        view.hideLoading();
                        // Clears the credentials set before doAuth, so a failed attempt leaves no
                        // account on app.
                        app.setUserName("");
                        app.setRouterPassword("");
                        view.showError(error);
                    }
                });
    }
}
