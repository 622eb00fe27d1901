/*
 * Binds the fragment's check list and its cancel/recheck text view by resource id, and clears both
 * references on unbind. findRequiredView is given a field description for each view, and castView
 * converts the result to the field's type.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.view.View;

import com.Melnorix.router.app.R;

public class SafeRestartCheckBottomFragment$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Safe.SafeRestartCheckBottomFragment> implements butterknife.ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.id_safe_check_checking_list, "field 'mCheckingList'");
      target.mCheckingList = finder.castView(view, R.id.id_safe_check_checking_list, "field 'mCheckingList'");
      view = finder.findRequiredView(source, R.id.id_safe_check_checking_cancle, "field 'mCheckingCancle'");
      target.mCheckingCancle = finder.castView(view, R.id.id_safe_check_checking_cancle, "field 'mCheckingCancle'");
   }

   /**
    * Nulls both fields so the fragment keeps no views after unbinding. Any code that reads them
    * later must expect null.
    */
   @Override
   public void unbind(T target) {
      target.mCheckingList = null;
      target.mCheckingCancle = null;
   }
}
