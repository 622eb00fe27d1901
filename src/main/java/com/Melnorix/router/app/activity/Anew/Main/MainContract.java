/*
 * Declares the two sides of the main screen. Presenter adds nothing to PauseResumable. MainView
 * lists the callbacks the presenter uses to switch tips, tabs, the login dialog and navigation to
 * the mesh screen, and MainActivity implements it.
 */
package com.Melnorix.router.app.activity.Anew.Main;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;

public class MainContract {

     interface Presenter extends PauseResumable {

    }

     /**
      * Both interfaces are package-private, so only classes in this package can use them.
      */
     interface MainView extends ResultCallback<Presenter> {
        void setSsid(String ssid);
        void navigateSettingGuide(boolean factory);
        void showErrorTip(String state);
        void setBottomBarVisibility(int visibility);
        void goToMesh();
        void goToMeshWithState(int state);
        void showUnloginTip();
        void refreshWanInfo();
        void showSettingGuideTip();
        void hideLoginDialog();
        boolean isLoginDialogShowing();
        void refreshToolbox();
        void dismissDialogs();
        void showOfflineTip();
    }
}
