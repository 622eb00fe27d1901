/*
 * Binds the three views of the screen for a router that is bound but not logged in into
 * MeshUnloginRouterFragment's fields by resource id, and clears those fields again in unbind.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class MeshUnloginRouterFragment$$ViewBinder<T extends MeshUnloginRouterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the inflated
   * layout, and castView converts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_bind_router_ssid, "field 'ssid'");
    target.ssid = finder.castView(view, R.id.id_bind_router_ssid, "field 'ssid'");
    view = finder.findRequiredView(source, R.id.id_dialogplus_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.id_dialogplus_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.iv_router_icon, "field 'ivRouterIcon'");
    target.ivRouterIcon = finder.castView(view, R.id.iv_router_icon, "field 'ivRouterIcon'");
  }

  @Override public void unbind(T target) {
    target.ssid = null;
    target.btnOk = null;
    target.ivRouterIcon = null;
  }
}
