/*
 * Copies four views of a LocationListSelectActivity, including the location ListView, into its
 * fields, and nulls them again in unbind. Each required id is found, cast to the field's type and
 * assigned, and a missing id makes binding fail.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;

import com.Melnorix.router.app.R;

public class LocationListSelectActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice.LocationListSelectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.lv_location_list, "field 'mLocationList'");
        target.mLocationList = finder.castView(view, R.id.lv_location_list, "field 'mLocationList'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same four fields that bind assigned.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.mLocationList = null;
    }
}
