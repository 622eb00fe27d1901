/*
 * Binds the ten view fields of BlackAndWhiteListFragment to the views of its inflated layout, and
 * releases them. Each id is looked up in source with findRequiredView, which in ButterKnife throws
 * with the quoted field name if the layout lacks that id. castView turns each result into the
 * field's declared type, so a layout whose view type differs fails at bind time. unbind nulls all
 * ten fields, and the fragment's presenter callbacks test these fields for null before touching
 * views.
 */
package com.Melnorix.router.app.activity.Anew.ParentControlUrlLimit;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class BlackAndWhiteListFragment$$ViewBinder<T extends BlackAndWhiteListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every one of these ids must exist in the layout, including the empty-list row and the list
     * container, because none is looked up as optional.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.id_parent_control_url_limit_switch, "field 'mUrlLimitSwitch'");
        target.mUrlLimitSwitch = finder.castView(view, R.id.id_parent_control_url_limit_switch, "field 'mUrlLimitSwitch'");
        view = finder.findRequiredView(source, R.id.id_parent_control_black_list_checkbox, "field 'mBlackListState'");
        target.mBlackListState = finder.castView(view, R.id.id_parent_control_black_list_checkbox, "field 'mBlackListState'");
        view = finder.findRequiredView(source, R.id.id_parent_control_white_list_checkbox, "field 'mWhiteListState'");
        target.mWhiteListState = finder.castView(view, R.id.id_parent_control_white_list_checkbox, "field 'mWhiteListState'");
        view = finder.findRequiredView(source, R.id.id_parent_control_black_list_item, "field 'mBlackListItem'");
        target.mBlackListItem = finder.castView(view, R.id.id_parent_control_black_list_item, "field 'mBlackListItem'");
        view = finder.findRequiredView(source, R.id.id_parent_control_white_list_item, "field 'mWhiteListItem'");
        target.mWhiteListItem = finder.castView(view, R.id.id_parent_control_white_list_item, "field 'mWhiteListItem'");
        view = finder.findRequiredView(source, R.id.id_parent_control_url_list, "field 'mUrlList'");
        target.mUrlList = finder.castView(view, R.id.id_parent_control_url_list, "field 'mUrlList'");
        view = finder.findRequiredView(source, R.id.id_parent_control_add_url_item, "field 'mAddUrlItem'");
        target.mAddUrlItem = finder.castView(view, R.id.id_parent_control_add_url_item, "field 'mAddUrlItem'");
        view = finder.findRequiredView(source, R.id.id_parent_url_list_title, "field 'urlTitle'");
        target.urlTitle = finder.castView(view, R.id.id_parent_url_list_title, "field 'urlTitle'");
        view = finder.findRequiredView(source, R.id.id_parent_url_contain, "field 'idParentUrlContain'");
        target.idParentUrlContain = finder.castView(view, R.id.id_parent_url_contain, "field 'idParentUrlContain'");
        view = finder.findRequiredView(source, R.id.id_parent_url_list_empty, "field 'emptyLine'");
        target.emptyLine = finder.castView(view, R.id.id_parent_url_list_empty, "field 'emptyLine'");
    }

    /**
     * After this runs, the null checks in the fragment's presenter callbacks skip their view
     * updates.
     */
    @Override public void unbind(T target) {
        target.mUrlLimitSwitch = null;
        target.mBlackListState = null;
        target.mWhiteListState = null;
        target.mBlackListItem = null;
        target.mWhiteListItem = null;
        target.mUrlList = null;
        target.mAddUrlItem = null;
        target.urlTitle = null;
        target.idParentUrlContain = null;
        target.emptyLine = null;
    }
}
