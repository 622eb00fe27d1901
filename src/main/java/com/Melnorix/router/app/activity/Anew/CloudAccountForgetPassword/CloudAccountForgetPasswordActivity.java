/*
 * Lets the user enter an account and request a password reset for it. The Next button is enabled
 * only while the trimmed input is not empty. Pressing it disables the button and sends the
 * trimmed, lowercased account to the presenter. The presenter either re-enables the button through
 * setNextEnabled or opens the next page through openPageWithUsername. Back, from the header button
 * or the system key, runs the default back handling and then starts the login activity.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword;

import android.content.Intent;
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
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.CleanableEditText;

public class CloudAccountForgetPasswordActivity extends BaseActivity<CloudAccountForgetPasswordContract.ForgetPasswordPresenter> implements View.OnClickListener, CloudAccountForgetPasswordContract.ForgetPasswordView {
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveTv;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.cloud_account_forget_password_et_account)
    CleanableEditText accountEt;
    @Bind(R.id.cloud_account_account_forget_password_btn_next)
    Button nextBtn;

    private void setupViews() {
        backBtn.setOnClickListener(this);
        saveTv.setVisibility(View.GONE);
        headerTitle.setText(R.string.forgetpassword_headertitle_forgetpassword);
        nextBtn.setOnClickListener(this);
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This uses the untrimmed length: any text, even spaces, switches to size 20, and
                // an empty field goes back to 16.
                if (accountEt.getText().length() != 0) {
                    accountEt.setTextSize(20f);
                } else {
                    accountEt.setTextSize(16f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input such as three spaces keeps Next disabled even though the
                // text size is already 20.
                String account = accountEt.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    nextBtn.setEnabled(false);
                } else {
                    nextBtn.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void initView() {
        presenter = new ForgetPasswordPresenterImpl(this);
    }

    /**
     * The result of handleResponseCode, which says whether the code was handled, is not used here.
     */
    @Override
    public void showError(int errorCode) {
        ErrorDialogs.handleResponseCode(this, errorCode);
    }

    @Override
    public void setPresenter(CloudAccountForgetPasswordContract.ForgetPasswordPresenter presenter) {

    }

    @Override
    public void navigateTo(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * The account is passed under the extra key "username" for the next page to read.
     */
    @Override
    public void openPageWithUsername(Class clazz, String account) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("username", account);
        startActivity(intent);
    }

    @Override
    public void setNextEnabled(boolean isEnabled) {
        if (nextBtn != null) {
            nextBtn.setEnabled(isEnabled);
        }
    }

    @Override
    public void onBackPressed() {
        // The login activity is started after the default back handling, so both the header button
        // and the system key go to login.
        super.onBackPressed();
        navigateTo(CloudAccountLoginActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.cloud_account_account_forget_password_btn_next:
                // Disabled until the presenter answers, which stops repeated submits; every
                // presenter failure path sets it enabled again.
                setNextEnabled(false);
                presenter.requestReset(accountEt.getEditableText().toString().trim().toLowerCase());
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cloud_account_forget_password);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * On return, for example after a successful request moved to the next page, a non-empty field
     * makes Next usable again; this never disables it.
     */
    @Override
    protected void onResume() {
        if (nextBtn != null) {
            String account = accountEt.getText().toString().trim();
            if (!TextUtils.isEmpty(account)) {
                nextBtn.setEnabled(true);
            }
        }
        super.onResume();
    }
}
