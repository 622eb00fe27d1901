/*
 * Fills the cause and solution text fields of a connect-help row holder by view id and clears them
 * again.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RecyclerConnectHelpAdapter$MyHolder$$ViewBinder<T extends RecyclerConnectHelpAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup raises an error naming the field if the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.connect_help_tv_cause, "field 'mCause'");
    target.mCause = finder.castView(view, R.id.connect_help_tv_cause, "field 'mCause'");
    view = finder.findRequiredView(source, R.id.connect_help_tv_solution, "field 'mSolution'");
    target.mSolution = finder.castView(view, R.id.connect_help_tv_solution, "field 'mSolution'");
  }

  @Override public void unbind(T target) {
    target.mCause = null;
    target.mSolution = null;
  }
}
