/*
 * Fills a SelecteDevHolder's icon, name, check box, item_long_line view and other-name text by id
 * through ButterKnife's finder. Each view is required, so a missing id or a wrong view type fails
 * with the quoted field name. unbind sets all five fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SelecteDevAdapter$SelecteDevHolder$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.Adapter.SelecteDevAdapter.SelecteDevHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.select_dev_item_icon, "field 'mItemIcon'");
    target.mItemIcon = (ImageView) finder.castView(view, R.id.select_dev_item_icon, "field 'mItemIcon'");
    view = (View) finder.findRequiredView(source, R.id.select_dev_item_name, "field 'mItemName'");
    target.mItemName = (TextView) finder.castView(view, R.id.select_dev_item_name, "field 'mItemName'");
    view = (View) finder.findRequiredView(source, R.id.select_dev_item_check, "field 'mItemCheck'");
    target.mItemCheck = (CheckBox) finder.castView(view, R.id.select_dev_item_check, "field 'mItemCheck'");
    view = (View) finder.findRequiredView(source, R.id.item_long_line, "field 'itemLongLine'");
    // This target field is a plain View, so it is assigned without castView.
    target.itemLongLine = view;
    view = (View) finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
    target.mOtherName = (TextView) finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mItemIcon = null;
    target.mItemName = null;
    target.mItemCheck = null;
    target.itemLongLine = null;
    target.mOtherName = null;
  }
}
