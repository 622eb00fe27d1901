/*
 * Binds four views of SetPlaceOtherNovaActivity's layout to its fields and sets no listeners, so
 * the activity attaches its own in initData after binding.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SetPlaceOtherNovaActivity$$ViewBinder<T extends SetPlaceOtherNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.set_place_nova_next, "field 'setPlaceNovaNext'");
    target.setPlaceNovaNext = finder.castView(view, R.id.set_place_nova_next, "field 'setPlaceNovaNext'");
  }

  /**
   * Clears the four fields set by bind; the listeners the activity attached are not removed from
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.setPlaceNovaNext = null;
  }
}
