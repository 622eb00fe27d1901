/*
 * Binds the seven annotated view fields of MSConnectDevicesActivity to views in its inflated
 * layout, and clears them again. bind looks up each id through the finder as a required view, so a
 * layout missing any of the ids fails at bind time instead of leaving a null field. Each view is
 * then cast to the field's type, with a label naming the field for error messages. unbind sets the
 * same seven fields back to null.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSConnectDevices;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class MSConnectDevicesActivity$$ViewBinder<T extends MSConnectDevicesActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dev_tv_equipment_count, "field 'devTvEquipmentCount'");
        target.devTvEquipmentCount = finder.castView(view, R.id.dev_tv_equipment_count, "field 'devTvEquipmentCount'");
        view = finder.findRequiredView(source, R.id.dev_connect_list, "field 'devConnectList'");
        target.devConnectList = finder.castView(view, R.id.dev_connect_list, "field 'devConnectList'");
        view = finder.findRequiredView(source, R.id.dev_refresh, "field 'devRefresh'");
        target.devRefresh = finder.castView(view, R.id.dev_refresh, "field 'devRefresh'");
        view = finder.findRequiredView(source, R.id.dev_black_name, "field 'devBlackName'");
        target.devBlackName = finder.castView(view, R.id.dev_black_name, "field 'devBlackName'");
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    }

    /**
     * After this call the activity's view fields are null, which is why showTitle checks
     * devTvEquipmentCount before using it.
     */
    @Override public void unbind(T target) {
        target.devTvEquipmentCount = null;
        target.devConnectList = null;
        target.devRefresh = null;
        target.devBlackName = null;
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
    }
}
