/*
 * Pairs the requests a screen makes to find and add a mesh node with the view callbacks that
 * report each outcome. The presenter also follows the screen's pause and resume.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class AutoAddContract {
    interface AutoAddPresenter extends PauseResumable {
        void fetchNodeStatus();

        void queryNode(Node.MxpInfo node);

        void grantNodeAdd(Node.MxpManageList list);

        void checkNodeAppeared(String serialNo);
    }

    interface AutoAddView extends ResultCallback<AutoAddPresenter> {

        void onNodesLoaded(List<Node.MxpInfo> nodes);

        void onSearchTimeout();

        void onQueryError(int errorCode);

        void onAddGranted();

        void onNodeFound(Node.MxpInfo node);

        /**
         * Receives either a request error code or 546 when the status list has no matching entry.
         */
        void onStatusFailed(int fetchCount);

        void onAddFailed();

        void onAddSucceeded();
    }
}
