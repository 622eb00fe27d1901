/*
 * Finds each of the nine views the time-limit fragment uses by resource id and stores it in the
 * matching fragment field; unbind clears the same fields.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlTimeLimit;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ParentControlTimeLimitFragment$$ViewBinder<T extends ParentControlTimeLimitFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name goes
    // into that error; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.id_time_limit_start_hour, "field 'startHourPicker'");
    target.startHourPicker = finder.castView(view, R.id.id_time_limit_start_hour, "field 'startHourPicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_start_minute, "field 'startMinutePicker'");
    target.startMinutePicker = finder.castView(view, R.id.id_time_limit_start_minute, "field 'startMinutePicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_end_hour, "field 'endHourPicker'");
    target.endHourPicker = finder.castView(view, R.id.id_time_limit_end_hour, "field 'endHourPicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_end_minute, "field 'endMinutePicker'");
    target.endMinutePicker = finder.castView(view, R.id.id_time_limit_end_minute, "field 'endMinutePicker'");
    view = finder.findRequiredView(source, R.id.id_time_limit_days_text, "field 'daysText'");
    target.daysText = finder.castView(view, R.id.id_time_limit_days_text, "field 'daysText'");
    view = finder.findRequiredView(source, R.id.id_time_limit_item, "field 'daysItem'");
    target.daysItem = finder.castView(view, R.id.id_time_limit_item, "field 'daysItem'");
    // The save control is a TextView under the tv_save id, not a button widget.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'btn_save'");
    target.btn_save = finder.castView(view, R.id.tv_save, "field 'btn_save'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'");
    target.mHeaderTitle = finder.castView(view, R.id.header_title, "field 'mHeaderTitle'");
  }

  /**
   * Nulling every bound field keeps the fragment from holding views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.startHourPicker = null;
    target.startMinutePicker = null;
    target.endHourPicker = null;
    target.endMinutePicker = null;
    target.daysText = null;
    target.daysItem = null;
    target.btn_save = null;
    target.backBtn = null;
    target.mHeaderTitle = null;
  }
}
