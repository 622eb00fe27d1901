/*
 * Connects the guest network screen's fields to the views of its layout and wires its text
 * callbacks. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target. The SSID and password views also get a TextWatcher whose after-text
 * hook calls the target's afterTextChanged, so an edit in either field reruns the screen's
 * share-button check. unbind clears the same twelve fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class GuestNetworkActivity$$ViewBinder<T extends GuestNetworkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups follow the activity's field list. Each findRequiredView fails through ButterKnife
   * when source lacks the id, and the quoted text names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The description names both the field and the method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.mesh_guest_ssid, "field 'mWifiSsid' and method 'afterTextChanged'");
    target.mWifiSsid = finder.castView(view, R.id.mesh_guest_ssid, "field 'mWifiSsid'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only the after-change callback does anything; the other two callbacks are left empty.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Both watchers call the same target method, so it can't tell which field changed; it
        // rereads both fields itself.
        target.afterTextChanged(s);
      }
    });
    // Same pattern as the SSID field: the field is assigned and the shared text hook is attached.
    view = finder.findRequiredView(source, R.id.mesh_guest_password, "field 'mWifiPwd' and method 'afterTextChanged'");
    target.mWifiPwd = finder.castView(view, R.id.mesh_guest_password, "field 'mWifiPwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    // The remaining views are stored as fields only, with no listeners; the activity sets its own
    // click and check listeners in initViews.
    view = finder.findRequiredView(source, R.id.mesh_setting_wifi_share, "field 'mWiFiShare'");
    target.mWiFiShare = finder.castView(view, R.id.mesh_setting_wifi_share, "field 'mWiFiShare'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_24g_switch, "field 'mWiFiSwtich'");
    target.mWiFiSwtich = finder.castView(view, R.id.wifi_settings_btn_24g_switch, "field 'mWiFiSwtich'");
    view = finder.findRequiredView(source, R.id.mesh_guest_wifi_content_wrap, "field 'mGuestContentWrap'");
    target.mGuestContentWrap = finder.castView(view, R.id.mesh_guest_wifi_content_wrap, "field 'mGuestContentWrap'");
    view = finder.findRequiredView(source, R.id.mesh_guest_closetime_wrap, "field 'mCloseTimeWrap'");
    target.mCloseTimeWrap = finder.castView(view, R.id.mesh_guest_closetime_wrap, "field 'mCloseTimeWrap'");
    view = finder.findRequiredView(source, R.id.mesh_guest_closetime_desc, "field 'mCloseTimeTip'");
    target.mCloseTimeTip = finder.castView(view, R.id.mesh_guest_closetime_desc, "field 'mCloseTimeTip'");
    view = finder.findRequiredView(source, R.id.mesh_guest_validtime_wrap, "field 'mValidtimeItem'");
    target.mValidtimeItem = finder.castView(view, R.id.mesh_guest_validtime_wrap, "field 'mValidtimeItem'");
    view = finder.findRequiredView(source, R.id.mesh_guest_valid_time, "field 'mGuestValidTime'");
    target.mGuestValidTime = finder.castView(view, R.id.mesh_guest_valid_time, "field 'mGuestValidTime'");
  }

  /**
   * Nulls every field set in bind, so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mWifiSsid = null;
    target.mWifiPwd = null;
    target.mWiFiShare = null;
    target.mWiFiSwtich = null;
    target.mGuestContentWrap = null;
    target.mCloseTimeWrap = null;
    target.mCloseTimeTip = null;
    target.mValidtimeItem = null;
    target.mGuestValidTime = null;
  }
}
