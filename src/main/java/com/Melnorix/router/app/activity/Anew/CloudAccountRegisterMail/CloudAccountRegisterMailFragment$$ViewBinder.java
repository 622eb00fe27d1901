/*
 * Binds the mail registration page's e-mail and password fields, sign-up button, agreement text
 * and checkbox from the fragment's root view, and clears them on unbind. The fragment calls bind
 * from onCreateView and unbind from onDestroyView, so these fields are null outside the lifetime
 * of its view. Each lookup fails with the quoted field name if the layout lacks the id.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

// Generated code from Butter Knife. Do not modify!
public class CloudAccountRegisterMailFragment$$ViewBinder<T extends CloudAccountRegisterMailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_email, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.cloud_account_register_et_email, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_et_email_password, "field 'emailPwdEt'");
    target.emailPwdEt = finder.castView(view, R.id.cloud_account_register_et_email_password, "field 'emailPwdEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_btn_email_sign, "field 'emailSignBtn'");
    target.emailSignBtn = finder.castView(view, R.id.cloud_account_register_btn_email_sign, "field 'emailSignBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_tv_login, "field 'cloudAccountRegisterTvLogin'");
    target.cloudAccountRegisterTvLogin = finder.castView(view, R.id.cloud_account_register_tv_login, "field 'cloudAccountRegisterTvLogin'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  /**
   * Because of these nulls, fragment code that can run after onDestroyView, such as
   * setSignEnabled, has to check the fields before use.
   */
  @Override public void unbind(T target) {
    target.emailEt = null;
    target.emailPwdEt = null;
    target.emailSignBtn = null;
    target.cloudAccountRegisterTvLogin = null;
    target.checkBox = null;
  }
}
