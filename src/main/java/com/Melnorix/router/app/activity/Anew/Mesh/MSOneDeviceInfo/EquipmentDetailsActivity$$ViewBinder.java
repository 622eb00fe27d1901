/*
 * Binds the nine views of EquipmentDetailsActivity's layout to its fields, one field per id. bind
 * finds each view in the source by id and casts it to the field's declared type, and unbind sets
 * the same nine fields back to null. The activity calls ButterKnife.bind in onCreate after
 * setContentView(ms_activity_equipment_details), and setupViews then reads these fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class EquipmentDetailsActivity$$ViewBinder<T extends EquipmentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All nine lookups are required, so the layout must contain every id. A missing id makes
    // findRequiredView fail, and the quoted field name is what the failure reports.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.tv_equipment_type, "field 'mEquipmentType'");
    target.mEquipmentType = finder.castView(view, R.id.tv_equipment_type, "field 'mEquipmentType'");
    view = finder.findRequiredView(source, R.id.tv_equipment_connect, "field 'mEquipmentConnect'");
    target.mEquipmentConnect = finder.castView(view, R.id.tv_equipment_connect, "field 'mEquipmentConnect'");
    view = finder.findRequiredView(source, R.id.tv_equipment_is_online, "field 'mEquipmentIsOnline'");
    target.mEquipmentIsOnline = finder.castView(view, R.id.tv_equipment_is_online, "field 'mEquipmentIsOnline'");
    view = finder.findRequiredView(source, R.id.tv_equipment_time, "field 'mEquipmentTime'");
    target.mEquipmentTime = finder.castView(view, R.id.tv_equipment_time, "field 'mEquipmentTime'");
    view = finder.findRequiredView(source, R.id.tv_equipment_ip, "field 'mEquipmentIp'");
    target.mEquipmentIp = finder.castView(view, R.id.tv_equipment_ip, "field 'mEquipmentIp'");
    view = finder.findRequiredView(source, R.id.tv_equipment_mac, "field 'mEquipmentMac'");
    target.mEquipmentMac = finder.castView(view, R.id.tv_equipment_mac, "field 'mEquipmentMac'");
  }

  /**
   * This clears the activity's references to the views. Any later use of these fields, for example
   * from a late node-status callback, would dereference null.
   */
  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mEquipmentType = null;
    target.mEquipmentConnect = null;
    target.mEquipmentIsOnline = null;
    target.mEquipmentTime = null;
    target.mEquipmentIp = null;
    target.mEquipmentMac = null;
  }
}
