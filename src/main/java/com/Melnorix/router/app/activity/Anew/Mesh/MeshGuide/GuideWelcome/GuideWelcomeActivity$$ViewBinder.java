/*
 * Connects the welcome screen's start button to the activity's onClick through a debouncing
 * listener, so rapid repeat taps are dropped. unbind is empty because no views are kept on the
 * target.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class GuideWelcomeActivity$$ViewBinder<T extends GuideWelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_guide_start, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
