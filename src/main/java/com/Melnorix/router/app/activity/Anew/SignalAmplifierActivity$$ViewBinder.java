/*
 * Binds the amplifier screen's save and title views to the target's fields and routes taps on the
 * buy and back buttons to target.onClick. The click listeners are DebouncingOnClickListener
 * instances, which ignore taps repeated in quick succession. unbind clears only the two fields,
 * and the click listeners stay on their views.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class SignalAmplifierActivity$$ViewBinder<T extends SignalAmplifierActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    view = (View) finder.findRequiredView(source, R.id.signal_amplifier_btn_buy, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick((View) p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onClick((View) p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvSave = null;
    target.headerTitle = null;
  }
}
