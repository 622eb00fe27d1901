/*
 * Pairs the host view with its presenter: loadHosts fetches hosts, and the view receives the
 * filtered list through showHosts or an error code through showError.
 */
package com.Melnorix.router.app.activity.Anew.Mesh.MeshPort;

import com.Melnorix.router.app.activity.Anew.base.PauseResumable;
import com.Melnorix.router.app.activity.Anew.base.ResultCallback;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class PortHostContract {

    interface HostView extends ResultCallback<HostPresenter> {

        void showError(int errorCode);

        void showHosts(List<Onhosts.hostInfo> hosts);

    }

    interface HostPresenter extends PauseResumable {

        void loadHosts();
    }
}
