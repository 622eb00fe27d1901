/*
 * Declares the two sides of the connected-devices list. ConnectDevicesListPresenter, which the
 * fragment implements, takes speed, device count, device list, content and offline-tip display
 * calls. ConnectDevicesListView can be paused and resumed and takes start and stop loading calls.
 */
package com.Melnorix.router.app.activity.Anew.ConnectDevicesList;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

public class ConnectDevicesListContract {

    public interface ConnectDevicesListPresenter extends ResultCallback<ConnectDevicesListView> {
        void showSpeed(int up, int down);

        void showDeviceCount(String s);

        void showDevices(ArrayList<OlHostDev> devices);

        void showContent();

        void setSpeedVisible(int visibility);

        void showOfflineTips();
    }

    interface ConnectDevicesListView extends PauseResumable {

        void startLoading();

        void stopLoading();
    }

}
