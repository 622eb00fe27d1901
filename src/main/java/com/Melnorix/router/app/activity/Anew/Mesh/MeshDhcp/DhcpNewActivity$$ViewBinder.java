/*
 * Binds DhcpNewActivity's views by resource id onto its fields and sends clicks on the back button
 * and the save text to the activity's onClick, which tells them apart by view id. findRequiredView
 * raises an error instead of returning null when an id is missing from the layout, and castView
 * casts each view to its field's declared type. unbind clears the same eight fields that bind
 * sets.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshDhcp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class DhcpNewActivity$$ViewBinder<T extends DhcpNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view found here serves both as the field and as the click source, so the lookup is
        // done once and kept in view.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        // DebouncingOnClickListener filters quick repeated clicks before forwarding to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields with no click handler are found and cast in one expression; the description
        // strings are used only in error messages.
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dhcpConflictIp = finder.castView(finder.findRequiredView(source, R.id.dhcp_conflict_ip, "field 'dhcpConflictIp'"), R.id.dhcp_conflict_ip, "field 'dhcpConflictIp'");
        target.loopWheel1 = finder.castView(finder.findRequiredView(source, R.id.loop_wheel1, "field 'loopWheel1'"), R.id.loop_wheel1, "field 'loopWheel1'");
        target.loopWheel2 = finder.castView(finder.findRequiredView(source, R.id.loop_wheel2, "field 'loopWheel2'"), R.id.loop_wheel2, "field 'loopWheel2'");
        target.loopWheel3 = finder.castView(finder.findRequiredView(source, R.id.loop_wheel3, "field 'loopWheel3'"), R.id.loop_wheel3, "field 'loopWheel3'");
        target.loopWheel4 = finder.castView(finder.findRequiredView(source, R.id.loop_wheel4, "field 'loopWheel4'"), R.id.loop_wheel4, "field 'loopWheel4'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the references to the views, so any later use of them
        // fails with a NullPointerException.
        target.btnBack = null;
        target.headerTitle = null;
        target.tvSave = null;
        target.dhcpConflictIp = null;
        target.loopWheel1 = null;
        target.loopWheel2 = null;
        target.loopWheel3 = null;
        target.loopWheel4 = null;
    }
}
