/*
 * Connects GuideInternetTypeActivity's views to its fields and forwards clicks on the back arrow
 * and the five connection-type rows to the activity's single onClick. bind looks up each view by
 * resource id through ButterKnife's Finder and casts it to the field's type. For the clickable
 * views it also attaches a debouncing listener. unbind clears the same nine fields. bind needs the
 * activity's layout already in place, because findRequiredView throws when an id cannot be found
 * and puts the quoted field description in its message.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

/**
 * Typed to the activity T so the listeners can call target.onClick without a cast; sitting in the
 * same package lets it assign the activity's package-private fields.
 */
public class GuideInternetTypeActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideInternetTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view holds each clickable view, so one lookup serves both the field
    // assignment and the listener.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and menu texts are bound without a listener, so tapping them does nothing here.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.dhcp_layout, "field 'dhcpLayout' and method 'onClick'");
    target.dhcpLayout = finder.castView(view, R.id.dhcp_layout, "field 'dhcpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pppoe_layout, "field 'pppoeLayout' and method 'onClick'");
    target.pppoeLayout = finder.castView(view, R.id.pppoe_layout, "field 'pppoeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.russia_pppoe_layout, "field 'russiaPppoeLayout' and method 'onClick'");
    target.russiaPppoeLayout = finder.castView(view, R.id.russia_pppoe_layout, "field 'russiaPppoeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.russia_pptp_layout, "field 'russiaPptpLayout' and method 'onClick'");
    target.russiaPptpLayout = finder.castView(view, R.id.russia_pptp_layout, "field 'russiaPptpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.russia_l2tp_layout, "field 'russiaL2tpLayout' and method 'onClick'");
    target.russiaL2tpLayout = finder.castView(view, R.id.russia_l2tp_layout, "field 'russiaL2tpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.static_layout, "field 'staticLayout' and method 'onClick'");
    target.staticLayout = finder.castView(view, R.id.static_layout, "field 'staticLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to the views.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.dhcpLayout = null;
    target.pppoeLayout = null;
    target.russiaPppoeLayout = null;
    target.russiaPptpLayout = null;
    target.russiaL2tpLayout = null;
    target.staticLayout = null;
  }
}
