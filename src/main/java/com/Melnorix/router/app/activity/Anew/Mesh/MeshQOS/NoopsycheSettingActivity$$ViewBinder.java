/*
 * Wires the settings activity's layout to its fields and handlers. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target, then
 * attaches listeners that pass clicks, toggle changes and text edits back to the target's own
 * methods. unbind clears the same ten fields so the target stops holding the views. Every lookup
 * is required, so bind can only run once the layout containing all ten ids is in place.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshQOS;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class NoopsycheSettingActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshQOS.NoopsycheSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so a
    // missing view stops bind here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on back or save
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu' and method 'onClick'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    // Back and save share the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toggle changes go to onCheckedChanged, which stores the on/off flag and redraws the status
    // layouts; this also fires when code calls setChecked with a new state.
    view = finder.findRequiredView(source, R.id.tlb_qos_set, "field 'tlbQosSet' and method 'onCheckedChanged'");
    target.tlbQosSet = finder.castView(view, R.id.tlb_qos_set, "field 'tlbQosSet'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_interval, "field 'layoutInterval'");
    // layoutInterval is declared as a plain View, so it is stored without a cast.
    target.layoutInterval = view;
    view = finder.findRequiredView(source, R.id.close_status_layout, "field 'closeStatusLayout'");
    target.closeStatusLayout = finder.castView(view, R.id.close_status_layout, "field 'closeStatusLayout'");
    // Only afterTextChanged is forwarded and the other two watcher callbacks stay empty; both
    // speed fields call the same target method, which re-checks whether save can be enabled.
    view = finder.findRequiredView(source, R.id.et_download, "field 'etDownload' and method 'afterTextChanged'");
    target.etDownload = finder.castView(view, R.id.et_download, "field 'etDownload'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_upload, "field 'etUpload' and method 'afterTextChanged'");
    target.etUpload = finder.castView(view, R.id.et_upload, "field 'etUpload'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_status_layout, "field 'openStatusLayout'");
    target.openStatusLayout = finder.castView(view, R.id.open_status_layout, "field 'openStatusLayout'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.tlbQosSet = null;
    target.layoutInterval = null;
    target.closeStatusLayout = null;
    target.etDownload = null;
    target.etUpload = null;
    target.openStatusLayout = null;
    target.tvTip = null;
  }
}
