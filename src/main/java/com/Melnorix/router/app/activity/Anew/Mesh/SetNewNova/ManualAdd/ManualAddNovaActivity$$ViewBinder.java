/*
 * Binds ManualAddNovaActivity's views with ButterKnife. bind finds the back icon, title and menu
 * views in the source and stores them in the target's fields. It routes back-icon clicks through a
 * debouncing listener to target.onClick. unbind clears the three fields again.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class ManualAddNovaActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd.ManualAddNovaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks the id, so the activity's layout must
        // contain all three views.
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack' and method 'onClick'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        // The debouncing listener drops rapid repeat taps, so one burst of clicks on the back icon
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.tvBarMenu = finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the field references; the click listener set above stays on the view.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
    }
}
