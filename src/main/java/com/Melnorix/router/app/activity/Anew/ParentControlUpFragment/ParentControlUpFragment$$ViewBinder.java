/*
 * Binds the ten view fields of ParentControlUpFragment to views in an inflated layout, and clears
 * them again later. bind looks up each id in source with findRequiredView, which in ButterKnife
 * throws an exception naming the quoted field when the id is missing. castView then converts each
 * view to the field's declared type. unbind sets every field back to null, and the fragment's null
 * check on mDayUnit relies on that once the views are gone.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUpFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ParentControlUpFragment$$ViewBinder<T extends ParentControlUpFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The local view is only a temporary that each lookup reuses, so the lookups can run in any
     * order. The quoted strings are used only in error messages.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.id_parent_control_device_image, "field 'mDeviceImage'");
        target.mDeviceImage = finder.castView(view, R.id.id_parent_control_device_image, "field 'mDeviceImage'");
        view = finder.findRequiredView(source, R.id.id_id_parent_control_time_hour_display, "field 'mTimeHourDisplay'");
        target.mTimeHourDisplay = finder.castView(view, R.id.id_id_parent_control_time_hour_display, "field 'mTimeHourDisplay'");
        view = finder.findRequiredView(source, R.id.id_id_parent_control_time_day_display, "field 'mTimeDayDisplay'");
        target.mTimeDayDisplay = finder.castView(view, R.id.id_id_parent_control_time_day_display, "field 'mTimeDayDisplay'");
        view = finder.findRequiredView(source, R.id.id_id_parent_control_time_minute_display, "field 'mTimeMinuteDisplay'");
        target.mTimeMinuteDisplay = finder.castView(view, R.id.id_id_parent_control_time_minute_display, "field 'mTimeMinuteDisplay'");
        view = finder.findRequiredView(source, R.id.id_device_one_up_view, "field 'upView'");
        target.upView = finder.castView(view, R.id.id_device_one_up_view, "field 'upView'");
        view = finder.findRequiredView(source, R.id.id_id_parent_control_time_day_unit, "field 'mDayUnit'");
        target.mDayUnit = finder.castView(view, R.id.id_id_parent_control_time_day_unit, "field 'mDayUnit'");
        view = finder.findRequiredView(source, R.id.id_id_parent_control_time_hour_unit, "field 'mHourUnit'");
        target.mHourUnit = finder.castView(view, R.id.id_id_parent_control_time_hour_unit, "field 'mHourUnit'");
        view = finder.findRequiredView(source, R.id.id_parent_control_access_type, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.id_parent_control_access_type, "field 'typeText'");
    }

    /**
     * Drops every reference set by bind, so the fragment no longer holds views from a discarded
     * layout. Any code that reads these fields afterwards must expect null.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.headerTitle = null;
        target.mDeviceImage = null;
        target.mTimeHourDisplay = null;
        target.mTimeDayDisplay = null;
        target.mTimeMinuteDisplay = null;
        target.upView = null;
        target.mDayUnit = null;
        target.mHourUnit = null;
        target.typeText = null;
    }
}
