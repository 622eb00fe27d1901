/*
 * Connects GuestValidTimeActivity's title-bar fields to their views. bind finds the back button,
 * save text and header title by id in source and assigns them, and unbind clears the three
 * references.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class GuestValidTimeActivity$$ViewBinder<T extends GuestValidTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails through ButterKnife if the layout lacks the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
  }
}
