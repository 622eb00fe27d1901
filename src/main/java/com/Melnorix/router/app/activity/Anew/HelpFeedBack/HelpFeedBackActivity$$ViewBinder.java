/*
 * ButterKnife binder that finds seven views of HelpFeedBackActivity by resource ID and casts each
 * one into the matching field; unbind clears those same fields.
 */
package com.Melnorix.router.app.activity.Anew.HelpFeedBack;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class HelpFeedBackActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when an ID is missing, so every
    // bound view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.tv_save, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.btn_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.help_feedback_rb_common_question, "field 'commonQuestionRb'");
    target.commonQuestionRb = finder.castView(view, R.id.help_feedback_rb_common_question, "field 'commonQuestionRb'");
    view = finder.findRequiredView(source, R.id.help_feedback_rb_feedback, "field 'feedbackRb'");
    target.feedbackRb = finder.castView(view, R.id.help_feedback_rb_feedback, "field 'feedbackRb'");
    view = finder.findRequiredView(source, R.id.question_fb_rg, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.question_fb_rg, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.help_feedback_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.help_feedback_viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each bound field so the activity keeps no references to its views after unbinding.
    target.headerTitle = null;
    target.saveBtn = null;
    target.backBtn = null;
    target.commonQuestionRb = null;
    target.feedbackRb = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
  }
}
