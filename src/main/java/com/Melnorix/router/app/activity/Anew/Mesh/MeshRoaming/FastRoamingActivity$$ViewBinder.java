/*
 * Wires the three views of the fast roaming screen into the activity: bind finds each by id in the
 * given source and casts it to the field's type, and unbind clears those fields so the activity
 * stops holding the views.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRoaming;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

// Generated code from Butter Knife. Do not modify!
public class FastRoamingActivity$$ViewBinder<T extends FastRoamingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails the bind instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.mesh_roaming_switch, "field 'meshRoamingSwitch'");
    target.meshRoamingSwitch = finder.castView(view, R.id.mesh_roaming_switch, "field 'meshRoamingSwitch'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.meshRoamingSwitch = null;
  }
}
