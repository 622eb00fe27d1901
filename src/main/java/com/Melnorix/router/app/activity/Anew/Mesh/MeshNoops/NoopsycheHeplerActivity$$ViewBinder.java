/*
 * Connects the helper activity's fields to views in the given source by id. Clicks on the back
 * icon and the helper button are routed to target.onClick. Each lookup uses findRequiredView, so a
 * missing id stops binding with an error whose text is the quoted field description. unbind clears
 * all five fields, so the activity stops holding the views.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshNoops;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class NoopsycheHeplerActivity$$ViewBinder<T extends NoopsycheHeplerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        // DebouncingOnClickListener ignores further clicks on debounced views until the current
        // click has been processed, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.tvBarMenu = finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = (View) finder.findRequiredView(source, R.id.btn_helper, "field 'btnHelper' and method 'onClick'");
        target.btnHelper = finder.castView(view, R.id.btn_helper, "field 'btnHelper'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvAccessTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_access_tip, "field 'tvAccessTip'"), R.id.tv_access_tip, "field 'tvAccessTip'");
    }

    @Override
    public void unbind(T target) {
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.btnHelper = null;
        target.tvAccessTip = null;
    }
}
