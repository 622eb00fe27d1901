/*
 * Connects TroubleShootingActivity's back button, header, the three trouble texts and the retry
 * button to its fields, and clears them again in unbind. Unlike the internet-type binder, it
 * attaches no click listeners, because the activity sets itself as the listener for the back and
 * retry buttons in initTroubleInfo. Each lookup throws if the id is absent, so the
 * mesh_activity_trouble layout must be set before binding.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class TroubleShootingActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshGuide.TroubleShootingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line finds a view by id and casts it to the field's declared type in one step.
    target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.meshTroubleTitle = finder.castView(finder.findRequiredView(source, R.id.mesh_trouble_title, "field 'meshTroubleTitle'"), R.id.mesh_trouble_title, "field 'meshTroubleTitle'");
    target.troubleReason = finder.castView(finder.findRequiredView(source, R.id.trouble_reason, "field 'troubleReason'"), R.id.trouble_reason, "field 'troubleReason'");
    target.troubleSuggestion = finder.castView(finder.findRequiredView(source, R.id.trouble_suggestion, "field 'troubleSuggestion'"), R.id.trouble_suggestion, "field 'troubleSuggestion'");
    target.meshGuideTroubleTry = finder.castView(finder.findRequiredView(source, R.id.mesh_guide_trouble_try, "field 'meshGuideTroubleTry'"), R.id.mesh_guide_trouble_try, "field 'meshGuideTroubleTry'");
  }

  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.headerTitle = null;
    target.meshTroubleTitle = null;
    target.troubleReason = null;
    target.troubleSuggestion = null;
    target.meshGuideTroubleTry = null;
  }
}
