/*
 * Binds seven views of AddSchduleActivity by id with explicit casts, and unbind clears them again.
 * ButterKnife.bind(this) in the activity's onCreate runs it after setContentView.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class AddSchduleActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule.AddSchduleActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails on a missing id before casting. The cast type must match the layout; for
   * example, tp_schdule_begin must be a TimePicker.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = (ImageView) finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = (TextView) finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.et_schdule_name, "field 'etSchduleName'");
    target.etSchduleName = (EditText) finder.castView(view, R.id.et_schdule_name, "field 'etSchduleName'");
    view = finder.findRequiredView(source, R.id.tp_schdule_begin, "field 'tpBegin'");
    target.tpBegin = (TimePicker) finder.castView(view, R.id.tp_schdule_begin, "field 'tpBegin'");
    view = finder.findRequiredView(source, R.id.tp_schdule_end, "field 'tpEnd'");
    target.tpEnd = (TimePicker) finder.castView(view, R.id.tp_schdule_end, "field 'tpEnd'");
    // The activity reads weekLayout's children by index as CheckBoxes, so their order here fixes
    // the day numbers.
    view = finder.findRequiredView(source, R.id.schdule_week_layout, "field 'weekLayout'");
    target.weekLayout = (LinearLayout) finder.castView(view, R.id.schdule_week_layout, "field 'weekLayout'");
  }

  /**
   * All seven fields are nulled, so the activity must not touch them after unbind.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.etSchduleName = null;
    target.tpBegin = null;
    target.tpEnd = null;
    target.weekLayout = null;
  }
}
