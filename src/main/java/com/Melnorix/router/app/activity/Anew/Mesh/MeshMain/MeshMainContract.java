package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.RouterData;

public class MeshMainContract {
    /**
     * The presenter adds nothing beyond pause and resume handling.
     */
    interface Presenter extends PauseResumable {

    }

    /**
     * Callbacks the presenter drives on the main screen. MeshMainActivity implements every one.
     */
    interface View2 extends ResultCallback<Presenter> {
        public void handleRouterData(RouterData routerData);

        public void handleGuide(boolean needGuide);

        /**
         * Returns whether the router info should be loaded: false only while the fragment shows both the no-connection view and the local routers list.
         */
        boolean shouldLoadRouterInfo();

        void showConnected();

        void showLocalSelect();

        void showOffline();

        void refreshAfterGuide();

        void showBottomBar();

        void handleUnlogin();

        void onEmptyState();

        void fetchWanInfo();

        void dismissLoginDialog();

        boolean isLoginDialogVisible();
    }
}
