/*
 * Binds the five views of the no-connection screen into NoConnectionFragment's fields. Clicks on
 * the support text and on the two connect buttons are routed to its onViewClicked, which tells
 * them apart by id.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class NoConnectionFragment$$ViewBinder<T extends NoConnectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails binding with this description. Each clickable view gets a
    // DebouncingOnClickListener, which ignores further clicks until its re-enable post runs on the
    // main thread, so a double tap does not start two flows.
    view = finder.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
    target.tvSupport = finder.castView(view, R.id.tv_support, "field 'tvSupport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_manual_connec, "field 'btManualConnec' and method 'onViewClicked'");
    target.btManualConnec = finder.castView(view, R.id.bt_manual_connec, "field 'btManualConnec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sweep_connec, "field 'btSweepConnec' and method 'onViewClicked'");
    target.btSweepConnec = finder.castView(view, R.id.bt_sweep_connec, "field 'btSweepConnec'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.iv_connect_help, "field 'ivConnectHelp'");
    target.ivConnectHelp = finder.castView(view, R.id.iv_connect_help, "field 'ivConnectHelp'");
  }

  @Override
  public void unbind(T target) {
    target.tvSupport = null;
    target.btManualConnec = null;
    target.btSweepConnec = null;
    target.tvTips = null;
    target.ivConnectHelp = null;
  }
}
