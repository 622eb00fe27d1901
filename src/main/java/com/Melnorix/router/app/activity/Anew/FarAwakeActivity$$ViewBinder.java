/*
 * Binds the six views that FarAwakeActivity declares with @Bind, covering the two state layouts
 * and the awake button, by id lookup in source and a cast to each field's type. unbind clears them
 * again.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class FarAwakeActivity$$ViewBinder<T extends FarAwakeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in this order. The first missing or mistyped id stops binding with an error naming
   * the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.far_awake_layout_work, "field 'workLayout'");
    target.workLayout = finder.castView(view, R.id.far_awake_layout_work, "field 'workLayout'");
    view = finder.findRequiredView(source, R.id.far_awake_btn_awake, "field 'awakeBtn'");
    target.awakeBtn = finder.castView(view, R.id.far_awake_btn_awake, "field 'awakeBtn'");
    view = finder.findRequiredView(source, R.id.far_awake_layout_sleep, "field 'sleepLayout'");
    target.sleepLayout = finder.castView(view, R.id.far_awake_layout_sleep, "field 'sleepLayout'");
  }

  /**
   * Nulls all six fields, so callbacks that check workLayout for null can tell the views are gone.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.tvSave = null;
    target.workLayout = null;
    target.awakeBtn = null;
    target.sleepLayout = null;
  }
}
