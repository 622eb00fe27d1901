/*
 * Binds the fragment's mQuestionLv field to the ExpandableListView with id
 * help_feedback_expandable_list_view. findRequiredView fails with the field name when that view is
 * absent, and unbind sets the field back to null.
 */
package com.Melnorix.router.app.activity.Anew.CommonQuestion;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class CommonQuestionFragment$$ViewBinder<T extends CommonQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.mQuestionLv = null;
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mQuestionLv = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.help_feedback_expandable_list_view, "field 'mQuestionLv'"), R.id.help_feedback_expandable_list_view, "field 'mQuestionLv'");
  }
}
