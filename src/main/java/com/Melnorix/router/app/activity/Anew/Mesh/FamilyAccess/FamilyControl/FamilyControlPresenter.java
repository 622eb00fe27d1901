/*
 * Handles the requests behind the family rule screen and passes each outcome to the view.
 * loadRules reads the family group and hands its rule list to showRules. saveRules sends a
 * complete group and, when that succeeds, runs loadRules again, so the view is refreshed by the
 * same path as a normal load.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2204Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

/**
 * Loads and saves the family group through requestService and reports back to the view. It keeps no
 * state of its own.
 */
public class FamilyControlPresenter extends BaseRequestHolder implements FamilyControlContract.Presenter{
    FamilyControlContract.View view;
    public FamilyControlPresenter(FamilyControlContract.View view){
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
                // GetFmlyGrp is expected to deliver a Protocal2204Parser; any other result type
                // would fail this cast.
                Protocal2204Parser parser = (Protocal2204Parser) result;
                List<Family.familyRule> rules = parser.getFamilyGroup().getFamilyRuleList();
                if (rules != null) {
                    view.showRules(rules);
                }else {
                    // The value -1 is set here for a missing list; it does not come from the
                    // request.
                    view.showLoadError(-1);
                }
            }

            @Override
            public void onFailure(int errorcode) {
                view.showLoadError(errorcode);
            }
        });
    }

    @Override
    public void saveRules(Family.familyGroup rules) {
        requestService.SetFmlyGrp(rules, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                loadRules();
            }

            @Override
            public void onFailure(int errorcode) {
                // A failed save triggers no reload, so the view keeps the list it already shows.
                view.showSaveError(errorcode);
            }
        });
    }
}
