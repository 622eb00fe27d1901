/*
 * Binds SystemRebootTimeActivity's back button, save label, hour and minute wheels and header
 * title to its fields, and sends clicks on the back button and save label to the activity's
 * onClick. Every view is required, so a missing id stops binding, and unbind sets all five fields
 * back to null.
 */
package com.Melnorix.router.app.activity.Anew.SystemMaintance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.LoopWheel.lib.WheelView;

public class SystemRebootTimeActivity$$ViewBinder<T extends SystemRebootTimeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same pattern as the back button: one lookup fills the field and gets a debounced
        // listener, so a quick double tap on save does not send two requests.
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The wheels and the title take no clicks, so each is found and cast in a single step.
        target.pickerHour = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.picker_hour, "field 'pickerHour'"), R.id.picker_hour, "field 'pickerHour'");
        target.pickerMinu = (WheelView) finder.castView((View) finder.findRequiredView(source, R.id.picker_minu, "field 'pickerMinu'"), R.id.picker_minu, "field 'pickerMinu'");
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.pickerHour = null;
        target.pickerMinu = null;
        target.headerTitle = null;
    }
}
