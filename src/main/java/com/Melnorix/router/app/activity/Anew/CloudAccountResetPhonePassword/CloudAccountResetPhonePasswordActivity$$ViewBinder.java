/*
 * Wires the nine views of the reset-password screen into the activity's fields and clears them
 * again. bind looks up each id in the given source, fails with the quoted field name if a view is
 * missing, and casts the view to the field's declared type. unbind sets the same nine fields back
 * to null. The activity triggers bind through ButterKnife.bind(this) in onCreate, so every field
 * assigned here must match a field annotated with @Bind there.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountResetPhonePassword;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class CloudAccountResetPhonePasswordActivity$$ViewBinder<T extends CloudAccountResetPhonePasswordActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The description string passed with each id only names the field in the error raised when the
     * layout lacks that view. castView returns the view typed as the target field, so a layout
     * whose view has the wrong class fails here rather than at a later use.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.backBtn = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'"),
                R.id.btn_back, "field 'backBtn'");
        target.saveBtn = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'"),
                R.id.tv_save, "field 'saveBtn'");
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"),
                R.id.header_title, "field 'headerTitle'");
        target.authCodeTipTv = finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_tv_auth_code, "field 'authCodeTipTv'"),
                R.id.cloud_account_reset_phone_tv_auth_code, "field 'authCodeTipTv'");
        target.sendCodeBtn = finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_btn_send_code, "field 'sendCodeBtn'"),
                R.id.cloud_account_reset_phone_btn_send_code, "field 'sendCodeBtn'");
        target.authCodeEt = finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_et_va_code, "field 'authCodeEt'"),
                R.id.cloud_account_reset_phone_password_et_va_code, "field 'authCodeEt'");
        target.newPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_et_new_password, "field 'newPasswordEt'"),
                R.id.cloud_account_reset_phone_password_et_new_password, "field 'newPasswordEt'");
        target.confirmPasswordEt = finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_et_confirm_password, "field 'confirmPasswordEt'"),
                R.id.cloud_account_reset_phone_password_et_confirm_password, "field 'confirmPasswordEt'");
        target.confirmBtn = finder.castView((View) finder.findRequiredView(source, R.id.cloud_account_reset_phone_password_btn_confirm, "field 'confirmBtn'"),
                R.id.cloud_account_reset_phone_password_btn_confirm, "field 'confirmBtn'");
    }

    /**
     * Drops every reference that bind set, so the activity no longer holds its views; any later
     * use of these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.saveBtn = null;
        target.headerTitle = null;
        target.authCodeTipTv = null;
        target.sendCodeBtn = null;
        target.authCodeEt = null;
        target.newPasswordEt = null;
        target.confirmPasswordEt = null;
        target.confirmBtn = null;
    }
}
