/*
 * Shows the third-party login screen and forwards each button tap to a presenter that performs the
 * QQ or Weibo login. onCreate inflates the layout, binds the two buttons and registers this
 * activity as their click listener. onClick switches on the tapped view's id to pick the presenter
 * call. It uses presenter without a null check, so initView must have assigned it before any
 * click.
 */
package com.Melnorix.router.app.activity.Anew.ThirdPartyLogin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.activity.Anew.ThirdPartyLogin.LoginContract.LoginPresenter;
import com.Melnorix.router.app.activity.Anew.ThirdPartyLogin.LoginContract.LoginView;

public class ThirdPartyLoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginView {

    @Bind(R.id.id_qq_login)
    Button mQQLoginBtn;

    @Bind(R.id.id_weibo_login)
    Button idWeiboLogin;

    /**
     * Must run after ButterKnife.bind, otherwise both button fields are still null.
     */
    private void setupViews() {
        //QQ登录入口
        mQQLoginBtn.setOnClickListener(this);
        //新浪微博登录入口
        idWeiboLogin.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    public void showError(int msgResId) {

    }

    @Override
    public void navigateTo(Class to) {

    }

    @Override
    public void setPresenter(LoginPresenter presenter) {

    }

    @Override
    public void onClick(View v) {
        // Only the two login ids are handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.id_qq_login:
                presenter.loginWithQQ();
                break;
            case R.id.id_weibo_login:
                presenter.loginWithWeibo();
                break;
        }
    }

    /** ------------------------- 生命周期 ------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_login);
        // Binding comes after setContentView so the buttons already exist in the view tree when
        // the generated ViewBinder looks them up.
        ButterKnife.bind(this);

        setupViews();
    }
}
