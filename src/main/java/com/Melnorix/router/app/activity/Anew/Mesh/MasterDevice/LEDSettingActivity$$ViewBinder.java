/*
 * Copies seven views of a LEDSettingActivity into its fields, and clears them again. bind looks
 * each id up with findRequiredView, then castView converts the found view to the field's declared
 * type. The quoted text only names the field in ButterKnife's error message. unbind nulls exactly
 * the fields that bind set.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;

import com.Melnorix.router.app.R;

public class LEDSettingActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice.LEDSettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn. Every id is required, so a layout missing
        // any of them fails during binding instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.tlb_led_set, "field 'tlbLedSet'");
        target.tlbLedSet = finder.castView(view, R.id.tlb_led_set, "field 'tlbLedSet'");
        view = finder.findRequiredView(source, R.id.led_blue_layout, "field 'ledBlueLayout'");
        target.ledBlueLayout = finder.castView(view, R.id.led_blue_layout, "field 'ledBlueLayout'");
        view = finder.findRequiredView(source, R.id.led_green_layout, "field 'ledGreenLayout'");
        target.ledGreenLayout = finder.castView(view, R.id.led_green_layout, "field 'ledGreenLayout'");
        view = finder.findRequiredView(source, R.id.led_magenta_layout, "field 'ledMagentaLayout'");
        target.ledMagentaLayout = finder.castView(view, R.id.led_magenta_layout, "field 'ledMagentaLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these drops the activity's references to its views once it is unbound.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.tlbLedSet = null;
        target.ledBlueLayout = null;
        target.ledGreenLayout = null;
        target.ledMagentaLayout = null;
    }
}
