/*
 * Wires the port-forwarding rule list screen to its layout. Each required view is looked up by id
 * and cast into the activity's field. The back, header add and empty-state add buttons all route
 * clicks to the activity's single onClick, and taps on rule rows call onItemClick with only the
 * row position.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class PortListActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshPort.PortListActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// DebouncingOnClickListener ignores taps that follow too quickly, so a double tap does not
		// start two screens.
		view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
		target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		// btn_add and mesh_port_add_rule_btn both reach the same onClick, which handles them in
		// one shared case.
		view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
		target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mHeaderTitle = finder.castView(
				finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'"), R.id.header_title,
				"field 'mHeaderTitle'");
		view = finder.findRequiredView(source, R.id.mesh_port_add_rule_btn, "field 'btnNoRuleAdd' and method 'onClick'");
		target.btnNoRuleAdd = finder.castView(view, R.id.mesh_port_add_rule_btn, "field 'btnNoRuleAdd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mNoRuleWrap = finder.castView(
				finder.findRequiredView(source, R.id.mesh_port_norule_wrap, "field 'mNoRuleWrap'"),
				R.id.mesh_port_norule_wrap, "field 'mNoRuleWrap'");
		view = finder.findRequiredView(source, R.id.mesh_port_rule_list, "field 'mRuleList' and method 'onItemClick'");
		target.mRuleList = finder.castView(view, R.id.mesh_port_rule_list, "field 'mRuleList'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View itemView, int position, long id) {
				// Only the position is passed on; the activity uses it to index its rules list.
				target.onItemClick(position);
			}
		});
	}

	/**
	 * Nulls every field set in bind so the activity keeps no view references; the click and item
	 * listeners stay on the views.
	 */
	@Override public void unbind(T target) {
		target.btnBack = null;
		target.btnAdd = null;
		target.mHeaderTitle = null;
		target.btnNoRuleAdd = null;
		target.mNoRuleWrap = null;
		target.mRuleList = null;
	}
}
