/*
 * Connects RussiaAccessFragment's view fields to the inflated layout and ties its save-button
 * check to text edits. bind looks up nineteen views by resource id in source through the Finder,
 * casts each to the field's declared type and assigns it to the target. For eight of the inputs it
 * also attaches a TextWatcher whose afterTextChanged forwards to the target's afterTextChanged.
 * unbind clears the same nineteen fields, so bind has to run before the fragment touches any view,
 * and unbind after it stops.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.russia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

/**
 * Generic over RussiaAccessFragment and its subclasses, so the same binder fills the
 * package-visible fields of either.
 */
public class RussiaAccessFragment$$ViewBinder<T extends RussiaAccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each found view is stored in its field before the next lookup
    // overwrites this local.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_russia_service_addr, "field 'tvRussiaServiceAddr'");
    target.tvRussiaServiceAddr = (TextView) finder.castView(view, R.id.tv_russia_service_addr, "field 'tvRussiaServiceAddr'");
    view = (View) finder.findRequiredView(source, R.id.et_russia_service_addr, "field 'etRussiaServiceAddr' and method 'afterTextChanged'");
    target.etRussiaServiceAddr = (CleanableEditText) finder.castView(view, R.id.et_russia_service_addr, "field 'etRussiaServiceAddr'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Forwards to the fragment, which re-checks whether saving is allowed from the current
        // field contents; the editable argument itself is not used there.
        target.afterTextChanged(editable);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.russia_service_layout, "field 'russiaServiceLayout'");
    target.russiaServiceLayout = (RelativeLayout) finder.castView(view, R.id.russia_service_layout, "field 'russiaServiceLayout'");
    // Account edits are watched here for the save button and again by the fragment's own
    // sanitising watcher.
    view = (View) finder.findRequiredView(source, R.id.et_russia_account, "field 'etRussiaAccount' and method 'afterTextChanged'");
    target.etRussiaAccount = (CleanableEditText) finder.castView(view, R.id.et_russia_account, "field 'etRussiaAccount'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    // The password field is a DisplayPasswordEditText but is still cast to TextView to receive the
    // watcher.
    view = (View) finder.findRequiredView(source, R.id.et_russia_pass, "field 'etRussiaPass' and method 'afterTextChanged'");
    target.etRussiaPass = (DisplayPasswordEditText) finder.castView(view, R.id.et_russia_pass, "field 'etRussiaPass'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    // MTU edits are watched so that emptying the MTU field disables saving.
    view = (View) finder.findRequiredView(source, R.id.et_russia_mtu, "field 'etRussiaMtu' and method 'afterTextChanged'");
    target.etRussiaMtu = (CleanableEditText) finder.castView(view, R.id.et_russia_mtu, "field 'etRussiaMtu'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    // The service-name and server-name inputs are bound without a watcher, so editing them never
    // re-checks the save button.
    view = (View) finder.findRequiredView(source, R.id.et_russia_pppoe_service_name, "field 'etServiceName'");
    target.etServiceName = (CleanableEditText) finder.castView(view, R.id.et_russia_pppoe_service_name, "field 'etServiceName'");
    view = (View) finder.findRequiredView(source, R.id.et_russia_pppoe_server_name, "field 'etServerName'");
    target.etServerName = (CleanableEditText) finder.castView(view, R.id.et_russia_pppoe_server_name, "field 'etServerName'");
    view = (View) finder.findRequiredView(source, R.id.russia_pppoe_server_layout, "field 'russiaPppoeServerLayout'");
    target.russiaPppoeServerLayout = (LinearLayout) finder.castView(view, R.id.russia_pppoe_server_layout, "field 'russiaPppoeServerLayout'");
    // The toggle gets no listener here; the fragment registers itself as its checked-change
    // listener later.
    view = (View) finder.findRequiredView(source, R.id.tlb_russia_auto_ip, "field 'tlbRussiaAutoIp'");
    target.tlbRussiaAutoIp = (ToggleButton) finder.castView(view, R.id.tlb_russia_auto_ip, "field 'tlbRussiaAutoIp'");
    // The manual IP, mask and gateway fields carry watchers because the fragment requires them to
    // be non-empty whenever automatic IP is off.
    view = (View) finder.findRequiredView(source, R.id.et_russia_ip, "field 'etRussiaIp' and method 'afterTextChanged'");
    target.etRussiaIp = (CleanableEditText) finder.castView(view, R.id.et_russia_ip, "field 'etRussiaIp'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_russia_mask, "field 'etRussiaMask' and method 'afterTextChanged'");
    target.etRussiaMask = (CleanableEditText) finder.castView(view, R.id.et_russia_mask, "field 'etRussiaMask'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_russia_gateway, "field 'etRussiaGateway' and method 'afterTextChanged'");
    target.etRussiaGateway = (CleanableEditText) finder.castView(view, R.id.et_russia_gateway, "field 'etRussiaGateway'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    // The preferred-DNS view fills the etRussiaDns1 field and is watched because it is required in
    // manual mode.
    view = (View) finder.findRequiredView(source, R.id.et_russia_preferred, "field 'etRussiaDns1' and method 'afterTextChanged'");
    target.etRussiaDns1 = (CleanableEditText) finder.castView(view, R.id.et_russia_preferred, "field 'etRussiaDns1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    });
    // The alternate-DNS view fills etRussiaDns2 with no watcher, which matches its optional status
    // in the save-button check.
    view = (View) finder.findRequiredView(source, R.id.et_russia_alternate, "field 'etRussiaDns2'");
    target.etRussiaDns2 = (CleanableEditText) finder.castView(view, R.id.et_russia_alternate, "field 'etRussiaDns2'");
    // The remaining layouts and labels are bound only so the fragment can show, hide or relabel
    // them for each connection type.
    view = (View) finder.findRequiredView(source, R.id.manual_ip_layout, "field 'manualIpLayout'");
    target.manualIpLayout = (LinearLayout) finder.castView(view, R.id.manual_ip_layout, "field 'manualIpLayout'");
    view = (View) finder.findRequiredView(source, R.id.russia_content_layout, "field 'mRussiaLayout'");
    target.mRussiaLayout = (LinearLayout) finder.castView(view, R.id.russia_content_layout, "field 'mRussiaLayout'");
    view = (View) finder.findRequiredView(source, R.id.russia_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.russia_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.russia_pass, "field 'tvPass'");
    target.tvPass = (TextView) finder.castView(view, R.id.russia_pass, "field 'tvPass'");
  }

  @Override
  public void unbind(T target) {
    target.tvRussiaServiceAddr = null;
    target.etRussiaServiceAddr = null;
    target.russiaServiceLayout = null;
    target.etRussiaAccount = null;
    target.etRussiaPass = null;
    target.etRussiaMtu = null;
    target.etServiceName = null;
    target.etServerName = null;
    target.russiaPppoeServerLayout = null;
    target.tlbRussiaAutoIp = null;
    target.etRussiaIp = null;
    target.etRussiaMask = null;
    target.etRussiaGateway = null;
    target.etRussiaDns1 = null;
    target.etRussiaDns2 = null;
    target.manualIpLayout = null;
    target.mRussiaLayout = null;
    target.tvName = null;
    target.tvPass = null;
  }
}
