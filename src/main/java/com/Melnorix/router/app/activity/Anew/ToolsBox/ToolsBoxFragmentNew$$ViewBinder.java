/*
 * Connects ToolsBoxFragmentNew's @Bind fields to views in its inflated layout and later releases
 * them. bind looks up each resource id in source through the Finder and casts the result to the
 * field's declared type. unbind sets the same fields back to null. The fragment's null checks on
 * mToolboxRouterSettingOneItem and mToolboxRouterSettingMoreItem then see null and skip their work
 * once the views are released.
 */
package com.Melnorix.router.app.activity.Anew.ToolsBox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.view.MyGridView;

/**
 * The type parameter lets one binder serve ToolsBoxFragmentNew and any subclass, because it only
 * touches the fields declared there.
 */
public class ToolsBoxFragmentNew$$ViewBinder<T extends ToolsBoxFragmentNew > implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, and castView fails the same way when the view has another type. A layout change
        // therefore shows up at bind time, not as a later null or cast error.
        target.moreAction = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_tools_box_more_action, "field 'moreAction'"), R.id.id_tools_box_more_action, "field 'moreAction'");
        target.btnBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.mToolboxRouterSettingOneItem = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_router_setting_one_item, "field 'mToolboxRouterSettingOneItem'"), R.id.id_toolbox_router_setting_one_item, "field 'mToolboxRouterSettingOneItem'");
        target.mToolboxRouterSettingMoreItem = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_router_setting_more_item, "field 'mToolboxRouterSettingMoreItem'"), R.id.id_toolbox_router_setting_more_item, "field 'mToolboxRouterSettingMoreItem'");
        target.mMoreText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_tool_box_more_text, "field 'mMoreText'"), R.id.id_tool_box_more_text, "field 'mMoreText'");
        target.mMoreIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_more_icon, "field 'mMoreIcon'"), R.id.id_toolbox_more_icon, "field 'mMoreIcon'");
        target.mToolboxIntelligentApplication = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_intelligent_application, "field 'mToolboxIntelligentApplication'"), R.id.id_toolbox_intelligent_application, "field 'mToolboxIntelligentApplication'");
        target.mToolboxMoveView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_move_view, "field 'mToolboxMoveView'"), R.id.id_toolbox_move_view, "field 'mToolboxMoveView'");
        target.mToolboxAll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_all, "field 'mToolboxAll'"), R.id.id_toolbox_all, "field 'mToolboxAll'");
        target.mScrowView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.id_tollbox_srco, "field 'mScrowView'"), R.id.id_tollbox_srco, "field 'mScrowView'");
        target.tvSmart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_smart_app, "field 'tvSmart'"), R.id.text_smart_app, "field 'tvSmart'");
        // viewClick is declared as a plain View, so the found view is assigned without the
        // castView step.
        target.viewClick = (View) finder.findRequiredView(source, R.id.view_click, "field 'viewClick'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views be released after the fragment's view is gone,
        // and any handler that runs afterwards sees null.
        target.moreAction = null;
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mToolboxRouterSettingOneItem = null;
        target.mToolboxRouterSettingMoreItem = null;
        target.mMoreText = null;
        target.mMoreIcon = null;
        target.mToolboxIntelligentApplication = null;
        target.mToolboxMoveView = null;
        target.mToolboxAll = null;
        target.mScrowView = null;
        target.tvSmart = null;
        target.viewClick = null;
    }
}
