/*
 * Phone sign-up screen: collects a phone number, password and SMS code, forwards button taps to
 * PhoneRegisterPresenter and carries out the view calls the presenter makes back. The send-code
 * button runs a 120-second RxJava countdown, shared through countdownSeconds and
 * countdownSubscription. The sign button is enabled only while the fields pass
 * updateSignButtonState's check. After a successful registration the presenter calls
 * showRegisterSuccess, showLoggingIn and navigateTo on timers, and this class shows, updates and
 * dismisses LoadingPopup before it opens the next activity.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterPhone;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.Mesh.dialog.LoadingPopup;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.FontSizeWatcher;

import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 用户注册
 *
 */
public class CloudAccountRegisterPhoneFragment extends BaseFragment implements View.OnClickListener, PhoneRegisterContract.PhoneView {
    /**
     * Seconds left on the send-code countdown. Ticks pre-decrement it, and it goes back to 120
     * when the count reaches zero, when the countdown errors, or when the view is destroyed.
     */
    private int countdownSeconds = 120;
    private boolean countingDown = false;
    /**
     * Holds the running interval so the tick itself, navigateTo and onDestroyView can stop it.
     */
    public Subscription countdownSubscription;
    /**
     * 手机号
     */
    @Bind(R.id.cloud_account_register_et_mobile)
    CleanableEditText mobileEt;
    /**
     * 输入密码
     */
    @Bind(R.id.cloud_account_register_et_password)
    DisplayPasswordEditText passwordEt;
    /**
     * 输入验证码
     */
    @Bind(R.id.cloud_account_register_et_va_code)
    EditText vaCodeEt;
    /**
     * 发送验证码
     */
    @Bind(R.id.cloud_account_register_btn_send_code)
    Button sendCodeBtn;
    /**
     * 注册
     */
    @Bind(R.id.cloud_account_register_btn_sign)
    Button signBtn;

    private PhoneRegisterContract.PhonePresenterContract presenter;

    private Dialog loadingDialog;

    public CloudAccountRegisterPhoneFragment() {
        // PhoneRegisterPresenter's constructor calls setPresenter(this), so presenter ends up
        // assigned twice to the same instance.
        presenter = new PhoneRegisterPresenter(this);
    }

    InputFilter passwordFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // By InputFilter's contract, returning "" drops the whole inserted text and null keeps
            // it unchanged, so a paste containing a single rejected character inserts nothing.
            if (AppUtils.containsInvalidChars(source.toString())) return "";
            return null;
        }
    };

    /**
     * 消息0：倒计时减一，结束时取消TimerTask并恢复按钮
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj must be the TimerTask driving the ticks, because it is cancelled
                    // once the count reaches zero.
                    if (!getActivity().isFinishing()) {
                        sendCodeBtn.setText(getString(R.string.cloud_account_register_by_num_tip_obtain_verif_code_wait, --countdownSeconds));
                    }
                    if (countdownSeconds <= 0) {
                        sendCodeBtn.setText(R.string.cloud_account_register_by_num_btn_obtain_verif_code);
                        ((TimerTask) msg.obj).cancel();
                        sendCodeBtn.setEnabled(true);
                        //重置倒计时
                        countdownSeconds = 120;
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.new_layout_cloud_account_register_phone;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sendCodeBtn.setOnClickListener(this);
        signBtn.setOnClickListener(this);

        passwordEt.setTypeface(Typeface.DEFAULT);
        passwordEt.setFilters(new InputFilter[]{passwordFilter});
        // Each of the three watchers calls updateSignButtonState on every change, so the sign
        // button is recomputed whenever any field changes.
        passwordEt.addTextChangedListener(new FontSizeWatcher(passwordEt, 16, 20, new FontSizeWatcher.OnTextChangedCallback() {
            @Override
            public void onChanged() {
                updateSignButtonState();
            }
        }));
        mobileEt.addTextChangedListener(new FontSizeWatcher(mobileEt, 16, 20, new FontSizeWatcher.OnTextChangedCallback() {
            @Override
            public void onChanged() {
                updateSignButtonState();
            }
        }));

        vaCodeEt.addTextChangedListener(new FontSizeWatcher(vaCodeEt, 16, 20, new FontSizeWatcher.OnTextChangedCallback() {
            @Override
            public void onChanged() {
                updateSignButtonState();
            }
        }));

        loadingDialog = LoadingDialog.createLoadingDialog(activity, getString(R.string.cloud_account_login_tip_loading));

    }

    private void updateSignButtonState() {
        // Sign is enabled only for a password of six or more characters plus a non-empty number
        // and code. For example, a five-character password like "abc12" keeps it disabled even
        // with the other two fields filled. This only gates the button; the presenter validates
        // again on click.
        if (passwordEt.getText().toString().length() < 6 || TextUtils.isEmpty(mobileEt.getText().toString()) || TextUtils.isEmpty(vaCodeEt.getText().toString())) {
            signBtn.setEnabled(false);
        } else {
            signBtn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloud_account_register_btn_send_code:
                // For send-code the number is lowercased but not trimmed, while the sign branch
                // trims and lowercases it; the password and code are passed exactly as typed.
                presenter.sendCode(mobileEt.getEditableText().toString().toLowerCase());
                break;
            case R.id.cloud_account_register_btn_sign:
                presenter.register(mobileEt.getEditableText().toString().trim().toLowerCase(), passwordEt.getEditableText().toString(), vaCodeEt.getEditableText().toString());
                break;

        }
    }




    @Override
    public void startCountdown() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");

        // The button stays disabled for the whole countdown, so no new code can be requested until
        // it ends.
        countingDown = true;
        // Skipped when the view is already unbound, in which case no countdown starts.
        if (sendCodeBtn != null) {
            sendCodeBtn.setEnabled(false);
            //开启定时器
            countdownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    //时间间隔每一秒事件触发一次
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            //等待回收提示
                            sendCodeBtn.setText(getString(R.string.cloud_account_register_by_num_tip_obtain_verif_code_wait, --countdownSeconds));
                            // Because of the pre-decrement, the first tick, one second in, shows
                            // 119, and the 120th tick reaches 0. At that point the normal label
                            // replaces the wait text and the subscription ends, about two minutes
                            // after the start.
                            if (countdownSeconds <= 0) {
                                countdownSubscription.unsubscribe();
                                sendCodeBtn.setEnabled(true);
                                sendCodeBtn.setText(R.string.cloud_account_register_by_num_btn_obtain_verif_code);
                                //重置倒计时
                                countdownSeconds = 120;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On an error the button is re-enabled and the counter reset, so a new
                            // code can be requested at once.
                            Logger2.debug("throwable", "throwable+有异常");
                            if (sendCodeBtn != null) {
                                sendCodeBtn.setEnabled(true);
                                sendCodeBtn.setText(R.string.cloud_account_register_by_num_btn_obtain_verif_code);
                            }
                            //重置倒计时
                            countdownSeconds = 120;
                        }
                    });
        }
    }

    @Override
    public void showError(int errorCode) {
        if (getActivity() != null) {
            ErrorDialogs.handleResponseCode(getActivity(), errorCode);
        }
    }

    @Override
    public void setPresenter(PhoneRegisterContract.PhonePresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateTo(Class clazz) {
        // Stops the countdown first so no tick writes to the button while the screen is leaving.
        if (countdownSubscription != null) {
            if (!countdownSubscription.isUnsubscribed())
                countdownSubscription.unsubscribe();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            LoadingPopup.dismiss();
        }
        // After a 1.2 s pause the target activity starts and this one finishes; getActivity() is
        // checked again because the fragment may detach during the wait.
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent(getActivity(), clazz);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });


    }

    @Override
    public void setSendCodeEnabled(boolean enabled) {
        if (sendCodeBtn != null) {
            sendCodeBtn.setEnabled(enabled);
        }
    }

    @Override
    public void showRegisterSuccess() {
        // The popup appears 500 ms after the call, and only if the activity is still alive then.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            LoadingPopup.show(activity, getActivity().getWindow().getDecorView(),
                                    R.string.recover_register_success);
                        }
                    }
                });
    }


    @Override
    public void showRegisterError(int errorCode) {
        // Falls back to a generic failure toast when ErrorDialogs reports it did not handle the
        // code; showError has no such fallback.
        if (getActivity() != null) {
            boolean handled = ErrorDialogs.handleResponseCode(getActivity(), errorCode);
            if (!handled) {
                ToastUtil.showById(R.string.cloud_account_tip_register_failed);
            }
        }
    }

    @Override
    public void setSignEnabled(boolean enabled) {
        if (signBtn != null) {
            signBtn.setEnabled(enabled);
        }
    }

    @Override
    public void showLoggingIn() {
        // Updates the status of the popup already on screen 1.3 s after the call. The presenter
        // calls this 500 ms after success, so the update lands about 1.8 s in.
        Observable.timer(1300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LoadingPopup.updateStatus(true, R.string.recover_loging);
                }
            }
        });

    }

    @Override
    public void hideTip() {
        // The presenter calls this on a failed registration, before showing the error.
        if (getActivity() != null && !getActivity().isFinishing()) {
            LoadingPopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a running countdown and restores 120, so a recreated view starts a fresh
        // two-minute count and no tick reaches views released with this one.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
        countdownSeconds = 120;
        super.onDestroyView();
    }
}
