/*
 * Binds the seven widget fields of an AddOrRemoveActivity to the views in its layout and clears
 * them again. bind looks up each view by id through the ButterKnife finder and casts it into the
 * matching field. unbind sets those same fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddOrRemoveDev;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class AddOrRemoveActivity$$ViewBinder<T extends AddOrRemoveActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView fails instead of returning null when an id is absent, and the
     * quoted field text goes into that failure message, so every id here must exist in the bound
     * layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.dev_list, "field 'devList'");
        target.devList = finder.castView(view, R.id.dev_list, "field 'devList'");
        view = finder.findRequiredView(source, R.id.device_layout, "field 'deviceLayout'");
        target.deviceLayout = finder.castView(view, R.id.device_layout, "field 'deviceLayout'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
        view = finder.findRequiredView(source, R.id.tv_dev_tips, "field 'devTips'");
        target.devTips = finder.castView(view, R.id.tv_dev_tips, "field 'devTips'");
    }

    /**
     * Nulls exactly the fields bind set, so the activity keeps no view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.devList = null;
        target.deviceLayout = null;
        target.emptyLayout = null;
        target.devTips = null;
    }
}
