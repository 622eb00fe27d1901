/*
 * Binds the three views of ElinkActivity to its fields through ButterKnife's Finder and sends
 * back-button clicks to the activity's onClick, then clears those fields on unbind. bind needs the
 * layout to be set already, because findRequiredView looks each id up in source, and the
 * description strings name the field in the error ButterKnife raises when a required view is
 * missing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshElink;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class ElinkActivity$$ViewBinder<T extends ElinkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // The debouncing listener lets a rapid double tap on back reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.mElinkSwitch = finder.castView(finder.findRequiredView(source, R.id.mesh_elink_switch, "field 'mElinkSwitch'"), R.id.mesh_elink_switch, "field 'mElinkSwitch'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the activity from holding on to views after unbinding.
        target.btnBack = null;
        target.headerTitle = null;
        target.mElinkSwitch = null;
    }
}
