/*
 * Binds the phone sign-up fragment's five view fields from their layout ids and clears them again.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterPhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

public class CloudAccountRegisterPhoneFragment$$ViewBinder<T extends CloudAccountRegisterPhoneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail with an error naming the quoted field when an id is missing
   * or its view has another type, so the layout must hold all five ids with matching widget types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_mobile, "field 'mobileEt'");
    target.mobileEt = (CleanableEditText) finder.castView(view, R.id.cloud_account_register_et_mobile, "field 'mobileEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_password, "field 'passwordEt'");
    target.passwordEt = (DisplayPasswordEditText) finder.castView(view, R.id.cloud_account_register_et_password, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_va_code, "field 'vaCodeEt'");
    target.vaCodeEt = (EditText) finder.castView(view, R.id.cloud_account_register_et_va_code, "field 'vaCodeEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_btn_send_code, "field 'sendCodeBtn'");
    target.sendCodeBtn = (Button) finder.castView(view, R.id.cloud_account_register_btn_send_code, "field 'sendCodeBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_btn_sign, "field 'signBtn'");
    target.signBtn = (Button) finder.castView(view, R.id.cloud_account_register_btn_sign, "field 'signBtn'");
  }

  /**
   * Nulls every bound field; this is why the fragment null-checks sendCodeBtn and signBtn in
   * callbacks that can run after its views are gone.
   */
  @Override public void unbind(T target) {
    target.mobileEt = null;
    target.passwordEt = null;
    target.vaCodeEt = null;
    target.sendCodeBtn = null;
    target.signBtn = null;
  }
}
