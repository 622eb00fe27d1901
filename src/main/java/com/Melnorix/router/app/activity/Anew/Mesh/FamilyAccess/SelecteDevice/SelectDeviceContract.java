/*
 * Declares both sides of the select-device screen: the view methods the presenter calls with load
 * and save results, and the operations the screen asks the presenter for.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.SelecteDevice;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class SelectDeviceContract {
    /**
     * Calls from the presenter to the screen. onSaveSuccess signals a successful save, and
     * onSaveError signals a failed one.
     */
    interface SelectDeviceView extends ResultCallback<SelectDevicePresenter> {

        /**
         * Receives ready-formatted text giving online and total host counts.
         */
        void showDeviceCount(String onlineDevNum);

        /**
         * Receives the hosts that may still be added, already filtered.
         */
        void showHostList(List<Onhosts.hostInfo> hosts);

        void showLoadError(int code);

        /**
         * Receives the devices already in the user group, from which the screen derives free ids.
         */
        void showGroupDevices(List<Family.DeviceInfo> list);

        void onSaveSuccess();

        void onSaveError(int code);
    }


    interface SelectDevicePresenter extends PauseResumable{
        void loadDevices();
        void saveUserGroup(Family.UserGroup userGroup);
        void saveFamilyGroup(Family.familyGroup familyGroup);
    }
}
