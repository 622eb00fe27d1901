/*
 * Binds the info fragment's fields by view id: the connect-type, online-time, MAC and IP text
 * views, the online-time and IP rows, and the online-time label.
 */
package com.Melnorix.router.app.activity.Anew.ConnectedOneDeviceInfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ConnectedOneDeviceInfoFragment$$ViewBinder<T extends ConnectedOneDeviceInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found and then cast to its field's type. A missing view or wrong type
   * raises an error naming the field given in the quoted string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_connect_one_device_info_connect_type, "field 'mConnectType'");
    target.mConnectType = finder.castView(view, R.id.id_connect_one_device_info_connect_type, "field 'mConnectType'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_info_online_time, "field 'mOnlineTime'");
    target.mOnlineTime = finder.castView(view, R.id.id_connect_one_device_info_online_time, "field 'mOnlineTime'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_info_mac, "field 'deviceMac'");
    target.deviceMac = finder.castView(view, R.id.id_connect_one_device_info_mac, "field 'deviceMac'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_info_ip, "field 'deviceIP'");
    target.deviceIP = finder.castView(view, R.id.id_connect_one_device_info_ip, "field 'deviceIP'");
    // The two row containers are bound as RelativeLayout, so the layout must declare those ids
    // with that type for the cast to succeed.
    view = finder.findRequiredView(source, R.id.id_connect_one_device_info_online_time_item, "field 'onlineTimeItem'");
    target.onlineTimeItem = finder.castView(view, R.id.id_connect_one_device_info_online_time_item, "field 'onlineTimeItem'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_ip_item, "field 'ipItem'");
    target.ipItem = finder.castView(view, R.id.id_connect_one_device_ip_item, "field 'ipItem'");
    view = finder.findRequiredView(source, R.id.id_connect_one_device_info_online_time_text, "field 'timeDes'");
    target.timeDes = finder.castView(view, R.id.id_connect_one_device_info_online_time_text, "field 'timeDes'");
  }

  /**
   * Clears all seven bound fields, which is why the fragment's show methods check the fields for
   * null before writing to them.
   */
  @Override public void unbind(T target) {
    target.mConnectType = null;
    target.mOnlineTime = null;
    target.deviceMac = null;
    target.deviceIP = null;
    target.onlineTimeItem = null;
    target.ipItem = null;
    target.timeDes = null;
  }
}
