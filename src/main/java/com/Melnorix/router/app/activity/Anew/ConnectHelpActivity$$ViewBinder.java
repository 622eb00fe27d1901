/*
 * Binds the six views that ConnectHelpActivity declares with @Bind, including the RecyclerView for
 * the help list, by looking each one up by id in source and casting it to its field's type. bind
 * runs after the layout is set, and unbind clears the same fields.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ConnectHelpActivity$$ViewBinder<T extends ConnectHelpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field in ButterKnife's error when a required id is absent
   * from the layout or cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.connect_help_image, "field 'connectHelpImage'");
    target.connectHelpImage = finder.castView(view, R.id.connect_help_image, "field 'connectHelpImage'");
    view = finder.findRequiredView(source, R.id.connect_help_tv_q, "field 'connectHelpTvQ'");
    target.connectHelpTvQ = finder.castView(view, R.id.connect_help_tv_q, "field 'connectHelpTvQ'");
    view = finder.findRequiredView(source, R.id.connect_help_lv_solv, "field 'connectHelpLvSolv'");
    target.connectHelpLvSolv = finder.castView(view, R.id.connect_help_lv_solv, "field 'connectHelpLvSolv'");
  }

  /**
   * Resets every field that bind assigned to null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.connectHelpImage = null;
    target.connectHelpTvQ = null;
    target.connectHelpLvSolv = null;
  }
}
