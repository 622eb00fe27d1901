/*
 * Connects the restart-check fragment to its layout for ButterKnife. bind finds each of nine views
 * by resource id, with findRequiredView throwing when one is absent, and casts each into the
 * matching SafeUpRestartCheckUpFragment field. unbind nulls the same nine fields, after which the
 * fragment's null check on mTipText makes updateTip return without doing anything.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SafeUpRestartCheckUpFragment$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Safe.SafeUpRestartCheckUpFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each found view only until it is cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // Several fields are named differently from their ids, so each description string names
        // the field; for example, mTipText is bound from the checking tip text id.
        view = finder.findRequiredView(source, R.id.id_safe_checking_tip_text, "field 'mTipText'");
        target.mTipText = finder.castView(view, R.id.id_safe_checking_tip_text, "field 'mTipText'");
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_progress, "field 'idSafeCheckRestartProgress'");
        target.idSafeCheckRestartProgress = finder.castView(view, R.id.id_safe_check_restart_progress, "field 'idSafeCheckRestartProgress'");
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_check_opti_text, "field 'mOptiText'");
        target.mOptiText = finder.castView(view, R.id.id_safe_check_restart_check_opti_text, "field 'mOptiText'");
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_check_opti_button, "field 'mOptiButton'");
        target.mOptiButton = finder.castView(view, R.id.id_safe_check_restart_check_opti_button, "field 'mOptiButton'");
        // These two rows are swapped by updateTip: when the check ends, the optimisation row is
        // shown and the add-mark row is hidden.
        view = finder.findRequiredView(source, R.id.id_safe_check_restart_check_opti_line, "field 'mOptiLine'");
        target.mOptiLine = finder.castView(view, R.id.id_safe_check_restart_check_opti_line, "field 'mOptiLine'");
        view = finder.findRequiredView(source, R.id.id_safe_restart_check_add_mark_line, "field 'mAddMarkLine'");
        target.mAddMarkLine = finder.castView(view, R.id.id_safe_restart_check_add_mark_line, "field 'mAddMarkLine'");
    }

    /**
     * Clears every field set in bind, so the fragment holds no views after its view is gone.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mTipText = null;
        target.idSafeCheckRestartProgress = null;
        target.mOptiText = null;
        target.mOptiButton = null;
        target.mOptiLine = null;
        target.mAddMarkLine = null;
    }
}
