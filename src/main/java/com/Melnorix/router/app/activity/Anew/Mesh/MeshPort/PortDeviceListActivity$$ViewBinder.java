/*
 * Connects the port-forwarding device picker to its layout. Each required view is looked up by id
 * and stored in the activity's field. The back and next buttons send clicks to the activity's
 * onClick, and list-row taps call its onItemClick with only the row position.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Melnorix.router.app.R;

public class PortDeviceListActivity$$ViewBinder<T extends com.Melnorix.router.app.activity.Anew.Mesh.MeshPort.PortDeviceListActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView gets a description naming the field and method, which is used in the
	 * error raised when that id is missing from the inflated layout.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
		target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
		// DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap on
		// next does not open two rule screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_next, "field 'btnNext' and method 'onClick'");
		target.btnNext = finder.castView(view, R.id.tv_next, "field 'btnNext'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mHeaderTitle = finder.castView(
				finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'"), R.id.header_title,
				"field 'mHeaderTitle'");
		target.mNoDevWrap = finder.castView(
				finder.findRequiredView(source, R.id.mesh_port_no_device_wrap, "field 'mNoDevWrap'"),
				R.id.mesh_port_no_device_wrap, "field 'mNoDevWrap'");
		view = finder.findRequiredView(source, R.id.mesh_port_device_select_list, "field 'mListView' and method 'onItemClick'");
		target.mListView = finder.castView(view, R.id.mesh_port_device_select_list, "field 'mListView'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View itemView, int position, long id) {
				// Only the position is passed on, and parent, row view and id are dropped, so the
				// activity indexes its own host list with it.
				target.onItemClick(position);
			}
		});
	}

	/**
	 * Nulls each field set in bind so the activity keeps no view references; the listeners
	 * attached in bind stay on the views.
	 */
	@Override public void unbind(T target) {
		target.btnBack = null;
		target.btnNext = null;
		target.mHeaderTitle = null;
		target.mNoDevWrap = null;
		target.mListView = null;
	}
}
