/*
 * Binds the group-selection screen's views for ButterKnife. It looks up seven required views by id
 * and casts each into the matching activity field, and it attaches no listeners; the activity sets
 * those itself. unbind clears all seven fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class GroupSelectActivity$$ViewBinder<T extends GroupSelectActivity>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout has no view with the id.
    view = finder.findRequiredView(source, R.id.btn_group_add, "field 'btnGroupAdd'");
    target.btnGroupAdd = finder.castView(view, R.id.btn_group_add, "field 'btnGroupAdd'");
    view = finder.findRequiredView(source, R.id.no_group_layout, "field 'noGroupLayout'");
    target.noGroupLayout = finder.castView(view, R.id.no_group_layout, "field 'noGroupLayout'");
    view = finder.findRequiredView(source, R.id.select_group_list, "field 'selectGroupList'");
    target.selectGroupList = finder.castView(view, R.id.select_group_list, "field 'selectGroupList'");
    view = finder.findRequiredView(source, R.id.select_group_layout, "field 'mGroupLayout'");
    target.mGroupLayout = finder.castView(view, R.id.select_group_layout, "field 'mGroupLayout'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
  }

  /**
   * Clears every field set in bind.
   */
  @Override public void unbind(T target) {
    target.btnGroupAdd = null;
    target.noGroupLayout = null;
    target.selectGroupList = null;
    target.mGroupLayout = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
  }
}
