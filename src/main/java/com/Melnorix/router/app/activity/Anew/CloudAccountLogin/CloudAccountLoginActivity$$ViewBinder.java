/*
 * Looks up each of the login screen's eight views in the source by resource id, casts it to the
 * field's declared type and stores it on the target activity; unbind sets the same eight fields
 * back to null. bind has to run after the layout is set, because every lookup is a required one.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountLogin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.GuideDisplayPasswordEditText;

public class CloudAccountLoginActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each findRequiredView/castView pair
    // passes the field name as a description, which ButterKnife puts in its error message when the
    // id is missing or the view has another type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = (View) finder.findRequiredView(source, R.id.cloud_account_login_et_username, "field 'usernameEt'");
    target.usernameEt = (CleanableEditText) finder.castView(view, R.id.cloud_account_login_et_username, "field 'usernameEt'");
    view = (View) finder.findRequiredView(source, R.id.cloud_account_login_et_password, "field 'passwordEt'");
    target.passwordEt = (GuideDisplayPasswordEditText) finder.castView(view, R.id.cloud_account_login_et_password, "field 'passwordEt'");
    view = (View) finder.findRequiredView(source, R.id.cloud_account_login_btn_login, "field 'loginBtn'");
    target.loginBtn = (Button) finder.castView(view, R.id.cloud_account_login_btn_login, "field 'loginBtn'");
    view = (View) finder.findRequiredView(source, R.id.cloud_account_login_tv_forget_password, "field 'forgetPasswordTv'");
    target.forgetPasswordTv = (TextView) finder.castView(view, R.id.cloud_account_login_tv_forget_password, "field 'forgetPasswordTv'");
    view = (View) finder.findRequiredView(source, R.id.cloud_account_login_tv_register, "field 'registerTv'");
    target.registerTv = (TextView) finder.castView(view, R.id.cloud_account_login_tv_register, "field 'registerTv'");
  }

  /**
   * Clears exactly the eight fields that bind assigned, so after this call code on the target that
   * reads any of them gets null.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.saveBtn = null;
    target.usernameEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.forgetPasswordTv = null;
    target.registerTv = null;
  }
}
