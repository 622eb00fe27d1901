/*
 * Binds the icon and name views of a ControlDevAdapter.DevHolder row to its two fields by resource
 * id, failing through findRequiredView when either id is missing, and nulls both fields on unbind.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ControlDevAdapter$DevHolder$$ViewBinder<T extends ControlDevAdapter.DevHolder> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.control_dev_icon, "field 'mDevIcon'");
        target.mDevIcon = finder.castView(view, R.id.control_dev_icon, "field 'mDevIcon'");
        view = finder.findRequiredView(source, R.id.control_dev_name, "field 'mDevName'");
        target.mDevName = finder.castView(view, R.id.control_dev_name, "field 'mDevName'");
    }

    @Override
    public void unbind(T target) {
        // Clears both fields so the holder no longer refers to the row's views.
        target.mDevIcon = null;
        target.mDevName = null;
    }
}
