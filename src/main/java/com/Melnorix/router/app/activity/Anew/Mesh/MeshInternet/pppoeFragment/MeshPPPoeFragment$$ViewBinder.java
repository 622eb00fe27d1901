/*
 * Wires the views of a MeshPPPoeFragment layout to the fragment's fields for ButterKnife. bind
 * looks up each view by id in the given source and casts it into the matching field. For the
 * account, password and both MTU fields it attaches a text watcher that calls the fragment's
 * afterTextChanged, and it gives the advance header a click listener that calls onClick. unbind
 * clears every field that bind set, so it must follow bind, and the fragment must not touch those
 * views afterwards.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.pppoeFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class MeshPPPoeFragment$$ViewBinder<T extends MeshPPPoeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout lacking one of these ids fails here instead
    // of leaving a null field. The quoted text names the field and method for that failure
    // message.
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
        // Only the after-text hook forwards; the before and on-change callbacks are empty. The
        // fragment therefore sees each edit once, after the text is final, and recomputes the save
        // button state.
        target.afterTextChanged(editable);
      }
    });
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
    // The layout, image and name-field views from here on get no listener in this binder, apart
    // from the advance header and the second MTU field; any other behavior for them is attached by
    // the fragment itself.
    view = finder.findRequiredView(source, R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'");
    target.pppoeRussiaMtuLayout = finder.castView(view, R.id.pppoe_russia_mtu_layout, "field 'pppoeRussiaMtuLayout'");
    view = finder.findRequiredView(source, R.id.iv_advance, "field 'mIvAdvance'");
    target.mIvAdvance = finder.castView(view, R.id.iv_advance, "field 'mIvAdvance'");
    view = finder.findRequiredView(source, R.id.advance_layout, "field 'advanceLayout' and method 'onClick'");
    target.advanceLayout = finder.castView(view, R.id.advance_layout, "field 'advanceLayout'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // pass of the main thread. This keeps a fast repeat tap from flipping the advanced section
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    view = finder.findRequiredView(source, R.id.et_pppoe_service_name, "field 'etServiceName'");
    target.etServiceName = finder.castView(view, R.id.et_pppoe_service_name, "field 'etServiceName'");
    view = finder.findRequiredView(source, R.id.et_pppoe_server_name, "field 'etServerName'");
    target.etServerName = finder.castView(view, R.id.et_pppoe_server_name, "field 'etServerName'");
    view = finder.findRequiredView(source, R.id.advance_item_layout, "field 'advanceItem'");
    target.advanceItem = finder.castView(view, R.id.advance_item_layout, "field 'advanceItem'");
  }

  /**
   * Nulls exactly the ten fields that bind assigns. The listeners attached to the views are not
   * removed here, so they stay on any view that is still alive.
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
  }
}
