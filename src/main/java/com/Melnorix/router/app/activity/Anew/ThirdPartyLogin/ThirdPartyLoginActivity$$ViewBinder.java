/*
 * Finds the activity's two login buttons by id in the inflated layout, stores them in its fields,
 * and clears them again on unbind.
 */
package com.Melnorix.router.app.activity.Anew.ThirdPartyLogin;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class ThirdPartyLoginActivity$$ViewBinder<T extends ThirdPartyLoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the layout lacks the id, so the layout must contain both
        // buttons; the quoted field name only appears in that error message.
        target.mQQLoginBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.id_qq_login, "field 'mQQLoginBtn'"), R.id.id_qq_login, "field 'mQQLoginBtn'");
        target.idWeiboLogin = (Button) finder.castView((View) finder.findRequiredView(source, R.id.id_weibo_login, "field 'idWeiboLogin'"), R.id.id_weibo_login, "field 'idWeiboLogin'");

    }

    /**
     * Nulling the fields drops the activity's references to its views.
     */
    @Override public void unbind(T target) {
        target.mQQLoginBtn = null;
        target.idWeiboLogin = null;

    }
}
