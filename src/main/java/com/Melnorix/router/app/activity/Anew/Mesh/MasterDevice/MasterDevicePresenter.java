/*
 * Presenter that turns view requests into calls on the inherited requestService and passes each
 * asynchronous result to the view. Deletion is forwarded as-is. A status query walks the returned
 * node list to find the node whose serial matches and to count the nodes whose role is not 2, then
 * reports both. pause and resume do nothing, and the only state kept is the last selected node.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MasterDevice;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class MasterDevicePresenter extends BaseRequestHolder implements MasterDeviceContract.Presenter {

    MasterDeviceContract.MasterDeviceView view;
    /**
     * Node matched by the most recent successful query; it is reset before each scan so a node
     * from an earlier query is not reported again.
     */
    private Node.MxpInfo selectedNode;

    public MasterDevicePresenter(MasterDeviceContract.MasterDeviceView view) {
        this.view = view;
    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void deleteNodes(Node.MxpManageList node) {
        requestService.GrantNodeDel(node, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.onDeleteSuccess();
            }

            @Override
            public void onFailure(int code) {
                view.onDeleteFailure(code);
            }
        });
    }

    @Override
    public void queryNodeInfo(final String sn) {

        requestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1700Parser parser = (Protocal1700Parser) result;
                //all node info
                List<Node.MxpInfo> mxpInfos = parser.getMeshNodeList().getNodeList();
                // A null or empty list is reported as a failure with the fixed code 546 instead of
                // as a zero count.
                if (mxpInfos != null && mxpInfos.size() > 0) {
                    int slaveCount = 0;
                    selectedNode = null;
                    for (Node.MxpInfo node : mxpInfos) {
                        // sn must be non-null. If several nodes share the serial, the last one
                        // wins; if none matches, showSelectedNode receives null.
                        if (sn.equals(node.getSerialNum())) {
                            selectedNode = node;
                        }

                        // For nodes with roles 2, 1 and 1 the reported count is 2.
                        if (node.getRole() != 2) {
                            slaveCount++;
                        }
                    }

                    view.showSelectedNode(selectedNode);
                    view.showNodeCount(slaveCount);

                } else {
                    view.onQueryFailure(546);
                }
            }

            @Override
            public void onFailure(int code) {
                view.onQueryFailure(code);
            }
        });

    }
}
