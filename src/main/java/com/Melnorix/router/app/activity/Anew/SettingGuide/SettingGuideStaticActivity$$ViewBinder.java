/*
 * Binds the static IP guide screen's views to its fields with ButterKnife and routes the next and
 * other-mode buttons to its onClick. unbind clears the same ten fields so the activity holds no
 * views afterwards.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class SettingGuideStaticActivity$$ViewBinder<T extends SettingGuideStaticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: a missing view stops binding with an error naming the quoted field,
    // and castView checks that the view fits the field's type.
    target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.tvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.mIp = finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_static_ip, "field 'mIp'"), R.id.id_setting_guide_static_ip, "field 'mIp'");
    target.mMask = finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_static_mask, "field 'mMask'"), R.id.id_setting_guide_static_mask, "field 'mMask'");
    target.mGateway = finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_static_gateway, "field 'mGateway'"), R.id.id_setting_guide_static_gateway, "field 'mGateway'");
    target.mDns1 = finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_static_dns1, "field 'mDns1'"), R.id.id_setting_guide_static_dns1, "field 'mDns1'");
    target.mDns2 = finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_static_dns2, "field 'mDns2'"), R.id.id_setting_guide_static_dns2, "field 'mDns2'");
    // These two views are kept in a local because each also gets a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.id_setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = finder.castView(view, R.id.id_setting_guide_next_btn, "field 'mNextBtn'");
    // The debouncing listener lets one onClick serve both buttons while dropping a rapid repeat
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_setting_guide_other_mode, "field 'mOtherMode' and method 'onClick'");
    target.mOtherMode = finder.castView(view, R.id.id_setting_guide_other_mode, "field 'mOtherMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Must clear every field bound above; a field added to bind but not here keeps its view after
    // unbind.
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mIp = null;
    target.mMask = null;
    target.mGateway = null;
    target.mDns1 = null;
    target.mDns2 = null;
    target.mNextBtn = null;
    target.mOtherMode = null;
  }
}
