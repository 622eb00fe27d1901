/*
 * Looks up the offline fragment's result text and its three info rows by resource id, failing if
 * any id is missing from the inflated layout, and clears all four fields again on unbind.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshConnectErrTips.OffLineNova;

import android.view.View;

import butterknife.ButterKnife;

import com.Melnorix.router.app.R;

public class OfflineNovaFragment$$ViewBinder<T extends OfflineNovaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_offline_info_result, "field 'tvOfflineInfoResult'");
        target.tvOfflineInfoResult = finder.castView(view, R.id.tv_offline_info_result, "field 'tvOfflineInfoResult'");
        view = finder.findRequiredView(source, R.id.ll_offline_info1, "field 'llOfflineInfo1'");
        target.llOfflineInfo1 = finder.castView(view, R.id.ll_offline_info1, "field 'llOfflineInfo1'");
        view = finder.findRequiredView(source, R.id.ll_offline_info2, "field 'llOfflineInfo2'");
        target.llOfflineInfo2 = finder.castView(view, R.id.ll_offline_info2, "field 'llOfflineInfo2'");
        view = finder.findRequiredView(source, R.id.ll_offline_info3, "field 'llOfflineInfo3'");
        target.llOfflineInfo3 = finder.castView(view, R.id.ll_offline_info3, "field 'llOfflineInfo3'");
    }

    @Override
    public void unbind(T target) {
        // Called when the fragment's view is torn down, so the four fields are null afterwards and
        // any code that touches them must first check that the view still exists.
        target.tvOfflineInfoResult = null;
        target.llOfflineInfo1 = null;
        target.llOfflineInfo2 = null;
        target.llOfflineInfo3 = null;
    }
}
