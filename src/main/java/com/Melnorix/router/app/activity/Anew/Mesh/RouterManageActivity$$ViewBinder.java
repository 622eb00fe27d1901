/*
 * Connects the router password screen's views to its fields. Each required view is found by id in
 * the source, cast, and stored on the target. The back icon, the forgot-password text and the
 * manage button get debounced listeners that all call target.onClick(View), which tells them apart
 * by id. bind needs the layout already in place, since a missing id makes findRequiredView fail.
 * unbind clears all nine fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.DisplayPasswordEditText;

public class RouterManageActivity$$ViewBinder<T extends RouterManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
    target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
    // A tap arriving before the previous one has been handled is ignored, so a fast double tap
    // reaches onClick once per listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
    target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    view = finder.findRequiredView(source, R.id.iv_router_icon, "field 'ivRouterIcon'");
    target.ivRouterIcon = finder.castView(view, R.id.iv_router_icon, "field 'ivRouterIcon'");
    view = finder.findRequiredView(source, R.id.tv_router_name, "field 'tvRouterName'");
    target.tvRouterName = finder.castView(view, R.id.tv_router_name, "field 'tvRouterName'");
    view = finder.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'");
    target.tvErrorTip = finder.castView(view, R.id.tv_error_tip, "field 'tvErrorTip'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_manager, "field 'btnManager' and method 'onClick'");
    target.btnManager = finder.castView(view, R.id.btn_manager, "field 'btnManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The password field is a DisplayPasswordEditText, and castView fails if the view under this
    // id is of another type.
    view = finder.findRequiredView(source, R.id.dpe_password, "field 'dpePassword'");
    target.dpePassword = finder.castView(view, R.id.dpe_password, "field 'dpePassword'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the target drop its view references. Listeners stay attached to the
    // views themselves.
    target.ivGrayBack = null;
    target.tvTitleName = null;
    target.tvBarMenu = null;
    target.ivRouterIcon = null;
    target.tvRouterName = null;
    target.tvErrorTip = null;
    target.tvForget = null;
    target.btnManager = null;
    target.dpePassword = null;
  }
}
