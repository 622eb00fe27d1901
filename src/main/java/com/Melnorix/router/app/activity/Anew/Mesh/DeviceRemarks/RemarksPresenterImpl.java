/*
 * Saves a device remark to the router. saveRemark wraps the MAC and remark text in a single-entry
 * mark list stamped with the current time and sends it through the inherited request service. The
 * failure code or success is then routed back to the view given at construction.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.DeviceRemarks;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

public class RemarksPresenterImpl extends BaseRequestHolder implements RemarksContract.RemarksPresenter {
    RemarksContract.RemarksView view;
    /**
     * These hold the most recently built request; each saveRemark call replaces both.
     */
    private Onhosts.DeviceMarkList markList;
    private Onhosts.DevicMarks mark;

    public RemarksPresenterImpl(RemarksContract.RemarksView view) {
        this.view = view;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void saveRemark(String mac, String remark) {
        mark = Onhosts.DevicMarks.newBuilder()
                .setEthaddr(mac)
                .setRemark(remark)
                .build();
        markList = Onhosts.DeviceMarkList.newBuilder()
                .addMarks(mark)
                .setTimestamp(System.currentTimeMillis())
                .build();
        // Both outcomes go straight to the view, which dismisses or updates its saving popup.
        requestService.SetHostMarks(markList, new ICompletionListener() {
            @Override
            public void onFailure(int error) {
                view.onSaveFailed(error);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.onSaveSuccess();
            }
        });
    }
}
