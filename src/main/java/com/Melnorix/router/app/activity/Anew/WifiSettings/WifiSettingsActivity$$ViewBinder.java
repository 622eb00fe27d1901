/*
 * Connects each view field of WifiSettingsActivity to the view with its layout id, and clears
 * those fields again. bind looks up every id in source through the Finder, and castView converts
 * the view to the field's declared type before it is assigned. unbind sets the same fields back to
 * null. Code that runs after unbind has to expect null views, and showWifiInfo checks ssid24gEt
 * for this.
 */
package com.Melnorix.router.app.activity.Anew.WifiSettings;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * T is bounded to WifiSettingsActivity, so the assignments below reach its package-private fields,
 * and the same binder also serves any subclass.
 */
public class WifiSettingsActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.WifiSettings.WifiSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header row comes first: back button, title and save text. initListeners attaches their
    // click handlers later.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    // The 24g group, in layout order: switch row and toggle, settings container, SSID field,
    // encryption row and label, password row and field, hidden-SSID row and toggle.
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_switch, "field 'switch24gLayout'");
    target.switch24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_switch, "field 'switch24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_24g_switch, "field 'switch24gBtn'");
    target.switch24gBtn = finder.castView(view, R.id.wifi_settings_btn_24g_switch, "field 'switch24gBtn'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g, "field 'settings24gLayout'");
    target.settings24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g, "field 'settings24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_24g_name, "field 'ssid24gEt'");
    target.ssid24gEt = finder.castView(view, R.id.wifi_settings_et_24g_name, "field 'ssid24gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_encrypt, "field 'encrypt24gLayout'");
    target.encrypt24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_encrypt, "field 'encrypt24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_tv_24g_encrypt, "field 'encrypt24gTv'");
    target.encrypt24gTv = finder.castView(view, R.id.wifi_settings_tv_24g_encrypt, "field 'encrypt24gTv'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_password, "field 'pwd24gLayout'");
    target.pwd24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_password, "field 'pwd24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_24g_password, "field 'pwd24gEt'");
    target.pwd24gEt = finder.castView(view, R.id.wifi_settings_et_24g_password, "field 'pwd24gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_24g_hide, "field 'hide24gLayout'");
    target.hide24gLayout = finder.castView(view, R.id.wifi_settings_layout_24g_hide, "field 'hide24gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_hide_24g_switch, "field 'hide24gBtn'");
    target.hide24gBtn = finder.castView(view, R.id.wifi_settings_btn_hide_24g_switch, "field 'hide24gBtn'");
    // The 5g group repeats the 24g group id for id, so a layout change to one band usually has to
    // be made to the other band as well.
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_switch, "field 'switch5gLayout'");
    target.switch5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_switch, "field 'switch5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_5g_switch, "field 'switch5gBtn'");
    target.switch5gBtn = finder.castView(view, R.id.wifi_settings_btn_5g_switch, "field 'switch5gBtn'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g, "field 'settings5gLayout'");
    target.settings5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g, "field 'settings5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_5g_name, "field 'ssid5gEt'");
    target.ssid5gEt = finder.castView(view, R.id.wifi_settings_et_5g_name, "field 'ssid5gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_encrypt, "field 'encrypt5gLayout'");
    target.encrypt5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_encrypt, "field 'encrypt5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_tv_5g_encrypt, "field 'encrypt5gTv'");
    target.encrypt5gTv = finder.castView(view, R.id.wifi_settings_tv_5g_encrypt, "field 'encrypt5gTv'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_password, "field 'pwd5gLayout'");
    target.pwd5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_password, "field 'pwd5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_et_5g_password, "field 'pwd5gEt'");
    target.pwd5gEt = finder.castView(view, R.id.wifi_settings_et_5g_password, "field 'pwd5gEt'");
    view = finder.findRequiredView(source, R.id.wifi_settings_layout_5g_hide, "field 'hide5gLayout'");
    target.hide5gLayout = finder.castView(view, R.id.wifi_settings_layout_5g_hide, "field 'hide5gLayout'");
    view = finder.findRequiredView(source, R.id.wifi_settings_btn_hide_5g_switch, "field 'hide5gBtn'");
    target.hide5gBtn = finder.castView(view, R.id.wifi_settings_btn_hide_5g_switch, "field 'hide5gBtn'");
    // These labels show each band's fixed SSID prefix next to the editable part of the name.
    view = finder.findRequiredView(source, R.id.tv_24g_prefix, "field 'tv24gPrefix'");
    target.tv24gPrefix = finder.castView(view, R.id.tv_24g_prefix, "field 'tv24gPrefix'");
    view = finder.findRequiredView(source, R.id.tv_5g_prefix, "field 'tv5gPrefix'");
    target.tv5gPrefix = finder.castView(view, R.id.tv_5g_prefix, "field 'tv5gPrefix'");
    // The blend row and its toggle. The activity shows them only when the device reports the
    // option.
    view = finder.findRequiredView(source, R.id.double_band_blend_layout, "field 'doubleBandBlendLayout'");
    target.doubleBandBlendLayout = finder.castView(view, R.id.double_band_blend_layout, "field 'doubleBandBlendLayout'");
    view = finder.findRequiredView(source, R.id.double_band_blend_btn, "field 'doubleBandBlendBtn'");
    target.doubleBandBlendBtn = finder.castView(view, R.id.double_band_blend_btn, "field 'doubleBandBlendBtn'");
    // dividingLine is declared as a plain View, so the view is assigned without a castView call.
    view = finder.findRequiredView(source, R.id.dividing_line_view, "field 'dividingLine'");
    target.dividingLine = view;
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headerTitle = null;
    target.saveBtn = null;
    target.switch24gLayout = null;
    target.switch24gBtn = null;
    target.settings24gLayout = null;
    target.ssid24gEt = null;
    target.encrypt24gLayout = null;
    target.encrypt24gTv = null;
    target.pwd24gLayout = null;
    target.pwd24gEt = null;
    target.hide24gLayout = null;
    target.hide24gBtn = null;
    target.switch5gLayout = null;
    target.switch5gBtn = null;
    target.settings5gLayout = null;
    target.ssid5gEt = null;
    target.encrypt5gLayout = null;
    target.encrypt5gTv = null;
    target.pwd5gLayout = null;
    target.pwd5gEt = null;
    target.hide5gLayout = null;
    target.hide5gBtn = null;
    target.tv24gPrefix = null;
    target.tv5gPrefix = null;
    target.doubleBandBlendLayout = null;
    target.doubleBandBlendBtn = null;
    target.dividingLine = null;
  }
}
