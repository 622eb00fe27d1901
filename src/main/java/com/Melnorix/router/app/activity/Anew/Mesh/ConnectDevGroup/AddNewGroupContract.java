/*
 * Declares the callbacks the add-group activity receives and the two save calls its presenter
 * offers. Success and failure are reported separately for the user-group save and the family-group
 * save.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

public class AddNewGroupContract {
    interface AddNewGroupView extends ResultCallback<AddNewGroupPresenterApi> {
        /**
         * Failure of saveUserGroup.
         */
        void onDeviceSaveFailed(int errCode);

        void onGroupSaved();

        void onGroupSaveFailed(int errCode);

        void onDeviceSaved();
    }

    interface AddNewGroupPresenterApi extends PauseResumable {
        void saveUserGroup(Family.UserGroup userGroup);

        void saveFamilyGroup(Family.familyGroup familyGroup);
    }
}
