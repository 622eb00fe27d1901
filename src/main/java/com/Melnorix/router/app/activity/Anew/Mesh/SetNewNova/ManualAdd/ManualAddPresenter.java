/*
 * Drives the manual add of a mesh node by serial number with three requests on requestService:
 * GetNodeStatus, AddNote and QuerryNodeRslt. checkNodeStatus scans the mesh node list. When no add
 * is in progress and the node is not matched, it calls addNode; when an add is in progress, it
 * polls status again. After AddNote succeeds, pollNodeAdded queries the add result until resp_code
 * is 0, and then checkNodeStatus confirms the node. Every follow-up step is gated by the active
 * flag, which resume sets and pause clears. The callbacks share addInProgress and the retry
 * counters, and they finish in the view's success or failure outcomes.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.SetNewNova.ManualAdd;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.app.util.Logger2;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1700Parser;
import com.Melnorix.router.network.net.data.protocal.body.Protocal1705Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ManualAddPresenter extends BaseRequestHolder implements ManualAddContract.Presenter {

    ManualAddContract.View2 view;
    /**
     * Counts queryNodeAdded calls in the current polling run; it is reset to 0 only when polling
     * gives up.
     */
    private int queryRetries = 0;
    /**
     * Counts status re-checks started by pollNodeStatus; it is reset only when that polling gives
     * up.
     */
    private int statusRetries = 0;
    /**
     * Starts false. A tick that finds it false ends polling with showFailure, and an add or status
     * reply that finds it false does nothing further.
     */
    private boolean active = false;
    private String serialNum = "";
    /**
     * True from addNode until an add failure, success or give-up. checkNodeStatus uses it to
     * choose between starting an add and polling status again.
     */
    private boolean addInProgress;
    private Node.MeshNodeList meshNodeList;
    private List<Node.MxpInfo> nodeList;


    public ManualAddPresenter(ManualAddContract.View2 view) {
        this.view = view;
    }

    @Override
    public void resume() {
        active = true;
    }

    @Override
    public void pause() {
        active = false;
    }

    public void addNode(String sn) {
        serialNum = sn;
        // Set before the request, so any checkNodeStatus reply that arrives meanwhile polls
        // instead of starting a second add.
        addInProgress = true;
        Node.ManualNodeInfo manualNodeInfo = Node.ManualNodeInfo.newBuilder()
                .setSerialNumMd5(serialNum)
                .setTimestamp(System.currentTimeMillis()).build();
        requestService.AddNote(manualNodeInfo, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                Logger2.log("kamisama", "手动添加节点失败 code=" + errorCode);
                addInProgress = false;
                // addInProgress is cleared first, so a later checkNodeStatus would start a fresh
                // add.
                view.showAddFailed(true);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // When inactive, the success is dropped and addInProgress stays true.
                if (active) {
                    //查询手动添加节点结果
                    view.showAdding();
                    pollNodeAdded();
                }
            }
        });
    }

    // Queries the add result again in 3 s, up to 5 times
    private void pollNodeAdded() {
        Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onTimer(Long tick) {
                        // Example: each query that fails or returns a nonzero code schedules
                        // another tick. The fifth query runs at about 15 s and raises queryRetries
                        // to 5, so the tick at about 18 s shows failure.
                        if (active && queryRetries < 5) {
                            queryNodeAdded();
                            queryRetries++;
                        } else {
                            queryRetries = 0;
                            addInProgress = false;
                            view.showFailure();
                        }
                    }

                    @Override
                    public void call(Object value) {
                        onTimer((Long) value);
                    }
                });
    }

    // Checks the node status again in 3 s, up to 40 times
    private void pollNodeStatus() {
        Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    public void onTimer(Long tick) {
                        // Example: re-checks run at 3 s intervals up to the 40th at about 120 s,
                        // and the tick at about 123 s shows failure.
                        if (active && statusRetries < 40) {
                            checkNodeStatus(serialNum);
                            statusRetries++;
                        } else {
                            statusRetries = 0;
                            addInProgress = false;
                            view.showFailure();
                        }
                    }

                    @Override
                    public void call(Object value) {
                        onTimer((Long) value);
                    }
                });
    }

    public void queryNodeAdded() {
        // Queries the add result for serialNum with role 2 and one empty assoc entry.
        Node.MxpInfo info = Node.MxpInfo.newBuilder().setSerialNum(serialNum)
                .setRole(2)
                .addAssocList(Node.AssocNodeInfo.newBuilder().build())
                .build();
        requestService.QuerryNodeRslt(info, new ICompletionListener() {
            @Override
            public void onFailure(int errorCode) {
                Logger2.log("kamisama", "检测添加节点异常 code=" + errorCode);
                // A failed query is retried through the timer, which also counts against
                // queryRetries.
                pollNodeAdded();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The cast assumes this request delivers a Protocal1705Parser; any other result
                // type throws ClassCastException.
                Protocal1705Parser protocal1705Parser = (Protocal1705Parser) baseResult;
                short resultCode = protocal1705Parser.resp_code;
                Logger2.log("kamisama", "检测节点添加状态成功，resp_code=" + resultCode);

                // resp_code 0 moves on to confirming the node in the status list; any other code
                // schedules another query.
                if (resultCode == 0) {
                    checkNodeStatus(serialNum);
                } else {
                    pollNodeAdded();
                }
            }
        });
    }

    @Override
    public void checkNodeStatus(final String sn) {
        requestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onFailure(int i) {
                // Unlike the add query, a failed status request is not retried and ends the flow
                // at once.
                addInProgress = false;
                view.showFailure();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                Protocal1700Parser res = (Protocal1700Parser) baseResult;
                if (res != null) {
                    // The last list received is kept in these fields and replaced on every
                    // successful reply.
                    meshNodeList = res.getMeshNodeList();
                    if (meshNodeList != null) {
                        nodeList = meshNodeList.getNodeList();
                        if (nodeList != null && nodeList.size() > 0) {
                            for (Node.MxpInfo node : nodeList) {
                                // When sn is null, equals returns false and no node matches.
                                if (node.getSerialNum().equals(sn)) {
                                    // With no add in progress, a matching node whose role is not 2
                                    // is reported as add-failed with false, and no add is
                                    // attempted.
                                    if (!addInProgress && node.getRole() != 2) {
                                        view.showAddFailed(false);
                                        return;

                                    }
                                    // Only reachable while an add is in progress: role other than
                                    // 2 with status 1 counts as success.
                                    if (node.getRole() != 2 && node.getStatus() == 1) {
                                        addInProgress = false;
                                        view.showAddSuccess();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached when no node matched, or a matched node met neither condition. When
                // inactive, nothing more happens.
                if (active) {
                    if (!addInProgress) {
                        addNode(sn);
                    } else {
                        pollNodeStatus();
                    }
                }
            }
        });
    }
}
