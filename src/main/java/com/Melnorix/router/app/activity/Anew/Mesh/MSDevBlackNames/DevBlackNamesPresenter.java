/*
 * Sends the blacklist screen's gateway requests through requestService, which is inherited from
 * BaseRequestHolder, and reports each result to the view given to the constructor. loadRules and
 * loadMarks turn the parsed responses into lists of rules and marks. saveMacfilter sends a
 * complete rule list and then calls loadRules whether the save succeeds or fails. As a result, the
 * screen always ends up showing what the gateway currently holds.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSDevBlackNames;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2002Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2100Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

/**
 * Presenter to implement functionality required by contract.
 */
public class DevBlackNamesPresenter extends BaseRequestHolder implements DevBlackNamesContract.Presenter {

    /**
     * Set once in the constructor. Every callback below reports to this view.
     */
    DevBlackNamesContract.View2 view;

    public DevBlackNamesPresenter(DevBlackNamesContract.View2 view) {
        this.view = view;
    }

    /**
     * Load a list of marks.
     */
    @Override
    public void loadMarks() {
        requestService.GetRemarklist(new ICompletionListener() {
            private List<Onhosts.DevicMarks> marks;

            @Override
            public void onFailure(int code) {
                view.showMarksError(code);
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes GetRemarklist answers with a Protocal2002Parser. A result of
                // any other type would throw ClassCastException here.
                Onhosts.DeviceMarkList res = ((Protocal2002Parser) result).getDeviceMarkList();
                if (null != res) {
                    marks = res.getMarksList();
                } else {
                    view.showMarksError(2002);
                }
                view.showMarks(marks);
            }
        });
    }

    /**
     * Save filtered MAC rules, then load a list of rules.
     *
     * @param macfilter the array of filtered rules.
     */
    @Override
    public void saveMacfilter(Macfilter.mf_lists macfilter) {
        requestService.SetMacfilter(macfilter, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                loadRules();
            }

            @Override
            public void onFailure(int code) {
                // The failure is reported first, and then the rules are reloaded anyway. This way
                // the list reflects the gateway's real state rather than the change that was
                // attempted.
                view.showRulesError(code);
                loadRules();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Load the list of MAC filter rules.
     */
    @Override
    public void loadRules() {
        requestService.GetMacfilter(new ICompletionListener() {
            private List<Macfilter.mf_rule> rules;

            @Override
            public void onSuccess(BaseResult result) {
                // A null message or a null rule list is reported as code 2100. An empty list still
                // goes to showRules, which the view displays as its empty layout.
                Macfilter.mf_lists res = ((Protocal2100Parser) result).getMf_lists();
                if (null != res) {
                    rules = res.getRulesList();
                    if (null != rules) {
                        view.showRules(rules);
                    } else {
                        view.showRulesError(2100);
                    }
                } else {
                    view.showRulesError(2100);
                }
            }

            @Override
            public void onFailure(int code) {
                view.showRulesError(code);
            }
        });
    }
}
