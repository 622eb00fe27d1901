/*
 * Connects the PPPoE fragment's layout views to its fields and sends their events to it. bind
 * looks up each required view by resource id, casts it to the field's type and stores it on the
 * target. The six text inputs get a TextWatcher that forwards afterTextChanged. The advanced
 * toggle and the ISP row get a DebouncingOnClickListener that forwards to onClick. unbind clears
 * the same fifteen fields, so the fragment stops holding views once they are destroyed. bind has
 * to run before any field is read, and the fragment calls it and unbind from onCreateView and
 * onDestroyView.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.malaysia;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.CleanableEditText;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

public class MeshMalaysiaPPPoEFragment$$ViewBinder<T extends MeshMalaysiaPPPoEFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error. The view is kept in the local so the same instance can
    // be stored and then given a listener.
    view = finder.findRequiredView(source, R.id.et_pppoe_account, "field 'etPppoeAccount' and method 'afterTextChanged'");
    target.etPppoeAccount = finder.castView(view, R.id.et_pppoe_account, "field 'etPppoeAccount'");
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
    // The password, both MTU fields and the two VLAN inputs below all use the same pattern, and
    // each forwards to the one afterTextChanged method.
    view = finder.findRequiredView(source, R.id.et_pppoe_pass, "field 'etPppoePass' and method 'afterTextChanged'");
    target.etPppoePass = finder.castView(view, R.id.et_pppoe_pass, "field 'etPppoePass'");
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
    view = finder.findRequiredView(source, R.id.et_pppoe_mtu2, "field 'etPppoeMtu2' and method 'afterTextChanged'");
    target.etPppoeMtu2 = finder.castView(view, R.id.et_pppoe_mtu2, "field 'etPppoeMtu2'");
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
    // Views that need no listener are found and cast in a single expression. No event wiring is
    // attached, and only their fields are set.
    target.pppoeRussiaMtuLayout = finder.castView(finder.findRequiredView(source, R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'"), R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'");
    target.mIvAdvance = finder.castView(finder.findRequiredView(source, R.id.iv_advance, "field 'mIvAdvance'"), R.id.iv_advance, "field 'mIvAdvance'");
    view = finder.findRequiredView(source, R.id.advance_layout, "field 'advanceLayout' and method 'onClick'");
    target.advanceLayout = finder.castView(view, R.id.advance_layout, "field 'advanceLayout'");
    // DebouncingOnClickListener ignores further clicks until its pending reset has run on the main
    // thread, so a fast double tap flips the advanced section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pppoe_mtu, "field 'etPppoeMtu' and method 'afterTextChanged'");
    target.etPppoeMtu = finder.castView(view, R.id.et_pppoe_mtu, "field 'etPppoeMtu'");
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
    target.etServiceName = finder.castView(finder.findRequiredView(source, R.id.et_pppoe_service_name, "field 'etServiceName'"), R.id.et_pppoe_service_name, "field 'etServiceName'");
    target.etServerName = finder.castView(finder.findRequiredView(source, R.id.et_pppoe_server_name, "field 'etServerName'"), R.id.et_pppoe_server_name, "field 'etServerName'");
    target.advanceItem = finder.castView(finder.findRequiredView(source, R.id.advance_item_layout, "field 'advanceItem'"), R.id.advance_item_layout, "field 'advanceItem'");
    target.tvIspType = finder.castView(finder.findRequiredView(source, R.id.mesh_internet_pppoe_type_tv, "field 'tvIspType'"), R.id.mesh_internet_pppoe_type_tv, "field 'tvIspType'");
    target.wanLayout = finder.castView(finder.findRequiredView(source, R.id.mesh_internet_pppoe_wan_layout, "field 'wanLayout'"), R.id.mesh_internet_pppoe_wan_layout, "field 'wanLayout'");
    target.lanLayout = finder.castView(finder.findRequiredView(source, R.id.mesh_internet_pppoe_lan_layout, "field 'lanLayout'"), R.id.mesh_internet_pppoe_lan_layout, "field 'lanLayout'");
    view = finder.findRequiredView(source, R.id.mesh_internet_pppoe_wan_id_et, "field 'etWanId' and method 'afterTextChanged'");
    target.etWanId = finder.castView(view, R.id.mesh_internet_pppoe_wan_id_et, "field 'etWanId'");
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
    view = finder.findRequiredView(source, R.id.mesh_internet_pppoe_lan_id_et, "field 'etLanId' and method 'afterTextChanged'");
    target.etLanId = finder.castView(view, R.id.mesh_internet_pppoe_lan_id_et, "field 'etLanId'");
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
    // The ISP row is wired for clicks only and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.mesh_internet_pppoe_isp_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind sets only the fields to null. The listeners added in bind stay on the views, and any
   * code that reads these fields after this point gets null.
   */
  @Override public void unbind(T target) {
    target.etPppoeAccount = null;
    target.etPppoePass = null;
    target.etPppoeMtu2 = null;
    target.pppoeRussiaMtuLayout = null;
    target.mIvAdvance = null;
    target.advanceLayout = null;
    target.etPppoeMtu = null;
    target.etServiceName = null;
    target.etServerName = null;
    target.advanceItem = null;
    target.tvIspType = null;
    target.wanLayout = null;
    target.lanLayout = null;
    target.etWanId = null;
    target.etLanId = null;
  }
}
