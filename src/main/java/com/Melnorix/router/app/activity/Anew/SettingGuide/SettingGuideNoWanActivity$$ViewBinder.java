/*
 * Connects SettingGuideNoWanActivity's four annotated view fields to the views in its layout, and
 * clears them again. bind must run after the layout is set, because every lookup is required and
 * fails when an id is absent; unbind drops the references.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SettingGuideNoWanActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.SettingGuide.SettingGuideNoWanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line looks up the id in source, casts the view to the field's declared type and names
    // the field in the failure message.
    target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.tvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.mSkipButton = finder.castView((View) finder.findRequiredView(source, R.id.id_settingguide_skip, "field 'mSkipButton'"), R.id.id_settingguide_skip, "field 'mSkipButton'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mSkipButton = null;
  }
}
