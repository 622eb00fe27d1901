/*
 * Validates phone sign-up input and calls the cloud request service for two steps: sending an SMS
 * code, then registering with that code. sendCode checks for a network, an empty field and the
 * number format before sendSmsCode makes the request, and success starts the view's countdown.
 * register checks for a network, empty fields, the number, the password and the code, in that
 * order, then disables both buttons for the request. On success it saves the credentials,
 * registers for push messages and schedules the view's success, logging-in and navigation calls on
 * RxJava timers. On failure it restores the buttons and reports the code.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterPhone;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.PersonalCenter.PersonalCenterActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.InputValidator;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.app.util.EmptyHelper;
import com.Melnorix.router.app.util.PrefsUtils;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.AuthAssignServerManager;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PhoneRegisterPresenter extends BaseRequestHolder implements PhoneRegisterContract.PhonePresenterContract {
    final PhoneRegisterContract.PhoneView view;

    public PhoneRegisterPresenter(PhoneRegisterContract.PhoneView view) {
        this.view = view;
        // Hands itself to the view through setPresenter as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void sendCode(String phone) {
        if (!AppUtils.isNetworkAvailable(context)) {
            ToastUtil.showById(R.string.network_not_available);
        } else {
            // The phone field's hint string id is the label passed for the empty check; when the
            // check returns false this method does nothing more.
            if (InputValidator.validateFieldsNotEmpty(context, new int[]{R.string.cloud_account_register_by_num_hint_mobile_number}, new String[]{phone})) {
                if (!InputValidator.isValidPhoneNumber(phone)) {
                    ToastUtil.showById(R.string.cloud_account_tip_phone_invalid);
                } else {
                    sendSmsCode(phone);
                }
            }
        }
    }

    @Override
    public void register(final String phone, final String pwd, final String code) {
        if (!AppUtils.isNetworkAvailable(context)) {
            ToastUtil.showById(R.string.network_not_available);
        } else {
            if (InputValidator.validateFieldsNotEmpty(context, new int[]{R.string.cloud_account_register_by_num_hint_mobile_number, R.string.password
                    , R.string.cloud_account_hint_verif_code}, new String[]{phone, pwd, code})) {
                if (!InputValidator.isValidPhoneNumber(phone)) {
                    ToastUtil.showById(R.string.cloud_account_tip_phone_invalid);
                } else if (!InputValidator.isValidAdminPassword(pwd)) {
                    ToastUtil.showById(R.string.cloud_account_tip_password_invalid);
                } else if (!InputValidator.isValidVerifyCode(code)) {
                    ToastUtil.showById(R.string.cloud_account_tip_va_code_invalid);
                } else {
                    // Both buttons stay disabled until a callback runs, which blocks a second
                    // submit or a code request during registration.
                    view.setSignEnabled(false);
                    view.setSendCodeEnabled(false);
                    // The password is sent only after AppUtils.hashPassword combines it with the
                    // phone number, and the same hash is what gets saved on success.
                    requestService.cloudVaSmsMatchReq(phone, AppUtils.hashPassword(phone, pwd), code,  1, new ICompletionListener() {
                        @Override
                        public void onFailure(int errCode) {
                            // Re-enables both buttons and clears any popup before showing the
                            // error, so the form can be submitted again.
                            view.setSendCodeEnabled(true);
                            view.setSignEnabled(true);
                            view.hideTip();
                            view.showRegisterError(errCode);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            view.setSendCodeEnabled(true);
                            view.setSignEnabled(true);
                            view.showRegisterSuccess();
                            // Timeline from success: the view shows its popup at 500 ms,
                            // showLoggingIn is called at 500 ms and updates the popup at about 1.8
                            // s, and navigateTo is called at about 1.8 s. The new activity opens
                            // about 1.2 s after that, near 3 s.
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            view.showLoggingIn();
                                            Observable.timer(1300, TimeUnit.MILLISECONDS)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Action1<Long>() {
                                                        @Override
                                                        public void call(Long aLong) {
                                                            view.navigateTo(PersonalCenterActivity.class);
                                                        }
                                                    });
                                        }
                                    });
                            // Stored at once, before any timer fires, in the cloud_login
                            // preferences: the phone as username and the hashed password rather
                            // than the typed one.
                            PrefsUtils.putPref("cloud_login", "username", phone);
                            PrefsUtils.putPref("cloud_login", "password", AppUtils.hashPassword(phone, pwd));
                            // Push registration runs alongside the navigation timers; its result
                            // is only logged and does not change the screen.
                            requestService.pushRegister(AuthAssignServerManager.AuthMode.VERSION_AUTH, phone, EmptyHelper.getBlank(context), "Android", AppUtils.getLocale(), "0", new ICompletionListener() {
                                @Override
                                public void onFailure(int i) {
                                    Logger2.debug("register", "推送消息注册失败");
                                }

                                @Override
                                public void onSuccess(BaseResult baseResult) {
                                    Logger2.debug("register", "推送消息注册成功");
                                }
                            });
                        }

                    });
                }
            }
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Public and does no validation itself; sendCode calls it only after all of its checks pass.
     */
    public void sendSmsCode(final String phone) {
        view.setSendCodeEnabled(false);
        requestService.cloudVaSmsReq(phone, 1, new ICompletionListener() {
            @Override
            public void onFailure(int errCode) {
                // On failure the send button comes back for a retry. On success it stays disabled,
                // because startCountdown keeps it off until the count ends.
                view.showError(errCode);
                view.setSendCodeEnabled(true);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The phone number is stored on the app object and shown in the confirmation
                // toast.
                app.setUserName(phone);
                ToastUtil.showToast(app.getResources().getString(R.string.cloud_account_tip_verif_code_send, phone));
                view.startCountdown();
            }
        });
    }
}
