/*
 * Binds the seven views of a SelectDeviceActivity to its annotated fields, and unbinds them again.
 * bind looks up each id in source through the finder and casts the view to the field's type.
 * unbind sets every field back to null so the target no longer holds its views.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SelectDeviceActivity$$ViewBinder<T extends SelectDeviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent. The description string names the field in
        // that error.
        target.ivGrayBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'"), R.id.iv_gray_back, "field 'ivGrayBack'");
        target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
        target.tvBarMenu = finder.castView((View) finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'"), R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.selectDevList = finder.castView((View) finder.findRequiredView(source, R.id.select_dev_list, "field 'selectDevList'"), R.id.select_dev_list, "field 'selectDevList'");
        target.selectDevLayout = finder.castView((View) finder.findRequiredView(source, R.id.select_dev_layout, "field 'selectDevLayout'"), R.id.select_dev_layout, "field 'selectDevLayout'");
        target.selectNoDevLayout = finder.castView((View) finder.findRequiredView(source, R.id.select_no_dev_layout, "field 'selectNoDevLayout'"), R.id.select_no_dev_layout, "field 'selectNoDevLayout'");
        target.selectOnlineNum = finder.castView((View) finder.findRequiredView(source, R.id.select_online_num, "field 'selectOnlineNum'"), R.id.select_online_num, "field 'selectOnlineNum'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here, so a new binding field needs a line in both
        // methods.
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.selectDevList = null;
        target.selectDevLayout = null;
        target.selectNoDevLayout = null;
        target.selectOnlineNum = null;
    }
}
