/*
 * Connects the new-group screen to its layout. bind looks up the title, back button, next button
 * and group-name box by id, casts each to its field type and assigns it, and unbind clears all
 * four fields. The name box also gets a text watcher that forwards each completed edit to the
 * screen's afterTextChanged, where the name is cut, stripped of semicolons and used to toggle the
 * next button.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class FamilyNewGroupActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyNewGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    // Binding fails with this description if the layout has no such view.
    view = finder.findRequiredView(source, R.id.et_new_group_name, "field 'mGroupName' and method 'afterTextChanged'");
    target.mGroupName = finder.castView(view, R.id.et_new_group_name, "field 'mGroupName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      
      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.ivGrayBack = null;
    target.tvBarMenu = null;
    target.mGroupName = null;
  }
}
