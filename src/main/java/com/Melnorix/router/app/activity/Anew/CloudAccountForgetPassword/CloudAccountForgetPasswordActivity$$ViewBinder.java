/*
 * Binds the forgot-password screen's five views to the activity's fields by resource id, and
 * clears them on unbind. bind finds each required view through the ButterKnife finder and casts it
 * to the field's type. A missing id fails at bind time.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountForgetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;

public class CloudAccountForgetPasswordActivity$$ViewBinder<T extends CloudAccountForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The account field is cast to the app's CleanableEditText, so the layout view with that id must
   * be of that type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.tv_save, "field 'saveTv'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.cloud_account_forget_password_et_account, "field 'accountEt'");
    target.accountEt = finder.castView(view, R.id.cloud_account_forget_password_et_account, "field 'accountEt'");
    view = finder.findRequiredView(source, R.id.cloud_account_account_forget_password_btn_next, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.cloud_account_account_forget_password_btn_next, "field 'nextBtn'");
  }

  /**
   * Nulls all five fields; the activity's null checks on nextBtn rely on this.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.saveTv = null;
    target.headerTitle = null;
    target.accountEt = null;
    target.nextBtn = null;
  }
}
