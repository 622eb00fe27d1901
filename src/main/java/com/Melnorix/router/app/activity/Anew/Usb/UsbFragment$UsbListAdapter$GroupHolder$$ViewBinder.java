/*
 * Fills and clears the two view fields of a device header row in the USB popup list, through
 * ButterKnife.bind in GroupHolder's constructor.
 */
package com.Melnorix.router.app.activity.Anew.Usb;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

// Generated code from Butter Knife. Do not modify!
public class UsbFragment$UsbListAdapter$GroupHolder$$ViewBinder<T extends UsbFragment.UsbListAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must be present in the group row layout, otherwise binding fails with the named
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usb_header_popup_item_btn_remove, "field 'removeBtn'");
    target.removeBtn = finder.castView(view, R.id.usb_header_popup_item_btn_remove, "field 'removeBtn'");
    view = finder.findRequiredView(source, R.id.usb_header_popup_item_tv_usb_name, "field 'usbName'");
    target.usbName = finder.castView(view, R.id.usb_header_popup_item_tv_usb_name, "field 'usbName'");
  }

  @Override public void unbind(T target) {
    target.removeBtn = null;
    target.usbName = null;
  }
}
