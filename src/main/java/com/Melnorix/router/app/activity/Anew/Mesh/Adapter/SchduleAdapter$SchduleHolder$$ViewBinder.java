/*
 * Fills a SchduleHolder's rule-name and time text views by id through ButterKnife's finder, and
 * clears both fields on unbind.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SchduleAdapter$SchduleHolder$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.Adapter.SchduleAdapter.SchduleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id, and castView
    // does the same if the view is not a TextView.
    view = (View) finder.findRequiredView(source, R.id.time_rule_name, "field 'timeRuleName'");
    target.timeRuleName = (TextView) finder.castView(view, R.id.time_rule_name, "field 'timeRuleName'");
    view = (View) finder.findRequiredView(source, R.id.tv_bed_time, "field 'tvBedTime'");
    target.tvBedTime = (TextView) finder.castView(view, R.id.tv_bed_time, "field 'tvBedTime'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.timeRuleName = null;
    target.tvBedTime = null;
  }
}
