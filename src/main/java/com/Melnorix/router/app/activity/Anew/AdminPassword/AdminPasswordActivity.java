/*
 * Shows the form for changing the admin password, with current, new and confirm fields and a save
 * button in the header. onCreate binds the views and calls initViews, which shows or hides the
 * current-password row according to the password state kept in TenApplication. Save passes the
 * three field texts to AdminPasswordPresenter, which validates them and sends the request. The
 * presenter then drives the saving dialog through showLoading and hideLoading, closes the screen
 * through navigateTo on success, and reports failures through showError.
 */
package com.Melnorix.router.app.activity.Anew.AdminPassword;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseActivity;
import com.Melnorix.router.app.cons.TenApplication;
import com.Melnorix.router.app.util.ErrorDialogs;
import com.Melnorix.router.app.view.DialogPlusFactory;
import com.Melnorix.router.app.view.DisplayPasswordEditText;
import com.Melnorix.router.app.view.TypefaceWatcher;

public class AdminPasswordActivity extends BaseActivity<AdminPasswordContract.Presenter> implements
        View.OnClickListener,
        AdminPasswordContract.View2 {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.btn_back)
    ImageButton backBtn;
    @Bind(R.id.tv_save)
    TextView saveBtn;

    @Bind(R.id.admin_password_curr_pwd_layout)
    LinearLayout currPwdLayout;

    @Bind(R.id.admin_password_edit_curr_pwd)
    DisplayPasswordEditText currPwdEt;
    @Bind(R.id.admin_password_edit_new_pwd)
    DisplayPasswordEditText newPwdEt;
    @Bind(R.id.admin_password_edit_cfm_pwd)
    DisplayPasswordEditText cfmPwdEt;

    @Override
    protected void initView() {
        presenter = new AdminPasswordPresenter(this);
    }

    private void initViews() {
        headerTitle.setText(R.string.managepassword_headertitle_modifypassword);
        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);


        // State 0 shows the current-password row and state 1 hides it. Any other value leaves the
        // row at its layout default.
        switch (TenApplication.getInstance().getPasswordState()) {
            case 0:
                currPwdLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                currPwdLayout.setVisibility(View.GONE);
                break;
        }

        // Each password field starts with the default typeface and gets a TypefaceWatcher bound to
        // that same field.
        currPwdEt.setTypeface(Typeface.DEFAULT);
        currPwdEt.addTextChangedListener(new TypefaceWatcher(currPwdEt));

        newPwdEt.setTypeface(Typeface.DEFAULT);
        newPwdEt.addTextChangedListener(new TypefaceWatcher(newPwdEt));

        cfmPwdEt.setTypeface(Typeface.DEFAULT);
        cfmPwdEt.addTextChangedListener(new TypefaceWatcher(cfmPwdEt));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_password);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void showLoading() {
        showSavingDialog();
    }

    @Override
    public void hideLoading() {
        dismissSavingDialog();
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard for whichever view has focus before leaving. With nothing
        // focused, only the normal back handling runs.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // The first argument is true when the password state is not 0, which is when
                // initViews hides the current-password row. In that case the presenter skips the
                // empty check on the current password.
                presenter.changePassword(TenApplication.getInstance().getPasswordState()!=0,currPwdEt.getEditableText().toString(),
                        newPwdEt.getEditableText().toString(),
                        cfmPwdEt.getEditableText().toString());
                break;
        }
    }

    @Override
    public void navigateTo(Class c) {
        // Ignores the class it is given and just closes this screen; the presenter calls it after
        // a successful save.
        finish();
    }

    @Override
    public void setPresenter(com.Melnorix.router.app.activity.Anew.AdminPassword.AdminPasswordContract.Presenter presenter) {

    }

    @Override
    public void showError(int errCode) {
        // ErrorDialogs handles the code first. Only codes it does not handle are checked here, and
        // 9004 or 9018 open the login dialog.
        if (!ErrorDialogs.handleResponseCode(this, errCode)) {
            if (errCode == 9004 || errCode == 9018) {
                DialogPlusFactory.getLoginDialog(context);
            }
        }
    }
}
