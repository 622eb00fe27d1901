/*
 * Binds the add-group screen's views for ButterKnife. It looks up each required view by id, casts
 * it into the matching activity field, and attaches a text watcher to the group-name field that
 * forwards only afterTextChanged to the activity. unbind clears the same five fields that bind
 * sets.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class AddNewGroupActivity$$ViewBinder<T extends AddNewGroupActivity>  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.btn_save_new_group, "field 'btnSaveNewGroup'");
    target.btnSaveNewGroup = finder.castView(view, R.id.btn_save_new_group, "field 'btnSaveNewGroup'");
    // The description names both the field and the method, so an error for a missing view mentions
    // both.
    view = finder.findRequiredView(source, R.id.et_set_group_name, "field 'mSetName' and method 'afterTextChanged'");
    target.mSetName = finder.castView(view, R.id.et_set_group_name, "field 'mSetName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // onTextChanged and beforeTextChanged are left empty, so only the after-change event reaches
      // the activity.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, so the activity no longer refers to the views once unbinding
   * has run.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.btnSaveNewGroup = null;
    target.mSetName = null;
  }
}
