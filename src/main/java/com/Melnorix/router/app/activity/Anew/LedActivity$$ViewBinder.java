/*
 * Binds the LED screen's four fields: bind looks up each required view by id and casts it to the
 * field's type, so a missing or mistyped view fails during binding, and unbind clears the same
 * fields to null.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class LedActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.LedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = (TextView) finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.led_btn_switch, "field 'switchBtn'");
    target.switchBtn = (ToggleButton) finder.castView(view, R.id.led_btn_switch, "field 'switchBtn'");
  }

  /**
   * After unbind, switchBtn is null, which the LED callbacks check before using it.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.saveBtn = null;
    target.switchBtn = null;
  }
}
