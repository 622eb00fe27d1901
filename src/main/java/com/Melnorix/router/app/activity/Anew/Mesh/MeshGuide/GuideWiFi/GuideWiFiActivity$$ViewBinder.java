/*
 * Connects GuideWiFiActivity's annotated fields to the views in its content layout and relays text
 * edits back to it. bind looks up each id as a required view, so ButterKnife fails if the layout
 * lacks one. It then casts the view to the field's type and stores it on the target. For the SSID
 * and password fields it also adds a TextWatcher whose afterTextChanged calls
 * target.afterTextChanged, so any edit re-checks whether the finish button may be enabled. unbind
 * clears the same six fields, after which the activity must not touch them.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class GuideWiFiActivity$$ViewBinder<T extends GuideWiFiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // Both edit fields share one handler on the target; the two empty watcher methods are there
    // only because TextWatcher declares them.
    view = finder.findRequiredView(source, R.id.mesh_guide_wifi_ssid, "field 'mWifiSsid' and method 'afterTextChanged'");
    target.mWifiSsid = finder.castView(view, R.id.mesh_guide_wifi_ssid, "field 'mWifiSsid'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_guide_wifi_pwd, "field 'mWifiPaw' and method 'afterTextChanged'");
    target.mWifiPaw = finder.castView(view, R.id.mesh_guide_wifi_pwd, "field 'mWifiPaw'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_guide_finish_btn, "field 'mCompleteButton'");
    target.mCompleteButton = finder.castView(view, R.id.setting_guide_finish_btn, "field 'mCompleteButton'");
  }

  /**
   * Only the field references are cleared; the text watchers stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mWifiSsid = null;
    target.mWifiPaw = null;
    target.mCompleteButton = null;
  }
}
