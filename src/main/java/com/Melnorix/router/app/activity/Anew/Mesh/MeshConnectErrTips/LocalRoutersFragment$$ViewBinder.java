/*
 * Binds LocalRoutersFragment's rlvRouters field to the required RecyclerView with id rlv_routers
 * in the given source, and clears it on unbind.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class LocalRoutersFragment$$ViewBinder<T extends LocalRoutersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rlvRouters = finder.castView(finder.findRequiredView(source, R.id.rlv_routers, "field 'rlvRouters'"), R.id.rlv_routers, "field 'rlvRouters'");
  }

  @Override public void unbind(T target) {
    target.rlvRouters = null;
  }
}
