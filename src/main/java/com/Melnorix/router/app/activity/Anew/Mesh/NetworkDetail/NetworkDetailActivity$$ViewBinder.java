/*
 * Connects the NetworkDetailActivity fields to the views in its inflated layout. bind assigns
 * sixteen fields, each from a required id. unbind sets the same sixteen fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class NetworkDetailActivity$$ViewBinder<T extends NetworkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first three lookups fill the shared title bar: the back arrow, the title text, and the
    // right-hand menu text.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    // The connection status label. Both initData and the diagnosis callbacks recolour it.
    view = finder.findRequiredView(source, R.id.net_detail_status, "field 'netDetailStatus'");
    target.netDetailStatus = finder.castView(view, R.id.net_detail_status, "field 'netDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_version_title, "field 'tvVersionTitle'");
    target.tvVersionTitle = finder.castView(view, R.id.tv_version_title, "field 'tvVersionTitle'");
    // The next four lookups fill the upload and download speed values and their unit labels.
    // showSpeed writes the value fields, and repeater mode greys them.
    view = finder.findRequiredView(source, R.id.net_detail_up_speed, "field 'upSpeed'");
    target.upSpeed = finder.castView(view, R.id.net_detail_up_speed, "field 'upSpeed'");
    view = finder.findRequiredView(source, R.id.net_detail_unit, "field 'upUnit'");
    target.upUnit = finder.castView(view, R.id.net_detail_unit, "field 'upUnit'");
    view = finder.findRequiredView(source, R.id.net_detail_down_speed, "field 'downSpeed'");
    target.downSpeed = finder.castView(view, R.id.net_detail_down_speed, "field 'downSpeed'");
    view = finder.findRequiredView(source, R.id.net_detail_down_unit, "field 'downUnit'");
    target.downUnit = finder.castView(view, R.id.net_detail_down_unit, "field 'downUnit'");
    // The connection-type text. applyModeDesc supplies its text, and it falls back to "N/A".
    view = finder.findRequiredView(source, R.id.net_detail_inter_access, "field 'netDetailInterAccess'");
    target.netDetailInterAccess = finder.castView(view, R.id.net_detail_inter_access, "field 'netDetailInterAccess'");
    // The mask, gateway, DNS and IP fields show the WAN port addresses, with defaultIp used when a
    // value is empty.
    view = finder.findRequiredView(source, R.id.net_detail_mask, "field 'netDetailMask'");
    target.netDetailMask = finder.castView(view, R.id.net_detail_mask, "field 'netDetailMask'");
    view = finder.findRequiredView(source, R.id.net_detail_gateway, "field 'netDetailGateway'");
    target.netDetailGateway = finder.castView(view, R.id.net_detail_gateway, "field 'netDetailGateway'");
    view = finder.findRequiredView(source, R.id.net_detail_dns1, "field 'netDetailDns1'");
    target.netDetailDns1 = finder.castView(view, R.id.net_detail_dns1, "field 'netDetailDns1'");
    view = finder.findRequiredView(source, R.id.net_detail_dns2, "field 'netDetailDns2'");
    target.netDetailDns2 = finder.castView(view, R.id.net_detail_dns2, "field 'netDetailDns2'");
    // The version-check row is the only RelativeLayout here, so castView returns that type rather
    // than a TextView.
    view = finder.findRequiredView(source, R.id.net_check_version_layout, "field 'mCheckVersion'");
    target.mCheckVersion = finder.castView(view, R.id.net_check_version_layout, "field 'mCheckVersion'");
    view = finder.findRequiredView(source, R.id.net_detail_inter_ip, "field 'mIp'");
    target.mIp = finder.castView(view, R.id.net_detail_inter_ip, "field 'mIp'");
  }

  /**
   * Clears the fields in the same order as bind. Afterwards the activity no longer holds its
   * views, and any later setText on them would fail.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.netDetailStatus = null;
    target.tvVersionTitle = null;
    target.upSpeed = null;
    target.upUnit = null;
    target.downSpeed = null;
    target.downUnit = null;
    target.netDetailInterAccess = null;
    target.netDetailMask = null;
    target.netDetailGateway = null;
    target.netDetailDns1 = null;
    target.netDetailDns2 = null;
    target.mCheckVersion = null;
    target.mIp = null;
  }
}
