/*
 * Connects MoreInfoActivity's annotated view fields to the views in its layout through
 * ButterKnife. bind looks up each required view by id in the source, casts it to the field's type
 * and assigns it. unbind sets all twelve fields back to null so the activity no longer holds the
 * views. bind must run after the layout is set, because findRequiredView fails when an id is
 * absent.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class MoreInfoActivity$$ViewBinder<T extends MoreInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field description is used only in the error ButterKnife raises when the view is
    // missing or has the wrong type.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.more_info_title, "field 'mTitle'"), R.id.more_info_title, "field 'mTitle'");
    target.mSoftwareVersion = finder.castView(finder.findRequiredView(source, R.id.more_info_software_version, "field 'mSoftwareVersion'"), R.id.more_info_software_version, "field 'mSoftwareVersion'");
    target.mIpAddress = finder.castView(finder.findRequiredView(source, R.id.more_info_ip_address, "field 'mIpAddress'"), R.id.more_info_ip_address, "field 'mIpAddress'");
    target.mMacAddress = finder.castView(finder.findRequiredView(source, R.id.more_info_mac_address, "field 'mMacAddress'"), R.id.more_info_mac_address, "field 'mMacAddress'");
    target.m2GWifi = finder.castView(finder.findRequiredView(source, R.id.more_info_2G_wifi, "field 'm2GWifi'"), R.id.more_info_2G_wifi, "field 'm2GWifi'");
    target.m5GWifi = finder.castView(finder.findRequiredView(source, R.id.more_info_5G_wifi, "field 'm5GWifi'"), R.id.more_info_5G_wifi, "field 'm5GWifi'");
    target.ivGrayBack = finder.castView(finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    // Each id here mirrors the @Bind annotation on the same field in MoreInfoActivity, so changing
    // one without the other leaves them disagreeing.
    target.mLanAddress = finder.castView(finder.findRequiredView(source, R.id.more_info_lan_address, "field 'mLanAddress'"), R.id.more_info_lan_address, "field 'mLanAddress'");
    target.tvSerialNum = finder.castView(finder.findRequiredView(source, R.id.tv_serial_num, "field 'tvSerialNum'"), R.id.tv_serial_num, "field 'tvSerialNum'");
    target.tvNovaLocation = finder.castView(finder.findRequiredView(source, R.id.tv_nova_location, "field 'tvNovaLocation'"), R.id.tv_nova_location, "field 'tvNovaLocation'");
  }

  /**
   * After this runs, the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mSoftwareVersion = null;
    target.mIpAddress = null;
    target.mMacAddress = null;
    target.m2GWifi = null;
    target.m5GWifi = null;
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.mLanAddress = null;
    target.tvSerialNum = null;
    target.tvNovaLocation = null;
  }
}
