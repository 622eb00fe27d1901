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

        public void handleGuide(boolean b);

        /**
         * Returns whether a dialog timeout may be scheduled, based on the views currently shown.
         */
        boolean scheduleDialogTimeout();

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
