/*
 * Fills and clears the four view fields of a partition row holder in the USB popup list.
 * ChildHolder's constructor calls ButterKnife.bind on the inflated row, which runs bind here. The
 * holder is then stored as the row's tag and reused by getChildView.
 */
package com.Melnorix.router.app.activity.Anew.Usb;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

// Generated code from Butter Knife. Do not modify!
public class UsbFragment$UsbListAdapter$ChildHolder$$ViewBinder<T extends UsbFragment.UsbListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the row layout, and its view must match the field type, or binding fails
   * with the named field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_usb_header_popup_child_iv_check, "field 'checkIcon'");
    target.checkIcon = finder.castView(view, R.id.item_usb_header_popup_child_iv_check, "field 'checkIcon'");
    view = finder.findRequiredView(source, R.id.item_usb_header_popup_child_tv_part_size, "field 'partSize'");
    target.partSize = finder.castView(view, R.id.item_usb_header_popup_child_tv_part_size, "field 'partSize'");
    view = finder.findRequiredView(source, R.id.item_usb_header_popup_child_tv_part_name, "field 'partName'");
    target.partName = finder.castView(view, R.id.item_usb_header_popup_child_tv_part_name, "field 'partName'");
    view = finder.findRequiredView(source, R.id.item_usb_header_child_progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.item_usb_header_child_progressbar, "field 'progressbar'");
  }

  /**
   * Clears the holder's references to the row's check icon, size text, name text and progress bar.
   */
  @Override public void unbind(T target) {
    target.checkIcon = null;
    target.partSize = null;
    target.partName = null;
    target.progressbar = null;
  }
}
