/*
 * Declares the interface pair for the mesh main fragment screen. Presenter takes dialog, status,
 * node-list, speed and add-node events from the screen. View2 is called to activate, load Wi‑Fi
 * and cloud data, unbind or log in to routers, and report node query and grant results. Neither
 * interface has a body here, so every behaviour comes from the implementing classes.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.RouterData;
import com.Melnorix.router.network.net.data.protocal.body.Protocal0100Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;

public class MeshMainFragmentContract {
    /**
     * Presenter is typed as a ResultCallback of View2, so the two are paired through that generic
     * parameter.
     */
    interface Presenter extends ResultCallback<View2> {
        void hidePasswordDialog();

        void hideUnbindDialog();

        void refreshStatus();

        void onIdle();

        void showSafeChecking();

        void hideSafeChecking();

        void onRetryCheck();

        void onAddFailed();

        boolean isNoConnectionShown();

        void onConnectStatus(MeshMainFragment.ConnectErrorType errorType, int lastErrorCode, int type);

        void updateMeshNodes(Protocal1700Parser info1700);

        void showFoundNewNova(Protocal0100Parser basicInfo, String sn);

        void showBindRouterDialog(String sn);


        void forwardRouterData(RouterData router);

        void onNodeAddRetry(int type);

        void setTitleText(String sn);


        boolean canShowFragment();

        void onAddStarted();

        void setDevNum(int state);

        void showNotFoundNova();


        void updateSpeed(int currentConnType, int upSpeed, int downSpeed);

    }

    /**
     * View2 also gets pause and resume calls through PauseResumable.
     */
    interface View2 extends PauseResumable {

        void activate();

        void loadWlanName();

        void refreshNodeStatus();

        void enableCloud();

        void loadCloudRouterList();

        void checkWanDiagnostic();

        void unbindRouters(ArrayList<RouterData> deviceList, boolean refreshOMDevice);

        void loginRouter(String type, String errorCode, boolean isCloud, boolean fromGuide);

        void setCallback(MeshMainPresenter.Callback cb);

        void queryNodeResult(Node.MxpInfo mxpInfo);

        void addNodeGrant(Node.MxpManageList infos);
    }

}
