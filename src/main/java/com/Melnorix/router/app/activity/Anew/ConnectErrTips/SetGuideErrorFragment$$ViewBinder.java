/*
 * Wires the four views of the setup-guide error layout into a SetGuideErrorFragment and clears
 * them again. bind finds each id inside source and casts it to the field's declared type. A
 * required view missing from the layout makes the finder fail, and the failure names the quoted
 * field.
 */
package com.Melnorix.router.app.activity.Anew.ConnectErrTips;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class SetGuideErrorFragment$$ViewBinder<T extends SetGuideErrorFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.set_guide_error_image, "field 'mErrorImage'");
		target.mErrorImage = finder.castView(view, R.id.set_guide_error_image, "field 'mErrorImage'");
		view = finder.findRequiredView(source, R.id.set_guide_error_tv_title, "field 'mTitle'");
		target.mTitle = finder.castView(view, R.id.set_guide_error_tv_title, "field 'mTitle'");
		view = finder.findRequiredView(source, R.id.set_guide_error_tv_content, "field 'mContent'");
		target.mContent = finder.castView(view, R.id.set_guide_error_tv_content, "field 'mContent'");
		view = finder.findRequiredView(source, R.id.set_guide_error_btn, "field 'mBtn'");
		target.mBtn = finder.castView(view, R.id.set_guide_error_btn, "field 'mBtn'");
	}

	/**
	 * Nulls exactly the four fields that bind set, so no view references outlive the fragment's
	 * view.
	 */
	@Override public void unbind(T target) {
		target.mErrorImage = null;
		target.mTitle = null;
		target.mContent = null;
		target.mBtn = null;
	}
}
