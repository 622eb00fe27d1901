/*
 * Binds the back button, save text and header title fields of ParentControlUrlLimitActivity to its
 * layout views, throwing with the quoted field name if an id is missing. unbind nulls all three
 * fields.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ParentControlUrlLimitActivity$$ViewBinder<T extends ParentControlUrlLimitActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    }

    /**
     * Leaves the activity holding no view references.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
    }
}
