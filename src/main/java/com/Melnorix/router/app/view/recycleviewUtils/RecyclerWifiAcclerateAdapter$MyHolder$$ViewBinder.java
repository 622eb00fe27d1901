/*
 * Connects the four views of a wifi-accelerate row holder to its public fields by view id, and
 * clears them again on unbind.
 */
package com.Melnorix.router.app.view.recycleviewUtils;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class RecyclerWifiAcclerateAdapter$MyHolder$$ViewBinder<T extends RecyclerWifiAcclerateAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is not found in source, and the quoted field description
     * names the field in that error. castView then casts the view to the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wif_acclerate_rotate_view, "field 'mRotateImageView'");
        target.mRotateImageView = finder.castView(view, R.id.wif_acclerate_rotate_view, "field 'mRotateImageView'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_tv_check_name, "field 'mCheckName'");
        target.mCheckName = finder.castView(view, R.id.wifi_acclerate_tv_check_name, "field 'mCheckName'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_tv_check_done, "field 'mCheckDone'");
        target.mCheckDone = finder.castView(view, R.id.wifi_acclerate_tv_check_done, "field 'mCheckDone'");
        view = finder.findRequiredView(source, R.id.wifi_acclerate_iv_check, "field 'mCheckImageView'");
        target.mCheckImageView = finder.castView(view, R.id.wifi_acclerate_iv_check, "field 'mCheckImageView'");
    }

    /**
     * Setting each field to null drops the holder's references to the row's views.
     */
    @Override public void unbind(T target) {
        target.mRotateImageView = null;
        target.mCheckName = null;
        target.mCheckDone = null;
        target.mCheckImageView = null;
    }
}
