/*
 * Connects a WiFiSettingActivity's layout to its fields and handlers for ButterKnife. bind finds
 * each required view by id through the finder, casts it into the matching target field, and
 * attaches a listener that forwards to the target's onClick, afterTextChanged or onCheckedChanged.
 * unbind clears the same twenty fields. bind needs a source whose view tree already holds every
 * id, because each lookup is a required one and its description string is what the library reports
 * if a view is missing or has the wrong type.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshWiFi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

/**
 * The type parameter lets one binder serve WiFiSettingActivity and any subclass, since it only
 * touches fields and methods the target inherits.
 */
public class WiFiSettingActivity$$ViewBinder<T extends WiFiSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button, header save text and share button all forward to the single onClick, which
    // tells them apart by view id. The debouncing listener drops rapid repeat taps before they
    // reach onClick.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // headerTitle is looked up and cast in one expression because it has no handler. The same form
    // is used later for the layout containers, which only have their visibility toggled.
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    // The six SSID and password inputs all forward to the same afterTextChanged, so an edit in any
    // of them re-checks whether saving is allowed. Only the after-change callback forwards. The
    // before and on-change callbacks are deliberately empty.
    view = finder.findRequiredView(source, R.id.mesh_setting_wifi_ssid, "field 'mWifiSsid' and method 'afterTextChanged'");
    target.mWifiSsid = finder.castView(view, R.id.mesh_setting_wifi_ssid, "field 'mWifiSsid'");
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
    view = finder.findRequiredView(source, R.id.mesh_setting_wifi_pwd, "field 'mWifiPwd' and method 'afterTextChanged'");
    target.mWifiPwd = finder.castView(view, R.id.mesh_setting_wifi_pwd, "field 'mWifiPwd'");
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
    view = finder.findRequiredView(source, R.id.mesh_setting_wifi_share, "field 'btnWiFiSave' and method 'onClick'");
    target.btnWiFiSave = finder.castView(view, R.id.mesh_setting_wifi_share, "field 'btnWiFiSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three toggle buttons share one onCheckedChanged handler. Passing buttonView along is
    // what lets the activity switch on its id to tell the dual-band, 2.4G and 5G toggles apart.
    view = finder.findRequiredView(source, R.id.tlb_dual_btn, "field 'tlbDualBtn' and method 'onCheckedChanged'");
    target.tlbDualBtn = finder.castView(view, R.id.tlb_dual_btn, "field 'tlbDualBtn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // These containers are swapped in and out by the activity to show either the combined SSID
    // form or the per-band form, so they are bound without listeners.
    target.dualFrequencyLayout = finder.castView(finder.findRequiredView(source, R.id.dual_frequency_layout, "field 'dualFrequencyLayout'"), R.id.dual_frequency_layout, "field 'dualFrequencyLayout'");
    target.oldWifiLayout = finder.castView(finder.findRequiredView(source, R.id.old_wifi_layout, "field 'oldWifiLayout'"), R.id.old_wifi_layout, "field 'oldWifiLayout'");
    view = finder.findRequiredView(source, R.id.tlb_24g_btn, "field 'tlb24gBtn' and method 'onCheckedChanged'");
    target.tlb24gBtn = finder.castView(view, R.id.tlb_24g_btn, "field 'tlb24gBtn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.wifi24gSwitchLayout = finder.castView(finder.findRequiredView(source, R.id.wifi24g_switch_layout, "field 'wifi24gSwitchLayout'"), R.id.wifi24g_switch_layout, "field 'wifi24gSwitchLayout'");
    view = finder.findRequiredView(source, R.id.mesh_wifi_24g_ssid, "field 'meshWifi24gSsid' and method 'afterTextChanged'");
    target.meshWifi24gSsid = finder.castView(view, R.id.mesh_wifi_24g_ssid, "field 'meshWifi24gSsid'");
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
    view = finder.findRequiredView(source, R.id.mesh_wifi_24g_pwd, "field 'meshWifi24gPwd' and method 'afterTextChanged'");
    target.meshWifi24gPwd = finder.castView(view, R.id.mesh_wifi_24g_pwd, "field 'meshWifi24gPwd'");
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
    target.wifi24gContentLayout = finder.castView(finder.findRequiredView(source, R.id.wifi_24g_content_layout, "field 'wifi24gContentLayout'"), R.id.wifi_24g_content_layout, "field 'wifi24gContentLayout'");
    // The 5G group mirrors the 2.4G group above: a toggle with a checked-change handler, a switch
    // row, SSID and password inputs with text watchers, and a content container.
    view = finder.findRequiredView(source, R.id.tlb_5g_btn, "field 'tlb5gBtn' and method 'onCheckedChanged'");
    target.tlb5gBtn = finder.castView(view, R.id.tlb_5g_btn, "field 'tlb5gBtn'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    target.wifi5gSwitchLayout = finder.castView(finder.findRequiredView(source, R.id.wifi5g_switch_layout, "field 'wifi5gSwitchLayout'"), R.id.wifi5g_switch_layout, "field 'wifi5gSwitchLayout'");
    view = finder.findRequiredView(source, R.id.mesh_wifi_5g_ssid, "field 'meshWifi5gSsid' and method 'afterTextChanged'");
    target.meshWifi5gSsid = finder.castView(view, R.id.mesh_wifi_5g_ssid, "field 'meshWifi5gSsid'");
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
    view = finder.findRequiredView(source, R.id.mesh_wifi_5g_pwd, "field 'meshWifi5gPwd' and method 'afterTextChanged'");
    target.meshWifi5gPwd = finder.castView(view, R.id.mesh_wifi_5g_pwd, "field 'meshWifi5gPwd'");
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
    target.wifi5gContentLayout = finder.castView(finder.findRequiredView(source, R.id.wifi_5g_content_layout, "field 'wifi5gContentLayout'"), R.id.wifi_5g_content_layout, "field 'wifi5gContentLayout'");
    target.newWifiLayout = finder.castView(finder.findRequiredView(source, R.id.new_wifi_layout, "field 'newWifiLayout'"), R.id.new_wifi_layout, "field 'newWifiLayout'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mWifiSsid = null;
    target.mWifiPwd = null;
    target.btnWiFiSave = null;
    target.tlbDualBtn = null;
    target.dualFrequencyLayout = null;
    target.oldWifiLayout = null;
    target.tlb24gBtn = null;
    target.wifi24gSwitchLayout = null;
    target.meshWifi24gSsid = null;
    target.meshWifi24gPwd = null;
    target.wifi24gContentLayout = null;
    target.tlb5gBtn = null;
    target.wifi5gSwitchLayout = null;
    target.meshWifi5gSsid = null;
    target.meshWifi5gPwd = null;
    target.wifi5gContentLayout = null;
    target.newWifiLayout = null;
  }
}
