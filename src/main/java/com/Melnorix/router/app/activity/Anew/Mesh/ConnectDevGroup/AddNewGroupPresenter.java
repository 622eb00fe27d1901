/*
 * Wraps the two save requests. A user-group result goes to onDeviceSaved or onDeviceSaveFailed,
 * and a family-group result goes to onGroupSaved or onGroupSaveFailed. Only the view reference is
 * kept, and resume and pause do nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ConnectDevGroup;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

/**
 * Sends saves through requestService and reports each result to the view it was built with.
 */
public class AddNewGroupPresenter extends BaseRequestHolder implements AddNewGroupContract.AddNewGroupPresenterApi {

    /**
     * Receives every completion. Callbacks run on whatever thread requestService uses to complete
     * the request.
     */
    AddNewGroupContract.AddNewGroupView view;

    public AddNewGroupPresenter(AddNewGroupContract.AddNewGroupView view) {
        this.view = view;

    }

    @Override
    public void saveUserGroup(Family.UserGroup userGroup) {
        requestService.SetUsrGrp(userGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // A successful user-group save is reported through onDeviceSaved, which then
                // sends the pending family group.
                view.onDeviceSaved();
            }

            @Override
            public void onFailure(int errCode) {
                view.onDeviceSaveFailed(errCode);
            }
        });
    }

    @Override
    public void saveFamilyGroup(Family.familyGroup familyGroup) {
        // The result goes to onGroupSaved on success and to onGroupSaveFailed with the error code
        // on failure.
        requestService.SetFmlyGrp(familyGroup, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                view.onGroupSaved();
            }

            @Override
            public void onFailure(int errCode) {
                view.onGroupSaveFailed(errCode);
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
