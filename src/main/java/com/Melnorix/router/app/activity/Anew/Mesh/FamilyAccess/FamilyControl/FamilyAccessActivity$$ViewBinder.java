/*
 * Connects the views of the family access layout to the six view fields of FamilyAccessActivity
 * and clears them again. bind looks up each view by its id in source, casts it to the field's type
 * and stores it on the target. unbind sets every one of those fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class FamilyAccessActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl.FamilyAccessActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: ButterKnife's findRequiredView throws when the id is not found in
   * source, and the quoted text names the field in that error. So each id here must exist in the
   * layout the activity sets before it binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.btn_family_add_group, "field 'mAddGroup'");
    target.mAddGroup = (Button) finder.castView(view, R.id.btn_family_add_group, "field 'mAddGroup'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = (ImageView) finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
    view = finder.findRequiredView(source, R.id.family_access_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (LinearLayout) finder.castView(view, R.id.family_access_empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.family_access_list, "field 'mAccessList'");
    target.mAccessList = (RecyclerView) finder.castView(view, R.id.family_access_list, "field 'mAccessList'");
  }

  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.mAddGroup = null;
    target.ivBarMenu = null;
    target.mEmptyLayout = null;
    target.mAccessList = null;
  }
}
