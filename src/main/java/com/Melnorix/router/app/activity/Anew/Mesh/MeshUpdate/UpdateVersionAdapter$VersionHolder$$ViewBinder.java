/*
 * Butter Knife binder for UpdateVersionAdapter.VersionHolder. It looks up four required views in a
 * row by id and casts them into the holder's fields, and unbind nulls them again. findRequiredView
 * throws if the row layout lacks any of these ids.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshUpdate;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class UpdateVersionAdapter$VersionHolder$$ViewBinder<T extends UpdateVersionAdapter.VersionHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivDevIcon = finder.castView(finder.findRequiredView(source, R.id.iv_dev_icon, "field 'ivDevIcon'"), R.id.iv_dev_icon, "field 'ivDevIcon'");
    target.tvNovaLocation = finder.castView(finder.findRequiredView(source, R.id.tv_nova_location, "field 'tvNovaLocation'"), R.id.tv_nova_location, "field 'tvNovaLocation'");
    target.tvNovaVersion = finder.castView(finder.findRequiredView(source, R.id.tv_nova_version, "field 'tvNovaVersion'"), R.id.tv_nova_version, "field 'tvNovaVersion'");
    target.ivNewVersion = finder.castView(finder.findRequiredView(source, R.id.iv_new_version, "field 'ivNewVersion'"), R.id.iv_new_version, "field 'ivNewVersion'");
  }

  @Override public void unbind(T target) {
    target.ivDevIcon = null;
    target.tvNovaLocation = null;
    target.tvNovaVersion = null;
    target.ivNewVersion = null;
  }
}
