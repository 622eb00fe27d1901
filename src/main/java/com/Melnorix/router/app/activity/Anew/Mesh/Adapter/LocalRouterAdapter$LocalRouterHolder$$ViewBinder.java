/*
 * Wires the four views of one unmanaged-router row into a LocalRouterAdapter.LocalRouterHolder and
 * releases them. bind resolves each id from the source and casts it to the field's type, failing
 * with the quoted field name if the layout lacks the id. unbind nulls the same fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * ClassName:LocalRouterAdapter$LocalRouterHolder$$ViewBinder
 */
public class LocalRouterAdapter$LocalRouterHolder$$ViewBinder<T extends LocalRouterAdapter.LocalRouterHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The holder's constructor uses itemBtnManage right after binding, so these lookups must
        // succeed before its click listener is set.
        view = finder.findRequiredView(source, R.id.item_iv_new, "field 'itemIvNew'");
        target.itemIvNew = finder.castView(view, R.id.item_iv_new, "field 'itemIvNew'");
        view = finder.findRequiredView(source, R.id.item_iv_icon, "field 'itemIvIcon'");
        target.itemIvIcon = finder.castView(view, R.id.item_iv_icon, "field 'itemIvIcon'");
        view = finder.findRequiredView(source, R.id.item_tv_name, "field 'itemTvName'");
        target.itemTvName = finder.castView(view, R.id.item_tv_name, "field 'itemTvName'");
        view = finder.findRequiredView(source, R.id.item_btn_manage, "field 'itemBtnManage'");
        target.itemBtnManage = finder.castView(view, R.id.item_btn_manage, "field 'itemBtnManage'");
    }

    @Override
    public void unbind(T target) {
        target.itemIvNew = null;
        target.itemIvIcon = null;
        target.itemTvName = null;
        target.itemBtnManage = null;
    }
}
