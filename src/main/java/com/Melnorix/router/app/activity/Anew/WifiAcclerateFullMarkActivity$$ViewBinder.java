/*
 * ButterKnife binder for WifiAcclerateFullMarkActivity: bind looks up four required views by id
 * and assigns them to the activity's fields, failing with the quoted field name when a view is
 * missing, and unbind clears the same fields.
 */
package com.Melnorix.router.app.activity.Anew;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class WifiAcclerateFullMarkActivity$$ViewBinder<T extends WifiAcclerateFullMarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.full_mark_image, "field 'fullMarkImage'");
    target.fullMarkImage = finder.castView(view, R.id.full_mark_image, "field 'fullMarkImage'");
    view = finder.findRequiredView(source, R.id.full_mark_btn, "field 'fullMarkBtn'");
    target.fullMarkBtn = finder.castView(view, R.id.full_mark_btn, "field 'fullMarkBtn'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'resultTv'");
    target.resultTv = finder.castView(view, R.id.textView4, "field 'resultTv'");
  }

  /**
   * Called when the binding is released, so the activity holds no view references after that.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.fullMarkImage = null;
    target.fullMarkBtn = null;
    target.resultTv = null;
  }
}
