/*
 * Connects the internet info screen's fields to their views: bind looks up each required view by
 * resource id in the source and casts it to the field's type, and unbind clears the same six
 * fields to null so the activity no longer holds the views.
 */
package com.Melnorix.router.app.activity.Anew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class InternetBaseInfoActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.InternetBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails here rather than leaving
   * a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_internet_base_info_list, "field 'baseInfoList'");
    target.baseInfoList = (RecyclerView) finder.castView(view, R.id.id_internet_base_info_list, "field 'baseInfoList'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The title line is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.id_title_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.internet_info_soft_version_name, "field 'versionName'");
    target.versionName = (TextView) finder.castView(view, R.id.internet_info_soft_version_name, "field 'versionName'");
  }

  @Override public void unbind(T target) {
    target.baseInfoList = null;
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.viewLine = null;
    target.versionName = null;
  }
}
