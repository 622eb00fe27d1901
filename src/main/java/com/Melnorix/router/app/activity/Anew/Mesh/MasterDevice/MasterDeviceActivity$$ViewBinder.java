/*
 * Wires the layout views of MasterDeviceActivity into its package-visible fields for ButterKnife.
 * bind looks up each of the sixteen ids in the source and casts the view to the type of the
 * matching field. unbind sets the same sixteen fields back to null. The ids and field names here
 * must stay in step with the @Bind annotations on the activity.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, because it only
 * writes fields declared on MasterDeviceActivity.
 */
public class MasterDeviceActivity$$ViewBinder<T extends MasterDeviceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an error naming the field when the id
   * is absent from the source. castView then casts the found view to the field's declared type, so
   * an id bound to a view of the wrong class fails here rather than later. One local view variable
   * is reused for every lookup.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the description used in the failure message.
    view = finder.findRequiredView(source, R.id.master_device_tv_status, "field 'mDeviceStatus'");
    target.mDeviceStatus = finder.castView(view, R.id.master_device_tv_status, "field 'mDeviceStatus'");
    view = finder.findRequiredView(source, R.id.tv_offline_info, "field 'tvOfflineInfo'");
    target.tvOfflineInfo = finder.castView(view, R.id.tv_offline_info, "field 'tvOfflineInfo'");
    view = finder.findRequiredView(source, R.id.master_device_tv_connec_details, "field 'mConnecDetails'");
    target.mConnecDetails = finder.castView(view, R.id.master_device_tv_connec_details, "field 'mConnecDetails'");
    view = finder.findRequiredView(source, R.id.iv_connec_detail, "field 'ivConnecDetail'");
    target.ivConnecDetail = finder.castView(view, R.id.iv_connec_detail, "field 'ivConnecDetail'");
    view = finder.findRequiredView(source, R.id.master_device_tv_serial_num, "field 'mSerialNum'");
    target.mSerialNum = finder.castView(view, R.id.master_device_tv_serial_num, "field 'mSerialNum'");
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'");
    target.ivBarMenu = finder.castView(view, R.id.iv_bar_menu, "field 'ivBarMenu'");
    view = finder.findRequiredView(source, R.id.group_layout, "field 'groupLayout'");
    target.groupLayout = finder.castView(view, R.id.group_layout, "field 'groupLayout'");
    view = finder.findRequiredView(source, R.id.tv_set_location, "field 'tvSetLocation'");
    target.tvSetLocation = finder.castView(view, R.id.tv_set_location, "field 'tvSetLocation'");
    view = finder.findRequiredView(source, R.id.device_location_layout, "field 'locationLayout'");
    target.locationLayout = finder.castView(view, R.id.device_location_layout, "field 'locationLayout'");
    view = finder.findRequiredView(source, R.id.tv_set_switch, "field 'tvSetSwitch'");
    target.tvSetSwitch = finder.castView(view, R.id.tv_set_switch, "field 'tvSetSwitch'");
    view = finder.findRequiredView(source, R.id.switch_layout, "field 'switchLayout'");
    target.switchLayout = finder.castView(view, R.id.switch_layout, "field 'switchLayout'");
    view = finder.findRequiredView(source, R.id.more_info_layout, "field 'moreInfoLayout'");
    target.moreInfoLayout = finder.castView(view, R.id.more_info_layout, "field 'moreInfoLayout'");
    view = finder.findRequiredView(source, R.id.tv_gate_way, "field 'tvGateWay'");
    target.tvGateWay = finder.castView(view, R.id.tv_gate_way, "field 'tvGateWay'");
    view = finder.findRequiredView(source, R.id.tv_help_info, "field 'tvHelpInfo'");
    target.tvHelpInfo = finder.castView(view, R.id.tv_help_info, "field 'tvHelpInfo'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds the views
   * after unbinding; any later use of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.mDeviceStatus = null;
    target.tvOfflineInfo = null;
    target.mConnecDetails = null;
    target.ivConnecDetail = null;
    target.mSerialNum = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.ivBarMenu = null;
    target.groupLayout = null;
    target.tvSetLocation = null;
    target.locationLayout = null;
    target.tvSetSwitch = null;
    target.switchLayout = null;
    target.moreInfoLayout = null;
    target.tvGateWay = null;
    target.tvHelpInfo = null;
  }
}
