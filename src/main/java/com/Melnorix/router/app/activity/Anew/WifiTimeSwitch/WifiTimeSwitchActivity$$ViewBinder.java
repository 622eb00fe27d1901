/*
 * Connects the annotated widget fields of WifiTimeSwitchActivity to views in its layout, and
 * clears them again. For each id, bind calls findRequiredView, whose description string goes into
 * ButterKnife's error when the id is missing, then casts the view to the field's type. unbind sets
 * the same five fields back to null, so the activity must not use them afterwards.
 */
package com.Melnorix.router.app.activity.Anew.WifiTimeSwitch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class WifiTimeSwitchActivity$$ViewBinder<T extends WifiTimeSwitchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = (TextView) finder.castView(view, R.id.header_title, "field 'headerTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'backBtn'");
        target.backBtn = (ImageButton) finder.castView(view, R.id.btn_back, "field 'backBtn'");
        view = (View) finder.findRequiredView(source, R.id.wifi_time_switch_tb, "field 'switchTbtn'");
        target.switchTbtn = (ToggleButton) finder.castView(view, R.id.wifi_time_switch_tb, "field 'switchTbtn'");
        view = (View) finder.findRequiredView(source, R.id.wifi_time_switch_layout_close_time, "field 'closeTimeLayout'");
        target.closeTimeLayout = (RelativeLayout) finder.castView(view, R.id.wifi_time_switch_layout_close_time, "field 'closeTimeLayout'");
        view = (View) finder.findRequiredView(source, R.id.wifi_time_switch_tv_time_limit, "field 'timeLimitTv'");
        target.timeLimitTv = (TextView) finder.castView(view, R.id.wifi_time_switch_tv_time_limit, "field 'timeLimitTv'");
    }

    @Override
    public void unbind(T target) {
        // Every field filled in bind is cleared here, and a field added to bind needs a matching
        // line.
        target.headerTitle = null;
        target.backBtn = null;
        target.switchTbtn = null;
        target.closeTimeLayout = null;
        target.timeLimitTv = null;
    }
}
