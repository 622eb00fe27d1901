/*
 * Attaches the DHCP setup screen's back button, save text, title, next button, other-mode link and
 * tip text to the activity's fields. The back button, next button and other-mode link each get a
 * debounced listener that forwards to the activity's single onClick, which switches on the view
 * id. unbind clears all six fields.
 */
package com.Melnorix.router.app.activity.Anew.SettingGuide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class SettingGuideDhcpActivity$$ViewBinder<T extends SettingGuideDhcpActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The activity hides this button in onCreate, so this listener only fires if the button is
        // shown again.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = (ImageButton) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.headerTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // Next reaches the activity's onClick, which sends the DHCP request.
        view = (View) finder.findRequiredView(source, R.id.id_setting_guide_next_btn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = (Button) finder.castView(view, R.id.id_setting_guide_next_btn, "field 'mNextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The other-mode link opens the mode chooser through the same onClick.
        view = (View) finder.findRequiredView(source, R.id.id_setting_guide_other_mode, "field 'mOtherMode' and method 'onClick'");
        target.mOtherMode = (TextView) finder.castView(view, R.id.id_setting_guide_other_mode, "field 'mOtherMode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tip text is only bound here; the activity picks its string from the "hand" extra.
        target.tips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.id_setting_guide_mode_tip, "field 'tips'"), R.id.id_setting_guide_mode_tip, "field 'tips'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvSave = null;
        target.headerTitle = null;
        target.mNextBtn = null;
        target.mOtherMode = null;
        target.tips = null;
    }
}
