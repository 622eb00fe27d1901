/*
 * Wires a LocationSettingActivity to its layout. It assigns the location text field, save button,
 * back icon, title and menu views, and attaches a TextWatcher to the text field. Each required id
 * is found, cast to the field's type and assigned. unbind nulls the same five fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import android.view.View;
import android.widget.TextView;

import com.Melnorix.router.app.R;

public class LocationSettingActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice.LocationSettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_location_set, "field 'etLocationSet' and method 'afterTextChanged'");
        target.etLocationSet = finder.castView(view, R.id.et_location_set, "field 'etLocationSet'");
        ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(android.text.Editable editable) {
                target.afterTextChanged(editable);
            }
        });
        // view is reused from here on, but the watcher keeps its own reference to the target, so
        // edits after binding still reach the same activity.
        view = finder.findRequiredView(source, R.id.btn_location_save, "field 'btnLocationSave'");
        target.btnLocationSave = finder.castView(view, R.id.btn_location_save, "field 'btnLocationSave'");
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
    }

    @Override
    public void unbind(T target) {
        target.etLocationSet = null;
        target.btnLocationSave = null;
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
    }
}
