/*
 * Declares the view and presenter contract for the rule control screen: the presenter loads and
 * saves the router's user, time and family groups, and the view receives the resulting lists or an
 * error code.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.FamilyAccess.ControlDevice;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Family;

import java.util.List;

public class ControlDeviceContract {

    interface ControlDeviceView extends ResultCallback<ControlDevicePresenter> {
        void showDevices(List<Family.DeviceInfo> devices);

        void onDeviceLoadError(int code);

        void showTimeRules(List<Family.TimeRule> timeRules);

        void onTimeLoadError(int code);

        void showFamilyRules(List<Family.familyRule> familyRules);
    }

    interface ControlDevicePresenter extends PauseResumable {

        /**
         * In the shown implementation each save reloads its group on success, so the view sees
         * fresh data through the matching show method.
         */
        void loadDevices();

        void saveTimeGroup(Family.TimeGroup timegroup);

        void saveUserGroup(Family.UserGroup usergroup);

        void saveFamilyGroup(Family.familyGroup group);

        void loadTimeRules();

        void loadFamilyRules();

    }

}
