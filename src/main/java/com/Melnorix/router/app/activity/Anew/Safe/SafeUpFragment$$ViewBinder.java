/*
 * Connects the safety check score fragment to its layout for ButterKnife. bind finds each of
 * sixteen views by resource id in the source, casts it to the type of the matching SafeUpFragment
 * field and stores it there. unbind sets the same sixteen fields back to null. Fragment code that
 * touches these fields must therefore run after bind and before unbind.
 */
package com.Melnorix.router.app.activity.Anew.Safe;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

/**
 * Typed on T, so the same binder serves SafeUpFragment or any subclass and writes straight into
 * its package-visible fields.
 */
public class SafeUpFragment$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Safe.SafeUpFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each view is stored in its target field before the next lookup
        // overwrites this variable.
        View view;
        // findRequiredView throws if the id is absent from the layout and puts the quoted field
        // name in the message, so a layout missing any of these views fails at bind time instead
        // of leaving a null field.
        view = finder.findRequiredView(source, R.id.id_safe_icon, "field 'idSafeIcon'");
        target.idSafeIcon = finder.castView(view, R.id.id_safe_icon, "field 'idSafeIcon'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
        target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
        // The three digit columns are bound as separate views, for hundreds, tens and ones, which
        // the fragment sets or rolls one by one.
        view = finder.findRequiredView(source, R.id.id_safe_textswitch_hundred, "field 'idSafeTextswitchHundred'");
        target.idSafeTextswitchHundred = finder.castView(view, R.id.id_safe_textswitch_hundred, "field 'idSafeTextswitchHundred'");
        view = finder.findRequiredView(source, R.id.id_safe_textswitch_ten, "field 'idSafeTextswitchTen'");
        target.idSafeTextswitchTen = finder.castView(view, R.id.id_safe_textswitch_ten, "field 'idSafeTextswitchTen'");
        view = finder.findRequiredView(source, R.id.id_safe_textswitch_one, "field 'idSafeTextswitchOne'");
        target.idSafeTextswitchOne = finder.castView(view, R.id.id_safe_textswitch_one, "field 'idSafeTextswitchOne'");
        view = finder.findRequiredView(source, R.id.id_safe_check_tips, "field 'idSafeCheckTips'");
        target.idSafeCheckTips = finder.castView(view, R.id.id_safe_check_tips, "field 'idSafeCheckTips'");
        view = finder.findRequiredView(source, R.id.id_safe_mark, "field 'idSafeMark'");
        target.idSafeMark = finder.castView(view, R.id.id_safe_mark, "field 'idSafeMark'");
        // The restart button's field name differs from its id, so the description string names
        // mRestartCheck rather than the id.
        view = finder.findRequiredView(source, R.id.id_safe_restart_check, "field 'mRestartCheck'");
        target.mRestartCheck = finder.castView(view, R.id.id_safe_restart_check, "field 'mRestartCheck'");
        // Six mask images follow, an up and a down image for each digit column; the fragment
        // recolours all six together according to the score.
        view = finder.findRequiredView(source, R.id.safe_mask_hunderd_up, "field 'safeMaskHunderdUp'");
        target.safeMaskHunderdUp = finder.castView(view, R.id.safe_mask_hunderd_up, "field 'safeMaskHunderdUp'");
        view = finder.findRequiredView(source, R.id.safe_mask_hunderd_down, "field 'safeMaskHunderdDown'");
        target.safeMaskHunderdDown = finder.castView(view, R.id.safe_mask_hunderd_down, "field 'safeMaskHunderdDown'");
        view = finder.findRequiredView(source, R.id.safe_mask_ten_up, "field 'safeMaskTenUp'");
        target.safeMaskTenUp = finder.castView(view, R.id.safe_mask_ten_up, "field 'safeMaskTenUp'");
        view = finder.findRequiredView(source, R.id.safe_mask_ten_down, "field 'safeMaskTenDown'");
        target.safeMaskTenDown = finder.castView(view, R.id.safe_mask_ten_down, "field 'safeMaskTenDown'");
        view = finder.findRequiredView(source, R.id.safe_mask_one_up, "field 'safeMaskOneUp'");
        target.safeMaskOneUp = finder.castView(view, R.id.safe_mask_one_up, "field 'safeMaskOneUp'");
        view = finder.findRequiredView(source, R.id.safe_mask_one_down, "field 'safeMaskOneDown'");
        target.safeMaskOneDown = finder.castView(view, R.id.safe_mask_one_down, "field 'safeMaskOneDown'");
    }

    /**
     * Clears every field set in bind, in the same order, so the fragment holds no view references
     * after its views are gone; the fragment's null check on a mask view relies on this.
     */
    @Override
    public void unbind(T target) {
        target.idSafeIcon = null;
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.idSafeTextswitchHundred = null;
        target.idSafeTextswitchTen = null;
        target.idSafeTextswitchOne = null;
        target.idSafeCheckTips = null;
        target.idSafeMark = null;
        target.mRestartCheck = null;
        target.safeMaskHunderdUp = null;
        target.safeMaskHunderdDown = null;
        target.safeMaskTenUp = null;
        target.safeMaskTenDown = null;
        target.safeMaskOneUp = null;
        target.safeMaskOneDown = null;
    }
}
