/*
 * Binds eight views of the light-colour screen into DetemineByLightActivity's fields. Each lookup
 * is required, so a missing id fails binding and the error quotes the field name. No click
 * listeners are set here, because the activity attaches its own. unbind clears all eight fields so
 * the activity does not keep views after unbinding.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class DetemineByLightActivity$$ViewBinder<T extends DetemineByLightActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_by_light_next, "field 'mNext'");
    // castView casts to the declared field type, so a layout view of another type fails here
    // rather than later.
    target.mNext = finder.castView(view, R.id.mine_by_light_next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.anima_img, "field 'animaImg'");
    target.animaImg = finder.castView(view, R.id.anima_img, "field 'animaImg'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    // The three colour legends are bound here; their visibility is chosen later from the router
    // model.
    view = finder.findRequiredView(source, R.id.light_blue_layout, "field 'lightBlueLayout'");
    target.lightBlueLayout = finder.castView(view, R.id.light_blue_layout, "field 'lightBlueLayout'");
    view = finder.findRequiredView(source, R.id.light_green_layout, "field 'lightGreenLayout'");
    target.lightGreenLayout = finder.castView(view, R.id.light_green_layout, "field 'lightGreenLayout'");
    view = finder.findRequiredView(source, R.id.light_magenta_layout, "field 'lightMagentaLayout'");
    target.lightMagentaLayout = finder.castView(view, R.id.light_magenta_layout, "field 'lightMagentaLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mNext = null;
    target.animaImg = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.lightBlueLayout = null;
    target.lightGreenLayout = null;
    target.lightMagentaLayout = null;
  }
}
