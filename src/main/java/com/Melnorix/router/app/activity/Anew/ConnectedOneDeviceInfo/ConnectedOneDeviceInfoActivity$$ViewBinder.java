/*
 * Binds the activity's back button, save text and header title by view id, and clears them again
 * on unbind.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ConnectedOneDeviceInfoActivity$$ViewBinder<T extends ConnectedOneDeviceInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView and then cast to the field's type. The quoted
   * field name only labels the error raised when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
  }

  /**
   * Nulls every bound field so the activity keeps no references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
  }
}
