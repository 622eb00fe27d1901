/*
 * Binds the IPTV screen's back button, title and toggle to IptvActivity's fields, and routes
 * back-button clicks to target.onClick. unbind clears the three fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class IptvActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshIptv.IptvActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // The toggle gets no listener here; IptvActivity attaches its own change listener in
    // initViews.
    view = finder.findRequiredView(source, R.id.mesh_iptv_switch, "field 'iptvBtn'");
    target.iptvBtn = finder.castView(view, R.id.mesh_iptv_switch, "field 'iptvBtn'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.iptvBtn = null;
  }
}
