/*
 * Wraps the two save requests for the group-selection screen. A user-group success calls
 * onDeviceSaved and a family-group success calls onGroupSaved. Both failures go to showError with
 * the error code, so the view cannot tell which save failed. Only the view reference is kept, and
 * resume and pause do nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

public class GroupSelectPresenter extends BaseRequestHolder implements GroupSelectContract.GroupSelectPresenterApi {

    /**
     * Receives every completion from both requests.
     */
    GroupSelectContract.GroupSelectView view;

    public GroupSelectPresenter(GroupSelectContract.GroupSelectView view) {
        this.view = view;
    }

    @Override
    public void saveUserGroup(Family.UserGroup userGroup) {
        requestService.SetUsrGrp(userGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.onDeviceSaved();
            }

            @Override
            public void onFailure(int errCode) {
                // Shares showError with the family-group failure below.
                view.showError(errCode);
            }
        });
    }

    @Override
    public void saveFamilyGroup(Family.familyGroup familyGroup) {
        requestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.onGroupSaved();
            }

            @Override
            public void onFailure(int errCode) {
                view.showError(errCode);
            }
        });
    }

    /**
     * Empty, because the presenter keeps no state across pause and resume.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
