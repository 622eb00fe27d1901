/*
 * Wires the mesh internet-type picker's widgets to the activity's fields through ButterKnife's
 * ViewBinder contract. bind looks up each view by id in source and stores it in the matching field
 * of target. For interactive views it also attaches a listener that forwards to the activity:
 * clicks go to onClick and checkbox toggles go to onCheckedChanged, so every routing decision
 * lives in the activity. unbind clears the same eighteen fields. bind must run before any field is
 * read, and after unbind every field is null, so touching a widget then throws
 * NullPointerException.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

/**
 * The bound on T lets one binder serve InternetTypeSelecteActivity or any subclass, writing
 * straight into its package-visible fields.
 */
public class InternetTypeSelecteActivity$$ViewBinder<T extends InternetTypeSelecteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw
   * instead of leaving a null field; the quoted description text only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local view is reused for each widget that needs both a field and a listener, so
    // each listener is attached to the view just looked up, before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // DebouncingOnClickListener ignores a click while a previous click's re-enable is still
    // pending, which filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and menu text views get fields but no listener, because the activity only sets
    // their text and visibility.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    // Checkboxes get a checked-change listener rather than a click listener, so setChecked calls
    // made by the activity also reach onCheckedChanged, not only user taps.
    view = finder.findRequiredView(source, R.id.cb_pppoe, "field 'cbPppoe' and method 'onCheckedChanged'");
    target.cbPppoe = finder.castView(view, R.id.cb_pppoe, "field 'cbPppoe'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // Each option row forwards its click to the same onClick as the back arrow; the activity tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.pppoe_layout, "field 'pppoeLayout' and method 'onClick'");
    target.pppoeLayout = finder.castView(view, R.id.pppoe_layout, "field 'pppoeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_russia_pppoe, "field 'cbRussiaPppoe' and method 'onCheckedChanged'");
    target.cbRussiaPppoe = finder.castView(view, R.id.cb_russia_pppoe, "field 'cbRussiaPppoe'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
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
    view = finder.findRequiredView(source, R.id.cb_russia_pptp, "field 'cbRussiaPptp' and method 'onCheckedChanged'");
    target.cbRussiaPptp = finder.castView(view, R.id.cb_russia_pptp, "field 'cbRussiaPptp'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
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
    view = finder.findRequiredView(source, R.id.cb_russia_l2tp, "field 'cbRussiaL2tp' and method 'onCheckedChanged'");
    target.cbRussiaL2tp = finder.castView(view, R.id.cb_russia_l2tp, "field 'cbRussiaL2tp'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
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
    view = finder.findRequiredView(source, R.id.cb_dhcp, "field 'cbDhcp' and method 'onCheckedChanged'");
    target.cbDhcp = finder.castView(view, R.id.cb_dhcp, "field 'cbDhcp'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.dhcp_layout, "field 'dhcpLayout' and method 'onClick'");
    target.dhcpLayout = finder.castView(view, R.id.dhcp_layout, "field 'dhcpLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_static, "field 'cbStatic' and method 'onCheckedChanged'");
    target.cbStatic = finder.castView(view, R.id.cb_static, "field 'cbStatic'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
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
    // The repeater detail icon gets a click listener, but in the activity its click opens a tip
    // popup instead of choosing a mode.
    view = finder.findRequiredView(source, R.id.mesh_internet_repeater_detail_btn, "field 'mRepeaterDetailBtn' and method 'onClick'");
    target.mRepeaterDetailBtn = finder.castView(view, R.id.mesh_internet_repeater_detail_btn, "field 'mRepeaterDetailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cbBriage is paired with repeater_layout, so the row that selects this checkbox is the
    // repeater row.
    view = finder.findRequiredView(source, R.id.cb_briage, "field 'cbBriage' and method 'onCheckedChanged'");
    target.cbBriage = finder.castView(view, R.id.cb_briage, "field 'cbBriage'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.repeater_layout, "field 'repeaterLayout' and method 'onClick'");
    target.repeaterLayout = finder.castView(view, R.id.repeater_layout, "field 'repeaterLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fields so the activity no longer holds the views; the listeners set in bind stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.cbPppoe = null;
    target.pppoeLayout = null;
    target.cbRussiaPppoe = null;
    target.russiaPppoeLayout = null;
    target.cbRussiaPptp = null;
    target.russiaPptpLayout = null;
    target.cbRussiaL2tp = null;
    target.russiaL2tpLayout = null;
    target.cbDhcp = null;
    target.dhcpLayout = null;
    target.cbStatic = null;
    target.staticLayout = null;
    target.mRepeaterDetailBtn = null;
    target.cbBriage = null;
    target.repeaterLayout = null;
  }
}
