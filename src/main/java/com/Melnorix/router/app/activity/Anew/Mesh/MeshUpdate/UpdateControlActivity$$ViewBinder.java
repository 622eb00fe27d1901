/*
 * Binds UpdateControlActivity's views for ButterKnife. bind looks up five required views in source
 * and casts each into the matching target field. The back icon and the upgrade button also get
 * click listeners that forward to target.onClick. unbind nulls the same five fields. The
 * description strings go into the error findRequiredView raises when a view is missing from the
 * layout.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class UpdateControlActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate.UpdateControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.rvDevVersionList = finder.castView(finder.findRequiredView(source, R.id.rv_dev_version_list, "field 'rvDevVersionList'"), R.id.rv_dev_version_list, "field 'rvDevVersionList'");
    view = finder.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClick'");
    target.btnUpgrade = finder.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay on the views.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.rvDevVersionList = null;
    target.btnUpgrade = null;
  }
}
