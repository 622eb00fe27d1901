/*
 * Looks up each required view of a MeshRoutersActivity by resource id and casts it into the
 * matching field. It also wires the back and menu icons to the activity's onClick through
 * debouncing listeners. unbind nulls the same five fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class MeshRoutersActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so the layout
    // must contain every id bound here.
    view = (View) finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu' and method 'onClick'");
    target.ivBarMenu = (ImageView) finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rv_router_list, "field 'rvRouterList'");
    target.rvRouterList = (RecyclerView) finder.castView(view, R.id.rv_router_list, "field 'rvRouterList'");
    view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = (RelativeLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  /**
   * Clears the five bound fields so the activity no longer references its views; the click
   * listeners stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.rvRouterList = null;
    target.emptyLayout = null;
  }
}
