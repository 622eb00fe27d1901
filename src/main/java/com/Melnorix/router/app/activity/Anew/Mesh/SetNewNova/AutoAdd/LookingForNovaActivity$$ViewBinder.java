/*
 * Wires the four views of LookingForNovaActivity to their layout ids when the activity is bound,
 * and clears them again on unbind. bind looks up each id with findRequiredView and casts the view
 * to the field's type, so a layout without one of these ids fails with an exception naming the
 * field. unbind sets each field to null, so the activity keeps no view references afterwards.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.wheelView;

public class LookingForNovaActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd.LookingForNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.look_for_wheel, "field 'lookForWheel'");
    target.lookForWheel = finder.castView(view, R.id.look_for_wheel, "field 'lookForWheel'");
  }

  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.lookForWheel = null;
  }
}
