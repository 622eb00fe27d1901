/*
 * Binds the four UPnP screen widgets from the layout onto the activity's package-visible fields by
 * resource id, and clears them again on unbind.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUPnP;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class UPnPActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshUPnP.UPnPActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up in source and cast to its field type. A missing id or a wrong
   * widget type makes the finder fail, with the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = (View) finder.findRequiredView(source, R.id.mesh_upnp_switch, "field 'upnpSwtich'");
    target.upnpSwtich = (ToggleButton) finder.castView(view, R.id.mesh_upnp_switch, "field 'upnpSwtich'");
  }

  /**
   * Nulls every bound field so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.upnpSwtich = null;
  }
}
