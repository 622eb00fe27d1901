package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;

/**
 * Holds the fragment's presenter and view interfaces. Both are package-private, so only classes in
 * this package can implement them.
 */
public class MeshMainFragmentContract {
    /**
     * Here the presenter is the ResultCallback for the view. NoopsContract has the opposite
     * arrangement, with the view as the callback for its presenter.
     */
    interface Presenter extends ResultCallback<View2> {
        void refreshNodes();

        void showOnline();

        void showGuide();

        void showDevices();

        void showOffline();

        void showNodeList();

        void showSettings();

        void showEmpty();

        boolean isShowing();

        void showConnectError(MeshMainFragment.ConnectErrorType errorType, int lastErrorCode, int type);

        void showInfo1700(Protocal1700Parser info1700);

        void showBasicInfo(Protocal0100Parser basicInfo, String sn);

        void showSn(String sn);


        void showRouter(RouterData router);

        void updateType(int type);

        void updateSn(String sn);


        boolean isLoggedIn();

        void hideLoading();

        void updateState(int state);

        void showLoading();


        void updateWanStatus(int WAN_status, int WAN2_status, int WAN_rate);

    }

    interface View2 extends PauseResumable {

        void loadData();

        void loadNodeInfo();

        void loadMxpInfo();

        void loadMxpManageList();

        void loadDeviceList();

        void loadWanInfo();

        /**
         * refreshOMDevice is passed through with the list so the receiver can decide whether to
         * redraw that part.
         */
        void setDeviceList(ArrayList<RouterData> deviceList, boolean refreshOMDevice);

        void handleError(String type, String errorCode, boolean isCloud, boolean fromGuide);

        void setCallback(MeshMainFragmentPresenter.Callback cb);

        void setMxpInfo(Node.MxpInfo mxpInfo);

        void setMxpManageList(Node.MxpManageList infos);
    }

}
