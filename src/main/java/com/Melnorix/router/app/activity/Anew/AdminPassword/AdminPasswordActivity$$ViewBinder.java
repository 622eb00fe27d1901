/*
 * Copies the seven views of the admin password screen into AdminPasswordActivity's fields, and
 * clears them again later. bind finds each view by resource id in source and casts it to the
 * field's type, failing with an error that names the field if either step does not match. unbind
 * sets the same seven fields to null.
 */
package com.Melnorix.router.app.activity.Anew.AdminPassword;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

public class AdminPasswordActivity$$ViewBinder<T extends AdminPasswordActivity> implements ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind in onCreate, before initViews reads these fields.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.admin_password_curr_pwd_layout, "field 'currPwdLayout'");
    target.currPwdLayout = finder.castView(view, R.id.admin_password_curr_pwd_layout, "field 'currPwdLayout'");
    view = finder.findRequiredView(source, R.id.admin_password_edit_curr_pwd, "field 'currPwdEt'");
    target.currPwdEt = finder.castView(view, R.id.admin_password_edit_curr_pwd, "field 'currPwdEt'");
    view = finder.findRequiredView(source, R.id.admin_password_edit_new_pwd, "field 'newPwdEt'");
    target.newPwdEt = finder.castView(view, R.id.admin_password_edit_new_pwd, "field 'newPwdEt'");
    view = finder.findRequiredView(source, R.id.admin_password_edit_cfm_pwd, "field 'cfmPwdEt'");
    target.cfmPwdEt = finder.castView(view, R.id.admin_password_edit_cfm_pwd, "field 'cfmPwdEt'");
  }

  /**
   * Leaves every bound field null, so no view code may run on the target after this.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.backBtn = null;
    target.saveBtn = null;
    target.currPwdLayout = null;
    target.currPwdEt = null;
    target.newPwdEt = null;
    target.cfmPwdEt = null;
  }
}
