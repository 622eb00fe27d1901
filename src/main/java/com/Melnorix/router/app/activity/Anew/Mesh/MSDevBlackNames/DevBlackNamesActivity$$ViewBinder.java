/*
 * Binds the seven views of DevBlackNamesActivity's layout to its fields. bind finds each id in the
 * source and casts the view to the field's declared type, and unbind sets the same seven fields
 * back to null. DevBlackNamesActivity calls ButterKnife.bind right after setContentView, so these
 * fields are set before its setup code uses them.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSDevBlackNames;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class DevBlackNamesActivity$$ViewBinder<T extends DevBlackNamesActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view here is required: if an id is missing from the layout, findRequiredView fails
        // and reports the quoted field name. The paired castView reports the same name when the
        // view's type does not match the field.
        view = finder.findRequiredView(source, R.id.iv_gray_back, "field 'ivGrayBack'");
        target.ivGrayBack = finder.castView(view, R.id.iv_gray_back, "field 'ivGrayBack'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_bar_menu, "field 'tvBarMenu'");
        target.tvBarMenu = finder.castView(view, R.id.tv_bar_menu, "field 'tvBarMenu'");
        view = finder.findRequiredView(source, R.id.dev_black_list, "field 'mBlackList'");
        target.mBlackList = finder.castView(view, R.id.dev_black_list, "field 'mBlackList'");
        view = finder.findRequiredView(source, R.id.dev_black_list_remove_all, "field 'mRemoveAll'");
        target.mRemoveAll = finder.castView(view, R.id.dev_black_list_remove_all, "field 'mRemoveAll'");
        view = finder.findRequiredView(source, R.id.dev_black_list_layout, "field 'mListLayout'");
        target.mListLayout = finder.castView(view, R.id.dev_black_list_layout, "field 'mListLayout'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    }

    /**
     * After this runs, any use of these fields dereferences null. Code that can run late, such as
     * network callbacks, must not touch them once the views are unbound.
     */
    @Override public void unbind(T target) {
        target.ivGrayBack = null;
        target.tvTitleName = null;
        target.tvBarMenu = null;
        target.mBlackList = null;
        target.mRemoveAll = null;
        target.mListLayout = null;
        target.emptyLayout = null;
    }
}
