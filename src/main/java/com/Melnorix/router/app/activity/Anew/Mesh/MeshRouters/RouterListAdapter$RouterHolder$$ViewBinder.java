/*
 * Binds a managed-router row's seven views to the matching RouterHolder fields and releases them
 * again. For each field, bind looks the view up by resource id with findRequiredView and casts it
 * with castView to the field's widget type, passing a field description used in error messages.
 * unbind nulls the same seven fields so the holder drops its view references. ButterKnife.bind in
 * RouterHolder's constructor reaches this binder, so the fields are set before that constructor
 * attaches its listeners.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshRouters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RouterListAdapter$RouterHolder$$ViewBinder<T extends RouterListAdapter.RouterHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each id must exist in the inflated row
        // layout, or binding fails instead of leaving a null field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_iv_icon, "field 'itemIvIcon'");
        target.itemIvIcon = (ImageView) finder.castView(view, R.id.item_iv_icon, "field 'itemIvIcon'");
        view = (View) finder.findRequiredView(source, R.id.iv_item_menu, "field 'itemMenu'");
        target.itemMenu = (ImageView) finder.castView(view, R.id.iv_item_menu, "field 'itemMenu'");
        view = (View) finder.findRequiredView(source, R.id.item_tv_status, "field 'itemTvStatus'");
        target.itemTvStatus = (TextView) finder.castView(view, R.id.item_tv_status, "field 'itemTvStatus'");
        view = (View) finder.findRequiredView(source, R.id.item_tv_name, "field 'itemTvName'");
        target.itemTvName = (TextView) finder.castView(view, R.id.item_tv_name, "field 'itemTvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_item_remark, "field 'tvRemark'");
        view = (View) finder.findRequiredView(source, R.id.item_guide_layout, "field 'itemGuideLayout'");
        target.itemGuideLayout = (LinearLayout) finder.castView(view, R.id.item_guide_layout, "field 'itemGuideLayout'");
        view = (View) finder.findRequiredView(source, R.id.icon_layout, "field 'iconLayout'");
        target.iconLayout = (FrameLayout) finder.castView(view, R.id.icon_layout, "field 'iconLayout'");
    }

    /**
     * Clears exactly the fields bind sets; a field added to one of the two methods belongs in the
     * other as well.
     */
    @Override
    public void unbind(T target) {
        target.itemIvIcon = null;
        target.itemMenu = null;
        target.itemTvStatus = null;
        target.itemTvName = null;
        target.tvRemark = null;
        target.itemGuideLayout = null;
        target.iconLayout = null;
    }
}
