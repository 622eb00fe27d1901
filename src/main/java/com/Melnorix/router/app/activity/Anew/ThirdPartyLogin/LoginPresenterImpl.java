package com.Melnorix.router.app.activity.Anew.ThirdPartyLogin;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.ToastUtil;

/**
 * Stands in for the QQ and Weibo sign-in SDKs, which this build does not have: both logins report
 * that the service is unavailable.
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    public LoginPresenterImpl(LoginContract.LoginView view) {
    }

    @Override
    public void loginWithQQ() {
        ToastUtil.showById(R.string.third_party_login_unavailable);
    }

    @Override
    public void loginWithWeibo() {
        ToastUtil.showById(R.string.third_party_login_unavailable);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
