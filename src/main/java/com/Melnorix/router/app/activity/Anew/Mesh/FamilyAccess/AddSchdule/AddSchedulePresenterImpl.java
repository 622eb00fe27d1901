/*
 * Forwards each load or save to the router through the inherited requestService and, on success,
 * gives the view either an extracted rule list or a saved notice. Loads cast the result to the
 * parser type that matches the request, 2200 for time groups and 2204 for family groups, and then
 * unwrap the group's rule list. Saves pass the caller's group object along as received. The class
 * keeps no per-request state, and resume and pause do nothing here.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.AddSchdule;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2204Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

/**
 * Talks to the router through requestService from BaseRequestHolder and reports only successes to the
 * view. The onFailure callbacks leave the view untouched.
 */
public class AddSchedulePresenterImpl extends BaseRequestHolder implements AddScheduleContract.AddSchedulePresenter {

    /**
     * Receives every result; it is set once in the constructor and read only inside the completion
     * callbacks.
     */
    AddScheduleContract.AddScheduleView view;

    public AddSchedulePresenterImpl(AddScheduleContract.AddScheduleView view) {
        this.view = view;
    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void loadTimeRules() {
        requestService.GetTimeGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast relies on GetTimeGrp completing with a Protocal2200Parser; any other
                // result type would throw ClassCastException here.
                Protocal2200Parser parser = (Protocal2200Parser) result;

                Family.TimeGroup timeGroup = parser.getTimeGroup();
                // A success that carries no time group is dropped, so the view gets no call, just
                // as with a failure.
                if (timeGroup != null) {
                    List<Family.TimeRule> timeRules = timeGroup.getTmRuleList();
                    view.showTimeRules(timeRules);
                }
            }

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
                // Only signals completion; the saved group is not read back from the router.
                view.onTimeSaved();
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    @Override
    public void saveFamilyGroup(Family.familyGroup group) {
        requestService.SetFmlyGrp(group, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onFamilySaved();
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    @Override
    public void loadFamilyRules() {
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Same pattern as loadTimeRules, except that GetFmlyGrp is expected to complete
                // with a Protocal2204Parser.
                Protocal2204Parser parser = (Protocal2204Parser) result;

                Family.familyGroup familyGroup = parser.getFamilyGroup();
                if (familyGroup != null) {
                    List<Family.familyRule> familyRules = familyGroup.getFamilyRuleList();
                    view.showFamilyRules(familyRules);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }
}
