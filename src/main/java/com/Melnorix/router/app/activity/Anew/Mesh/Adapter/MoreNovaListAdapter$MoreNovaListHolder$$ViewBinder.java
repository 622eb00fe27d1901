/*
 * Wires the icon, location and serial-number views of one node row into a
 * MoreNovaListAdapter.MoreNovaListHolder and clears them on unbind. Each id is required and cast
 * to the field's widget type; a missing id fails with the quoted field name.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * ClassName:MoreNovaListAdapter$MoreNovaListHolder$$ViewBinder
 */
public class MoreNovaListAdapter$MoreNovaListHolder$$ViewBinder<T extends MoreNovaListAdapter.MoreNovaListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_nova_more_icon, "field 'ivNovaMoreIcon'");
        target.ivNovaMoreIcon = finder.castView(view, R.id.iv_nova_more_icon, "field 'ivNovaMoreIcon'");
        view = finder.findRequiredView(source, R.id.tv_nova_more_location, "field 'tvNovaMoreLocation'");
        target.tvNovaMoreLocation = finder.castView(view, R.id.tv_nova_more_location, "field 'tvNovaMoreLocation'");
        view = finder.findRequiredView(source, R.id.tv_nova_more_sn, "field 'tvNovaMoreSn'");
        target.tvNovaMoreSn = finder.castView(view, R.id.tv_nova_more_sn, "field 'tvNovaMoreSn'");
    }

    @Override
    public void unbind(T target) {
        // Must null the same three fields that bind set, so the holder drops its views.
        target.ivNovaMoreIcon = null;
        target.tvNovaMoreLocation = null;
        target.tvNovaMoreSn = null;
    }
}
