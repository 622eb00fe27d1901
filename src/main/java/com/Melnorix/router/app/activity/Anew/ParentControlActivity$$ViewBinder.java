/*
 * Fills the parent-control screen's five view fields by resource id when bind runs, and sets the
 * same five fields back to null in unbind. Each lookup goes through findRequiredView, which throws
 * an exception naming the field if the id is absent from the source. castView then casts the found
 * view to the field's declared type.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ParentControlActivity$$ViewBinder<T extends ParentControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.parentControlSwitch = finder.castView((View) finder.findRequiredView(source, R.id.id_parent_control_switch, "field 'parentControlSwitch'"), R.id.id_parent_control_switch, "field 'parentControlSwitch'");
    target.timeState = finder.castView((View) finder.findRequiredView(source, R.id.id_parent_control_time_text, "field 'timeState'"), R.id.id_parent_control_time_text, "field 'timeState'");
    target.urlState = finder.castView((View) finder.findRequiredView(source, R.id.id_parent_control_url_limit_text, "field 'urlState'"), R.id.id_parent_control_url_limit_text, "field 'urlState'");
    target.timeItem = finder.castView((View) finder.findRequiredView(source, R.id.id_parent_control_time_item, "field 'timeItem'"), R.id.id_parent_control_time_item, "field 'timeItem'");
    target.urlItem = finder.castView((View) finder.findRequiredView(source, R.id.id_parent_control_url_limit_item, "field 'urlItem'"), R.id.id_parent_control_url_limit_item, "field 'urlItem'");
  }

  /**
   * Clears only the field references; listeners that the activity set on these views stay attached
   * to them.
   */
  @Override public void unbind(T target) {
    target.parentControlSwitch = null;
    target.timeState = null;
    target.urlState = null;
    target.timeItem = null;
    target.urlItem = null;
  }
}
