/*
 * Binds the views of ManualAddResultActivity's inflated layout to its fields and wires its clicks.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on target. Six of the views also get a listener that forwards to target.onClick, where
 * one switch on the view id picks the action. unbind clears all seventeen fields afterwards. bind
 * must run after the layout is set, because every lookup is required.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

/**
 * T is bounded by ManualAddResultActivity so the binder can write its package-private fields
 * directly, which works because both classes sit in the same package; making any of those fields
 * private would break these assignments.
 */
public class ManualAddResultActivity$$ViewBinder<T extends ManualAddResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the field, and the method where there is one, and goes into the
   * exception raised when an id is missing from source or the view has the wrong type, so a layout
   * without one of these ids fails here at bind time instead of later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup; each listener is attached to the view
    // just found, before the variable is overwritten by the next lookup.
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // released, so a fast double tap on the back icon calls onClick once rather than starting two
    // activities.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // All six listeners call the same onClick with the clicked view, and the activity tells
          // them apart by getId, so each id wired here needs a matching case in that switch or the
          // tap does nothing.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.not_found_return, "field 'notFoundReturn' and method 'onClick'");
    target.notFoundReturn = finder.castView(view, R.id.not_found_return, "field 'notFoundReturn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.not_found_retry, "field 'notFoundRetry' and method 'onClick'");
    target.notFoundRetry = finder.castView(view, R.id.not_found_retry, "field 'notFoundRetry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_manual_result, "field 'ivManualResult'");
    target.ivManualResult = finder.castView(view, R.id.iv_manual_result, "field 'ivManualResult'");
    view = finder.findRequiredView(source, R.id.btn_add_again, "field 'btnAddAgain' and method 'onClick'");
    target.btnAddAgain = finder.castView(view, R.id.btn_add_again, "field 'btnAddAgain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_success_layout, "field 'addSuccessLayout'");
    target.addSuccessLayout = finder.castView(view, R.id.add_success_layout, "field 'addSuccessLayout'");
    view = finder.findRequiredView(source, R.id.btn_add_retry, "field 'btnAddRetry' and method 'onClick'");
    target.btnAddRetry = finder.castView(view, R.id.btn_add_retry, "field 'btnAddRetry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_failed_layout, "field 'addFailedLayout'");
    target.addFailedLayout = finder.castView(view, R.id.add_failed_layout, "field 'addFailedLayout'");
    view = finder.findRequiredView(source, R.id.tv_auto_title, "field 'tvAutoTitle'");
    target.tvAutoTitle = finder.castView(view, R.id.tv_auto_title, "field 'tvAutoTitle'");
    view = finder.findRequiredView(source, R.id.manual_result_layout, "field 'manualResultLayout'");
    target.manualResultLayout = finder.castView(view, R.id.manual_result_layout, "field 'manualResultLayout'");
    view = finder.findRequiredView(source, R.id.view_occupied, "field 'viewOccupied'");
    // viewOccupied is declared as a plain View, so it is stored without a cast.
    target.viewOccupied = view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_tip_num, "field 'tvTipNum'");
    target.tvTipNum = finder.castView(view, R.id.tv_tip_num, "field 'tvTipNum'");
    view = finder.findRequiredView(source, R.id.failed_tip_layout, "field 'failedTipLayout'");
    target.failedTipLayout = finder.castView(view, R.id.failed_tip_layout, "field 'failedTipLayout'");
  }

  /**
   * Nulls every field set by bind so the activity no longer refers to the views; the listeners are
   * not removed, and any field read after this is null.
   */
  @Override public void unbind(T target) {
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.notFoundReturn = null;
    target.notFoundRetry = null;
    target.ivManualResult = null;
    target.btnAddAgain = null;
    target.btnComplete = null;
    target.addSuccessLayout = null;
    target.btnAddRetry = null;
    target.addFailedLayout = null;
    target.tvAutoTitle = null;
    target.manualResultLayout = null;
    target.viewOccupied = null;
    target.tvTip = null;
    target.tvTipNum = null;
    target.failedTipLayout = null;
  }
}
