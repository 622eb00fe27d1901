/*
 * Finds the fragment's six header and body views by id in the given source view and stores them in
 * its fields. unbind resets every one of those fields to null.
 */
package com.Melnorix.router.app.activity.Anew.ToolBoxUpFragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ToolBoxUpFragment$$ViewBinder<T extends ToolBoxUpFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a missing id throws. castView also fails if the found view
        // is not the declared type; for example, if btn_back were a plain TextView, the
        // ImageButton cast would fail.
        target.btnBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.idToolboxUpIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_up_icon, "field 'idToolboxUpIcon'"), R.id.id_toolbox_up_icon, "field 'idToolboxUpIcon'");
        target.idToolboxUpTipsText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_up_tips_text, "field 'idToolboxUpTipsText'"), R.id.id_toolbox_up_tips_text, "field 'idToolboxUpTipsText'");
        target.idToolboxUp = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_toolbox_up, "field 'idToolboxUp'"), R.id.id_toolbox_up, "field 'idToolboxUp'");

    }

    /**
     * After unbind, the fragment's null-checking setters only store values. setSaveEnabled reads
     * tvSave directly, so it must not be called after unbind, and neither may onActivityCreated,
     * which dereferences these fields.
     */
    @Override public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.idToolboxUpIcon = null;
        target.idToolboxUpTipsText = null;
        target.idToolboxUp = null;

    }
}
