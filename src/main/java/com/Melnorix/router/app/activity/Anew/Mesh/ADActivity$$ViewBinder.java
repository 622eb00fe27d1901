/*
 * ButterKnife binder for ADActivity: bind looks up the required web_ad view and casts it into
 * webAd, and unbind clears that field so the activity no longer holds the view.
 */
package com.Melnorix.router.app.activity.Anew.Mesh;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ADActivity$$ViewBinder<T extends ADActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_ad, "field 'webAd'");
        target.webAd = finder.castView(view, R.id.web_ad, "field 'webAd'");
    }

    @Override
    public void unbind(T target) {
        target.webAd = null;
    }
}
