/*
 * Loads the router's port-forwarding rules and passes them to the view unchanged. loadRules sends
 * GetPortFwdCfg through the inherited requestService. On success the response is read as a
 * Protocal2300Parser and its rule list goes to showRules; on failure the error code goes to
 * showError. pause and resume do nothing.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import com.Melnorix.router.app.activity.Anew.base.BaseRequestHolder;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.data.protocal.body.Protocal2300Parser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

import java.util.List;

public class PortRuleListPresenter extends BaseRequestHolder implements PortRuleContract.PortRulePresenter {
    PortRuleContract.PortRuleView view;

    public PortRuleListPresenter(PortRuleContract.PortRuleView view) {
        this.view = view;
    }

    @Override
    public void loadRules() {
        requestService.GetPortFwdCfg(new ICompletionListener() {
            private List<Advance.PortFwdCfg> rules;

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }

            @Override
            public void onSuccess(BaseResult response) {
                // The cast assumes this request always answers with a Protocal2300Parser. Unlike
                // the host presenter, no filtering is applied, so every rule reaches the view in
                // parser order.
                Protocal2300Parser parser = (Protocal2300Parser) response;
                rules = parser.getPortFwdList().getRuleList();
                view.showRules(rules);
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
