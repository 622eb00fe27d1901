/*
 * Fills and clears the five view fields of a blacklist row holder, looking each view up by id in
 * the row.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RecyclerBlacklistAdapter$MyViewHolder$$ViewBinder<T extends RecyclerBlacklistAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView locates each view by id, and the description names the field in the error
    // ButterKnife raises when the view is missing or of the wrong type; castView then casts to the
    // field's type.
    view = finder.findRequiredView(source, R.id.black_list_item_iv_icon, "field 'hostIcon'");
    target.hostIcon = finder.castView(view, R.id.black_list_item_iv_icon, "field 'hostIcon'");
    view = finder.findRequiredView(source, R.id.black_list_item_iv_other_name, "field 'otherName'");
    target.otherName = finder.castView(view, R.id.black_list_item_iv_other_name, "field 'otherName'");
    view = finder.findRequiredView(source, R.id.black_list_item_tv_device_name, "field 'hostName'");
    target.hostName = finder.castView(view, R.id.black_list_item_tv_device_name, "field 'hostName'");
    view = finder.findRequiredView(source, R.id.black_list_item_tv_mac, "field 'hostMac'");
    target.hostMac = finder.castView(view, R.id.black_list_item_tv_mac, "field 'hostMac'");
    view = finder.findRequiredView(source, R.id.black_list_item_btn_remove, "field 'removeBtn'");
    target.removeBtn = finder.castView(view, R.id.black_list_item_btn_remove, "field 'removeBtn'");
  }

  /**
   * Clearing every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.hostIcon = null;
    target.otherName = null;
    target.hostName = null;
    target.hostMac = null;
    target.removeBtn = null;
  }
}
