/*
 * Declares the two callback sides of the splash flow: SplashView offers loginCloud, and
 * SplashPresenter offers the update dialog, no-connection navigation and the push token.
 */
package com.Melnorix.router.app.activity.Anew.Splash;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.cloud.CmdAppNewVerAResult;

public interface SplashContract {
    interface SplashView extends PauseResumable {
        void loginCloud(boolean flag);
    }
    interface SplashPresenter extends ResultCallback<SplashView> {
        void showUpdateDialog(CmdAppNewVerAResult result);

        void navigateWithNoConnect(Class clz, int i);

        String getPushToken();
    }
}
