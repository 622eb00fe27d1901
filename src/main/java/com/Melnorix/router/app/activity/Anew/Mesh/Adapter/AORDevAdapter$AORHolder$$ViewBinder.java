/*
 * Binds the four row views of an AORHolder to its fields by resource id, and sets them back to
 * null on unbind. Each lookup goes through findRequiredView, so a row layout missing any of these
 * ids fails during bind with an error naming the field, instead of leaving a null field; castView
 * then converts the view to the field's declared type.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class AORDevAdapter$AORHolder$$ViewBinder<T extends AORDevAdapter.AORHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.select_dev_item_icon, "field 'mItemIcon'");
        target.mItemIcon = finder.castView(view, R.id.select_dev_item_icon, "field 'mItemIcon'");
        view = finder.findRequiredView(source, R.id.select_dev_item_name, "field 'mItemName'");
        target.mItemName = finder.castView(view, R.id.select_dev_item_name, "field 'mItemName'");
        view = finder.findRequiredView(source, R.id.select_dev_item_check, "field 'mItemCheck'");
        target.mItemCheck = finder.castView(view, R.id.select_dev_item_check, "field 'mItemCheck'");
        view = finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
        target.mOtherName = finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field bound above stops the holder from referring to the row's views once
        // unbound; a field added to bind needs a matching line here.
        target.mItemIcon = null;
        target.mItemName = null;
        target.mItemCheck = null;
        target.mOtherName = null;
    }
}
