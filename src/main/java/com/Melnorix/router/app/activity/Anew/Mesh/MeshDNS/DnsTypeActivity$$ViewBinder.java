/*
 * Connects the DNS type selector's layout to the activity's fields and handlers. bind looks up
 * each required view and stores it in the target. Taps on the back icon and on both option rows
 * are forwarded to target.onClick, and check changes on both radio buttons to
 * target.onCheckedChanged. These check listeners are in place before the activity sets its initial
 * selection, which is why that activity guards the first check. unbind clears the seven stored
 * fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class DnsTypeActivity$$ViewBinder<T extends DnsTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    // Each radio forwards both checking and unchecking; the target acts only on the checked calls.
    view = finder.findRequiredView(source, R.id.mesh_dns_auto_icon, "field 'autoRadio' and method 'onCheckedChanged'");
    target.autoRadio = finder.castView(view, R.id.mesh_dns_auto_icon, "field 'autoRadio'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // A tap anywhere on the row reaches onClick, which then checks that row's radio.
    view = finder.findRequiredView(source, R.id.auto_layout, "field 'autoLayout' and method 'onClick'");
    target.autoLayout = finder.castView(view, R.id.auto_layout, "field 'autoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_dns_manual_icon, "field 'manualRadio' and method 'onCheckedChanged'");
    target.manualRadio = finder.castView(view, R.id.mesh_dns_manual_icon, "field 'manualRadio'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = finder.findRequiredView(source, R.id.manual_layout, "field 'manualLayout' and method 'onClick'");
    target.manualLayout = finder.castView(view, R.id.manual_layout, "field 'manualLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.autoRadio = null;
    target.autoLayout = null;
    target.manualRadio = null;
    target.manualLayout = null;
  }
}
