/*
 * Binds the next button and the single-nova image into PlugInNovaActivity. Both lookups are
 * required, no listeners are set here, and unbind clears both fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.HowToAdd;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class PlugInNovaActivity$$ViewBinder<T extends PlugInNovaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing view id fails binding, and the message carries this field name.
    view = finder.findRequiredView(source, R.id.plug_in_next, "field 'plugInNext'");
    target.plugInNext = finder.castView(view, R.id.plug_in_next, "field 'plugInNext'");
    view = finder.findRequiredView(source, R.id.single_nova, "field 'mSingleNova'");
    target.mSingleNova = finder.castView(view, R.id.single_nova, "field 'mSingleNova'");
  }

  @Override
  public void unbind(T target) {
    target.plugInNext = null;
    target.mSingleNova = null;
  }
}
