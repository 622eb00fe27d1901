/*
 * Connects the views of the schedule list layout to the seven view fields of SchdulesActivity and
 * clears them again. bind finds each view by its id in source, casts it to the field's type and
 * stores it on the target. unbind sets those same fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SchdulesActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList.SchdulesActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView throws if the id is absent from
   * source, and the quoted text names the field in that error. So the activity must set a layout
   * holding all seven ids before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = (ImageView) finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
    view = finder.findRequiredView(source, R.id.schdule_list, "field 'schduleList'");
    target.schduleList = (RecyclerView) finder.castView(view, R.id.schdule_list, "field 'schduleList'");
    view = finder.findRequiredView(source, R.id.schdule_layout, "field 'schduleLayout'");
    target.schduleLayout = (LinearLayout) finder.castView(view, R.id.schdule_layout, "field 'schduleLayout'");
    view = finder.findRequiredView(source, R.id.btn_schdule_add, "field 'btnSchduleAdd'");
    target.btnSchduleAdd = (Button) finder.castView(view, R.id.btn_schdule_add, "field 'btnSchduleAdd'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = (LinearLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  /**
   * After this, the target's view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.schduleList = null;
    target.schduleLayout = null;
    target.btnSchduleAdd = null;
    target.emptyLayout = null;
  }
}
