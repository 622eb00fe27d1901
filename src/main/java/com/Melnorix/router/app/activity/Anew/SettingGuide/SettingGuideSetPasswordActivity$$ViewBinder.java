/*
 * Fills the settings-guide password screen's view fields from its layout and clears them again.
 * bind looks up each of ten view ids in the source and casts the result to the field's declared
 * widget type. unbind sets the same ten fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

public class SettingGuideSetPasswordActivity$$ViewBinder<T extends SettingGuideSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is missing, so every field is set
   * once bind returns. The quoted field name is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field follows the same two steps: find the view by id, then cast it to the field's
    // class. A layout change to a view's widget class must keep matching the field type declared
    // here, or the cast fails at bind time.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_wifi_ssid, "field 'mWifiSsid'");
    target.mWifiSsid = (CleanableEditText) finder.castView(view, R.id.id_setting_guide_wifi_ssid, "field 'mWifiSsid'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_wifi_paw, "field 'mWifiPaw'");
    target.mWifiPaw = (DisplayPasswordEditText) finder.castView(view, R.id.id_setting_guide_wifi_paw, "field 'mWifiPaw'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_manage_paw, "field 'mManagePaw'");
    target.mManagePaw = (DisplayPasswordEditText) finder.castView(view, R.id.id_setting_guide_manage_paw, "field 'mManagePaw'");
    view = finder.findRequiredView(source, R.id.id_seeting_guide_complete, "field 'mCompleteButton'");
    target.mCompleteButton = (Button) finder.castView(view, R.id.id_seeting_guide_complete, "field 'mCompleteButton'");
    view = finder.findRequiredView(source, R.id.id_setting_guide_magnager_password_item, "field 'mMagnagerPasswordItem'");
    target.mMagnagerPasswordItem = (LinearLayout) finder.castView(view, R.id.id_setting_guide_magnager_password_item, "field 'mMagnagerPasswordItem'");
    view = finder.findRequiredView(source, R.id.id_password_same_check, "field 'mSameCheckButton'");
    target.mSameCheckButton = (CheckBox) finder.castView(view, R.id.id_password_same_check, "field 'mSameCheckButton'");
    view = finder.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix'");
    target.tvPrefix = (TextView) finder.castView(view, R.id.tv_prefix, "field 'tvPrefix'");
  }

  /**
   * Drops the references to the ten views that bind set, so the activity no longer holds them
   * after unbinding. Keep this list in step with bind when fields are added or removed.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mWifiSsid = null;
    target.mWifiPaw = null;
    target.mManagePaw = null;
    target.mCompleteButton = null;
    target.mMagnagerPasswordItem = null;
    target.mSameCheckButton = null;
    target.tvPrefix = null;
  }
}
