/*
 * Wires the register activity's header and tab views from the inflated layout into the activity's
 * package-visible fields, and clears them again. bind looks up each id through the finder, which
 * fails with the quoted field description when the layout lacks that id, then casts the view to
 * the field's declared type. unbind nulls the same eight fields so the activity no longer holds
 * its views. The activity's onCreate triggers bind through ButterKnife.bind, so these fields are
 * usable only after that call.
 */
package com.Melnorix.router.app.activity.Anew.CloudAccountRegister;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

// Generated code from Butter Knife. Do not modify!
public class CloudAccountRegisterActivity$$ViewBinder<T extends CloudAccountRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The cast type is inferred from each target field, so a layout view of a different class fails
   * here during binding rather than at compile time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.cloud_account_rb_phone_register, "field 'phoneRegisterRb'");
    target.phoneRegisterRb = finder.castView(view, R.id.cloud_account_rb_phone_register, "field 'phoneRegisterRb'");
    view = finder.findRequiredView(source, R.id.cloud_account_rb_mail_register, "field 'mailRegisterRb'");
    target.mailRegisterRb = finder.castView(view, R.id.cloud_account_rb_mail_register, "field 'mailRegisterRb'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_rg, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.cloud_account_register_rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.cloud_account_register_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.cloud_account_register_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.cloud_register_content, "field 'mRegisterContent'");
    target.mRegisterContent = finder.castView(view, R.id.cloud_register_content, "field 'mRegisterContent'");
  }

  /**
   * Every field set in bind is nulled; no listeners are detached, since bind registers none.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.saveBtn = null;
    target.backBtn = null;
    target.phoneRegisterRb = null;
    target.mailRegisterRb = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.mRegisterContent = null;
  }
}
