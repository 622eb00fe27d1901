/*
 * Sends user, time and family group requests through the inherited requestService and routes the
 * replies to the view. Each load casts the result to the parser that matches the request, unwraps
 * the group and passes its list to a show method. Each save starts the matching load on success,
 * so the view is refreshed from the router rather than from what was sent; on failure it reports
 * an error code instead. resume and pause do nothing here.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2202Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2204Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class ControlDevicePresenterImpl extends BaseRequestHolder implements ControlDeviceContract.ControlDevicePresenter {

    ControlDeviceContract.ControlDeviceView view;

    public ControlDevicePresenterImpl(ControlDeviceContract.ControlDeviceView view) {
        this.view = view;
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }


    @Override
    public void loadDevices() {
        requestService.GetUsrGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // GetUsrGrp is expected to complete with a Protocal2202Parser; a null group sends
                // nothing to the view.
                Protocal2202Parser parser = (Protocal2202Parser) result;
                Family.UserGroup deviceinfos = parser.getUserGroup();
                if (deviceinfos != null) {
                    List<Family.DeviceInfo> devices = deviceinfos.getDevList();

                    view.showDevices(devices);
                }
            }

            @Override
            public void onFailure(int code) {
                // Load failures go to onDeviceLoadError, which closes the view's dialogs.
                view.onDeviceLoadError(code);
            }
        });
    }

    @Override
    public void loadTimeRules() {

        requestService.GetTimeGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2200Parser parser = (Protocal2200Parser) result;

                Family.TimeGroup timeGroup = parser.getTimeGroup();
                if (timeGroup != null) {
                    List<Family.TimeRule> timeRules = timeGroup.getTmRuleList();
                    view.showTimeRules(timeRules);
                } else {
                    // A reply without a time group is passed to the error callback with a fixed
                    // code instead of being dropped.
                    view.onTimeLoadError(546);
                }
            }

            @Override
            public void onFailure(int code) {
                view.onTimeLoadError(code);

            }
        });
    }

    @Override
    public void loadFamilyRules() {
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2204Parser parser = (Protocal2204Parser) result;

                Family.familyGroup familyGroup = parser.getFamilyGroup();
                if (familyGroup != null) {
                    List<Family.familyRule> familyRules = familyGroup.getFamilyRuleList();
                    view.showFamilyRules(familyRules);
                }
            }

            // A failed family load is not reported to the view.
            @Override
            public void onFailure(int code) {

            }
        });
    }

    @Override
    public void saveTimeGroup(Family.TimeGroup timegroup) {
        requestService.SetTimeGrp(timegroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Reloads so that showTimeRules recomputes the limit state from the saved group.
                loadTimeRules();
            }

            @Override
            public void onFailure(int code) {
                // A failed save goes through the same callback as a failed load.
                view.onTimeLoadError(code);
            }
        });
    }

    @Override
    public void saveUserGroup(Family.UserGroup usergroup) {
        requestService.SetUsrGrp(usergroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The reload reaches showDevices, which also finishes the screen after a delete.
                loadDevices();
            }

            @Override
            public void onFailure(int code) {
                view.onDeviceLoadError(code);
            }
        });
    }

    @Override
    public void saveFamilyGroup(Family.familyGroup group) {
        requestService.SetFmlyGrp(group, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                loadFamilyRules();
            }

            @Override
            public void onFailure(int code) {
                // A failed family save is sent to the device error callback, where the view closes
                // its dialogs and shows a timeout toast.
                view.onDeviceLoadError(code);
            }
        });
    }


}
