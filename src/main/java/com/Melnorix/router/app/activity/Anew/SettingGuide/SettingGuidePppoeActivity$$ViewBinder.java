/*
 * Links SettingGuidePppoeActivity's view fields to its layout, and wires the Next button and the
 * other-mode link to its onClick. Every lookup is required, so a layout missing any of these ids
 * makes bind fail; unbind clears all eight fields.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

public class SettingGuidePppoeActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.SettingGuide.SettingGuidePppoeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.tvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.mAccout = finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_net_accout, "field 'mAccout'"), R.id.id_setting_guide_net_accout, "field 'mAccout'");
    target.mNetPaw = finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_net_paw, "field 'mNetPaw'"), R.id.id_setting_guide_net_paw, "field 'mNetPaw'");
    View view;
    // This view is both stored in mNextBtn and given a click listener, so the lookup message names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.id_seeting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = finder.castView(view, R.id.id_seeting_guide_next_btn, "field 'mNextBtn'");
    // The debouncing listener drops a repeat click that arrives before the main thread's next
    // pass. It then forwards the view to target.onClick, which switches on the view's id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // view is reused for the second button, whose listener also calls onClick, so both buttons
    // share one handler.
    view = finder.findRequiredView(source, R.id.id_seeting_guide_other_mode, "field 'mOtherMode' and method 'onClick'");
    target.mOtherMode = finder.castView(view, R.id.id_seeting_guide_other_mode, "field 'mOtherMode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // tips receives the hint text that the activity picks in onCreate.
    target.tips = finder.castView((View) finder.findRequiredView(source, R.id.id_settingguide_mode_tip, "field 'tips'"), R.id.id_settingguide_mode_tip, "field 'tips'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released once unbind runs. The click listeners stay
    // attached to the views themselves.
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.mAccout = null;
    target.mNetPaw = null;
    target.mNextBtn = null;
    target.mOtherMode = null;
    target.tips = null;
  }
}
