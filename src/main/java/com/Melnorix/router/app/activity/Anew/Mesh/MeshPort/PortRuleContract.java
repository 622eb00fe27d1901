/*
 * Pairs the port-rule list view with its presenter: loadRules fetches the rules, and the view
 * receives them through showRules or an error code through showError. The presenter also inherits
 * pause and resume.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

import java.util.List;

public class PortRuleContract {

    interface PortRuleView extends ResultCallback<PortRulePresenter> {

        void showError(int errorCode);

        void showRules(List<Advance.PortFwdCfg> rules);
    }

    interface PortRulePresenter extends PauseResumable {

        void loadRules();

    }
}
