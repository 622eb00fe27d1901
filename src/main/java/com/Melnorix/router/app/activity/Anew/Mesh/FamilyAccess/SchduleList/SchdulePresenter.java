/*
 * Fetches the data for the schedule list in two requests through requestService. loadRules gets
 * the family group and hands all of its rules to the view. The view picks the ids it needs and
 * calls loadTimeRules, which fetches the time group and keeps only the rules whose id is in that
 * list. A failed request goes to the matching error callback with its code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SchduleList;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2200Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2204Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.ArrayList;
import java.util.List;

public class SchdulePresenter extends BaseRequestHolder implements SchduleContract.Presenter{
    SchduleContract.View view;
    /**
     * Rebuilt on each successful time group load; holds the list last sent to the view.
     */
    private List<Family.TimeRule> matchedTimeRules;
    public SchdulePresenter(SchduleContract.View view){
        this.view = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void loadRules() {
        requestService.GetFmlyGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2204Parser parser = (Protocal2204Parser) result;
                List<Family.familyRule> rules = parser.getFamilyGroup().getFamilyRuleList();
                // All rules are passed on unfiltered, and the view picks the current one.
                view.showFamilyRules(rules);
            }

            @Override
            public void onFailure(int errorcode) {
                view.showLoadError(errorcode);
            }
        });
    }

    @Override
    public void loadTimeRules(final List<Integer> refTimeIds) {
        requestService.GetTimeGrp(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal2200Parser parser = (Protocal2200Parser) result;
                List<Family.TimeRule> rules = parser.getTimeGroup().getTmRuleList();
                matchedTimeRules = new ArrayList<>();
                // The result keeps the time group's order, not the order of the ids. Example: ids
                // 3 and 1 against group ids 1, 2, 3 give rules 1 then 3. A repeated id adds no
                // extra rule, and an empty id list gives an empty result.
                for (Family.TimeRule rule : rules){
                    if (refTimeIds.contains(rule.getId())){
                        matchedTimeRules.add(rule);
                    }
                }
                view.showTimeRules(matchedTimeRules);
            }

            @Override
            public void onFailure(int errorcode) {
                view.showTimeRuleError(errorcode);
            }
        });
    }
}
