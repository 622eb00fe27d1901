/*
 * Binds the seven header and content views of ConnectDevicesFragment to that fragment's fields,
 * and clears those fields again. bind looks up each view by resource id in source and casts it to
 * the field's type. unbind sets every one of those fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevices;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * T may be ConnectDevicesFragment or a subclass. The bound fields are package-private, so this
 * binder in the same package can assign them directly.
 */
public class ConnectDevicesFragment$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.ConnectDevices.ConnectDevicesFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description of its field, so ButterKnife can name the field when an id
    // is missing from the layout or a view has the wrong type.
    view = finder.findRequiredView(source, R.id.id_toolbar_header, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.id_toolbar_header, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.id_toolbar_title, "field 'titleToolBar'");
    target.titleToolBar = finder.castView(view, R.id.id_toolbar_title, "field 'titleToolBar'");
    view = finder.findRequiredView(source, R.id.id_menu, "field 'headerMenu'");
    target.headerMenu = finder.castView(view, R.id.id_menu, "field 'headerMenu'");
    view = finder.findRequiredView(source, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    target.mTitleExplosionIcon = finder.castView(view, R.id.id_header_title_explosion_icon, "field 'mTitleExplosionIcon'");
    view = finder.findRequiredView(source, R.id.id_title_line, "field 'titleLine'");
    target.titleLine = finder.castView(view, R.id.id_title_line, "field 'titleLine'");
    view = finder.findRequiredView(source, R.id.id_click, "field 'clickView'");
    // clickView is declared as a plain View, so it is assigned without castView.
    target.clickView = view;
    view = finder.findRequiredView(source, R.id.id_connect_devices_fragment, "field 'fragmentcontent'");
    target.fragmentcontent = finder.castView(view, R.id.id_connect_devices_fragment, "field 'fragmentcontent'");
  }

  /**
   * This must clear exactly the fields that bind fills, so the fragment keeps no references to
   * views after its view is unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.titleToolBar = null;
    target.headerMenu = null;
    target.mTitleExplosionIcon = null;
    target.titleLine = null;
    target.clickView = null;
    target.fragmentcontent = null;
  }
}
