/*
 * Declares the callbacks the group-selection activity receives and the two save calls its
 * presenter offers. Failures reach the view through showError from ResultCallback.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

public class GroupSelectContract {
    interface GroupSelectView extends ResultCallback<GroupSelectPresenterApi> {
        void onGroupSaved();
        void onDeviceSaved();
    }

    interface GroupSelectPresenterApi extends PauseResumable{
        void saveUserGroup(Family.UserGroup userGroup);
        void saveFamilyGroup(Family.familyGroup familyGroup);
    }
}
