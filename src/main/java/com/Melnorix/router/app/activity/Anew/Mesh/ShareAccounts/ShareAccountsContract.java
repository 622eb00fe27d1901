/*
 * Pairs the presenter's requests with the view callbacks it answers: the presenter adds or deletes
 * a shared account by mesh id and name, and the view shows, appends or removes names.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.ShareAccounts;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

import java.util.List;

public class ShareAccountsContract {

    interface ShareAccountsPresenter extends PauseResumable {

        void addAccount(String meshId,  String account);

        /**
         * account is the account name to delete.
         */
        void deleteAccount(String meshId, String account);
    }

    interface ShareAccountsView extends ResultCallback<ShareAccountsPresenter> {

        void showAccounts(List<String> accounts);

        void removeAccount(String account);

        void addAccount(String account);
    }
}
