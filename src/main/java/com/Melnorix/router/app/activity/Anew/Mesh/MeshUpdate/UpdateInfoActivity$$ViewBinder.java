/*
 * Butter Knife view binder for UpdateInfoActivity. bind looks up each required view by id in the
 * source and casts it into the matching activity field. The back image also gets a
 * DebouncingOnClickListener that drops rapid repeat clicks and forwards the rest to the activity's
 * onClick. unbind nulls the same six fields so the activity no longer holds its views.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class UpdateInfoActivity$$ViewBinder<T extends UpdateInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the description string
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvNewVersion = finder.castView(finder.findRequiredView(source, R.id.tv_new_version, "field 'tvNewVersion'"), R.id.tv_new_version, "field 'tvNewVersion'");
    target.tvVersionTime = finder.castView(finder.findRequiredView(source, R.id.tv_version_time, "field 'tvVersionTime'"), R.id.tv_version_time, "field 'tvVersionTime'");
    target.lvDescription = finder.castView(finder.findRequiredView(source, R.id.lv_description, "field 'lvDescription'"), R.id.lv_description, "field 'lvDescription'");
  }

  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvNewVersion = null;
    target.tvVersionTime = null;
    target.lvDescription = null;
  }
}
