/*
 * Declares the two interfaces between the family rule screen and its presenter. The presenter
 * loads the family group or saves a complete one, and the view receives the rule list or an error
 * code for a load or a save.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.FamilyControl;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class FamilyControlContract {
    interface Presenter extends PauseResumable{
        void loadRules();
        void saveRules(Family.familyGroup rules);
    }

    interface View extends ResultCallback<Presenter> {
        void showRules(List<Family.familyRule> rules);
        void showLoadError(int errorcode);
        void showSaveError(int errorcode);
    }
}
