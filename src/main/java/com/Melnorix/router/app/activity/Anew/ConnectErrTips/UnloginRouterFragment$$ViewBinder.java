/*
 * Wires the router icon, SSID label, confirm button and title of the unbound-router screen into an
 * UnloginRouterFragment, and clears them again. bind finds each id in source and casts it to the
 * field's type, failing with the quoted field name if a view is missing.
 */
package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class UnloginRouterFragment$$ViewBinder<T extends UnloginRouterFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_router_icon, "field 'ivRouterIcon'");
		target.ivRouterIcon = finder.castView(view, R.id.iv_router_icon, "field 'ivRouterIcon'");
		view = finder.findRequiredView(source, R.id.id_bind_router_ssid, "field 'ssid'");
		target.ssid = finder.castView(view, R.id.id_bind_router_ssid, "field 'ssid'");
		view = finder.findRequiredView(source, R.id.id_dialogplus_ok, "field 'btnOk'");
		target.btnOk = finder.castView(view, R.id.id_dialogplus_ok, "field 'btnOk'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
	}

	/**
	 * Reached through ButterKnife.unbind in the fragment's onDestroyView, so these fields stay
	 * null until the next bind.
	 */
	@Override public void unbind(T target) {
		target.ivRouterIcon = null;
		target.ssid = null;
		target.btnOk = null;
		target.mTitle = null;
	}
}
