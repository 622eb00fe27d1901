/*
 * Pairs a presenter that measures and clears a cache directory and logs out with a view that shows
 * either account details or the logged-out state.
 */
package com.Melnorix.router.app.activity.Anew.PersonalCenter;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

import java.io.File;

public interface PersonalCenterContract {
    interface PersonalCenterPresenter extends PauseResumable {

        Long getCacheSize(File file);

        void logout();

        boolean clearCache(File file);
    }

    interface PersonalCenterView extends ResultCallback<PersonalCenterPresenter> {

        void showAccountInfo();

        void showLoggedOut();
    }
}
