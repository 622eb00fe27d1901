/*
 * Fills MainActivity's nine annotated view fields from the given source, and clears them again.
 * bind looks up each id with findRequiredView and then casts the view to the field's type with
 * castView. The quoted field description goes into the error raised when a view is missing. unbind
 * sets every one of those fields back to null, so the target keeps no view references afterwards.
 */
package com.Melnorix.router.app.activity.Anew.Main;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field uses the same lookup-then-cast pair; a missing id stops binding at that point
    // and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.main_bottom_bar_radio_group, "field 'mainBottomBarRadioGroup'");
    target.mainBottomBarRadioGroup = finder.castView(view, R.id.main_bottom_bar_radio_group, "field 'mainBottomBarRadioGroup'");
    view = finder.findRequiredView(source, R.id.main_radio_btn_collect_device, "field 'mDevices'");
    target.mDevices = finder.castView(view, R.id.main_radio_btn_collect_device, "field 'mDevices'");
    view = finder.findRequiredView(source, R.id.id_main_action, "field 'mainBottomLayout'");
    target.mainBottomLayout = finder.castView(view, R.id.id_main_action, "field 'mainBottomLayout'");
    view = finder.findRequiredView(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    target.mTitleExplosionIcon = finder.castView(view, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    view = finder.findRequiredView(source, R.id.id_main_fragment, "field 'pager'");
    target.pager = finder.castView(view, R.id.id_main_fragment, "field 'pager'");
    view = finder.findRequiredView(source, R.id.id_header, "field 'idHeader'");
    target.idHeader = finder.castView(view, R.id.id_header, "field 'idHeader'");
    view = finder.findRequiredView(source, R.id.id_toolbar_title, "field 'header'");
    target.header = finder.castView(view, R.id.id_toolbar_title, "field 'header'");
    view = finder.findRequiredView(source, R.id.main_radio_btn_usb, "field 'mainRadioBtnUsb'");
    target.mainRadioBtnUsb = finder.castView(view, R.id.main_radio_btn_usb, "field 'mainRadioBtnUsb'");
    view = finder.findRequiredView(source, R.id.main_radio_btn_toolbox, "field 'mainRadioBtnToolbox'");
    target.mainRadioBtnToolbox = finder.castView(view, R.id.main_radio_btn_toolbox, "field 'mainRadioBtnToolbox'");
  }

  /**
   * This must null exactly the fields that bind assigns, so adding a binding above means adding
   * its reset here.
   */
  @Override public void unbind(T target) {
    target.mainBottomBarRadioGroup = null;
    target.mDevices = null;
    target.mainBottomLayout = null;
    target.mTitleExplosionIcon = null;
    target.pager = null;
    target.idHeader = null;
    target.header = null;
    target.mainRadioBtnUsb = null;
    target.mainRadioBtnToolbox = null;
  }
}
