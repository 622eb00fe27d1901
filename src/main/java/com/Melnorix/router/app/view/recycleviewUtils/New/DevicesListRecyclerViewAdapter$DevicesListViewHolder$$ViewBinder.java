/*
 * ButterKnife binder for the device-list row holder. bind finds each of the seven row views by
 * resource id in the source, casts it to the holder field's type and stores it. unbind sets the
 * same seven fields back to null. Each description string names its field in the error raised when
 * that view cannot be bound.
 */
package com.Melnorix.router.app.view.recycleviewUtils.New;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class DevicesListRecyclerViewAdapter$DevicesListViewHolder$$ViewBinder<T extends DevicesListRecyclerViewAdapter.DevicesListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not in the inflated row, so every id listed here must
   * exist in the row layout; castView throws when the found view does not match the field's type,
   * such as an ImageView bound to a TextView field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_item_connect_devices_log, "field 'deviceLogo'");
    target.deviceLogo = finder.castView(view, R.id.id_item_connect_devices_log, "field 'deviceLogo'");
    view = finder.findRequiredView(source, R.id.id_item_connect_devices_other_name, "field 'otherName'");
    target.otherName = finder.castView(view, R.id.id_item_connect_devices_other_name, "field 'otherName'");
    view = finder.findRequiredView(source, R.id.id_item_connect_devices_connect_type, "field 'netAccessType'");
    target.netAccessType = finder.castView(view, R.id.id_item_connect_devices_connect_type, "field 'netAccessType'");
    view = finder.findRequiredView(source, R.id.id_item_devices_list_last_connected_time, "field 'lastConnectTime'");
    target.lastConnectTime = finder.castView(view, R.id.id_item_devices_list_last_connected_time, "field 'lastConnectTime'");
    view = finder.findRequiredView(source, R.id.id_item_connect_devices_down_rate, "field 'downSpeed'");
    target.downSpeed = finder.castView(view, R.id.id_item_connect_devices_down_rate, "field 'downSpeed'");
    view = finder.findRequiredView(source, R.id.id_item_connect_devices_alias, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.id_item_connect_devices_alias, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.id_item_connect_devices_yourself_mac, "field 'yoursafeMac'");
    target.yoursafeMac = finder.castView(view, R.id.id_item_connect_devices_yourself_mac, "field 'yoursafeMac'");
  }

  /**
   * Drops the holder's view references; the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.deviceLogo = null;
    target.otherName = null;
    target.netAccessType = null;
    target.lastConnectTime = null;
    target.downSpeed = null;
    target.deviceName = null;
    target.yoursafeMac = null;
  }
}
