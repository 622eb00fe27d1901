/*
 * Binds the five static-address text fields of MeshStaticFragment to the fragment's fields and
 * clears them again on unbind. Each of the first four fields also gets a TextWatcher that forwards
 * only its after-change callback to target.afterTextChanged, so editing any of them re-runs the
 * fragment's save-button check. The DNS2 field is bound without a watcher.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.staticFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class MeshStaticFragment$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshInternet.staticFragment.MeshStaticFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field and method when the layout lacks
    // this id, so a renamed layout id breaks binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.et_static_ip, "field 'etStaticIp' and method 'afterTextChanged'");
    target.etStaticIp = finder.castView(view, R.id.et_static_ip, "field 'etStaticIp'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_static_mask, "field 'etStaticMask' and method 'afterTextChanged'");
    target.etStaticMask = finder.castView(view, R.id.et_static_mask, "field 'etStaticMask'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_static_gateway, "field 'etStaticGateway' and method 'afterTextChanged'");
    target.etStaticGateway = finder.castView(view, R.id.et_static_gateway, "field 'etStaticGateway'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_static_dns1, "field 'etStaticDns1' and method 'afterTextChanged'");
    target.etStaticDns1 = finder.castView(view, R.id.et_static_dns1, "field 'etStaticDns1'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    });
    // No watcher here, so changing the second DNS never updates the save button, which matches
    // updateSaveButton ignoring that field.
    view = finder.findRequiredView(source, R.id.et_static_dns2, "field 'etStaticDns2'");
    target.etStaticDns2 = finder.castView(view, R.id.et_static_dns2, "field 'etStaticDns2'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the TextWatchers stay on the views, which are dropped
    // with the fragment's view hierarchy.
    target.etStaticIp = null;
    target.etStaticMask = null;
    target.etStaticGateway = null;
    target.etStaticDns1 = null;
    target.etStaticDns2 = null;
  }
}
