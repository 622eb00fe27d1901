/*
 * Turns view requests into node requests on the inherited requestService and maps each answer onto
 * view callbacks. fetchNodeStatus and checkNodeAppeared both read the node status list. The first
 * hands the whole list to the view. The second looks for one serial number. Both store what they
 * read in the shared fields nodeList and meshNodeList. queryNode reports the add result by its
 * response code, and grantNodeAdd reports only whether the grant request went through. No request
 * waits for another, so the view decides the order of calls.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1705Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class AutoAddPresenterImpl extends BaseRequestHolder implements AutoAddContract.AutoAddPresenter {
    AutoAddContract.AutoAddView view;
    public AutoAddPresenterImpl(AutoAddContract.AutoAddView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void fetchNodeStatus() {
        requestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onFailure(int errno) {
                // The error code is dropped here, so any failure looks to the view like an empty
                // search.
                view.onSearchTimeout();
            }

            @Override
            public void onSuccess(BaseResult protocal) {
                Protocal1700Parser protocal1700Parser = (Protocal1700Parser) protocal;
                // Only a null result or a missing node list becomes a timeout. An empty list still
                // goes to onNodesLoaded.
                if (null != protocal1700Parser) {
                    meshNodeList = protocal1700Parser.getMeshNodeList();

                    if (null != meshNodeList) {
                        nodeList = meshNodeList.getNodeList();
                        view.onNodesLoaded(nodeList);
                    } else {
                        view.onSearchTimeout();
                    }
                } else {
                    view.onSearchTimeout();
                }
            }
        });
    }

    /**
     * Last list read by either status request. It is shared state between the callbacks and is
     * overwritten by each success.
     */
    private List<Node.MxpInfo> nodeList;

    private Node.MeshNodeList meshNodeList;

    @Override
    public void queryNode(Node.MxpInfo node) {
        requestService.QuerryNodeRslt(node, new ICompletionListener() {
            @Override
            public void onFailure(int errno) {
                view.onQueryError(errno);
            }

            @Override
            public void onSuccess(BaseResult protocal) {
                Protocal1705Parser protocal1705Parser = (Protocal1705Parser) protocal;
                short respCode = protocal1705Parser.resp_code;
                // A resp_code of 0 ends the query as a success. Any other value, for example 3,
                // reaches onQueryError as the error code.
                if (respCode == 0) {
                    view.onAddSucceeded();
                } else {
                    view.onQueryError(respCode);
                }
            }
        });
    }

    @Override
    public void grantNodeAdd(Node.MxpManageList mxpManageList) {
        requestService.GrantNodeAdd(mxpManageList, new ICompletionListener() {
            @Override
            public void onFailure(int errno) {
                view.onAddFailed();
            }

            @Override
            public void onSuccess(BaseResult protocal) {
                // A successful grant only starts polling through onAddGranted; the node's
                // state is checked later.
                view.onAddGranted();
            }
        });
    }

    @Override
    public void checkNodeAppeared(final String serialNo) {
        requestService.GetNodeStatus(
                new ICompletionListener() {
                    @Override
                    public void onFailure(int fetchCount) {
                        // The request error code is forwarded unchanged, so the view gets either
                        // this code or 546 from below.
                        view.onStatusFailed(fetchCount);
                    }

                    @Override
                    public void onSuccess(BaseResult protocal) {
                        Protocal1700Parser protocal1700Parser = (Protocal1700Parser) protocal;
                        if (null != protocal1700Parser) {
                            meshNodeList = protocal1700Parser.getMeshNodeList();

                            if (null != meshNodeList) {
                                nodeList = meshNodeList.getNodeList();
                                // A missing or empty list falls through to the final
                                // onStatusFailed(546).
                                if (null != nodeList && nodeList.size() > 0) {
                                    for (Node.MxpInfo info : nodeList) {
                                        // role 2 entries are skipped; only the others are matched by serial number
                                        if (2 != info.getRole()) {
                                            // The first matching entry stops the scan. Example:
                                            // with entries (role 2, serial A) and (role 1, serial
                                            // A), looking for A, the first is skipped and the
                                            // second is reported.
                                            if (info.getSerialNum().equals(serialNo)) {
                                                view.onNodeFound(info);
                                                return;
                                            }
                                        }
                                    }

                                    // Reached when no entry other than role 2 has the serial, for
                                    // example when the only match is a role 2 entry.
                                    view.onStatusFailed(546);
                                    return;
                                }
                            }
                        }
                        view.onStatusFailed(546);
                    }
                }
        );
    }
}
