/*
 * Connects the fragment's view fields to its inflated layout. bind looks up six views by resource
 * id in the source and stores each one in the matching field of the target, and unbind sets the
 * same six fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.WiFi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class WiFiFragment$$ViewBinder<T extends WiFiFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, and the quoted field name is used
   * in that failure's message. castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_personal, "field 'ivPersonal'");
    target.ivPersonal = finder.castView(view, R.id.iv_personal, "field 'ivPersonal'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.tv_support, "field 'tvSupport'");
    target.tvSupport = finder.castView(view, R.id.tv_support, "field 'tvSupport'");
    view = finder.findRequiredView(source, R.id.bt_manual_connec, "field 'btManualConnec'");
    target.btManualConnec = finder.castView(view, R.id.bt_manual_connec, "field 'btManualConnec'");
    view = finder.findRequiredView(source, R.id.bt_sweep_connec, "field 'btSweepConnec'");
    target.btSweepConnec = finder.castView(view, R.id.bt_sweep_connec, "field 'btSweepConnec'");
  }

  /**
   * WiFiFragment reaches this through ButterKnife.unbind in onDestroyView, so the fragment holds
   * no views once its view is gone.
   */
  @Override public void unbind(T target) {
    target.ivPersonal = null;
    target.tvTitleName = null;
    target.ivMenu = null;
    target.tvSupport = null;
    target.btManualConnec = null;
    target.btSweepConnec = null;
  }
}
