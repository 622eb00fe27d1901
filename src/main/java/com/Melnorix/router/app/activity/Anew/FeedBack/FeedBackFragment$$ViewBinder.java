/*
 * bind looks up each required view of FeedBackFragment by id and casts it into the fragment's
 * package-private field; unbind nulls those fields again.
 */
package com.Melnorix.router.app.activity.Anew.FeedBack;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

// Binds the fields of FeedBackFragment, as Butter Knife's generated binders do.
public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and names the field in its message.
    view = finder.findRequiredView(source, R.id.feedback_et_question, "field 'questionEt'");
    target.questionEt = finder.castView(view, R.id.feedback_et_question, "field 'questionEt'");
    view = finder.findRequiredView(source, R.id.feedback_et_contact, "field 'contactEt'");
    target.contactEt = finder.castView(view, R.id.feedback_et_contact, "field 'contactEt'");
    view = finder.findRequiredView(source, R.id.feedback_btn_submit, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.feedback_btn_submit, "field 'submitBtn'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
    target.questionEt = null;
    target.contactEt = null;
    target.submitBtn = null;
  }
}
