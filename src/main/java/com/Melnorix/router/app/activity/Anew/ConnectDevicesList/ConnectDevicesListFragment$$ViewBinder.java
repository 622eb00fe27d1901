/*
 * Binds seven fields of ConnectDevicesListFragment to views found by id in the given source: the
 * device count text, the WAN up and down speed texts, the host RecyclerView, the
 * SwipeRefreshLayout, the no-device tip layout and the speed layout. Each lookup uses
 * findRequiredView, so a missing id fails with the field's name, and castView checks the view's
 * type.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevicesList;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ConnectDevicesListFragment$$ViewBinder<T extends ConnectDevicesListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Clearing every field drops the references to the destroyed view hierarchy; the fragment calls
   * this through ButterKnife.unbind in onDestroyView, and its null checks in showDeviceCount and
   * showSpeed rely on it.
   */
  @Override public void unbind(T target) {
    target.devicesNumbers = null;
    target.wanUp = null;
    target.wanDown = null;
    target.devicesList = null;
    target.swipeRefreshLayout = null;
    target.noDevicesTips = null;
    target.speedLayout = null;
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.devicesNumbers = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_devices_number, "field 'devicesNumbers'"), R.id.id_connect_devices_number, "field 'devicesNumbers'");
    target.wanUp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_main_wan_up_speed, "field 'wanUp'"), R.id.id_main_wan_up_speed, "field 'wanUp'");
    target.wanDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_main_wan_down_speed, "field 'wanDown'"), R.id.id_main_wan_down_speed, "field 'wanDown'");
    target.devicesList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_host_list, "field 'devicesList'"), R.id.id_connect_host_list, "field 'devicesList'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_devices_refresh, "field 'swipeRefreshLayout'"), R.id.id_devices_refresh, "field 'swipeRefreshLayout'");
    target.noDevicesTips = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_connect_deivices_nodevice_tip, "field 'noDevicesTips'"), R.id.id_connect_deivices_nodevice_tip, "field 'noDevicesTips'");
    target.speedLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.speed_layout, "field 'speedLayout'"), R.id.speed_layout, "field 'speedLayout'");
  }
}
