/*
 * Fills one WAN row holder of the internet info list: bind finds each required view in the row's
 * source and casts it into the holder's field, and unbind clears all ten fields. The holder's
 * constructor binds its item view, so every field is set before the adapter writes any row text.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class InternetBaseInfoActivity$MyAdapter$MyViewHolder$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.InternetBaseInfoActivity.MyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in the row layout makes the required lookup throw, so no field is left null for
   * bindHolder to dereference.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_internet_info_wan_number, "field 'wanId'");
    target.wanId = (TextView) finder.castView(view, R.id.id_internet_info_wan_number, "field 'wanId'");
    view = finder.findRequiredView(source, R.id.item_base_network_state, "field 'state'");
    target.state = (TextView) finder.castView(view, R.id.item_base_network_state, "field 'state'");
    view = finder.findRequiredView(source, R.id.item_base_network_online_time, "field 'onLine'");
    target.onLine = (TextView) finder.castView(view, R.id.item_base_network_online_time, "field 'onLine'");
    view = finder.findRequiredView(source, R.id.item_base_network_mode, "field 'mode'");
    target.mode = (TextView) finder.castView(view, R.id.item_base_network_mode, "field 'mode'");
    view = finder.findRequiredView(source, R.id.item_base_info_wan_ip, "field 'wanIp'");
    target.wanIp = (TextView) finder.castView(view, R.id.item_base_info_wan_ip, "field 'wanIp'");
    view = finder.findRequiredView(source, R.id.item_base_network_mask, "field 'mask'");
    target.mask = (TextView) finder.castView(view, R.id.item_base_network_mask, "field 'mask'");
    view = finder.findRequiredView(source, R.id.item_base_info_dns1, "field 'dns1'");
    target.dns1 = (TextView) finder.castView(view, R.id.item_base_info_dns1, "field 'dns1'");
    view = finder.findRequiredView(source, R.id.item_base_info_dns2, "field 'dns2'");
    target.dns2 = (TextView) finder.castView(view, R.id.item_base_info_dns2, "field 'dns2'");
    view = finder.findRequiredView(source, R.id.item_base_info_default_getway, "field 'gateWay'");
    target.gateWay = (TextView) finder.castView(view, R.id.item_base_info_default_getway, "field 'gateWay'");
    // The divider under the WAN number stays a plain View; bindHolder hides it together with the
    // number when only one WAN exists.
    view = finder.findRequiredView(source, R.id.id_internet_base_info_interface_line, "field 'wanLine'");
    target.wanLine = view;
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.wanId = null;
    target.state = null;
    target.onLine = null;
    target.mode = null;
    target.wanIp = null;
    target.mask = null;
    target.dns1 = null;
    target.dns2 = null;
    target.gateWay = null;
    target.wanLine = null;
  }
}
