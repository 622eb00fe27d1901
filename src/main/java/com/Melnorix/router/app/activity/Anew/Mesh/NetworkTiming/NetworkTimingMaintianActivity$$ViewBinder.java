/*
 * Fills the activity's sixteen view fields from the inflated layout when ButterKnife binds it, and
 * clears the same sixteen fields on unbind, so the two methods must list the same fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NetworkTiming;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class NetworkTimingMaintianActivity$$ViewBinder<T extends NetworkTimingMaintianActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView looks up the id in source and fails with the quoted field
     * description if the layout lacks it; castView then casts the found view to the field's
     * declared type. Any layout change that drops one of these ids therefore breaks binding of the
     * whole screen.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivGrayBack = finder.castView(finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
        target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.tvBarMenu = finder.castView(finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvTimeMainten = finder.castView(finder.findRequiredView(source, R.id.tv_time_mainten, "field 'tvTimeMainten'"), R.id.tv_time_mainten, "field 'tvTimeMainten'");
        target.tlbMaintenSwitch = finder.castView(finder.findRequiredView(source, R.id.tlb_mainten_switch, "field 'tlbMaintenSwitch'"), R.id.tlb_mainten_switch, "field 'tlbMaintenSwitch'");
        target.tvDelayedRestart = finder.castView(finder.findRequiredView(source, R.id.tv_delayed_restart, "field 'tvDelayedRestart'"), R.id.tv_delayed_restart, "field 'tvDelayedRestart'");
        target.tlbDelayedSwitch = finder.castView(finder.findRequiredView(source, R.id.tlb_delayed_switch, "field 'tlbDelayedSwitch'"), R.id.tlb_delayed_switch, "field 'tlbDelayedSwitch'");
        // The field name and the resource id differ here, so renaming either one needs this line
        // and the @Bind annotation changed together.
        target.btnSave = finder.castView(finder.findRequiredView(source, R.id.btn_network_mainten_save, "field 'btnSave'"), R.id.btn_network_mainten_save, "field 'btnSave'");
        target.maintanceList = finder.castView(finder.findRequiredView(source, R.id.maintance_list, "field 'maintanceList'"), R.id.maintance_list, "field 'maintanceList'");
        target.rebootTime = finder.castView(finder.findRequiredView(source, R.id.reboot_time, "field 'rebootTime'"), R.id.reboot_time, "field 'rebootTime'");
        // The field is bound to maintance_set_time, the row whose tag the activity uses to open
        // and close the picker.
        target.mSetTime = finder.castView(finder.findRequiredView(source, R.id.maintance_set_time, "field 'mSetTime'"), R.id.maintance_set_time, "field 'mSetTime'");
        target.pickerHour = finder.castView(finder.findRequiredView(source, R.id.time_picker_hour, "field 'pickerHour'"), R.id.time_picker_hour, "field 'pickerHour'");
        target.pickerMinu = finder.castView(finder.findRequiredView(source, R.id.time_picker_minu, "field 'pickerMinu'"), R.id.time_picker_minu, "field 'pickerMinu'");
        target.pickerLayout = finder.castView(finder.findRequiredView(source, R.id.picker_layout, "field 'pickerLayout'"), R.id.picker_layout, "field 'pickerLayout'");
        target.contentLayout = finder.castView(finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
        target.delayLayout = finder.castView(finder.findRequiredView(source, R.id.delay_layout, "field 'delayLayout'"), R.id.delay_layout, "field 'delayLayout'");
    }

    /**
     * Setting every field to null drops the activity's references to the views; code running after
     * unbind must not use them.
     */
    @Override public void unbind(T target) {
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.tvTimeMainten = null;
        target.tlbMaintenSwitch = null;
        target.tvDelayedRestart = null;
        target.tlbDelayedSwitch = null;
        target.btnSave = null;
        target.maintanceList = null;
        target.rebootTime = null;
        target.mSetTime = null;
        target.pickerHour = null;
        target.pickerMinu = null;
        target.pickerLayout = null;
        target.contentLayout = null;
        target.delayLayout = null;
    }
}
