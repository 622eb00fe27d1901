/*
 * Connects the DNS settings screen's layout to the activity's fields and handlers. bind looks up
 * each view by id in the source, casts it into the matching field of the target, and attaches
 * listeners that forward events to the target. The back button, the save text and both WAN rows
 * forward taps to target.onClick. The first DNS field of each WAN forwards afterTextChanged to
 * target.afterTextChanged, which is how the save button's state follows typing. unbind clears the
 * same thirteen fields that bind fills.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDNS;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class DnsActivity$$ViewBinder<T extends DnsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and the one
    // lookup serves both the field and its click listener.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // does not open two selectors or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.tvWan1Title = finder.castView(finder.findRequiredView(source, R.id.tv_wan1_title, "field 'tvWan1Title'"), R.id.tv_wan1_title, "field 'tvWan1Title'");
    target.tvWan1Type = finder.castView(finder.findRequiredView(source, R.id.tv_wan1_type, "field 'tvWan1Type'"), R.id.tv_wan1_type, "field 'tvWan1Type'");
    view = finder.findRequiredView(source, R.id.wan1_layout, "field 'wan1Layout' and method 'onClick'");
    target.wan1Layout = finder.castView(view, R.id.wan1_layout, "field 'wan1Layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the two primary DNS fields get a watcher; the secondary fields are optional, so their
    // text does not decide whether saving is allowed.
    view = finder.findRequiredView(source, R.id.mesh_wan1_dns1, "field 'meshWan1Dns1' and method 'afterTextChanged'");
    target.meshWan1Dns1 = finder.castView(view, R.id.mesh_wan1_dns1, "field 'meshWan1Dns1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    target.meshWan1Dns2 = finder.castView(finder.findRequiredView(source, R.id.mesh_wan1_dns2, "field 'meshWan1Dns2'"), R.id.mesh_wan1_dns2, "field 'meshWan1Dns2'");
    target.tvWan2Type = finder.castView(finder.findRequiredView(source, R.id.tv_wan2_type, "field 'tvWan2Type'"), R.id.tv_wan2_type, "field 'tvWan2Type'");
    view = finder.findRequiredView(source, R.id.wan2_layout, "field 'wan2Layout' and method 'onClick'");
    target.wan2Layout = finder.castView(view, R.id.wan2_layout, "field 'wan2Layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mesh_wan2_dns1, "field 'meshWan2Dns1' and method 'afterTextChanged'");
    target.meshWan2Dns1 = finder.castView(view, R.id.mesh_wan2_dns1, "field 'meshWan2Dns1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    });
    target.meshWan2Dns2 = finder.castView(finder.findRequiredView(source, R.id.mesh_wan2_dns2, "field 'meshWan2Dns2'"), R.id.mesh_wan2_dns2, "field 'meshWan2Dns2'");
    // This container has no listener; the activity only shows or hides it depending on whether a
    // second WAN exists.
    target.dnsWan2Layout = finder.castView(finder.findRequiredView(source, R.id.dns_wan2_layout, "field 'dnsWan2Layout'"), R.id.dns_wan2_layout, "field 'dnsWan2Layout'");
  }

  /**
   * Only the field references are cleared; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvSave = null;
    target.headerTitle = null;
    target.tvWan1Title = null;
    target.tvWan1Type = null;
    target.wan1Layout = null;
    target.meshWan1Dns1 = null;
    target.meshWan1Dns2 = null;
    target.tvWan2Type = null;
    target.wan2Layout = null;
    target.meshWan2Dns1 = null;
    target.meshWan2Dns2 = null;
    target.dnsWan2Layout = null;
  }
}
