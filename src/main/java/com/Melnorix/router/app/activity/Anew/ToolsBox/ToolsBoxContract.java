/*
 * Defines the two sides of the tools screen. The view receives its presenter through
 * ResultCallback and offers hooks for the reboot, reset, update and download dialogs. The
 * presenter receives the user's reboot, reset and update requests, supplies the grid and tool item
 * lists, and also extends PauseResumable.
 */
package com.Melnorix.router.app.activity.Anew.ToolsBox;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.app.view.MyGridView;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0324Parser;

import java.util.ArrayList;

public class ToolsBoxContract {

    interface ToolsBoxView extends ResultCallback<ToolsBoxPresenter> {
        void setUpdateStateVisibility(int visibility);
        void showRebootDialog();
        void showResetDialog();
        /**
         * The fragment treats a timeout of 120 as a reset and any other value as a restart, both
         * for texts and for the reconnect step.
         */
        void showRebootProgress(int timeout);
        void hideDownloadDialog();
        void showDownloadProgress(int progress);
        void showUpdateInfo(Protocal0324Parser info);
        void showUpdateStatus(String message);
        void showUpdateCountdown();
    }

    interface ToolsBoxPresenter extends PauseResumable {
        void checkUpdate();
        void rebootRouter();
        void resetRouter();
        void startFirmwareUpdate();
        void confirmUpdate();
        ArrayList<MyGridView.GridItem> getAdvancedGridItems();
        ArrayList<MyGridView.GridItem> getBasicGridItems();
        ArrayList<com.Melnorix.router.app.activity.Anew.ToolsBox.ToolsBoxPresenter.ToolItem> getToolItems();
        void onViewDestroyed();
    }
}
