/*
 * Connects the views in InternetSettingNewActivity's layout to that activity's fields and sends
 * their events to its handlers. bind looks up each required view by id in source, casts it into
 * the matching field of target, and attaches listeners. Clicks on the back icon, the menu text,
 * the type row and the ISP row all go to target.onClick, and finished edits in the two VLAN id
 * inputs go to target.afterTextChanged. unbind clears every field that bind filled. bind must run
 * before the activity reads any bound field.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class InternetSettingNewActivity$$ViewBinder<T extends InternetSettingNewActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names both the field and the handler, so a lookup failure shows which
    // binding broke.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a quick double tap on back or save runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu' and method 'onClick'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id tv_connect_type is stored in the field tvType, so a search by id alone will
    // not find this field.
    view = finder.findRequiredView(source, R.id.tv_connect_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_connect_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_no_setting_tips, "field 'mNoSetting'");
    target.mNoSetting = finder.castView(view, R.id.tv_no_setting_tips, "field 'mNoSetting'");
    view = finder.findRequiredView(source, R.id.net_type_Layout, "field 'netTypeLayout' and method 'onClick'");
    target.netTypeLayout = finder.castView(view, R.id.net_type_Layout, "field 'netTypeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_content_layout, "field 'typeContentLayout'");
    target.typeContentLayout = finder.castView(view, R.id.type_content_layout, "field 'typeContentLayout'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.malaysia_frame_layout, "field 'malaysiaFrameLayout'");
    target.malaysiaFrameLayout = finder.castView(view, R.id.malaysia_frame_layout, "field 'malaysiaFrameLayout'");
    view = finder.findRequiredView(source, R.id.malaysia_dhcp_layout, "field 'malaysiaDHCPLayout'");
    target.malaysiaDHCPLayout = finder.castView(view, R.id.malaysia_dhcp_layout, "field 'malaysiaDHCPLayout'");
    view = finder.findRequiredView(source, R.id.mesh_internet_malaysia_dhcp_type_tv, "field 'malaysiaDHCPIspType'");
    target.malaysiaDHCPIspType = finder.castView(view, R.id.mesh_internet_malaysia_dhcp_type_tv, "field 'malaysiaDHCPIspType'");
    view = finder.findRequiredView(source, R.id.mesh_internet_malaysia_dhcp_wan_layout, "field 'malaysiaDHCPWanLayout'");
    target.malaysiaDHCPWanLayout = finder.castView(view, R.id.mesh_internet_malaysia_dhcp_wan_layout, "field 'malaysiaDHCPWanLayout'");
    // Both VLAN id inputs get the same watcher shape. Only afterTextChanged does work, so the
    // activity checks the inputs again after every edit.
    view = finder.findRequiredView(source, R.id.mesh_internet_malaysia_dhcp_wan_id_et, "field 'malaysiaDHCPWanIdET' and method 'afterTextChanged'");
    target.malaysiaDHCPWanIdET = finder.castView(view, R.id.mesh_internet_malaysia_dhcp_wan_id_et, "field 'malaysiaDHCPWanIdET'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_internet_malaysia_dhcp_lan_layout, "field 'malaysiaDHCPLanLayout'");
    target.malaysiaDHCPLanLayout = finder.castView(view, R.id.mesh_internet_malaysia_dhcp_lan_layout, "field 'malaysiaDHCPLanLayout'");
    view = finder.findRequiredView(source, R.id.mesh_internet_malaysia_dhcp_lan_id_et, "field 'malaysiaDHCPLanIdET' and method 'afterTextChanged'");
    target.malaysiaDHCPLanIdET = finder.castView(view, R.id.mesh_internet_malaysia_dhcp_lan_id_et, "field 'malaysiaDHCPLanIdET'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    // This ISP row has a click handler but no field, so it needs no clearing in unbind.
    view = finder.findRequiredView(source, R.id.mesh_internet_malaysia_dhcp_isp_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting the fields to null drops the references to views after unbind. Any later use of a
   * field by the activity then fails with a null reference.
   */
  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tvType = null;
    target.mNoSetting = null;
    target.netTypeLayout = null;
    target.typeContentLayout = null;
    target.frameLayout = null;
    target.malaysiaFrameLayout = null;
    target.malaysiaDHCPLayout = null;
    target.malaysiaDHCPIspType = null;
    target.malaysiaDHCPWanLayout = null;
    target.malaysiaDHCPWanIdET = null;
    target.malaysiaDHCPLanLayout = null;
    target.malaysiaDHCPLanIdET = null;
  }
}
