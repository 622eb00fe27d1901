/*
 * Wires the add screen's next button to AddOtherNovaActivity.onClick through a debouncing listener
 * that filters rapid repeat taps. unbind has nothing to clear because no view fields are kept.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class AddOtherNovaActivity$$ViewBinder<T extends AddOtherNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails if the layout lacks this button, and the quoted string names the binding in
    // that error.
    view = finder.findRequiredView(source, R.id.btn_add_nova_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
