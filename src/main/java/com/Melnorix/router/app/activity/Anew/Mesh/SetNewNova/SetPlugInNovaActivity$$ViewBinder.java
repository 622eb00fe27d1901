/*
 * Binds four views of SetPlugInNovaActivity's layout to its fields without attaching listeners;
 * the activity sets its own click handling in initData, so binding has to run first.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SetPlugInNovaActivity$$ViewBinder<T extends SetPlugInNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.plug_in_next, "field 'plugInNext'");
    target.plugInNext = finder.castView(view, R.id.plug_in_next, "field 'plugInNext'");
  }

  /**
   * Clears the four fields set by bind; listeners the activity set are not removed from the views.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.plugInNext = null;
  }
}
