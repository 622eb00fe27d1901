/*
 * Attaches the checking screen's back button, save text and header title to the activity's fields,
 * and routes back-button clicks to its onClick. unbind clears the same three fields so the
 * activity keeps no view references.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class SettingGuideCheckingActivity$$ViewBinder<T extends SettingGuideCheckingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting this description string, if the layout has no view with
        // this id.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
        // two back presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
    }
}
