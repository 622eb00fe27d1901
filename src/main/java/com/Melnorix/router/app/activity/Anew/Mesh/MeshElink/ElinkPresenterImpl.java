/*
 * Exchanges the router's elink setting through requestService inherited from BaseRequestHolder.
 * resume() triggers loadStatus, which reads the config and forwards its status, or a load error,
 * to the view. setElinkStatus builds a config from the status and the current time, sends it, and
 * reports success or the failure code. pause does nothing, so responses that arrive after pausing
 * still reach the view.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshElink;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2313Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class ElinkPresenterImpl extends BaseRequestHolder implements ElinkContract.ElinkPresenter {

    ElinkContract.ElinkView view;

    public ElinkPresenterImpl(ElinkContract.ElinkView view) {
        this.view = view;
    }

    /**
     * 获取elink状态
     */
    public void loadStatus() {
        requestService.GetElink(new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                Logger2.log("kami", "获取elink状态失败，code=" + code);
                view.showLoadError(code);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Assumes GetElink always yields a Protocal2313Parser; any other result type
                // throws ClassCastException here.
                Protocal2313Parser parser = (Protocal2313Parser) result;
                Advance.ElinkConfig config = parser.getElinkConfig();
                if (config != null) {
                    int status = config.getStatus();
                    view.showStatus(status);
                } else {
                    // A response without a config is reported as a load error with the fixed code
                    // 546 instead of a status.
                    view.showLoadError(546);
                }
            }
        });
    }

    /**
     * 修改elink状态
     *
     * @param status:0/1
     */
    @Override
    public void setElinkStatus(int status) {
        // The timestamp is milliseconds since the epoch at the moment the request is built.
        Advance.ElinkConfig config = Advance.ElinkConfig.newBuilder().setStatus(status).setTimestamp(System.currentTimeMillis()).build();
        requestService.SetElink(config, new ICompletionListener() {
            @Override
            public void onFailure(int code) {
                Logger2.log("kami", "修改elink状态失败，code=" + code);
                // The view reacts by reverting its switch and its enable flag to the previous
                // state.
                view.showSaveError(code);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.showSaveSuccess();
            }
        });
    }

    @Override
    public void resume() {
        loadStatus();
    }

    /**
     * Pending requests are not cancelled here.
     */
    @Override
    public void pause() {
    }
}
