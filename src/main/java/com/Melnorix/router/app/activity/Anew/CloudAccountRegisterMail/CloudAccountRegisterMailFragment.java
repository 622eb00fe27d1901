/*
 * Collects an e-mail address and password for cloud account sign-up and hands them to the
 * presenter. onCreateView binds the views, and onActivityCreated wires the listeners, colours part
 * of the agreement text, filters password input and watches both fields. After that, every edit or
 * checkbox change re-evaluates whether sign-up is allowed. Clicking sign-up passes the trimmed,
 * lower-cased address and the password to registerByEmail. showLoading, hideLoading, showError,
 * setSignEnabled and navigateTo are the calls the contract gives the presenter back into this
 * page; navigateTo starts the given activity with the address and password as extras.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseFragment;
import com.Melnorix.router.app.util.AppUtils;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.FontSizeWatcher;
import com.Melnorix.router.app.view.LoadingDialog;
import com.Melnorix.router.app.view.ToastUtil;

public class CloudAccountRegisterMailFragment extends BaseFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        CloudAccountRegisterMailContract.CloudAccountRegisterMailView {
    @Bind(R.id.cloud_account_register_et_email)
    CleanableEditText emailEt;
    @Bind(R.id.cloud_account_register_et_email_password)
    DisplayPasswordEditText emailPwdEt;
    @Bind(R.id.cloud_account_register_btn_email_sign)
    Button emailSignBtn;
    @Bind(R.id.cloud_account_register_tv_login)
    TextView cloudAccountRegisterTvLogin;
    @Bind(R.id.checkBox)
    CheckBox checkBox;
    CloudAccountRegisterMailContract.CloudAccountRegisterMailPresenter presenter;
    private String agreementText = "";
    private Dialog loadingDialog;

    public CloudAccountRegisterMailFragment() {
        // The presenter hands itself back through setPresenter
        new MailRegisterPresenter(this);
    }

    /**
     * Holds the dialog from the latest showLoading call, and that dialog is the one hideLoading
     * dismisses.
     */
    private Dialog registeringDialog;

    private void updateSignButtonState() {
        if (!TextUtils.isEmpty(emailEt.getText().toString()) && emailPwdEt.getText().toString().length() >= 6 && checkBox.isChecked())

        {
            emailSignBtn.setEnabled(true);
        } else {
            emailSignBtn.setEnabled(false);
        }
    }


    @Override
    public void showLoading() {
        registeringDialog = LoadingDialog.createLoadingDialog(activity, getString(R.string.cloud_account_tip_registering_wait));
        registeringDialog.show();
    }

    @Override
    public void showError(int resId) {
        // A detached fragment has no activity to show a dialog on, so the error is dropped.
        if (getActivity() == null) {
            return;
        }
        // ErrorDialogs gets the first chance to handle the code; the generic registration-failed
        // toast appears only when it returns false.
        if (!ErrorDialogs.handleResponseCode(getActivity(), resId)) {
            ToastUtil.show(R.string.cloud_account_tip_register_failed);
        }
    }

    @Override
    public void setPresenter(CloudAccountRegisterMailContract.CloudAccountRegisterMailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateTo(Class aClass) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), aClass);
        // EMAIL and PASS are the keys RecoverPasswordActivity reads in its setupViews.
        intent.putExtra("EMAIL", emailEt.getEditableText().toString().toLowerCase());
        intent.putExtra("PASS", emailPwdEt.getEditableText().toString());
        startActivity(intent);
    }

    @Override
    public void setSignEnabled(boolean enabled) {
        // The button field is null once ButterKnife.unbind has run in onDestroyView, so a call
        // after the view is gone does nothing.
        if (emailSignBtn != null) {
            emailSignBtn.setEnabled(enabled);
        }
    }

    @Override
    public void hideLoading() {
        // Nothing is dismissed if showLoading has never run.
        if (registeringDialog == null) {
            return;
        }
        // Dismissal is skipped when detached or while the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            registeringDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_layout_cloud_account_register_mail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView has bound the views, so every bound field is non-null here.
        super.onActivityCreated(savedInstanceState);
        checkBox.setOnCheckedChangeListener(this);
        emailSignBtn.setOnClickListener(this);
        cloudAccountRegisterTvLogin.setOnClickListener(this);
        agreementText = getActivity().getResources().getString(R.string.recover_user_aggre);
        String colorText = getActivity().getResources().getString(R.string.recover_user_aggre_color_text);
        // Colours the first occurrence of colorText in the agreement string. start and end both
        // come from the same indexOf, so with colorText at index 10 and 4 characters long, the
        // span covers 10 to 14. The agreement string must contain colorText, because setSpan
        // rejects the -1 that indexOf returns otherwise.
        SpannableString ss = new SpannableString(agreementText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4A90E2"));
        int start = agreementText.indexOf(colorText);
        int endId = agreementText.indexOf(colorText);
        ss.setSpan(colorSpan, start, endId + colorText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cloudAccountRegisterTvLogin.setText(ss);

        // setFilters replaces any filters already on the field, including a maximum length set in
        // the layout.
        emailPwdEt.setFilters(new InputFilter[]{invalidCharFilter});
        // Each edit of either field calls updateSignButtonState through the watcher's callback, so
        // the button tracks the text as it is typed.
        emailPwdEt.addTextChangedListener(new FontSizeWatcher(emailPwdEt, 16, 20, new FontSizeWatcher.OnTextChangedCallback() {
            @Override
            public void onChanged() {
                updateSignButtonState();
            }
        }));
        emailEt.addTextChangedListener(new FontSizeWatcher(emailEt, 16, 20, new FontSizeWatcher.OnTextChangedCallback() {
            @Override
            public void onChanged() {
                updateSignButtonState();
            }
        }));

        loadingDialog = LoadingDialog.createLoadingDialog(activity, getString(R.string.cloud_account_login_tip_loading));
    }

    /**
     * Only the inserted chunk is checked, not the whole field. Returning an empty string drops the
     * entire insertion when it holds any invalid character, and returning null keeps it as typed.
     * Pasting ten characters with one bad character therefore inserts nothing.
     */
    InputFilter invalidCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (AppUtils.containsInvalidChars(source.toString())) {
                return "";
            }
            return null;
        }
    };
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateSignButtonState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloud_account_register_btn_email_sign:
                // The address is trimmed and lower-cased before it reaches the presenter, while
                // the password is sent as typed.
                presenter.registerByEmail(emailEt.getEditableText().toString().trim().toLowerCase(), emailPwdEt.getEditableText().toString());
                break;

            case R.id.cloud_account_register_tv_login:
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task. If no app handles the
                // view intent, a toast reports it instead of the exception escaping.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the user agreement page in a browser
                    Uri uri = Uri.parse("http://203.0.113.10/docs/userProtocal.html");
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.show(R.string.about_focus_browser_failed);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutId; binding here makes the fields
        // available from onActivityCreated onward.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound fields, so the fragment keeps no
        // reference to the destroyed views.
        ButterKnife.unbind(this);
    }


}
