/*
 * Binds the five views that CloudAccountResetEmailActivity declares with @Bind, looking each one
 * up by resource id and assigning it to the matching package-private field. bind must run after
 * the layout is set. unbind clears the same fields.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class CloudAccountResetEmailActivity$$ViewBinder<T extends CloudAccountResetEmailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and cast to its field's type. The quoted text names the field
   * in ButterKnife's error if a required id is missing from the layout or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.tv_save, "field 'saveTv'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.cloud_account_reset_email_btn_to_email, "field 'toEmailBtn'");
    target.toEmailBtn = finder.castView(view, R.id.cloud_account_reset_email_btn_to_email, "field 'toEmailBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_reset_email_btn_send_again, "field 'sendAgainBtn'");
    target.sendAgainBtn = finder.castView(view, R.id.cloud_account_reset_email_btn_send_again, "field 'sendAgainBtn'");
  }

  /**
   * Nulls every field set by bind, so no bound view is reachable through the activity afterwards.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.saveTv = null;
    target.headerTitle = null;
    target.toEmailBtn = null;
    target.sendAgainBtn = null;
  }
}
