/*
 * Connects the MeshMoreNovaActivity fields to the views in its inflated layout. bind looks up each
 * required id, casts the view to the field's declared type, and stores it. unbind clears the same
 * four fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MoreNova;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class MeshMoreNovaActivity$$ViewBinder<T extends MeshMoreNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.rv_more_nova_list, "field 'rvMoreNovaList'");
    target.rvMoreNovaList = finder.castView(view, R.id.rv_more_nova_list, "field 'rvMoreNovaList'");
  }

  /**
   * Nulling every bound field lets the activity drop its references to the view tree.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.rvMoreNovaList = null;
  }
}
