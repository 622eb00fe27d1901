/*
 * Defines the two sides of the master device screen: the presenter takes a serial number to query
 * or a manage list to delete, and reports back through the view's count, selected-node, success
 * and failure-code callbacks.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

public class MasterDeviceContract {

    interface MasterDeviceView extends ResultCallback<Presenter> {
        void showNodeCount(int count);

        void onQueryFailure(int errorCode);

        void onDeleteSuccess();

        void onDeleteFailure(int errorCode);

        void showSelectedNode(Node.MxpInfo node);
    }

    interface Presenter extends PauseResumable {

        void queryNodeInfo(String sn);

        void deleteNodes(Node.MxpManageList node);
    }
}
