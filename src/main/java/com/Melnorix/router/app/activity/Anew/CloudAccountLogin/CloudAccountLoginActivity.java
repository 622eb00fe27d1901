/*
 * Runs the cloud account login screen: it wires the bound views, keeps the login button enabled
 * only while both fields hold non-blank text, and hands the typed credentials to a
 * CloudAccountLoginPresenter created in initView. The presenter calls back through the View2
 * methods: showLoadingDialog2 shows the loading dialog and starts a 10-second timer, hideLoading
 * closes it, navigateToPage opens the next screen and showError turns an error code into a toast
 * or dialog. The dialog and the timer subscription are the state shared between these callbacks.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountLogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword.CloudAccountForgetPasswordActivity;
import com.Melnorix.router.app.activity.Anew.CloudAccountRegister.CloudAccountRegisterActivity;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.GuideDisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.network.net.CommonKeyValue;
import com.Melnorix.router.network.net.Constants;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * A login screen.
 */
public class CloudAccountLoginActivity extends BaseActivity<CloudAccountLoginContract.Presenter>
        implements View.OnClickListener, CloudAccountLoginContract.View2{

    @Bind(R.id.btn_back)
    ImageButton backBtn;

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Bind(R.id.tv_save)
    TextView saveBtn;

    @Bind(R.id.cloud_account_login_et_username)
    CleanableEditText usernameEt;

    @Bind(R.id.cloud_account_login_et_password)
    GuideDisplayPasswordEditText passwordEt;

    @Bind(R.id.cloud_account_login_btn_login)
    Button loginBtn;

    @Bind(R.id.cloud_account_login_tv_forget_password)
    TextView forgetPasswordTv;

    @Bind(R.id.cloud_account_login_tv_register)
    TextView registerTv;

    /**
     * Recomputed by both text watchers, and true only when the trimmed username and the trimmed
     * password are both non-empty.
     */
    private boolean canLogin;

    /**
     * Created once in initViews and reused for every login attempt; it is shown and closed only
     * through showLoadingDialog2, hideLoading and onDestroy.
     */
    private Dialog dialog;

    private boolean isZh;

    /**
     * Holds the latest timer so that starting a new one can cancel the one before; null until the
     * loading dialog is first shown.
     */
    private Subscription timeoutSubscription;

    /**
     * 是否能够点击登录按钮
     */
    private void setNextEnabled(boolean canNext) {
        if (canNext) {
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setEnabled(false);
        }
    }

    private void initViews() {
        isZh = AppUtils.getCurrentLanguage().equals("zh");

        backBtn.setOnClickListener(this);
        headerTitle.setText(R.string.cloudaccount_btn_login);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText(R.string.cloud_account_register);
        saveBtn.setTypeface(Typeface.DEFAULT_BOLD);
        saveBtn.setTextColor(getResources().getColor(R.color.second_title_font_color));

        loginBtn.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);

        AppUtils.clearRouterCache();

        usernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the field's current text rather than s, and uses size 16 while it is
                // empty and 20 once it holds any character, spaces included.
                if(usernameEt.getText().length() == 0) {
                    usernameEt.setTextSize(16);
                } else {
                    usernameEt.setTextSize(20);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: username "a" with password "   " gives false, because the password
                // trims to empty here, so the button stays disabled.
                canLogin = !TextUtils.isEmpty(usernameEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(passwordEt.getText().toString().trim());
                setNextEnabled(canLogin);
            }
        });

        passwordEt.setTypeface(Typeface.DEFAULT);
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(passwordEt.getText().length() == 0) {
                    passwordEt.setTextSize(16);
                } else {
                    passwordEt.setTextSize(20);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same rule as the username watcher, so whichever field changes last sets
                // the button from the state of both fields.
                canLogin = !TextUtils.isEmpty(usernameEt.getText().toString().trim()) &&
                        !TextUtils.isEmpty(passwordEt.getText().toString().trim());
                setNextEnabled(canLogin);
            }
        });

        String lastUsername = PrefsUtils.getPref("cloud_login", "lastusername");
        // Setting the text fires the username watcher; the password is still empty, so canLogin
        // stays false and a restored username alone never enables login.
        usernameEt.setText(lastUsername);

        // Built before any click can reach the presenter, so showLoadingDialog2 and hideLoading
        // find it non-null once the screen is set up.
        dialog = LoadingDialog.createLoadingDialog(context, getString(R.string.cloud_account_login_tip_loading));

        // 去掉缓存信息
        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoAccount, "");
        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.CloudInfoPass, "");
        PrefsUtils.putPref(CommonKeyValue.CloudInfoDir, CommonKeyValue.ThridNiceName, "");
    }


    // Dismisses the loading dialog on the main thread after 10 seconds.
    private void startTimeout() {

        // hideLoading checks isShowing, so a timer that fires after auth has already
        // closed the dialog does nothing.
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
        }
        // Observable.timer emits a single value after 10000 ms on a background scheduler, and
        // observeOn moves delivery to the main thread because hideLoading works on the dialog.
        timeoutSubscription = Observable.timer(10000L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1(){
                    public void onTimeout(Long timeout) {
                        hideLoading();
                    }

                    @Override
                    public void call(Object t) {
                        onTimeout((Long) t);
                    }
                });
    }

    @Override
    protected void initView() {
        presenter = new CloudAccountLoginPresenter(this);
    }

    /**
     * Does nothing, because the presenter field is assigned in initView instead.
     */
    @Override
    public void setPresenter(CloudAccountLoginContract.Presenter presenter) {

    }

    @Override
    public void navigateTo(Class page){
        // Starts the page on top of this one without finishing this activity or passing any
        // extras.
        Intent intent = new Intent(CloudAccountLoginActivity.this,page);
        startActivity(intent);
    }

    @Override
    public void navigateToPage(Class page) {
        navigateTo(page);
    }

    @Override
    public void hideLoading() {
        // Also skips the dismiss when the activity is finishing, so a late callback does not touch
        // a dialog that is being torn down.
        if(dialog != null && dialog.isShowing() && !isFinishing())
            dialog.dismiss();
    }

    @Override
    public void onBackPressed(){
        // The default handling finishes this activity, and PersonalCenterActivity is then still
        // started, so both the back key and the header back button land on that screen.
        super.onBackPressed();
        navigateTo(PersonalCenterActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:      //注册
                navigateTo(CloudAccountRegisterActivity.class);
                break;
            case R.id.cloud_account_login_btn_login:   //登录
                // The username is trimmed but the password is sent as typed, so spaces around the
                // password reach the presenter's checks.
                presenter.login(usernameEt.getText().toString().trim(), passwordEt.getText().toString());
                break;
            case R.id.cloud_account_login_tv_forget_password:   //忘记密码
                navigateTo(CloudAccountForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cloud_accout_login);
        // Binding must come after setContentView and before initViews, which uses every bound
        // field.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before super.onDestroy keeps a dialog window from staying attached to
        // a destroyed activity.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showError(int errCode) {
        // The auth-failure code is that enum constant's ordinal offset by 9000, so reordering
        // ResponseCode changes which errCode matches here.
        if (Constants.ResponseCode.ERR_AUTH_FAILED.ordinal() + 9000 == errCode) {
            ToastUtil.showById(R.string.auth_failed);
        } else if (!ErrorDialogs.handleResponseCode((Activity) context, errCode)) {
            if (4098 == errCode || 4097 == errCode) {
                ToastUtil.showById(R.string.cloud_account_login_tip_loading_failure);
            }
        }
    }

    @Override
    public void showLoadingDialog2() {
        // Shows the dialog and starts the timer only when the dialog is not already showing, so a
        // second call during one attempt does not restart the 10-second timer.
        if(dialog != null && !dialog.isShowing() && !isFinishing()) {
            dialog.show();
            startTimeout();
        }
    }
}
