/*
 * Runs the screen where a cloud account, whose username comes from the intent, enters an SMS code
 * and a new password twice. onCreate binds the views, reads the username and starts a 120-second
 * countdown that keeps the send-code button disabled until it expires. The three text fields drive
 * whether the confirm button is enabled. Clicks go to the presenter, which calls back into
 * showLoading, hideLoading, showError, showModifyError, startCountdown and navigateTo. The
 * countdown subscription is shared state, and the back, navigation and destroy paths each
 * unsubscribe it before the screen goes away.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.FontSizeWatcher;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.ToastUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CloudAccountResetPhonePasswordActivity extends BaseActivity<CloudAccountResetPhonePasswordContract.Presenter>
        implements View.OnClickListener, CloudAccountResetPhonePasswordContract.View2 {

    @Bind(R.id.btn_back) ImageButton backBtn;
    @Bind(R.id.tv_save) TextView saveBtn;
    @Bind(R.id.header_title) TextView headerTitle;
    @Bind(R.id.cloud_account_reset_phone_tv_auth_code) TextView authCodeTipTv;
    @Bind(R.id.cloud_account_reset_phone_btn_send_code) Button sendCodeBtn;
    @Bind(R.id.cloud_account_reset_phone_password_et_va_code) EditText authCodeEt;
    @Bind(R.id.cloud_account_reset_phone_password_et_new_password) DisplayPasswordEditText newPasswordEt;
    @Bind(R.id.cloud_account_reset_phone_password_et_confirm_password) DisplayPasswordEditText confirmPasswordEt;
    @Bind(R.id.cloud_account_reset_phone_password_btn_confirm) Button confirmBtn;

    /**
     * Created lazily by showLoading and reused for every later request.
     */
    Dialog loadingDialog;
    /**
     * Seconds left before a resend is allowed. It drops by one on each tick and goes back to 120
     * when the countdown ends.
     */
    private int countdownSeconds = 120;
    /**
     * Kept so the countdown can be stopped from inside its own tick and from each exit path.
     */
    private Subscription countdownSubscription;
    /**
     * Username from the intent extra. It is shown after the tip text and sent lowercased to the
     * presenter.
     */
    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_account_reset_phone_password);
        ButterKnife.bind(this);

        username = getIntent().getStringExtra("username");

        initViews();
        // Starting the countdown here means the send-code button begins disabled and becomes
        // usable only after the first full countdown.
        startCountdown();
    }

    private void initViews() {
        backBtn.setOnClickListener(this);
        saveBtn.setVisibility(View.GONE);
        headerTitle.setText(R.string.resetphone_headertitle_forgetpassword);
        sendCodeBtn.setOnClickListener(this);
        sendCodeBtn.setEnabled(false);
        confirmBtn.setOnClickListener(this);
        // Each of the three watchers gets updateConfirmButtonState as its callback, so the confirm
        // button follows all three fields together.
        newPasswordEt.addTextChangedListener(new FontSizeWatcher(newPasswordEt, 16, 20,
                () -> updateConfirmButtonState()));
        confirmPasswordEt.addTextChangedListener(new FontSizeWatcher(confirmPasswordEt, 16, 20,
                () -> updateConfirmButtonState()));
        authCodeEt.addTextChangedListener(new FontSizeWatcher(authCodeEt, 16, 20,
                () -> updateConfirmButtonState()));
        authCodeTipTv.setText(getString(R.string.resetphone_tip_phoneauth) + username);
    }

    /**
     * Enables confirm only when the code, the new password and the confirmation are all non-empty.
     * For example, with a code and a new password typed but an empty confirmation, it stays
     * disabled. Content rules are left to the presenter.
     */
    private void updateConfirmButtonState() {
        if (TextUtils.isEmpty(authCodeEt.getText().toString()) ||
                TextUtils.isEmpty(confirmPasswordEt.getText().toString()) ||
                TextUtils.isEmpty(newPasswordEt.getText().toString())) {
            confirmBtn.setEnabled(false);
        } else {
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    protected void initView() {
        // Creates the presenter with this activity as its view; onClick uses the presenter field,
        // so this must run before any click is handled.
        presenter = new ResetPhonePasswordPresenter(this);
    }

    @Override
    public void showError(int errorCode) {
        ErrorDialogs.handleResponseCode(this, errorCode);
    }

    @Override
    public void setViewEnabled(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
    }

    /**
     * Empty, because the presenter is assigned in initView rather than through this callback.
     */
    @Override
    public void setPresenter(CloudAccountResetPhonePasswordContract.Presenter p) {
    }

    /**
     * Stops the countdown before finishing, so no tick updates sendCodeBtn on a finished activity.
     */
    @Override
    public void navigateTo(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        finish();
    }

    @Override
    public void showModifyError(int errorCode) {
        // Falls back to a generic modify-failed toast when ErrorDialogs reports that it did not
        // handle the code.
        if (!ErrorDialogs.handleResponseCode(this, errorCode)) {
            ToastUtil.showById(R.string.cloud_account_reset_password_tip_modify_failed);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(this,
                    getString(R.string.cloud_account_reset_password_tip_modifying_wait));
        }
        // Skipped once the activity is finishing, so no dialog appears over a closing screen.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void startCountdown() {
        // Ticks every second and delivers on the main thread, which the setText calls need.
        countdownSubscription = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {
                            // Pre-decrement: starting from 120, the first tick shows 119 and the
                            // 120th tick shows 0, which is at once replaced by the resend label.
                            sendCodeBtn.setText(
                                    getString(R.string.cloud_account_reset_password_tip_resend_va_code_wait,
                                            --countdownSeconds));
                            // At zero the subscription stops itself, the counter goes back to 120
                            // for the next send, and the button is enabled again.
                            if (countdownSeconds <= 0) {
                                sendCodeBtn.setText(getString(R.string.cloud_account_reset_password_btn_resend_va_code));
                                countdownSubscription.unsubscribe();
                                countdownSeconds = 120;
                                sendCodeBtn.setEnabled(true);
                            }
                        },
                        error -> {
                            // countdownSeconds is not reset on this path, so a restart continues
                            // from the current value; a failure at 40 carries on with 39.
                            if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                                countdownSubscription.unsubscribe();
                            }
                            startCountdown(); // Retry countdown on error
                        }
                );
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before showLoading ever created the dialog.
        if (!isFinishing() && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown before leaving, so its ticks no longer update this screen.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.cloud_account_reset_phone_btn_send_code:
                // Send-code checks the network here, while confirm leaves that check to the
                // presenter's resetPassword.
                if (!AppUtils.isNetworkAvailable(context)) {
                    ToastUtil.showById(R.string.network_not_available);
                    break;
                }
                // The username is lowercased on both requests, so sending the code and matching it
                // use the same form.
                presenter.sendSmsCode(sendCodeBtn, username.toLowerCase());
                break;
            case R.id.cloud_account_reset_phone_password_btn_confirm:
                presenter.resetPassword(confirmBtn, username.toLowerCase(),
                        newPasswordEt.getEditableText().toString(),
                        confirmPasswordEt.getEditableText().toString(),
                        authCodeEt.getEditableText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Covers exits that skip both back and navigateTo, using the same guard as the other exit
        // paths.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
