/*
 * Binds the recovery screen's back icon, title, menu text, address label, link text and confirm
 * button, and clears them on unbind. For the back icon and the confirm button it also installs
 * click listeners that forward to the activity's onClick, as its OnClick annotation declares.
 * These listeners are debounced so that rapid repeat taps collapse. Each lookup fails with the
 * quoted description when the layout lacks the id.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegisterMail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

// Generated code from Butter Knife. Do not modify!
public class RecoverPasswordActivity$$ViewBinder<T extends RecoverPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // The listener is attached to the view just looked up, before the shared view variable is
    // reused for the next id. target is final so the inner class can reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.tv_email_address, "field 'tvEmailAddress'");
    target.tvEmailAddress = finder.castView(view, R.id.tv_email_address, "field 'tvEmailAddress'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_make_sure, "field 'tvMakeSure' and method 'onClick'");
    target.tvMakeSure = finder.castView(view, R.id.tv_make_sure, "field 'tvMakeSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvEmailAddress = null;
    target.tvRegister = null;
    target.tvMakeSure = null;
  }
}
