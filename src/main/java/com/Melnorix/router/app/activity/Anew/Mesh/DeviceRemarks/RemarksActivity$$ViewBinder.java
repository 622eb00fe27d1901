/*
 * Connects the remarks screen to its layout. bind finds each required view by id in the source,
 * casts it to the target's field type and stores it, and unbind clears those same six fields. The
 * remark edit box also gets a text watcher whose only working callback forwards the finished edit
 * to the screen's afterTextChanged. That is how the screen applies its length limit and sets the
 * Save button's state.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.DeviceRemarks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RemarksActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.DeviceRemarks.RemarksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every binding here needs its view to exist.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.tv_remark_name, "field 'tvRemarkName' and method 'afterTextChanged'");
    target.tvRemarkName = finder.castView(view, R.id.tv_remark_name, "field 'tvRemarkName'");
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
    view = finder.findRequiredView(source, R.id.remarks_person_name, "field 'mPersonName'");
    target.mPersonName = finder.castView(view, R.id.remarks_person_name, "field 'mPersonName'");
    view = finder.findRequiredView(source, R.id.remarks_dev_name, "field 'mDevName'");
    target.mDevName = finder.castView(view, R.id.remarks_dev_name, "field 'mDevName'");
  }

  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvRemarkName = null;
    target.mPersonName = null;
    target.mDevName = null;
  }
}
