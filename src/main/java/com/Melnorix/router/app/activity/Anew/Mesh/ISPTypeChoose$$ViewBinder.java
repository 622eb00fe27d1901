/*
 * Wires the ISP choice screen's views to its fields. Each required view is found by id in the
 * source, cast, and stored on the target. The four option rows and the back icon get debounced
 * listeners that all call the one target.onClick(View). bind must run after the layout is set,
 * because a missing id makes findRequiredView fail, with the given description in the message.
 * unbind later clears the ten fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class ISPTypeChoose$$ViewBinder<T extends ISPTypeChoose> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message if the id is absent. The same view is
    // then cast to the field type and given a click listener.
    view = finder.findRequiredView(source, R.id.unifi_layout, "field 'unifiLayout' and method 'onClick'");
    target.unifiLayout = finder.castView(view, R.id.unifi_layout, "field 'unifiLayout'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous one on the main
    // thread has been handled, so a quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maxis_layout, "field 'maxisLayout' and method 'onClick'");
    target.maxisLayout = finder.castView(view, R.id.maxis_layout, "field 'maxisLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.universal_layout, "field 'universalLayout' and method 'onClick'");
    target.universalLayout = finder.castView(view, R.id.universal_layout, "field 'universalLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'customLayout' and method 'onClick'");
    target.customLayout = finder.castView(view, R.id.custom_layout, "field 'customLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_unifi, "field 'cbUnifi'");
    target.cbUnifi = finder.castView(view, R.id.cb_unifi, "field 'cbUnifi'");
    view = finder.findRequiredView(source, R.id.cb_maxis, "field 'cbMaxis'");
    target.cbMaxis = finder.castView(view, R.id.cb_maxis, "field 'cbMaxis'");
    view = finder.findRequiredView(source, R.id.cb_universal, "field 'cbUniversal'");
    target.cbUniversal = finder.castView(view, R.id.cb_universal, "field 'cbUniversal'");
    view = finder.findRequiredView(source, R.id.cb_custom, "field 'cbCustom'");
    target.cbCustom = finder.castView(view, R.id.cb_custom, "field 'cbCustom'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    // The back icon has no field on the target. It is looked up only to attach the listener, and
    // unbind does not touch it.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the target's references to the views. Listeners already set on the
    // views stay in place.
    target.unifiLayout = null;
    target.maxisLayout = null;
    target.universalLayout = null;
    target.customLayout = null;
    target.cbUnifi = null;
    target.cbMaxis = null;
    target.cbUniversal = null;
    target.cbCustom = null;
    target.tvTitle = null;
    target.tvBarMenu = null;
  }
}
