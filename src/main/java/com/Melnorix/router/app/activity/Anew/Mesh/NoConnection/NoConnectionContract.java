/*
 * Pairs the screen with its presenter: the presenter needs only pause and resume, and the view
 * supplies the push token, shows new-version info and opens the main screen.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.NoConnection;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;

public class NoConnectionContract {
    interface Presenter extends PauseResumable {
    }

    interface View2 extends ResultCallback<Presenter> {
        String getPushToken();

        void showNewVersion(CmdAppNewVerAResult result);

        void openMainActivity(Class clazz, boolean finish);

        void toMainActivity(Class clazz);
    }
}
