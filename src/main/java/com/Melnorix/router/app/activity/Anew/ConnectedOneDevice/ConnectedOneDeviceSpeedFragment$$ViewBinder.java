/*
 * Connects ten annotated view fields of ConnectedOneDeviceSpeedFragment to views in its layout,
 * and releases them again. bind looks up each resource id with findRequiredView, whose message
 * string names the field if the view is absent, then casts it to the field's type with castView.
 * unbind sets the same ten fields back to null. The two ZeroLineView fields are not part of this
 * binding, so the fragment fetches them itself in onActivityCreated.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDevice;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ConnectedOneDeviceSpeedFragment$$ViewBinder<T extends ConnectedOneDeviceSpeedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root being searched. Each field is found and assigned before the next, so a
   * missing required view stops binding at that field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_image, "field 'deviceLogo'");
    target.deviceLogo = finder.castView(view, R.id.id_connect_one_device_image, "field 'deviceLogo'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_other_name, "field 'otherName'");
    target.otherName = finder.castView(view, R.id.id_connect_one_device_other_name, "field 'otherName'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_up_rate, "field 'deviceUpRate'");
    target.deviceUpRate = finder.castView(view, R.id.id_connect_one_device_up_rate, "field 'deviceUpRate'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_down_rate, "field 'deviceDownRate'");
    target.deviceDownRate = finder.castView(view, R.id.id_connect_one_device_down_rate, "field 'deviceDownRate'");
    view = finder.findRequiredView(source, R.id.id_device_one_up_view, "field 'upView'");
    target.upView = finder.castView(view, R.id.id_device_one_up_view, "field 'upView'");
    view = finder.findRequiredView(source, R.id.id_device_one_wifi_type, "field 'wifiType'");
    target.wifiType = finder.castView(view, R.id.id_device_one_wifi_type, "field 'wifiType'");
    view = finder.findRequiredView(source, R.id.id_connect_one_upunit, "field 'mUpunit'");
    target.mUpunit = finder.castView(view, R.id.id_connect_one_upunit, "field 'mUpunit'");
    view = finder.findRequiredView(source, R.id.id_connect_one_downunit, "field 'mDownunit'");
    target.mDownunit = finder.castView(view, R.id.id_connect_one_downunit, "field 'mDownunit'");
  }

  /**
   * Clearing these references lets the fragment's null checks in setSpeeds, setHeaderTitle and
   * setDeviceInfo skip updates that arrive after the views are gone.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.btnBack = null;
    target.deviceLogo = null;
    target.otherName = null;
    target.deviceUpRate = null;
    target.deviceDownRate = null;
    target.upView = null;
    target.wifiType = null;
    target.mUpunit = null;
    target.mDownunit = null;
  }
}
