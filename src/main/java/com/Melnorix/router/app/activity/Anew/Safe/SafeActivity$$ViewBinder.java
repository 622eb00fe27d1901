/*
 * Binds the required view safe_check_up_contain into SafeActivity's safeCheckUpContain field, cast
 * to that field's type, and sets the field back to null on unbind.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SafeActivity$$ViewBinder<T extends SafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.safeCheckUpContain = finder.castView(finder.findRequiredView(source, R.id.safe_check_up_contain, "field 'safeCheckUpContain'"), R.id.safe_check_up_contain, "field 'safeCheckUpContain'");
  }

  @Override
  public void unbind(T target) {
    target.safeCheckUpContain = null;
  }
}
