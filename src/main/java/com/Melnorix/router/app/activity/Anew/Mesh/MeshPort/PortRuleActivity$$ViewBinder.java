/*
 * Wires PortRuleActivity's annotated fields and handlers to the views of its inflated layout. bind
 * looks up each required view by id, casts it into the matching field, and attaches listeners.
 * Click listeners call the activity's onClick, and the two port fields' text watchers call its
 * afterTextChanged. unbind clears the same fourteen fields that bind sets. The activity triggers
 * this binding through ButterKnife.bind(this) in onCreate, before it reads any field.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class PortRuleActivity$$ViewBinder<T extends PortRuleActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for every lookup, so each listener must be attached right
     * after its own lookup and before the next one replaces it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field or method in the error ButterKnife raises when
        // the id is missing from the layout, so every listed view must exist.
        view = finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'");
        target.mHeaderTitle = finder.castView(view, R.id.header_title, "field 'mHeaderTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.port_rule_modify, "field 'btnModify' and method 'onClick'");
        target.btnModify = finder.castView(view, R.id.port_rule_modify, "field 'btnModify'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.port_rule_add_desc, "field 'portAddDesc'");
        target.portAddDesc = finder.castView(view, R.id.port_rule_add_desc, "field 'portAddDesc'");
        view = finder.findRequiredView(source, R.id.port_device_type, "field 'deviceType'");
        target.deviceType = finder.castView(view, R.id.port_device_type, "field 'deviceType'");
        view = finder.findRequiredView(source, R.id.port_device_name, "field 'deviceName'");
        target.deviceName = finder.castView(view, R.id.port_device_name, "field 'deviceName'");
        view = finder.findRequiredView(source, R.id.port_device_ip, "field 'deviceIP'");
        target.deviceIP = finder.castView(view, R.id.port_device_ip, "field 'deviceIP'");
        view = finder.findRequiredView(source, R.id.mesh_port_protocal_select, "field 'protocalSelect'");
        target.protocalSelect = finder.castView(view, R.id.mesh_port_protocal_select, "field 'protocalSelect'");
        view = finder.findRequiredView(source, R.id.mesh_port_inner, "field 'innerPort' and method 'afterTextChanged'");
        target.innerPort = finder.castView(view, R.id.mesh_port_inner, "field 'innerPort'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mesh_port_outer, "field 'outerPort' and method 'afterTextChanged'");
        target.outerPort = finder.castView(view, R.id.mesh_port_outer, "field 'outerPort'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mesh_port_protocal_group, "field 'protocalGroup'");
        target.protocalGroup = finder.castView(view, R.id.mesh_port_protocal_group, "field 'protocalGroup'");
        view = finder.findRequiredView(source, R.id.dev_other_name, "field 'mOtherName'");
        target.mOtherName = finder.castView(view, R.id.dev_other_name, "field 'mOtherName'");
        // This view gets a click listener but no field, because the activity only needs to react
        // to taps on it.
        view = finder.findRequiredView(source, R.id.port_normal_protocal_wrap, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared. The listeners stay attached to the views, and
     * port_normal_protocal_wrap has no field, so it is not touched here.
     */
    @Override public void unbind(T target) {
        target.mHeaderTitle = null;
        target.btnBack = null;
        target.tvSave = null;
        target.btnMore = null;
        target.btnModify = null;
        target.portAddDesc = null;
        target.deviceType = null;
        target.deviceName = null;
        target.deviceIP = null;
        target.protocalSelect = null;
        target.innerPort = null;
        target.outerPort = null;
        target.protocalGroup = null;
        target.mOtherName = null;
    }
}
