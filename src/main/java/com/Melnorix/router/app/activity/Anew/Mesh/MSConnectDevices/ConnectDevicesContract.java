/*
 * Defines the two sides of the connected-devices screen: the view receives a title, the host list,
 * device remarks and failure codes, and the presenter, which can be paused and resumed, loads
 * hosts and remarks on request.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MSConnectDevices;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class ConnectDevicesContract {
    interface ConnectDevicesView extends ResultCallback<ConnectDevicesPresenter>{
        void showTitle(String title);
        void showHostList(List<Onhosts.hostInfo> hosts);
        void onLoadFailed(int retCode);
        void showDeviceMarks(List<Onhosts.DevicMarks> marks);
        void onMarksFailed(int retCode);
    }
    interface ConnectDevicesPresenter extends PauseResumable{
        void loadData();
        void loadDeviceMarks();
    }
}
