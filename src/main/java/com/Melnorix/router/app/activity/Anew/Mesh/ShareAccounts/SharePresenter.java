/*
 * Sends the share-account requests through the inherited requestService and answers each on the
 * stored view: failures go to showError, while successes deliver the loaded list, the added name
 * or the deleted name. resume reloads the list for the mesh id in the app's base info; pause does
 * nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ShareAccounts;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.view.ToastUtil;
import com.Melnorix.router.network.net.cloud.CmdSharedAccountsResult;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class SharePresenter extends BaseRequestHolder implements ShareAccountsContract.ShareAccountsPresenter {


    ShareAccountsContract.ShareAccountsView view;

    public SharePresenter(ShareAccountsContract.ShareAccountsView view) {
        this.view = view;
    }

    public void loadAccounts(String meshId) {
        requestService.cloudShareAccounts(meshId, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The cloud share-accounts request is expected to complete with a
                // CmdSharedAccountsResult; its accounts list becomes the adapter's list.
                CmdSharedAccountsResult data = (CmdSharedAccountsResult) baseResult;
                view.showAccounts(data.accounts);

            }
        });
    }

    @Override
    public void addAccount(String meshId, final String account) {
        requestService.addCloudShareAccount(meshId, account, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                ToastUtil.showById(R.string.mesh_toast_shareaccounts_add_success);
                view.addAccount(account);
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Each resume fetches the list again, so changes made elsewhere show up when the screen
        // returns.
        loadAccounts(app.getBaseInfo().mesh_id);
    }

    @Override
    public void deleteAccount(String meshId, final String account) {
        requestService.delCloudShareAccount(meshId, account, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                view.removeAccount(account);
            }
        });
    }
}
