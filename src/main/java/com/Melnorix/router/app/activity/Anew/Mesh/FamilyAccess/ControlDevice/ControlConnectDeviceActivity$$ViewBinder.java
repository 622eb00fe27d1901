/*
 * Wires the control-device activity's views: bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target, and unbind clears the same nine
 * fields. The text passed with each id names the field, and the finder uses it in its error when a
 * required view is missing or has the wrong type. bind must run after the layout is set, because
 * every lookup needs its view to exist.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.AORGroupView;

public class ControlConnectDeviceActivity$$ViewBinder<T extends ControlConnectDeviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.ivGrayBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
        target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.ivBarMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bar_menu, "field 'ivBarMenu'"), R.id.iv_bar_menu, "field 'ivBarMenu'");
        target.ivAccessControl = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_access_control, "field 'ivAccessControl'"), R.id.iv_access_control, "field 'ivAccessControl'");
        target.tvAccessInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_access_info, "field 'tvAccessInfo'"), R.id.tv_access_info, "field 'tvAccessInfo'");

        target.controlDevNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.control_dev_num, "field 'controlDevNum'"), R.id.control_dev_num, "field 'controlDevNum'");
        target.tvTimeRule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_rule, "field 'tvTimeRule'"), R.id.tv_time_rule, "field 'tvTimeRule'");
        // The field is named ruleLayout but its id is time_rule_layout, and the activity's click
        // switch matches on that id.
        target.ruleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.time_rule_layout, "field 'ruleLayout'"), R.id.time_rule_layout, "field 'ruleLayout'");


        // AORGroupView is the app's own view class, so this cast checks against that type rather
        // than a platform widget.
        target.controlDevList = (AORGroupView) finder.castView((View) finder.findRequiredView(source, R.id.control_dev_list, "field 'controlDevList'"), R.id.control_dev_list, "field 'controlDevList'");

    }


    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released; the target must not use these fields
        // after unbind.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.ivBarMenu = null;
        target.ivAccessControl = null;
        target.tvAccessInfo = null;
        target.controlDevNum = null;
        target.tvTimeRule = null;
        target.ruleLayout = null;


        target.controlDevList = null;

    }


}
