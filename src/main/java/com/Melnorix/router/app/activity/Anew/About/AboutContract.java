/*
 * Defines the two sides of the About screen: the view can show an update dialog and refresh its
 * version text, and the presenter starts a version check.
 */
package com.Melnorix.router.app.activity.Anew.About;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;

public interface AboutContract {
    interface View2 extends ResultCallback<Presenter> {
        void showNewVersion(CmdAppNewVerAResult result);
        void updateVersionView();
    }
    interface Presenter extends PauseResumable {
        void checkNewVersion();
    }
}
