/*
 * Binds the four views of an unmanaged-router row (new marker, icon, name, manage button) to
 * UnmanageRouterHolder's fields and clears them in unbind. Each view is found by id as required
 * and cast to the field's type. The holder's constructor relies on itemBtnManage being set here
 * before it attaches its click listener.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RouterListAdapter$UnmanageRouterHolder$$ViewBinder<T extends RouterListAdapter.UnmanageRouterHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_iv_new, "field 'itemIvNew'");
        target.itemIvNew = (ImageView) finder.castView(view, R.id.item_iv_new, "field 'itemIvNew'");
        view = (View) finder.findRequiredView(source, R.id.item_iv_icon, "field 'itemIvIcon'");
        target.itemIvIcon = (ImageView) finder.castView(view, R.id.item_iv_icon, "field 'itemIvIcon'");
        view = (View) finder.findRequiredView(source, R.id.item_tv_name, "field 'itemTvName'");
        target.itemTvName = (TextView) finder.castView(view, R.id.item_tv_name, "field 'itemTvName'");
        view = (View) finder.findRequiredView(source, R.id.item_btn_manage, "field 'itemBtnManage'");
        target.itemBtnManage = (Button) finder.castView(view, R.id.item_btn_manage, "field 'itemBtnManage'");
    }

    /**
     * Nulls the same four fields bind sets, dropping the holder's references to the row views.
     */
    @Override
    public void unbind(T target) {
        target.itemIvNew = null;
        target.itemIvIcon = null;
        target.itemTvName = null;
        target.itemBtnManage = null;
    }
}
