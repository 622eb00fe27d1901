/*
 * Binds the blacklist screen's seven views to the activity's fields by resource id, and clears
 * them again on unbind. bind looks up each view in source through the ButterKnife finder and casts
 * it to the field's type. The quoted field name is only used in the error raised when a required
 * view is missing from the layout. unbind nulls the same seven fields, so the activity keeps no
 * view references once unbound.
 */
package com.Melnorix.router.app.activity.Anew.BlackList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class BlackListActivity$$ViewBinder<T extends BlackListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at bind time if the layout lacks the id, so every id here must
   * exist in the layout the activity inflates before binding.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.black_list_recycler_view, "field 'blackListView'");
    target.blackListView = finder.castView(view, R.id.black_list_recycler_view, "field 'blackListView'");
    view = finder.findRequiredView(source, R.id.black_list_btn_remove_all, "field 'removeAllBtn'");
    target.removeAllBtn = finder.castView(view, R.id.black_list_btn_remove_all, "field 'removeAllBtn'");
    view = finder.findRequiredView(source, R.id.black_list_bottom_layout, "field 'blackListBottomLayout'");
    target.blackListBottomLayout = finder.castView(view, R.id.black_list_bottom_layout, "field 'blackListBottomLayout'");
    view = finder.findRequiredView(source, R.id.black_list_layout_empty, "field 'blackListLayoutEmpty'");
    target.blackListLayoutEmpty = finder.castView(view, R.id.black_list_layout_empty, "field 'blackListLayoutEmpty'");
  }

  /**
   * Sets every bound field back to null; code that runs after this, such as a late network
   * callback, must check the fields before using them.
   */
  @Override
  public void unbind(T target) {
    target.headerTitle = null;
    target.backBtn = null;
    target.saveBtn = null;
    target.blackListView = null;
    target.removeAllBtn = null;
    target.blackListBottomLayout = null;
    target.blackListLayoutEmpty = null;
  }
}
