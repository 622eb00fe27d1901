/*
 * Looks up fifteen views by resource id in the given source and stores each in the matching field
 * of a SignalStrengthActivity, then clears the same fields on unbind. ButterKnife.bind(this) in
 * the activity's onCreate reaches this binder, so the fields are usable only between that call and
 * unbind.
 */
package com.Melnorix.router.app.activity.Anew.SignalStrength;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * The type bound lets bind write the package-private fields of SignalStrengthActivity directly, so
 * those fields must stay non-private and keep these names; renaming one needs the matching line
 * changed here and in unbind.
 */
public class SignalStrengthActivity$$ViewBinder<T extends SignalStrengthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when the layout lacks the id, and
   * castView throws the same way when the view's type does not match the field, so a layout change
   * shows up as a crash at bind time rather than as a null later. The quoted field strings only
   * feed those messages.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.mWheelview = finder.castView(finder.findRequiredView(source, R.id.signal_strength_wheelview, "field 'mWheelview'"), R.id.signal_strength_wheelview, "field 'mWheelview'");
    target.modeTv = finder.castView(finder.findRequiredView(source, R.id.signal_strength_tv_mode, "field 'modeTv'"), R.id.signal_strength_tv_mode, "field 'modeTv'");
    target.modeTipTv = finder.castView(finder.findRequiredView(source, R.id.signal_strength_tv_mode_tip, "field 'modeTipTv'"), R.id.signal_strength_tv_mode_tip, "field 'modeTipTv'");
    target.wheelViewLayout = finder.castView(finder.findRequiredView(source, R.id.wheel_view_layout, "field 'wheelViewLayout'"), R.id.wheel_view_layout, "field 'wheelViewLayout'");
    target.mSeekBar = finder.castView(finder.findRequiredView(source, R.id.signal_strength_seekBar, "field 'mSeekBar'"), R.id.signal_strength_seekBar, "field 'mSeekBar'");
    target.modifyBtn = finder.castView(finder.findRequiredView(source, R.id.signal_strength_btn_modify, "field 'modifyBtn'"), R.id.signal_strength_btn_modify, "field 'modifyBtn'");
    target.autoLinkTv = finder.castView(finder.findRequiredView(source, R.id.signal_strength_tv_auto_link, "field 'autoLinkTv'"), R.id.signal_strength_tv_auto_link, "field 'autoLinkTv'");
    target.header = finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.tips = finder.castView(finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
    target.powerWrap = finder.castView(finder.findRequiredView(source, R.id.power_wrap, "field 'powerWrap'"), R.id.power_wrap, "field 'powerWrap'");
    target.highTv = finder.castView(finder.findRequiredView(source, R.id.signal_tv_high, "field 'highTv'"), R.id.signal_tv_high, "field 'highTv'");
    target.mediumTv = finder.castView(finder.findRequiredView(source, R.id.signal_tv_medium, "field 'mediumTv'"), R.id.signal_tv_medium, "field 'mediumTv'");
    target.lowTv = finder.castView(finder.findRequiredView(source, R.id.signal_tv_low, "field 'lowTv'"), R.id.signal_tv_low, "field 'lowTv'");
  }

  /**
   * Clears all view fields. Code that can run after this, such as applyWheelStyle and
   * showPowerBar, must check for null before using them.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.mWheelview = null;
    target.modeTv = null;
    target.modeTipTv = null;
    target.wheelViewLayout = null;
    target.mSeekBar = null;
    target.modifyBtn = null;
    target.autoLinkTv = null;
    target.header = null;
    target.tips = null;
    target.powerWrap = null;
    target.highTv = null;
    target.mediumTv = null;
    target.lowTv = null;
  }
}
