/*
 * Pairs the view and presenter interfaces of the reboot-maintenance screen: the presenter loads
 * and saves a proto_schedule_reboot_info and reports each outcome through one of the view's four
 * callbacks.
 */
package com.Melnorix.router.app.activity.Anew.SystemMaintance;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;

public class SystemMaintanceContract {

    /**
     * showRebootInfo gets the loaded settings; showLoadError signals a failed load or a
     * reply without info.
     */
    interface SystemMaintanceView extends ResultCallback<SystemMaintancePresenter> {
        void showRebootInfo(UcMSystem.proto_schedule_reboot_info info);
        void showLoadError();
        /**
         * showSaveSuccess and showSaveError end a save started by saveRebootInfo.
         */
        void showSaveSuccess();
        void showSaveError();
    }

    interface SystemMaintancePresenter extends PauseResumable {
        void loadRebootInfo();
        void saveRebootInfo(UcMSystem.proto_schedule_reboot_info info);
    }
}
