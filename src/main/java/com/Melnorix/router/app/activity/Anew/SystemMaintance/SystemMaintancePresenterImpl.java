/*
 * Passes load and save requests for the scheduled-reboot info to requestService and turns each
 * completion into exactly one view callback. A load ends in showRebootInfo or showLoadError, and a
 * save ends in showSaveSuccess or showSaveError. The view given to the constructor is the only one
 * it ever calls.
 */
package com.Melnorix.router.app.activity.Anew.SystemMaintance;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0107Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;

public class SystemMaintancePresenterImpl extends BaseRequestHolder implements SystemMaintanceContract.SystemMaintancePresenter {
    SystemMaintanceContract.SystemMaintanceView view;
    public SystemMaintancePresenterImpl(SystemMaintanceContract.SystemMaintanceView v) {
        this.view = v;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void loadRebootInfo() {
        requestService.getScheduleReboot(new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                view.showLoadError();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The result of getScheduleReboot is taken to be a Protocal0107Parser; any other
                // BaseResult subtype would throw ClassCastException here.
                Protocal0107Parser parser = (Protocal0107Parser)baseResult;
                UcMSystem.proto_schedule_reboot_info info = parser.getProto_schedule_reboot_info();
                // A reply that parses but carries no info is reported the same way as a failed
                // request.
                if (info != null) {
                    view.showRebootInfo(info);
                } else {
                    view.showLoadError();
                }
            }
        });
    }

    @Override
    public void saveRebootInfo(UcMSystem.proto_schedule_reboot_info info) {
        requestService.setScheduleReboot(info, new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                view.showSaveError();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The reply body is not read, so any success from setScheduleReboot counts as
                // saved.
                view.showSaveSuccess();
            }
        });
    }
}
