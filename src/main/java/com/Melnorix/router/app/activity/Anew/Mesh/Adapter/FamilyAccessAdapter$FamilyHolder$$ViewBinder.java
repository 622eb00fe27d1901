/*
 * Wires the four views of one family-access row into a FamilyAccessAdapter.FamilyHolder and clears
 * them again. bind finds each required id in the source and casts it to the field's type, failing
 * on a missing id with the quoted field name. unbind nulls the same four fields.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * ClassName:FamilyAccessAdapter$FamilyHolder$$ViewBinder
 */
public class FamilyAccessAdapter$FamilyHolder$$ViewBinder<T extends FamilyAccessAdapter.FamilyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.family_acc_item_icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.family_acc_item_icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.family_acc_item_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.family_acc_item_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.family_acc_item_allow_info, "field 'mInfo'");
        target.mInfo = finder.castView(view, R.id.family_acc_item_allow_info, "field 'mInfo'");
        view = finder.findRequiredView(source, R.id.family_acc_item_img, "field 'mImg'");
        target.mImg = finder.castView(view, R.id.family_acc_item_img, "field 'mImg'");
    }

    @Override
    public void unbind(T target) {
        // Keep this list in step with bind, so that no view stays referenced after unbinding.
        target.mIcon = null;
        target.mName = null;
        target.mInfo = null;
        target.mImg = null;
    }
}
